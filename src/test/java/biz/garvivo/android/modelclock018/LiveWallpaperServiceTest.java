/*
 * Robolectric tests of the live wallpaper service. One test checks its manifest registration. The
 * other starts engines as the wallpaper host does and checks which background resource they load
 * and how taps switch it. The choice is shared through pref_key_wallpaper, so a new engine starts
 * with whatever an earlier one saved.
 */
package biz.garvivo.android.modelclock018;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	private LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();

	/** The engine as the wallpaper host starts it: created, then given a portrait surface. */
	private WallpaperService.Engine startEngine() {
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 480, 800);
		return engine;
	}

	private static int background(WallpaperService.Engine engine) {
		// Reads the engine's private mBitmapBack field by reflection and reports which drawable
		// the bitmap was decoded from.
		Bitmap bitmap = ReflectionHelpers.getField(engine, "mBitmapBack");
		return shadowOf(bitmap).getCreatedFromResId();
	}

	@Test
	public void isRegisteredAsWallpaper() {
		// Resolves the wallpaper action within this package, so the check covers the manifest's
		// service entry, its BIND_WALLPAPER permission and its wallpaper meta-data.
		ServiceInfo info = service.getPackageManager().resolveService(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(service.getPackageName()),
				PackageManager.GET_META_DATA).serviceInfo;
		assertEquals(LiveWallpaperService.class.getName(), info.name);
		assertEquals(android.Manifest.permission.BIND_WALLPAPER, info.permission);
		assertEquals(R.xml.wallpaper, info.metaData.getInt(WallpaperService.SERVICE_META_DATA));
	}

	@Test
	public void loadsStoredBackgroundAndDoubleTapSwitchesIt() throws Exception {
		SharedPreference.write(service, "pref_key_wallpaper", 1);
		WallpaperService.Engine engine = startEngine();
		// Stored value 1 loads livewall02.
		assertEquals(R.drawable.livewall02, background(engine));

		// Two taps in a row form a double tap. It switches the background to livewall01 and saves
		// 0, and a fresh engine then loads livewall01 too.
		engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
		engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
		assertEquals(R.drawable.livewall01, background(engine));
		assertEquals(0, SharedPreference.read(service, "pref_key_wallpaper", -1));
		assertEquals(R.drawable.livewall01, background(startEngine()));

		// Taps 250 ms apart do not count as a double tap, so the background and the saved 0 stay.
		Thread.sleep(250);
		engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
		Thread.sleep(250);
		engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
		assertEquals(R.drawable.livewall01, background(engine));
		assertEquals(0, SharedPreference.read(service, "pref_key_wallpaper", -1));
	}
}
