/*
 * Converts a points balance into yuan at the site's exchange rate, and reads an amount of money
 * from text. The exact division is done in BigDecimal, so the result is cut to whole cents before
 * it becomes a double. The two other conversion methods return exactly what calculateScoreMoney
 * returns.
 */
package com.raltedex.zhongchou.util;

import java.math.BigDecimal;

/**
 * Points and amounts of money. The init answer's score_trade_number is the number of points worth
 * one yuan.
 */
public class MoneyUtil
{
	/**
	 * What the points are worth in yuan, down to the cent: 2050 points at 100 points per yuan are
	 * 20.5. Points below one cent's worth count nothing; without a rate points are worth nothing.
	 */
	public static double calculateScoreMoney(int score, int scoreTradeNumber)
	{
		// A rate of 0 would make the BigDecimal division throw ArithmeticException. A negative
		// rate is turned away here as well.
		if (scoreTradeNumber <= 0)
		{
			return 0;
		}
		// ROUND_DOWN cuts toward zero: 199 points at 100 per yuan give 1.99, and 1 point at 1000
		// per yuan gives 0.00.
		return new BigDecimal(score).divide(new BigDecimal(scoreTradeNumber), 2, BigDecimal.ROUND_DOWN)
				.doubleValue();
	}

	/**
	 * Same result as calculateScoreMoney. It is kept as a second entry point.
	 */
	public static double calculateMoney(int score, int scoreTradeNumber)
	{
		return calculateScoreMoney(score, scoreTradeNumber);
	}

	public static double scoreToMoney(int score, int scoreTradeNumber)
	{
		return calculateScoreMoney(score, scoreTradeNumber);
	}

	/**
	 * The amount in a text such as "120.50"; 0 when there is none.
	 */
	public static double parseMoney(String text)
	{
		// Empty or unreadable text falls back to the default of 0 passed here.
		return NumberParser.parseDouble(text, 0);
	}
}
