/*
 * Robolectric tests of the widget provider for widgets 3 and 5. Setup sends the update broadcast,
 * which schedules one alarm per widget repeating every 1000 ms, with intent data ending in the
 * widget id. Firing an alarm redraws that widget from its preferences, and the result is read back
 * from ShadowAppWidgetManager. clockAt shifts the JVM-wide default zone, so restoreZone puts it
 * back after each test.
 */
package biz.garvivo.android.modelclock018;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModelWidgetProviderTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ComponentName provider = new ComponentName(app, ModelWidgetProvider.class);
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
	private final TimeZone zone = TimeZone.getDefault();

	/** The launcher binds widgets 3 and 5, then sends the provider its update broadcast. */
	@Before
	public void addWidgets() {
		widgets.bindAppWidgetId(3, provider);
		widgets.bindAppWidgetId(5, provider);
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {3, 5}));
		// Broadcasts are delivered on the main looper, so it is idled before the tests look at
		// alarms or views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Sets the clock to hour:minute and ten seconds, whatever the real time, by the time zone. */
	private static void clockAt(int hour, int minute) {
		// Picks the zone offset that makes local time equal the target: the gap from now to the
		// target, taken modulo a day and moved into plus or minus half a day. Example: 13:47:10 is
		// 49,630,000 ms. If now is exactly 00:00 UTC, that offset exceeds half a day and becomes
		// -36,770,000, and 00:00 minus 10:12:50 reads 13:47:10. The ten seconds leave room before
		// the minute rolls over.
		long day = 24 * 3600 * 1000;
		long offset = Math.floorMod((hour * 3600 + minute * 60 + 10) * 1000L - System.currentTimeMillis(), day);
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
	}

	/** Fires the alarm of one widget, as AlarmManager does, and returns the widget's view. */
	private View fire(int appWidgetId) throws Exception {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getData().toString().endsWith("/" + appWidgetId)) {
				alarm.operation.send();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return widgets.getViewFor(appWidgetId);
	}

	private static int image(View widget, int id) {
		return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Checks that the clock, not the memo, is shown, then compares the six image slots (hour and
	 * minute digits, colon, AM/PM) with the expected drawables.
	 */
	private static void assertClock(View widget, int h10, int h1, int colon, int m10, int m1, int ampm) {
		assertEquals(View.VISIBLE, widget.findViewById(R.id.clock).getVisibility());
		assertEquals(View.GONE, widget.findViewById(R.id.memo).getVisibility());
		int[] ids = {R.id.h10, R.id.h1, R.id.colon, R.id.m10, R.id.m1, R.id.ampm};
		int[] expected = {h10, h1, colon, m10, m1, ampm};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], image(widget, ids[i]));
		}
	}

	@Test
	public void updateSetsOneRepeatingAlarmPerWidget() {
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(2, scheduled.size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
			assertEquals(1000, alarm.interval);
		}
	}

	@Test
	public void alarmDrawsClockInChosenFontAndStyle() throws Exception {
		clockAt(13, 47);
		SharedPreference.write(app, "pref_key_clock_font3", 1);
		SharedPreference.write(app, "pref_key_index3", 2);
		View widget = fire(3);
		// Font 1 takes the f_ images and pose 2 takes dm_003_120. In the default 12-hour style,
		// 13:47 is 1:47 PM, with the blank dummy in the hours' tens slot.
		assertClock(widget, R.drawable.dummy, R.drawable.f_1, R.drawable.f_colon, R.drawable.f_4, R.drawable.f_7, R.drawable.f_pm);
		assertEquals(R.drawable.dm_003_120, image(widget, R.id.ImageModel));

		clockAt(9, 5);
		SharedPreference.write(app, "pref_key_clock_style3", true);
		// With style true, the 24-hour clock keeps the leading zero, 09:05, and leaves the AM/PM
		// slot blank.
		assertClock(fire(3), R.drawable.f_0, R.drawable.f_9, R.drawable.f_colon, R.drawable.f_0, R.drawable.f_5, R.drawable.dummy);
	}

	@Test
	public void memoFontShowsMemoAndTapsOpenSettings() throws Exception {
		// Font 4 hides the clock and shows the widget memo text. With no pose saved, the first
		// model image is drawn.
		SharedPreference.write(app, "pref_key_clock_font5", 4);
		SharedPreference.write(app, "pref_key_memo_widget5", "buy milk");
		View widget = fire(5);
		assertEquals(View.GONE, widget.findViewById(R.id.clock).getVisibility());
		assertEquals(View.VISIBLE, widget.findViewById(R.id.memo).getVisibility());
		assertEquals("buy milk", ((TextView) widget.findViewById(R.id.memo)).getText().toString());
		assertEquals(R.drawable.dm_001_120, image(widget, R.id.ImageModel));

		// Both taps start settings screens with the widget's URI: the model image opens
		// ModelActivity and the fuki bubble opens ClockActivity.
		widget.findViewById(R.id.ImageModel).performClick();
		Intent model = shadowOf(app).getNextStartedActivity();
		assertEquals(ModelActivity.class.getName(), model.getComponent().getClassName());
		assertEquals(ContentUris.withAppendedId(Config.CONTENT_URI, 5), model.getData());
		widget.findViewById(R.id.fuki).performClick();
		Intent clock = shadowOf(app).getNextStartedActivity();
		assertEquals(ClockActivity.class.getName(), clock.getComponent().getClassName());
		assertEquals(ContentUris.withAppendedId(Config.CONTENT_URI, 5), clock.getData());
	}

	@Test
	public void deleteRemovesSettingsAndAlarm() {
		SharedPreference.write(app, "pref_key_clock_font3", 2);
		SharedPreference.write(app, "pref_key_clock_style3", true);
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 3));
		shadowOf(Looper.getMainLooper()).idle();
		// Deleting widget 3 removes its font setting and cancels its alarm, leaving only widget
		// 5's.
		assertEquals(-1, SharedPreference.read(app, "pref_key_clock_font3", -1));
		assertTrue(SharedPreference.read(app, "pref_key_clock_style3", true));
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals("modelclock018://update/5", shadowOf(scheduled.get(0).operation).getSavedIntent().getDataString());
	}
}
