package com.solbelor.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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

		for(String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
			MessageJobsTest.Answers answers = new MessageJobsTest.Answers(line);
			plugin.RecieveCode(answers);
			shadowOf(Looper.getMainLooper()).idle();
			answers.got.forEach(System.out::println);

			if(activity.isFinishing()) {
				System.out.println("finished");
				return;
			}
		}
	}
}
