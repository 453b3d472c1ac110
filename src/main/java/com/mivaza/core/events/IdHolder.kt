/*
 * Open base for events carrying one typed value, exposed as id.
 */
package com.mivaza.core.events

open class IdHolder<T>(val id: T)
