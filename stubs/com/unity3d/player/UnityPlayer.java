/*
 * Stand-in for the Unity engine's UnityPlayer, which the game brings: only the activity that the
 * host sets. Left out of the jar that the build packages.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
