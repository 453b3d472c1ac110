package com.mivaza.core.events

/**
 * Event with no payload, extending NoDataEvent; its type is the only information.
 */
class ViewMoreVideosEvent : NoDataEvent()
