/*
 * Open base for payload-free events, told apart only by their class.
 */
package com.mivaza.core.events

open class NoDataEvent
