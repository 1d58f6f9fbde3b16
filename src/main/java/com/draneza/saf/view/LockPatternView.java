/*
 * Draws a 3x3 grid of points and records the order in which a finger passes over them.
 * onTouchEvent hit-tests each position with hitCell and grows the pattern list through addCell.
 * The pattern list and the selected grid are changed together by addCell and clearPattern. onDraw
 * reads the same state to paint rings, dots and lines, so each handled event ends with invalidate.
 * Listeners hear of the start, each added cell, the finished pattern on finger-up, and a cancel.
 * patternToString and stringToPattern convert a pattern to digits 1 to 9 and back.
 */
package com.draneza.saf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码视图：手指滑过的点依次连线，抬起时把手势交给 OnPatternListener。
 */
public class LockPatternView extends View {

	/** 显示模式：正确、演示、错误（错误时以红色显示） */
	public enum DisplayMode {
		/**
		 * Only Wrong changes the drawing, which turns red. Correct and Animate are both drawn in
		 * the normal colour.
		 */
		Correct, Animate, Wrong
	}

	private static final int COLOR_NORMAL = Color.rgb(0x33, 0x99, 0xff);
	private static final int COLOR_WRONG = Color.rgb(0xff, 0x33, 0x33);

	private final List<Cell> pattern = new ArrayList<Cell>();
	/**
	 * Mirrors the pattern list as a lookup table. It lets a point already in the pattern be
	 * skipped without scanning the list, and it marks that point as selected when drawing.
	 */
	private final boolean[][] selected = new boolean[3][3];
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnPatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	/**
	 * True from ACTION_DOWN until ACTION_UP. Only in that span are new cells added and the line to
	 * the finger drawn.
	 */
	private boolean drawing = false;
	private float touchX, touchY;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The ring stroke width is fixed here. The line width depends on the view size, so onDraw
		// sets it.
		circlePaint.setStrokeWidth(3);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void clearPattern() {
		pattern.clear();
		// Replacing each row with a new array clears all three flags in that row at once.
		selected[0] = new boolean[3];
		selected[1] = new boolean[3];
		selected[2] = new boolean[3];
		// Also drops the Wrong colour, so a new attempt starts in the normal colour.
		displayMode = DisplayMode.Correct;
		drawing = false;
		invalidate();
	}

	/**
	 * 手势转为字符串，每个点一个字符：第 row 行第 col 列为 '1' + row * 3 + col
	 */
	public static String patternToString(List<Cell> pattern) {
		StringBuilder text = new StringBuilder();
		if (pattern != null) {
			for (Cell cell : pattern) {
				// Each cell maps to one digit. For example, row 1, column 2 gives '1' + 1 * 3 + 2
				// = '6', and the grid reads "123", "456" and "789" row by row. A null pattern
				// gives the empty string.
				text.append((char) ('1' + cell.getRow() * 3 + cell.getColumn()));
			}
		}
		return text.toString();
	}

	/**
	 * patternToString 的逆转换，空字符串（未设置手势）返回 null
	 */
	public static List<Cell> stringToPattern(String text) {
		if (text == null || text.length() == 0) {
			return null;
		}
		List<Cell> result = new ArrayList<Cell>();
		for (int i = 0; i < text.length(); i++) {
			// This reverses the mapping: '6' gives index 5, which is row 5 / 3 = 1 and column 5 %
			// 3 = 2. Any character outside '1' to '9' gives a row or column outside 0 to 2, and
			// Cell.of throws.
			int index = text.charAt(i) - '1';
			result.add(Cell.of(index / 3, index % 3));
		}
		return result;
	}

	private float cellSize() {
		// The grid is a square based on the smaller content side. Example: a 300x400 view with no
		// padding gives cells 100 pixels wide, with centres at 50, 150 and 250 on both axes.
		return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + cellSize() * (column + 0.5f);
	}

	private float centerY(int row) {
		return getPaddingTop() + cellSize() * (row + 0.5f);
	}

	/** 手指所在的点，不在任何点的范围内时为 null */
	private Cell hitCell(float x, float y) {
		// The hit test uses a square, not a circle, with half-width of a third of a cell. With
		// 100-pixel cells, a touch at (180, 50) is 30 away from the centre of column 1 and 0 away
		// from the centre of row 0, so it selects row 0, column 1. Touches in the gaps between
		// squares select nothing.
		float radius = cellSize() / 3f;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				if (Math.abs(x - centerX(column)) <= radius && Math.abs(y - centerY(row)) <= radius) {
					return Cell.of(row, column);
				}
			}
		}
		return null;
	}

	private void addCell(Cell cell) {
		if (!pattern.isEmpty()) {
			// 跨过中间的点时把中间点一并连上
			Cell last = pattern.get(pattern.size() - 1);
			int dRow = cell.getRow() - last.getRow();
			int dColumn = cell.getColumn() - last.getColumn();
			// A jump over a point has an even difference in both row and column, counting 0 and -2
			// as even. Example: going from (0,0) to (0,2) gives differences 0 and 2, so the middle
			// is (0,1). Going from (0,0) to (2,2) gives (1,1). An unselected middle point is added
			// first, through the recursive call, so the listener hears of it before the target
			// cell.
			if (dRow % 2 == 0 && dColumn % 2 == 0) {
				Cell middle = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
				if (!selected[middle.getRow()][middle.getColumn()]) {
					addCell(middle);
				}
			}
		}
		selected[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
		if (listener != null) {
			listener.onPatternCellAdded(pattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed, so the gesture goes to other handlers.
		// Input can be turned off either through disableInput or through View.setEnabled.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clearPattern();
			drawing = true;
			if (listener != null) {
				listener.onPatternStart();
			}
			// fall through：按下的位置也可能是一个点
		case MotionEvent.ACTION_MOVE:
			// Only unselected cells are added, so each point appears in a pattern at most once.
			Cell cell = hitCell(touchX, touchY);
			if (drawing && cell != null && !selected[cell.getRow()][cell.getColumn()]) {
				addCell(cell);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Lifting the finger keeps the pattern on screen. A later setDisplayMode(Wrong) can
			// then show the finished pattern in red until the next touch or clearPattern.
			drawing = false;
			if (!pattern.isEmpty() && listener != null) {
				// The listener gets a copy, so the clearPattern at the next touch doesn't empty
				// the list it holds.
				listener.onPatternDetected(new ArrayList<Cell>(pattern));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			if (listener != null) {
				listener.onPatternCleared();
			}
			break;
		}
		// Redraws after every handled event, because the trailing line follows touchX and touchY
		// even when no cell was added.
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = cellSize();
		int color = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_NORMAL;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				boolean on = selected[row][column];
				// The style is reset on every pass, because a selected cell leaves the paint set
				// to FILL for its inner dot.
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setColor(on ? color : Color.LTGRAY);
				canvas.drawCircle(centerX(column), centerY(row), size / 3f, circlePaint);
				if (on) {
					circlePaint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(centerX(column), centerY(row), size / 9f, circlePaint);
				}
			}
		}
		linePaint.setColor(color);
		linePaint.setStrokeWidth(size / 12f);
		for (int i = 1; i < pattern.size(); i++) {
			Cell from = pattern.get(i - 1);
			Cell to = pattern.get(i);
			canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()),
					centerX(to.getColumn()), centerY(to.getRow()), linePaint);
		}
		if (drawing && !pattern.isEmpty()) {
			// 最后一个点到手指位置的线
			Cell last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, linePaint);
		}
	}
}
