/*
 * Event carrying an HTML body string in its inherited id field.
 */
package com.mivaza.core.events

class HtmlBodyEvent(htmlBody: String) : IdHolder<String>(htmlBody)
