/*
 * The launcher class is looked up by name from the package's launch intent and built with that
 * same intent. Its content view then goes to print, which recurses with a growing indent.
 */
package biz.garvivo.android.modelclock018;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host here: launches the manifest's launcher activity in Robolectric and
 * prints what its screen shows. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ")");
		// android.R.id.content is the frame holding the activity's layout, so printing starts at
		// its root.
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// A view that is not visible is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views with no id print without a name.
		String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		// TextView is tested first, so buttons and edit fields, which extend it, print their text.
		// ImageViews print their drawable's resource entry name, and only other groups are walked
		// into.
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + name + ": " + ((TextView) view).getText());
		} else if (view instanceof ImageView) {
			int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			System.out.println(indent + "ImageView" + name + ": " + view.getResources().getResourceEntryName(image));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
