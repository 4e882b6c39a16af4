/*
 * Robolectric entry test that boots the app as the launcher would. start() asks the package
 * manager for the launch intent, builds the activity it names under the manifest's application and
 * runs it through setup(). run() then draws the decor view into a bitmap and writes it as a PNG.
 * MainActivityTest reuses start(), so both files begin from the same launch path.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** The start: `mvn -q test -Dtest=Launch` opens the app as Android would and saves its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	/** Starts the launcher activity that the manifest names, under the manifest's application. */
	static ActivityController<? extends Activity> start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Gives null when the manifest declares no launcher activity, which makes the next
		// statement throw NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup();
	}

	@Test
	public void run() throws Exception {
		Activity activity = start().get();
		View screen = activity.getWindow().getDecorView();
		// The width and height come from the layout pass that setup() triggered; a zero size would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// A relative path, resolved against the working directory; the target folder must already
		// exist or the stream fails to open.
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getClass().getName() + " " + file.getAbsolutePath());
	}
}
