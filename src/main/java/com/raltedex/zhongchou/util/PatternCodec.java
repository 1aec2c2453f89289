/*
 * Turns a lock pattern into a string of cell digits and back, for storing or comparing patterns as
 * plain text. Each cell of the 3×3 grid maps to exactly one digit from 0 to 8, so the two methods
 * are inverses for valid patterns.
 */
package com.raltedex.zhongchou.util;

import com.raltedex.zhongchou.customview.LockPatternView.Cell;

import java.util.ArrayList;
import java.util.List;

/**
 * A gesture pattern as text: one digit per cell in drawing order, row * 3 + column, so the pattern
 * from (0,1) through (1,1) to (2,2) is "148".
 */
public class PatternCodec
{
	public static String patternToString(List<Cell> pattern)
	{
		StringBuilder sb = new StringBuilder();
		for (Cell cell : pattern)
		{
			// Row and column each run from 0 to 2, so the offset from '0' stays between 0 and 8.
			// Cell (2,0), for example, becomes '6'.
			sb.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
		}
		return sb.toString();
	}

	public static List<Cell> stringToPattern(String string)
	{
		List<Cell> pattern = new ArrayList<Cell>();
		for (int i = 0; i < string.length(); i++)
		{
			// Reverses the encoding: digit 5 gives row 5 / 3 = 1 and column 5 % 3 = 2.
			int index = string.charAt(i) - '0';
			pattern.add(Cell.of(index / 3, index % 3));
		}
		return pattern;
	}
}
