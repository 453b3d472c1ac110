/*
 * Event carrying an integer id plus extra text that may be omitted.
 */
package com.mivaza.core.events

class IntIdWithLabel(id: Int, val extra: String = "") : IdHolder<Int>(id)
