/*
 * Runnable posted with a delay on a LockPatternView to clear its drawing and enable input again;
 * it holds only the view.
 */
package com.draneza.hospitalapp.activity.lock;

import com.draneza.saf.view.LockPatternView;

/**
 * 延时清除手势并恢复输入
 */
class PatternClearTask implements Runnable {
	final LockPatternView patternView;

	PatternClearTask(LockPatternView patternView) {
		this.patternView = patternView;
	}

	@Override
	public void run() {
		patternView.clearPattern();
		patternView.enableInput();
	}
}
