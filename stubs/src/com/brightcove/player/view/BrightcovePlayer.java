// Stand-in for the Brightcove Player SDK (not served by any registry here): the activity base that
// hosts a Brightcove video view. It adds nothing to a plain Activity.
package com.brightcove.player.view;

import android.app.Activity;

public class BrightcovePlayer extends Activity {
}
