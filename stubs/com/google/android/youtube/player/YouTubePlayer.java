// Stand-in for Google's YouTube Android Player API, whose player the YouTube app serves on a device.
// This player plays nothing: it keeps what it was last asked to play, for a run to read.
package com.google.android.youtube.player;

import java.util.List;

public class YouTubePlayer {

    public List<String> videoIds;
    public String playlistId;
    public int startIndex;

    public void loadVideos(List<String> videoIds, int startIndex, int timeMillis) {
        this.videoIds = videoIds;
        this.playlistId = null;
        this.startIndex = startIndex;
    }

    public void loadPlaylist(String playlistId, int startIndex, int timeMillis) {
        this.videoIds = null;
        this.playlistId = playlistId;
        this.startIndex = startIndex;
    }

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
