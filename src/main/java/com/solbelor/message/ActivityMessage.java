/*
 * Lazily builds one shared ActivityMessage whose processor is created reflectively from a class
 * name, and forwards each Umessage to it.
 */
package com.solbelor.message;

import android.util.Log;

public class ActivityMessage {
	public IMessageProcessor processor;
	static ActivityMessage _INSTANCE;

	/**
	 * dealerName only matters on the first call; if loading or casting fails, the processor stays
	 * null and RecieveCode then drops every message.
	 */
	static public ActivityMessage INSTANCE(String dealerName) {
		if (_INSTANCE == null) {
			_INSTANCE = new ActivityMessage();

			try {
				Class<?> c = Class.forName(dealerName);
				_INSTANCE.processor = (IMessageProcessor) c.newInstance();
			} catch (Exception e) {
				Log.e("xxx", "reflect failed " + e.toString());
			}
		}

		return _INSTANCE;
	}

	public void RecieveCode(Umessage msg) {
		if (processor != null) {
			processor.RecieveCode(msg);
		}
	}

	public interface Umessage {
		void FailedFunction(String failedData);

		String GetData();

		Object GetRawData();

		void Action(String actionData);

		void SuccessFunction(String raw);
	}

}
