/*
 * Robolectric tests of the launch screen, each starting from Launch.start() after registering a
 * length for the scanning sound. The shown helper reads which drawable resource an ImageView
 * displays. The touch helper sends a press to the scanner view and drains the main looper, so
 * checks see the screen after all due work. The tests cover the idle red state, destroying the
 * activity leaving no pending tasks, a held touch leading through a progress dialog to
 * SecondActivity, an early lift resetting everything, and the help dialog.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<? extends Activity> launched;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// as a phone's decoder would, tell the player how long the scanning sound lasts
		String sound = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.scanning;
		// MediaInfo(4000, 0) means a 4000 ms duration and a 0 ms preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(4000, 0));
		launched = Launch.start();
		activity = launched.get();
	}

	private int shown(int id) {
		// The cast fails with ClassCastException if the id names a view that is not an ImageView.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void touch(int action) {
		long now = SystemClock.uptimeMillis();
		// The event uses the same down and event time at point (100, 100), so each call is a fresh
		// gesture rather than a continuation of an earlier one.
		activity.findViewById(R.id.scanner).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchOpensTheRedScanner() {
		assertTrue(activity instanceof MainActivity);
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertEquals(R.drawable.box_red, shown(R.id.scanner));
		assertEquals(R.drawable.red_thumb, shown(R.id.print_icon));
	}

	@Test
	public void closingStopsTheRayTicks() {
		// Runs the whole teardown in order, as leaving the app would.
		launched.pause().stop().destroy();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofSeconds(1));
		// ZERO here means nothing is left queued, so no ray tick outlived destroy, even after one
		// more second of looper time.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
	}

	@Test
	public void heldScanOpensTheResult() throws Exception {
		touch(MotionEvent.ACTION_DOWN); // the whole sweep runs within this idle
		assertEquals(R.drawable.box_green, shown(R.id.scanner));
		assertEquals(R.drawable.green_thumb, shown(R.id.print_icon));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.seekbarImg1).getVisibility());
		assertEquals(R.drawable.ray_14, shown(R.id.seekbarImg1));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The last vibrate call asked for 100 ms.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Calculating ...", shadowOf(dialog).getMessage().toString());
		// The dialog is up, but SecondActivity has not been requested yet.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Waits 2.5 s of real time, not looper time, and then runs whatever was posted to the main
		// looper meanwhile; only after that must the dialog be gone and SecondActivity requested.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(SecondActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void earlyLiftCancelsTheScan() {
		// With the choreographer paused, animation frames wait for the clock, so the sweep stays
		// partway instead of finishing inside touch's idle.
		ShadowChoreographer.setPaused(true);
		touch(MotionEvent.ACTION_DOWN);
		// 63 steps of 16 ms (0 to 992) advance the clock 1008 ms while the finger stays down.
		for (int ms = 0; ms < 1000; ms += 16)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.seekbarImg1).getVisibility());

		touch(MotionEvent.ACTION_UP);
		// Five seconds of looper time after the lift must bring back no dialog, result screen or
		// green state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(R.drawable.box_red, shown(R.id.scanner));
		assertEquals(R.drawable.red_thumb, shown(R.id.print_icon));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.seekbarImg1).getVisibility());
		// Null means the scan line's animation was cleared, not just left to end.
		assertNull(activity.findViewById(R.id.scan_line).getAnimation());
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void helpShowsInfoTextAndCloses() throws Exception {
		activity.findViewById(R.id.help).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof HelpDialog);
		assertTrue(dialog.isShowing());
		// Compares the whole text, so the asset must reach the dialog unchanged: the UTF-8 file
		// read here must equal what the app decoded.
		String info = new String(Files.readAllBytes(Paths.get("src/main/assets/info.txt")), StandardCharsets.UTF_8);
		assertEquals(info, ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText().toString());

		dialog.findViewById(R.id.ExitDialog).performClick();
		assertFalse(dialog.isShowing());
	}
}
