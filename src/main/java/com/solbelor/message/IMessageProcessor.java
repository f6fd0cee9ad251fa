/*
 * Declares one callback that takes a Umessage, the form in which the plug-in's messages arrive.
 */
package com.solbelor.message;

import com.solbelor.message.ActivityMessage.Umessage;

public interface IMessageProcessor {
	void RecieveCode(Umessage msg);
}
