/*
 * Handles click commands from the game by calling SFCommonSDKInterface with Unity's current
 * activity; unknown commands are reported back through FailedFunction.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import com.solbelor.message.ActivityMessage.Umessage;
import com.solbelor.message.MyProcessor;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFGameExitListener;
import com.unity3d.player.UnityPlayer;

public class ClickDealer {
	static public void Deal(String code, Umessage msg) {
		if(code.equals("MOREGAME")) {		
			// Posted through runOnUiThread so the SDK screen opens on the UI thread, whichever
			// thread delivered the message.
			MyProcessor.act.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					SFCommonSDKInterface.viewMoreGames(UnityPlayer.currentActivity);
				}
			});
		}
		else if(code.equals("SHARE")) {
			MyProcessor.act.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
				}
			});
		}
		
		else if(code.equals("EXIT")) {
			// The SDK asks the player first; the current activity is finished only when the
			// listener reports exit as true, otherwise the game keeps running.
			SFCommonSDKInterface.onExit(UnityPlayer.currentActivity, new SFGameExitListener() {  
			    @Override  
			    public void onGameExit(boolean exit) {     
			       if (exit) {
			    	   UnityPlayer.currentActivity.finish();
			       }   
			    }
			  });
		}
		else {
			Log.e("xxx", "unhandled Click:" + code);

			try{
				msg.FailedFunction(code);
			}catch(Exception e) {
				Log.e("xxx", e.getMessage());
			}
		}
	}
}
