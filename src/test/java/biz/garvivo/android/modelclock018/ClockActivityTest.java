/*
 * Robolectric tests of the clock settings screen for widget 7. Each test opens ClockActivity with
 * the widget URI, drives its radio groups, memo field and buttons, then checks the values saved
 * under keys ending in the widget id and whether the screen finished. Font buttons RadioType2 to
 * RadioType5 map to saved fonts 1 to 4, and Radio24 maps to style true.
 */
package biz.garvivo.android.modelclock018;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

	/**
	 * Values written here are the ones the activity reads, because both use this application's
	 * default preferences.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** Opened as a tap on widget 7's bubble opens it. */
	private Activity open() {
		// The widget id 7 becomes the last path segment of the data URI, which the activity parses
		// to pick its keys.
		Intent intent = new Intent(app, ClockActivity.class).setData(ContentUris.withAppendedId(Config.CONTENT_URI, 7));
		// setup() runs create, start and resume, so saved values are already in the views before
		// any assertion.
		return Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
	}

	/** Checks a font option, types the memo and presses the font OK button. */
	private static void pickFont(Activity activity, int option, String memo) {
		((RadioGroup) activity.findViewById(R.id.RadioGroup2)).check(option);
		((EditText) activity.findViewById(R.id.EditMemo)).setText(memo);
		activity.findViewById(R.id.ButtonClockFontOK).performClick();
	}

	@Test
	public void showsDateAndSavedChoices() {
		SharedPreference.write(app, "pref_key_clock_font7", 2);
		SharedPreference.write(app, "pref_key_clock_style7", true);
		SharedPreference.write(app, "pref_key_memo7", "hello");
		Activity activity = open();
		assertEquals(Util.getDateStr(false) + " " + Util.getWeekDay(false),
				((TextView) activity.findViewById(R.id.TextDate)).getText().toString());
		// Saved font 2 checks the third font button, RadioType3.
		assertEquals(R.id.RadioType3, ((RadioGroup) activity.findViewById(R.id.RadioGroup2)).getCheckedRadioButtonId());
		assertEquals(R.id.Radio24, ((RadioGroup) activity.findViewById(R.id.RadioGroup)).getCheckedRadioButtonId());
		assertEquals("hello", ((EditText) activity.findViewById(R.id.EditMemo)).getText().toString());
		// The counter counts down from 50: the five characters of "hello" leave 45, and the eleven
		// of "hello world" leave 39, updated as the text changes.
		assertEquals("45 characters left", ((TextView) activity.findViewById(R.id.TextLimit)).getText().toString());

		((EditText) activity.findViewById(R.id.EditMemo)).setText("hello world");
		assertEquals("39 characters left", ((TextView) activity.findViewById(R.id.TextLimit)).getText().toString());
	}

	@Test
	public void fontOkSavesFontAndMemo() {
		Activity activity = open();
		// RadioType2 saves font 1. The memo is stored twice: once as typed, and once for the
		// widget with the newline turned into a space.
		pickFont(activity, R.id.RadioType2, "a\nb");
		assertEquals(1, SharedPreference.read(app, "pref_key_clock_font7", -1));
		assertEquals("a\nb", SharedPreference.read(app, "pref_key_memo7", ""));
		assertEquals("a b", SharedPreference.read(app, "pref_key_memo_widget7", ""));
		assertTrue(activity.isFinishing());

		activity = open();
		// RadioType5, the memo option, saves font 4, and an empty memo becomes three dots for the
		// widget.
		pickFont(activity, R.id.RadioType5, "");
		assertEquals(4, SharedPreference.read(app, "pref_key_clock_font7", -1));
		assertEquals("...", SharedPreference.read(app, "pref_key_memo_widget7", ""));
	}

	@Test
	public void fullVersionFontOnlyOffersTheStore() {
		Activity activity = open();
		// RadioType4, font 3, belongs to the full version. OK shows the error dialog, saves
		// neither font nor memo, and leaves the screen open.
		pickFont(activity, R.id.RadioType4, "memo");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.error), shadowOf(dialog).getMessage().toString());
		assertFalse(activity.isFinishing());
		assertEquals(-1, SharedPreference.read(app, "pref_key_clock_font7", -1));
		assertEquals("", SharedPreference.read(app, "pref_key_memo7", ""));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's click is handled through the main looper, which is idled before the started
		// intent is read. The positive button opens the full version's store page.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.example.android.modelclock017",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void clearEmptiesMemoAfterYes() {
		Activity activity = open();
		EditText memo = (EditText) activity.findViewById(R.id.EditMemo);
		memo.setText("memo");
		// Clear only asks first, and the memo stays until the positive button is pressed.
		activity.findViewById(R.id.ButtonClear).performClick();
		assertEquals("memo", memo.getText().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", memo.getText().toString());
	}

	@Test
	public void styleOkSavesTwentyFourHours() {
		Activity activity = open();
		((RadioGroup) activity.findViewById(R.id.RadioGroup)).check(R.id.Radio24);
		activity.findViewById(R.id.ButtonClockStyleOK).performClick();
		assertTrue(SharedPreference.read(app, "pref_key_clock_style7", false));
		assertTrue(activity.isFinishing());
	}
}
