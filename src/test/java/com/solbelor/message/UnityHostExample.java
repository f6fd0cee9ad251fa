package com.solbelor.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solbelor.message.ActivityMessage.Umessage;
import com.unity3d.player.UnityPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the Unity host's part: sends each line of the file named by -Dmessages through the
 * plug-in and prints the answers. Run: mvn -q test -Dtest=UnityHostExample -Dmessages=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		ActivityMessage plugin = ActivityMessage.INSTANCE("com.solbelor.message.MyProcessor");
		((MyProcessor) plugin.processor).SetActivity(activity);

		for(final String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
			plugin.RecieveCode(new Umessage() {
				public String GetData() {
					return line;
				}

				public Object GetRawData() {
					return line;
				}

				public void SuccessFunction(String raw) {
					System.out.println("SUCCESS " + raw);
				}

				public void FailedFunction(String failedData) {
					System.out.println("FAILED " + failedData);
				}

				public void Action(String actionData) {
					System.out.println("ACTION " + actionData);
				}
			});
			shadowOf(Looper.getMainLooper()).idle();

			if(activity.isFinishing()) {
				System.out.println("finished");
				return;
			}
		}
	}
}
