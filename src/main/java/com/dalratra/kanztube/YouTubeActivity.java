/*
 * Plays the videos or playlist an intent names, inside a YouTube player fragment. onCreate
 * inflates the layout and initializes the fragment with this activity as listener. The success
 * callback then reads the intent extras to start playback, and the failure callback shows the
 * result and closes the activity.
 */
package com.dalratra.kanztube;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class YouTubeActivity extends Activity implements YouTubePlayer.OnInitializedListener {

    private static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_tube_activity);
        YouTubePlayerFragment fragment =
                (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtubeplayerfragment);
        fragment.initialize(DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, so nothing is reloaded and playback is not reset
        // to the intent's index.
        if (!wasRestored) {
            // The index arrives as a string extra and must parse as an int; for example "1" starts
            // at the second item.
            int index = Integer.parseInt(getIntent().getStringExtra("index_value"));
            String playListId = getIntent().getStringExtra("play_list_id");
            // TextUtils.isEmpty treats null and "" alike, so a missing or blank playlist id falls
            // back to the video id list.
            if (!TextUtils.isEmpty(playListId)) {
                player.loadPlaylist(playListId, index, 0);
            } else {
                player.loadVideos(getIntent().getStringArrayListExtra("video_id_array"), index, 0);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Failure leaves no usable player, so the activity shows the reason and closes instead of
        // staying open empty.
        Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The plugin launches the player only while the flag is false.
        ((MyApplication) getApplication()).sethowYouTubePlayer(false);
        super.onDestroy();
    }
}
