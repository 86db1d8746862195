/*
 * Holds small static helpers for the activities and widgets. It draws a random index that can skip
 * one value, checks for the Japanese locale, opens a URL, and formats today's date and weekday in
 * Japanese or English style.
 */
package biz.garvivo.android.modelclock018;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;
import java.util.Locale;

public class Util {

	public static int getRandomNumber(int range, int exception) {
		int rtn;
		if (exception == -1) {
			rtn = (int) (Math.random() * range);
		} else {
			// Adds 1 to range-1 to the excluded value and wraps around. With range 5 and exception
			// 3, the candidates 4, 5, 6 and 7 become 4, 0, 1 and 2, so 3 never comes back.
			rtn = exception + 1 + (int) (Math.random() * (range - 1));
			if (rtn > range) {
				rtn -= range;
			}
			if (rtn > (range - 1)) {
				rtn = 0;
			}
		}
		return rtn;
	}

	public static boolean isJapan(){
		// This is an exact match on ja_JP, so a plain "ja" locale counts as not Japan.
		return Locale.JAPAN.equals(Locale.getDefault());
	}
	
	public static void startActivity(Context context, String url){
		try{
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			// NEW_TASK lets a non-Activity context start the viewer. Any failure to launch is
			// swallowed.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setData(Uri.parse(url));
			context.startActivity(i);
		} catch (Exception e) {
		}
	}
	
	public static String getDateStr(boolean isJapan) {
		Calendar cal = Calendar.getInstance();

		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added. Numbers are not zero-padded, so March 7
		// gives month 3 and day 7.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String dateStr;
		if (isJapan) {
			dateStr = year + "年" + month + "月" + day + "日";
		} else {
			dateStr = year + "." + month + "." + day;
		}
		return dateStr;
	}
	
	public static String getWeekDay(boolean isJapan) {
		Calendar cal = Calendar.getInstance();

		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		String dayOfWeekStr = null;

		if (isJapan) {
			switch (dayOfWeek) {
			case Calendar.SUNDAY:
				dayOfWeekStr = "(日曜日)";
				break;
			case Calendar.MONDAY:
				dayOfWeekStr = "(月曜日)";
				break;
			case Calendar.TUESDAY:
				dayOfWeekStr = "(火曜日)";
				break;
			case Calendar.WEDNESDAY:
				dayOfWeekStr = "(水曜日)";
				break;
			case Calendar.THURSDAY:
				dayOfWeekStr = "(木曜日)";
				break;
			case Calendar.FRIDAY:
				dayOfWeekStr = "(金曜日)";
				break;
			case Calendar.SATURDAY:
				dayOfWeekStr = "(土曜日)";
				break;
			// An unexpected value falls back to Sunday.
			default:
				dayOfWeekStr = "(日曜日)";
			}
		} else {
			switch (dayOfWeek) {
			case Calendar.SUNDAY:
				dayOfWeekStr = "(Sun)";
				break;
			case Calendar.MONDAY:
				dayOfWeekStr = "(Mon)";
				break;
			case Calendar.TUESDAY:
				dayOfWeekStr = "(Tue)";
				break;
			case Calendar.WEDNESDAY:
				dayOfWeekStr = "(Wed)";
				break;
			case Calendar.THURSDAY:
				dayOfWeekStr = "(Thu)";
				break;
			case Calendar.FRIDAY:
				dayOfWeekStr = "(Fri)";
				break;
			case Calendar.SATURDAY:
				dayOfWeekStr = "(Sat)";
				break;
			default:
				dayOfWeekStr = "(Sun)";
			}
		}

		return dayOfWeekStr;
	}

}
