/*
 * Holds one app-wide flag, false at startup, that records whether the YouTube player screen has
 * been launched.
 */
package com.dalratra.kanztube;

import android.app.Application;

public class MyApplication extends Application {

    private boolean showYouTubePlayer = false;

    public boolean getShowYouTubePlayer() {
        return showYouTubePlayer;
    }

    public void sethowYouTubePlayer(Boolean show) {
        this.showYouTubePlayer = show;
    }
}
