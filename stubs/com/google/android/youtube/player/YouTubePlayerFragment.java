// Stand-in for Google's YouTube Android Player API, whose player the YouTube app serves on a device.
// Its view is a plain View, and it hands every listener its one player, not restored.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private final YouTubePlayer player = new YouTubePlayer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    public YouTubePlayer getPlayer() {
        return player;
    }
}
