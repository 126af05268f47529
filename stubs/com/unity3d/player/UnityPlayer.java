package com.unity3d.player;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Unity engine's render view: a plain view in one solid colour where the game
 * would draw.
 */
public class UnityPlayer extends View {
    /**
     * Starts no engine, unlike Unity's.
     */
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF1E3A5F);
    }
}
