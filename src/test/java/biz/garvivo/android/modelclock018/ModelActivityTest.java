/*
 * Robolectric tests of the pose screen for widget 7. The pose saved under pref_key_index7 checks
 * one of five radio buttons, a row tap moves the check, and OK saves it. The big-size and blog
 * buttons open their pages.
 */
package biz.garvivo.android.modelclock018;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModelActivityTest {

	/**
	 * Listed in pose order, so a radio's position is the pose index it saves.
	 */
	private static final int[] RADIOS = {R.id.RadioPause1, R.id.RadioPause2, R.id.RadioPause3, R.id.RadioPause4, R.id.RadioPause5};

	private final Context app = RuntimeEnvironment.getApplication();

	/** Opened as a tap on widget 7's model image opens it. */
	private Activity open() {
		Intent intent = new Intent(app, ModelActivity.class).setData(ContentUris.withAppendedId(Config.CONTENT_URI, 7));
		return Robolectric.buildActivity(ModelActivity.class, intent).setup().get();
	}

	/**
	 * Asserts that exactly the radio at index is checked and all others are not.
	 */
	private static void assertChecked(Activity activity, int index) {
		for (int i = 0; i < RADIOS.length; i++) {
			assertEquals(i == index, ((RadioButton) activity.findViewById(RADIOS[i])).isChecked());
		}
	}

	@Test
	public void rowTapAndOkSavePose() {
		SharedPreference.write(app, "pref_key_index7", 4);
		Activity activity = open();
		assertChecked(activity, 4);

		// Tapping the third row checks its radio, index 2, without saving. Finishing without OK
		// leaves the stored 4.
		activity.findViewById(R.id.LayoutModel3).performClick();
		assertChecked(activity, 2);
		activity.finish();
		assertEquals(4, SharedPreference.read(app, "pref_key_index7", -1));

		activity = open();
		activity.findViewById(R.id.LayoutModel3).performClick();
		// OK stores the checked index, 2, and finishes the screen.
		activity.findViewById(R.id.ButtonOK).performClick();
		assertEquals(2, SharedPreference.read(app, "pref_key_index7", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void largeSizeAndBlogOpenTheirPages() {
		Activity activity = open();
		activity.findViewById(R.id.ButtonBigSize).performClick();
		// The big-size button asks first. The positive button's click runs through the main
		// looper, which is idled before the started intent is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.example.android.modelclock017",
				shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

		// The blog button opens its page at once, with no dialog.
		activity.findViewById(R.id.ButtonBlog).performClick();
		assertEquals("http://gree.example/sample_model",
				shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
	}
}
