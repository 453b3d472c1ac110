/*
 * Event carrying a StatsEntity in the inherited id field.
 */
package com.mivaza.core.events

import com.mivaza.app.stats.StatsEntity

class StatIdEvent(statId: StatsEntity) : IdHolder<StatsEntity>(statId)
