package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Unity engine's activity: it creates the UnityPlayer view and sets it as its
 * content.
 */
public class UnityPlayerActivity extends Activity {
    /**
     * No pause or resume forwarding, unlike Unity's.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }
}
