/*
 * Event type whose payload is the clicked FixtureEntity, passed to IdHolder.
 */
package com.mivaza.core.events

import com.mivaza.fixtures.model.FixtureEntity

class FixtureClickedEvent(id: FixtureEntity) : IdHolder<FixtureEntity>(id)
