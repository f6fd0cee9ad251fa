/*
 * Turns game record messages into Umeng analytics events: the text before the first comma selects
 * the event and the rest fills its attribute map. Any exception, such as one from a short field
 * list, is logged and the event is skipped.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import com.solbelor.message.ActivityMessage.Umessage;
import com.solbelor.message.MyProcessor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class RecordDealer {
	static public void Deal(String data, Umessage msg) {
		try {
				int index = data.indexOf(',');
		
				String code = "";
				String other = "";
		
				// Data without a comma leaves code empty, so it matches no event; a trailing comma
				// leaves other empty.
				if(index >= 0)
				{
					code = data.substring(0, index);
					if(index + 1 < data.length())
					other = data.substring(index + 1);
				}
		
				// 任务类
		
				if(code.equals("MissionCompelete")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("level", other);
					
					MobclickAgent.onEvent(MyProcessor.act, "MISSION_COMPLETE", map);
				}
				else if(code.equals("MissionFailed")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("level", other);
					
					MobclickAgent.onEvent(MyProcessor.act, "MISSION_FAILED", map);
				}
				else if(code.contains("MissionBossComplete")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("level", code.replace("MissionBossComplete_", ""));
					map.put("money", other);
					
					MobclickAgent.onEvent(MyProcessor.act, "MISSION_BOSS_COMPLETE", map);
				}
				else if(code.contains("MissionBossFailed")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("level", code.replace("MissionBossFailed_", ""));
					
					MobclickAgent.onEvent(MyProcessor.act, "MISSION_BOSS_FAILED", map);
				}
				else if(code.contains("Use_Item_")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("level", other);
					map.put("item", code.replace("Use_Item_", ""));
					
					MobclickAgent.onEvent(MyProcessor.act, "USE_ITEM", map);
				}
				else if(code.contains("Buy_weapons")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("weapon", other);
					map.put("money", code.replace("Buy_weapons_", ""));
					
					MobclickAgent.onEvent(MyProcessor.act, "BUY_WEAPON", map);
				}
				else if(code.equals("Mission_Power_Insuff")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("level", other);
					
					MobclickAgent.onEvent(MyProcessor.act, "MISSION_POWER_INSUFF", map);
				}
				else if(code.equals("Buy_Mission")) {
					HashMap<String, String> map = new HashMap<String, String>();
					// other holds the level and price joined by a semicolon, such as "3;200"; a
					// missing price throws at datas[1], and the catch below logs it.
					String[] datas = Split(other);
				
					map.put("level", datas[0]);// 关卡id
					map.put("price", datas[1]);// 钱的数量
					
					MobclickAgent.onEvent(MyProcessor.act, "BUY_IN_MISSION", map);
				}
				else if(code.equals("Buy")) {
					HashMap<String, String> map = new HashMap<String, String>();
					String[] datas = Split(other);
				
					map.put("item", datas[0]);// id
					map.put("price", datas[1]);// 钱的数量
					
					MobclickAgent.onEvent(MyProcessor.act, "DOLLAR_BUY", map);
					
					// Runs after the event is sent, so a price that fails Float.parseFloat still
					// records DOLLAR_BUY but skips the pay record.
					UMGameAgent.pay(Float.parseFloat(datas[1]), 0, 1);
				}
				else if(code.equals("TutorialStep")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("tutorialstep", other);
					
					MobclickAgent.onEvent(MyProcessor.act, "TUTORIAL", map);
				}
				else if(code.equals("BuyItems")) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("item", other);
					
					MobclickAgent.onEvent(MyProcessor.act, "BUY_ITEM", map);
		    }
		} catch(Exception e) {
			Log.e("xxx", e.getMessage());
		}
	}
	
	/**
	 * String.split drops trailing empty strings, so "3;" gives a single element.
	 */
	static String[] Split(String code) {
		return code.split(";");
	}

}
