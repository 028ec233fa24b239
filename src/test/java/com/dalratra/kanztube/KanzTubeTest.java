/*
 * Robolectric tests that drive the Cordova main activity and call SayHelloPlugin's "sayHello"
 * action through the plugin manager. Each call's effect is read as the next activity it started.
 * The tests check the intent extras it builds, how YouTubeActivity loads that intent, and the flag
 * on MyApplication. After one launch, that flag blocks further launches until it is cleared by
 * hand or the player activity is destroyed.
 */
package com.dalratra.kanztube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KanzTubeTest {

    private MainActivity activity;
    private PluginManager pluginManager;

    @Before
    public void startApp() {
        // setup() runs the lifecycle through resume, so Cordova has read its config and registered
        // its plugins before the web view is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // CordovaActivity gives its web view the id 100.
        pluginManager = ((CordovaWebViewEngine.EngineView) activity.findViewById(100)).getCordovaWebView().getPluginManager();
    }

    /**
     * Args are JSON array text: video ids, playlist id, index string. Returns null when the plugin
     * started no activity; reading the intent consumes it.
     */
    private Intent sayHello(String args) {
        pluginManager.exec("SayHelloPlugin", "sayHello", "SayHelloPlugin1", args);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The fragment initializes synchronously and reports no restore, so once setup() returns, the
     * player already holds what was loaded.
     */
    private YouTubePlayer play(Intent intent) {
        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        return ((YouTubePlayerFragment) player.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment)).getPlayer();
    }

    @Test
    public void appStartsWithSayHelloPluginFromConfig() {
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(pluginManager.getPlugin("SayHelloPlugin") instanceof SayHelloPlugin);
    }

    @Test
    public void sayHelloStartsPlayerOnlyWhileFlagIsClear() {
        // The first call launches and copies each argument into an extra; the index stays the
        // string "1".
        Intent intent = sayHello("[[\"a\",\"b\"],\"PL1\",\"1\"]");
        assertEquals(YouTubeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("a", "b"), intent.getStringArrayListExtra("video_id_array"));
        assertEquals("PL1", intent.getStringExtra("play_list_id"));
        assertEquals("1", intent.getStringExtra("index_value"));
        // The first launch left the flag set, so this call starts nothing.
        assertNull(sayHello("[[\"c\"],\"\",\"0\"]"));
    }

    @Test
    public void badArgumentsFailWithoutBlockingAndUnknownActionIsInvalid() throws Exception {
        // A one-slot array lets the anonymous recorder hand its result back to the test.
        final PluginResult[] sent = new PluginResult[1];
        // Overriding sendPluginResult captures the result without needing a web view.
        CallbackContext recorder = new CallbackContext("SayHelloPlugin1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                sent[0] = result;
            }
        };
        SayHelloPlugin plugin = (SayHelloPlugin) pluginManager.getPlugin("SayHelloPlugin");
        // The first argument is a string rather than an array, so parsing fails; execute still
        // returns true and reports ERROR.
        assertTrue(plugin.execute("sayHello", new JSONArray("[\"a\",\"\",\"0\"]"), recorder));
        assertEquals(PluginResult.Status.ERROR.ordinal(), sent[0].getStatus());
        assertEquals("Failed to parse parameters", sent[0].getStrMessage());
        // A failed parse leaves the flag clear, so the next valid call still launches.
        assertTrue(sayHello("[[\"a\"],\"\",\"0\"]") != null);
        // An unrecognized action name makes execute return false.
        assertFalse(plugin.execute("sayHelo", "[]", recorder));
    }

    @Test
    public void playerLoadsVideosOrPlaylistFromIndex() {
        // Index "1" parses to startIndex 1 over the list a, b.
        YouTubePlayer videos = play(sayHello("[[\"a\",\"b\"],\"\",\"1\"]"));
        assertEquals(Arrays.asList("a", "b"), videos.videoIds);
        assertEquals(1, videos.startIndex);
        ((MyApplication) activity.getApplication()).sethowYouTubePlayer(false);
        // A non-empty playlist id wins over the video list, which the player then holds as null.
        YouTubePlayer playlist = play(sayHello("[[\"a\",\"b\"],\"PL1\",\"2\"]"));
        assertEquals("PL1", playlist.playlistId);
        assertNull(playlist.videoIds);
        assertEquals(2, playlist.startIndex);
    }

    @Test
    public void closingPlayerLetsSayHelloStartItAgain() {
        Intent intent = sayHello("[[\"a\"],\"\",\"0\"]");
        // The player stays alive, so the flag stays set.
        ActivityController<YouTubeActivity> player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup();
        assertNull(sayHello("[[\"a\"],\"\",\"0\"]"));
        // Destroying runs onDestroy, which clears the flag so the next call launches again.
        player.destroy();
        assertTrue(sayHello("[[\"a\"],\"\",\"0\"]") != null);
    }
}
