/*
 * Plain JUnit tests of Util that need no Android runtime: random picks within a range that skip an
 * excluded value, and the date and weekday strings in Japanese and English.
 */
package biz.garvivo.android.modelclock018;

import org.junit.Test;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class UtilTest {

	@Test
	public void randomNumberStaysInRangeAndAvoidsTheException() {
		Set<Integer> seen = new HashSet<>();
		// 2000 rounds make it all but certain that every allowed value turns up, so the final set
		// check means exactly 0, 1, 2 and 4.
		for (int i = 0; i < 2000; i++) {
			int any = Util.getRandomNumber(5, -1);
			assertTrue(any >= 0 && any < 5);
			int other = Util.getRandomNumber(5, 3);
			assertTrue(other >= 0 && other < 5);
			assertNotEquals(3, other);
			seen.add(other);
			// Excluding 4, the top value, leaves 0 to 3.
			int notLast = Util.getRandomNumber(5, 4);
			assertTrue(notLast >= 0 && notLast < 4);
		}
		assertEquals(Set.of(0, 1, 2, 4), seen);
	}

	@Test
	public void dateAndWeekdayInJapaneseAndEnglish() {
		Calendar cal = Calendar.getInstance();
		String date = cal.get(Calendar.YEAR) + "%s" + (cal.get(Calendar.MONTH) + 1) + "%s" + cal.get(Calendar.DAY_OF_MONTH);
		assertEquals(String.format(date, "年", "月") + "日", Util.getDateStr(true));
		assertEquals(String.format(date, ".", "."), Util.getDateStr(false));

		// Index 0 is Sunday, matching the order of both weekday lists.
		int day = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		assertEquals("(" + "日月火水木金土".charAt(day) + "曜日)", Util.getWeekDay(true));
		assertEquals("(" + new String[] {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}[day] + ")",
				Util.getWeekDay(false));
	}
}
