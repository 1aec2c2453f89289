/*
 * Touch events build the pattern list and the drawn grid in step. ACTION_DOWN clears both and
 * starts a gesture; ACTION_DOWN and ACTION_MOVE add the dot under the finger plus any dot the line
 * jumps straight over; ACTION_UP hands a copy of the list to the listener. onDraw renders the line
 * and the dots from that same state, coloured by displayMode. Callers can also load a pattern with
 * setPattern, switch the mode, clear it, and turn input off and on.
 */
package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 grid of dots: the user draws a gesture through them. Drawing reports to an
 * OnPatternListener; the caller shows the result as Correct, Wrong, or as an Animate replay.
 */
public class LockPatternView extends View {

	/** One dot of the grid. */
	public static class Cell {
		/**
		 * All nine cells are created once, so each position has a single instance, and equality by
		 * identity in onDraw's contains works.
		 */
		private static final Cell[][] CELLS = new Cell[3][3];
		static {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					CELLS[i][j] = new Cell(i, j);
				}
			}
		}

		private final int row;
		private final int column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		/**
		 * Returns the shared instance; indices outside 0..2 throw instead of returning null.
		 */
		public static Cell of(int row, int column) {
			if (row < 0 || row > 2 || column < 0 || column > 2) {
				throw new IllegalArgumentException("row and column must be in 0..2");
			}
			return CELLS[row][column];
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		@Override
		public String toString() {
			return "(row=" + row + ",clmn=" + column + ")";
		}
	}

	public enum DisplayMode {
		/** The pattern drawn is (or is being drawn) as is. */
		Correct,
		/** The pattern is replayed dot by dot. */
		Animate,
		/** The pattern was refused. */
		Wrong
	}

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	/**
	 * Time each dot takes to appear in an Animate replay.
	 */
	private static final int MILLIS_PER_CELL_ANIMATED = 700;

	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Cells in the order they were added; at most nine, since a dot already drawn is never added
	 * again.
	 */
	private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	/**
	 * drawn[row][column] marks the dots already in pattern, so the touch code can skip them
	 * without searching the list; it must always be kept in step with pattern.
	 */
	private final boolean[][] drawn = new boolean[3][3];
	private OnPatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; only then is the line extended to
	 * the finger.
	 */
	private boolean inProgress;
	private boolean tactileFeedback;
	/**
	 * Last touch point; a touchX of -1 means no finger and stops the trailing line.
	 */
	private float touchX = -1;
	private float touchY = -1;
	/**
	 * elapsedRealtime when Animate was set; onDraw measures the replay from it.
	 */
	private long animatingStart;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		setClickable(true);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedback = enabled;
	}

	/**
	 * Replaces the pattern without any listener call; the cells are assumed to be distinct, as the
	 * touch code keeps them.
	 */
	public void setPattern(DisplayMode mode, List<Cell> cells) {
		pattern.clear();
		pattern.addAll(cells);
		clearDrawn();
		for (Cell cell : cells) {
			drawn[cell.getRow()][cell.getColumn()] = true;
		}
		setDisplayMode(mode);
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		// Animate with no cells throws; otherwise the replay clock restarts from now.
		if (mode == DisplayMode.Animate) {
			if (pattern.isEmpty()) {
				throw new IllegalStateException("you must have a pattern to animate");
			}
			animatingStart = SystemClock.elapsedRealtime();
		}
		invalidate();
	}

	/**
	 * Resets the mode to Correct but leaves input enabled or disabled as it was; no listener call
	 * is made here, since the touch code makes it.
	 */
	public void clearPattern() {
		pattern.clear();
		clearDrawn();
		displayMode = DisplayMode.Correct;
		invalidate();
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	private void clearDrawn() {
		for (boolean[] row : drawn) {
			java.util.Arrays.fill(row, false);
		}
	}

	/**
	 * A third of the padded width or height; a width of 330 with 15 px padding on each side gives
	 * 100 px cells.
	 */
	private float cellSize(boolean horizontal) {
		return (horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
				: getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + column * cellSize(true) + cellSize(true) / 2f;
	}

	private float centerY(int row) {
		return getPaddingTop() + row * cellSize(false) + cellSize(false) / 2f;
	}

	/** The dot under (x, y), within a third of a cell of its centre; null if none. */
	private Cell cellAt(float x, float y) {
		// Example: 100 px cells, no padding, x = 150 gives column 1, whose centre is at 150.
		// Truncation toward zero maps slightly negative offsets to 0; the distance check below
		// then rejects them.
		int column = (int) ((x - getPaddingLeft()) / cellSize(true));
		int row = (int) ((y - getPaddingTop()) / cellSize(false));
		if (row < 0 || row > 2 || column < 0 || column > 2) {
			return null;
		}
		// The hit area is a square whose half-side is a third of a cell, 33.3 px for 100 px cells,
		// so touches near cell edges hit nothing and a line can pass between dots.
		float hit = Math.min(cellSize(true), cellSize(false)) / 3f;
		if (Math.abs(x - centerX(column)) > hit || Math.abs(y - centerY(row)) > hit) {
			return null;
		}
		return Cell.of(row, column);
	}

	private void addCell(Cell cell) {
		if (!pattern.isEmpty()) {
			// A line straight over a dot takes that dot too.
			Cell last = pattern.get(pattern.size() - 1);
			int dRow = cell.getRow() - last.getRow();
			int dColumn = cell.getColumn() - last.getColumn();
			// Steps are 0, 1 or 2. When neither step is 1, both are 0 or 2 and not both 0, so
			// there is a dot between: (0,0) to (2,2) gives dRow = dColumn = 2.
			if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
				// Halving finds the middle: (0,0) to (2,2) takes (1,1), and (0,0) to (0,2) takes
				// (0,1). A middle dot already drawn is not added again.
				Cell middle = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
				if (!drawn[middle.getRow()][middle.getColumn()]) {
					append(middle);
				}
			}
		}
		append(cell);
	}

	private void append(Cell cell) {
		drawn[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
		if (tactileFeedback) {
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		}
		if (listener != null) {
			// Listeners receive a read-only copy, so later additions do not change a list they
			// kept.
			listener.onPatternCellAdded(Collections.unmodifiableList(new ArrayList<Cell>(pattern)));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While input is disabled, no event is consumed and the current pattern is left as it is.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every new touch starts from an empty pattern, which also ends any Wrong or Animate
			// display.
			clearPattern();
			if (listener != null) {
				listener.onPatternCleared();
			}
			inProgress = true;
			if (listener != null) {
				listener.onPatternStart();
			}
			// fall through: the dot under the finger counts
		case MotionEvent.ACTION_MOVE:
			Cell cell = cellAt(x, y);
			if (cell != null && !drawn[cell.getRow()][cell.getColumn()]) {
				addCell(cell);
			}
			touchX = x;
			touchY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			inProgress = false;
			touchX = -1;
			// A touch that never hit a dot reports nothing on release.
			if (!pattern.isEmpty() && listener != null) {
				listener.onPatternDetected(Collections.unmodifiableList(new ArrayList<Cell>(pattern)));
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			// A cancelled gesture is dropped without onPatternDetected.
			clearPattern();
			if (listener != null) {
				listener.onPatternCleared();
			}
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The view is made square at the smaller measured side so the cells come out square; a
		// zero side keeps the default measurement.
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		if (size > 0) {
			setMeasuredDimension(size, size);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int shown = pattern.size();
		if (displayMode == DisplayMode.Animate) {
			long elapsed = SystemClock.elapsedRealtime() - animatingStart;
			// Example: 4 cells and 1500 ms since the start give 1500 / 700 = 2 cells shown. The
			// count cycles 0..4, one step every 700 ms.
			shown = (int) (elapsed / MILLIS_PER_CELL_ANIMATED) % (pattern.size() + 1);
			// Redrawing every 700 ms keeps the replay going while the mode stays Animate.
			postInvalidateDelayed(MILLIS_PER_CELL_ANIMATED);
		}
		int color = displayMode == DisplayMode.Wrong ? 0xffe53935 : 0xff1e88e5;
		float radius = Math.min(cellSize(true), cellSize(false)) / 6f;
		linePaint.setColor(color);
		// Dots get a radius of a sixth of a cell and the line is half that wide. setAlpha comes
		// after setColor because setColor also sets the alpha.
		linePaint.setStrokeWidth(radius / 2f);
		linePaint.setAlpha(160);

		Path path = new Path();
		for (int i = 0; i < shown; i++) {
			Cell cell = pattern.get(i);
			if (i == 0) {
				path.moveTo(centerX(cell.getColumn()), centerY(cell.getRow()));
			} else {
				path.lineTo(centerX(cell.getColumn()), centerY(cell.getRow()));
			}
		}
		// The trailing segment to the finger is drawn only while a gesture is in progress and at
		// least one dot has been taken.
		if (inProgress && shown > 0 && touchX >= 0) {
			path.lineTo(touchX, touchY);
		}
		canvas.drawPath(path, linePaint);

		// Only the first shown cells light up, so during Animate the dots appear in drawing order.
		List<Cell> visible = pattern.subList(0, shown);
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				// Unlit dots use the fixed unlit colour at half the radius.
				boolean on = visible.contains(Cell.of(row, column));
				dotPaint.setColor(on ? color : 0xffbdbdbd);
				canvas.drawCircle(centerX(column), centerY(row), on ? radius : radius / 2f, dotPaint);
			}
		}
	}
}
