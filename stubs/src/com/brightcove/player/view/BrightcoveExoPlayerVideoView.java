// Stand-in for the Brightcove Player SDK (not served by any registry here): the video view. It
// renders no video; it shows the name of the video it was given and, once started, that it plays.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

public class BrightcoveExoPlayerVideoView extends TextView {

    private final EventEmitter eventEmitter = new EventEmitter() {};
    private Video currentVideo;

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** The first video added is the one the view shows and plays. */
    public void add(Video video) {
        if (currentVideo == null) {
            currentVideo = video;
            setText(video.getName());
        }
    }

    public void start() {
        if (currentVideo != null) {
            setText(currentVideo.getName() + "\nPlaying");
        }
    }
}
