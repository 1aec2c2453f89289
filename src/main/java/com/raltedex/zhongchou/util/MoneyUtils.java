/*
 * Computes what is still owed once a covered part is taken off a total. The subtraction is done in
 * decimal so that two doubles leave no binary remainder.
 */
package com.raltedex.zhongchou.util;

import java.math.BigDecimal;

public class MoneyUtils
{
	/**
	 * What is left to pay of the total once the part already covered is taken off, to the cent and
	 * never below 0: 100 - 20.5 is 79.5, 10 - 25 is 0.
	 */
	public static double calculateAmount(double total, double covered)
	{
		// BigDecimal.valueOf goes through the double's shortest decimal text, so 20.5 and 0.1
		// enter the sum as written. Half-up rounding then turns a remainder of 0.005 into 0.01.
		BigDecimal left = BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(covered))
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		// The result is clamped only after rounding, so overpayment reads as 0 and never as a
		// negative amount.
		return Math.max(0, left.doubleValue());
	}
}
