/*
 * Event carrying a string id in the shared IdHolder field.
 */
package com.mivaza.core.events

class StringIdEvent(id: String) : IdHolder<String>(id)
