/*
 * Event carrying a string id and a value that may be null.
 */
package com.mivaza.core.events

class StringIdWithValue(id: String, val value: String?) : IdHolder<String>(id)
