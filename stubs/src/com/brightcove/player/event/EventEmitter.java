// Stand-in for the Brightcove Player SDK (not served by any registry here): the player's event
// emitter, which the app only hands from the video view to the Catalog.
package com.brightcove.player.event;

public interface EventEmitter {
}
