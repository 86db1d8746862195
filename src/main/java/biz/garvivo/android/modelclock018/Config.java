/*
 * Lookup tables the widget draws from. A saved font index picks the same row in the digit, AM/PM
 * and colon tables, and a saved pose index picks one model image. The font tables have rows 0 to
 * 3, and ModelWidgetProviderTest shows that font 4 draws the memo text instead of digits.
 */
package biz.garvivo.android.modelclock018;

import android.net.Uri;

/**
 * Widget constants: the settings screens' URI and the image sets of the clock fonts and poses.
 */
public class Config {

	/**
	 * The widget id is appended to this URI, and the settings screens parse it back.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://biz.garvivo.android.modelclock018/widget");

	/**
	 * Per font: digits 0 to 9, then the blank image at index 10.
	 */
	public static final int[][] sClockRes = {
		{R.drawable.d_0, R.drawable.d_1, R.drawable.d_2, R.drawable.d_3, R.drawable.d_4,
		 R.drawable.d_5, R.drawable.d_6, R.drawable.d_7, R.drawable.d_8, R.drawable.d_9, R.drawable.dummy},
		{R.drawable.f_0, R.drawable.f_1, R.drawable.f_2, R.drawable.f_3, R.drawable.f_4,
		 R.drawable.f_5, R.drawable.f_6, R.drawable.f_7, R.drawable.f_8, R.drawable.f_9, R.drawable.dummy},
		{R.drawable.g_0, R.drawable.g_1, R.drawable.g_2, R.drawable.g_3, R.drawable.g_4,
		 R.drawable.g_5, R.drawable.g_6, R.drawable.g_7, R.drawable.g_8, R.drawable.g_9, R.drawable.dummy},
		{R.drawable.s_0, R.drawable.s_1, R.drawable.s_2, R.drawable.s_3, R.drawable.s_4,
		 R.drawable.s_5, R.drawable.s_6, R.drawable.s_7, R.drawable.s_8, R.drawable.s_9, R.drawable.dummy},
	};

	/**
	 * Per font: AM, PM.
	 */
	public static final int[][] sClockAmPmRes = {
		{R.drawable.d_am, R.drawable.d_pm},
		{R.drawable.f_am, R.drawable.f_pm},
		{R.drawable.g_am, R.drawable.g_pm},
		{R.drawable.s_am, R.drawable.s_pm},
	};

	/**
	 * Per font: the colon, in the same row order as the tables above.
	 */
	public static final int[] sClockColonRes = {
		R.drawable.d_colon, R.drawable.f_colon, R.drawable.g_colon, R.drawable.s_colon,
	};

	/**
	 * One image per pose. ModelWidgetProviderTest shows saved index 2 drawing dm_003_120, and the
	 * first image drawn when no index is saved.
	 */
	public static final int[] sModelRes = {
		R.drawable.dm_001_120, R.drawable.dm_002_120, R.drawable.dm_003_120, R.drawable.dm_004_120,
		R.drawable.dm_005_120,
	};
}
