package com.draneza.saf.view;

import java.util.List;

/**
 * 手势绘制过程的回调
 */
public interface OnPatternListener {

	/** 开始绘制 */
	void onPatternStart();

	/** 手势被清除 */
	void onPatternCleared();

	/** 连上一个新的点 */
	void onPatternCellAdded(List<Cell> pattern);

	/** 手指抬起，手势绘制完成 */
	void onPatternDetected(List<Cell> pattern);
}
