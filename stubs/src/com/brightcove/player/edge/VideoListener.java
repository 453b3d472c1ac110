// Stand-in for the Brightcove Player SDK (not served by any registry here): the callback of
// Catalog.findVideoByID, called on the main thread.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

public abstract class VideoListener {

    public abstract void onVideo(Video video);

    public void onError(String error) {
    }
}
