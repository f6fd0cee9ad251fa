/*
 * Stand-in for the pay SDK, which no registry serves: the four calls the plug-in makes. It takes
 * no payment, so pay answers unpaid unless a test's own call to setPaid says otherwise. Left out
 * of the jar that the build packages.
 */
package com.snowfish.cn.ganga.offline.helper;

import android.app.Activity;
import android.util.Log;

public class SFCommonSDKInterface {
    private static boolean paid = false;
    private static boolean musicEnabled = true;

    /** For tests only. */
    public static void setPaid(boolean paid) {
        SFCommonSDKInterface.paid = paid;
    }

    /** For tests only. */
    public static void setMusicEnabled(boolean musicEnabled) {
        SFCommonSDKInterface.musicEnabled = musicEnabled;
    }

    public static void pay(Activity activity, String code, SFIPayResultListener listener) {
        Log.i("SFCommonSDKInterface", "pay " + code);
        if (paid) {
            listener.onSuccess(code);
        } else {
            listener.onFailed(code);
        }
    }

    public static boolean isMusicEnabled(Activity activity) {
        return musicEnabled;
    }

    public static void viewMoreGames(Activity activity) {
        Log.i("SFCommonSDKInterface", "the more-games page would open");
    }

    /** Answers as a player who confirms the exit. */
    public static void onExit(Activity activity, SFGameExitListener listener) {
        listener.onGameExit(true);
    }
}
