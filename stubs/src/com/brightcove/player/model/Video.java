// Stand-in for the Brightcove Player SDK (not served by any registry here): a video as the playback
// API describes it (GET {account}/videos/{id}), parsed by Gson; only the fields the stand-in uses.
package com.brightcove.player.model;

public class Video {

    private String name;

    public String getName() {
        return name;
    }
}
