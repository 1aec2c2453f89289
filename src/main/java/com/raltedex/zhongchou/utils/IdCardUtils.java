/*
 * Validates a Chinese resident ID number and returns either "" or the user-facing error message
 * for the first rule it breaks. The checks run in a fixed order: length, digits, birth date,
 * region code, then the check digit. Each check relies on the ones before it: the substring and
 * parse calls are only reached once the length and the digits have been confirmed.
 */
package com.raltedex.zhongchou.utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks a mainland Chinese resident ID number: 18 characters (17 digits and a check digit or X)
 * or the older 15 digits, a region code of a real province, a real birth date not in the future,
 * and for 18 characters the ISO 7064 MOD 11-2 check digit.
 */
public class IdCardUtils
{
	/**
	 * Two-digit region prefixes that are accepted; any other leading pair is rejected.
	 */
	private static final Set<String> PROVINCE_CODES = new HashSet<String>(Arrays.asList(
			"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
			"41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
			"65", "71", "81", "82", "91"));

	/**
	 * Weight for each of the first 17 digits, in position order. It is used only by checkCode.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	/**
	 * Check character indexed by the weighted sum modulo 11.
	 */
	private static final String CHECK_CODES = "10X98765432";

	/**
	 * "" for a valid number, otherwise the message to show.
	 */
	public static String validate(String idNumber)
	{
		// Surrounding spaces are ignored and a lowercase x counts as X.
		String id = idNumber.trim().toUpperCase();
		if (id.length() != 15 && id.length() != 18)
		{
			return "身份证号码长度应该为15位或18位。";
		}
		// For 18 characters only the first 17 must be digits. The last character is checked
		// separately against 0-9 or X.
		String digits = id.length() == 18 ? id.substring(0, 17) : id;
		if (!digits.matches("[0-9]+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]")))
		{
			return "身份证号码15位都应为数字，18位号码除最后一位外都应为数字。";
		}
		// An 18-character number holds yyyyMMdd at positions 6 to 13. A 15-digit number holds only
		// yyMMdd, so "19" is put in front: 850312 becomes 19850312.
		String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
		if (!isValidBirthDate(birth))
		{
			return "身份证号码中的出生日期无效。";
		}
		if (!PROVINCE_CODES.contains(id.substring(0, 2)))
		{
			return "身份证号码中的地区编码错误。";
		}
		if (id.length() == 18 && id.charAt(17) != checkCode(digits))
		{
			return "身份证号码的校验码错误，不是合法的身份证号码。";
		}
		return "";
	}

	/**
	 * Rejects years before 1900, months outside 1–12, days past the month's real length (29
	 * February only in leap years), and dates after the present moment.
	 */
	private static boolean isValidBirthDate(String yyyyMMdd)
	{
		int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
		int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
		int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
		if (year < 1900 || month < 1 || month > 12 || day < 1)
		{
			return false;
		}
		Calendar birth = Calendar.getInstance();
		// clear() zeroes the time fields, so the birth date is midnight and a birthday of today
		// still counts as not in the future.
		birth.clear();
		// The day is set to 1 first so getActualMaximum reports the length of the requested month.
		// Setting day 31 on a 30-day month would roll over into the next month.
		birth.set(year, month - 1, 1);
		if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH))
		{
			return false;
		}
		birth.set(Calendar.DAY_OF_MONTH, day);
		return !birth.after(Calendar.getInstance());
	}

	/**
	 * Multiplies each digit by its weight, sums them, and uses the sum modulo 11 as the index into
	 * CHECK_CODES. A sum of 167 leaves 2 and gives 'X'; a sum of 165 leaves 0 and gives '1'.
	 */
	private static char checkCode(String first17)
	{
		int sum = 0;
		for (int i = 0; i < 17; i++)
		{
			sum += (first17.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11);
	}
}
