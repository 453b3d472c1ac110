/*
 * Event carrying a tag string as its inherited id value.
 */
package com.mivaza.core.events

class TagEvent(id: String) : IdHolder<String>(id)
