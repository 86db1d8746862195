/*
 * Robolectric tests of the launcher screen: which banners and links it shows by locale, the widget
 * setup dialog, and the page each link or button opens through an ACTION_VIEW intent. Each test
 * gets a freshly set-up activity from the field initializer.
 */
package biz.garvivo.android.modelclock018;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Activity activity = Robolectric.setupActivity(MainActivity.class);

	private int image(int id) {
		// Reports the drawable resource id an ImageView was given, for comparison with R.drawable
		// values.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void assertLocaleViews(int banner, int clockBanner, int links) {
		assertEquals(banner, image(R.id.ImageBanner));
		assertEquals(clockBanner, image(R.id.ImageClockBanner));
		assertEquals(links, activity.findViewById(R.id.TextLink1).getVisibility());
		assertEquals(links, activity.findViewById(R.id.TextLink2).getVisibility());
	}

	/**
	 * The ja-rJP qualifier runs this test in a Japanese locale for Japan. The other locale test
	 * runs with the default qualifiers.
	 */
	@Test
	@Config(qualifiers = "ja-rJP")
	public void japanShowsJapaneseBannersAndLinks() {
		assertLocaleViews(R.drawable.thumb_large, R.drawable.peso_clock, View.VISIBLE);
	}

	@Test
	public void elsewhereShowsEnglishBannersWithoutLinks() {
		assertLocaleViews(R.drawable.thumb_large_en, R.drawable.peso_clock_en, View.GONE);
	}

	@Test
	public void widgetButtonShowsSetupSteps() {
		activity.findViewById(R.id.ButtonWidget).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.widget_setting_method), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void eachLinkOpensItsPage() {
		// Pairs of a view id name and the URI it should open. Names are resolved with
		// getIdentifier, so the table stays plain strings.
		String[][] links = {
			{"ImageModel01", "http://gree.example/sample_model"},
			{"ButtonFull", "market://details?id=com.example.android.modelclock017"},
			{"ButtonOther", "market://search?q=pub:\"Example Studio Inc._bw\""},
			{"ButtonPeso", "market://search?q=pub:\"Example Studio Inc.\""},
			{"ImageClockBanner", "market://details?id=com.example.android.pesodigitalclocklite"},
		};
		for (String[] link : links) {
			activity.findViewById(activity.getResources().getIdentifier(link[0], "id", activity.getPackageName())).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// one its own click started.
			Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(link[1], intent.getDataString());
		}
	}
}
