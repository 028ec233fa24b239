/*
 * Handles the Cordova action "sayHello" by reading video ids, a playlist id and an index from the
 * JavaScript arguments, then starting YouTubeActivity with them as intent extras. The flag in
 * MyApplication gates this, so a call made while the flag is set does nothing.
 */
package com.dalratra.kanztube;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class SayHelloPlugin extends CordovaPlugin {

    @Override
    public boolean execute(final String action, final JSONArray data, final CallbackContext callbackContext) throws JSONException {
        if (action.equals("sayHello")) {
            try {
                // The flag is set before parsing so repeat calls are ignored; if parsing throws,
                // the catch clears it so a later call can retry.
                if(!((MyApplication) this.cordova.getActivity().getApplication()).getShowYouTubePlayer()){
                    ((MyApplication) this.cordova.getActivity().getApplication()).sethowYouTubePlayer(true);
                    JSONArray encodedArray = data.getJSONArray(0);

                    final List<String> videoIdArray = new ArrayList<String>();

                    if (encodedArray != null) {
                        for(int i = 0; i < encodedArray.length(); i++) {
                            videoIdArray.add(encodedArray.getString(i));
                        }
                    }
                    final String playListId = data.getString(1);
                    final String indexValue = data.getString(2);
                    Intent myIntent = new Intent(this.cordova.getActivity(), YouTubeActivity.class);
                    // The cast holds because videoIdArray was created as an ArrayList.
                    myIntent.putStringArrayListExtra("video_id_array", (ArrayList<String>) videoIdArray);
                    myIntent.putExtra("play_list_id", playListId);
                    myIntent.putExtra("index_value", indexValue);
                    this.cordova.getActivity().startActivity(myIntent);
                }
            } catch (JSONException e) {
                ((MyApplication) this.cordova.getActivity().getApplication()).sethowYouTubePlayer(false);
                callbackContext.error("Failed to parse parameters");
            }
            // Returning true tells Cordova the action was recognised, even when nothing was
            // launched.
            return true;
        }
        return false;
    }
}
