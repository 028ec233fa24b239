// Stand-in for Google's YouTube Android Player API: why a player failed to initialize.
// The stand-in's player always initializes, so nothing makes one.
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
