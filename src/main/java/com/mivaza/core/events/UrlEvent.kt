/*
 * Event carrying a URL string in its inherited id field.
 */
package com.mivaza.core.events

class UrlEvent(url: String) : IdHolder<String>(url)
