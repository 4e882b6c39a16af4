/*
 * Starts SecondActivity on its own and checks that its three readings are whole numbers within
 * fixed ranges, each in the DigitalDismay.otf typeface. It also checks that the application's
 * interstitial was shown, seen through the "Ads" log line.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

	private static void assertReading(Activity activity, int id, int low, int high) {
		TextView view = activity.findViewById(id);
		// Text that is not a whole number throws NumberFormatException here, before the range
		// check.
		int reading = Integer.parseInt(view.getText().toString());
		// Both bounds are inclusive: for systolic, 112 and 126 pass, while 127 fails with "127
		// outside 112-126".
		assertTrue(reading + " outside " + low + "-" + high, reading >= low && reading <= high);
		assertEquals("DigitalDismay.otf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void showsReadingsAndTheInterstitial() {
		Activity activity = Robolectric.setupActivity(SecondActivity.class);
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertReading(activity, R.id.systolic, 112, 126);
		assertReading(activity, R.id.diastolic, 73, 86);
		assertReading(activity, R.id.pulse, 70, 73);
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("interstitial shown")));
	}
}
