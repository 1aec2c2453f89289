/*
 * Drives CreateGesturePasswordActivity's stage machine from the LockPatternView. Starting or
 * clearing a drawing cancels the pending reset. A finished pattern moves uiStage according to the
 * current stage. The first valid pattern is copied into chosenPattern, which the confirm stages
 * compare against.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.LockPatternView;
import com.raltedex.zhongchou.customview.LockPatternView.Cell;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing on the create screen: the first pattern must join at least 4 cells; the second must
 * equal the first.
 */
class PatternEventListener implements LockPatternView.OnPatternListener {
	/** Fewest cells a new pattern may join; also filled into the too-short header. */
	static final int MIN_CELLS = 4;

	final CreateGesturePasswordActivity activity;

	PatternEventListener(CreateGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
		// Removing resetRunnable stops a scheduled clearPattern from wiping the pattern the user
		// is now drawing.
		activity.lockPatternView.removeCallbacks(activity.resetRunnable);
	}

	@Override
	public void onPatternCleared() {
		activity.lockPatternView.removeCallbacks(activity.resetRunnable);
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {
	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {
		if (pattern == null) {
			return;
		}
		if (activity.uiStage == UiStage.NeedToConfirm || activity.uiStage == UiStage.ConfirmWrong) {
			// In a confirm stage chosenPattern must already be set; null here means it was never
			// stored or was cleared.
			if (activity.chosenPattern == null) {
				throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
			}
			// List.equals compares the cells in order, so the same cells drawn in a different
			// order do not match.
			if (activity.chosenPattern.equals(pattern)) {
				activity.setStage(UiStage.ChoiceConfirmed);
			} else {
				activity.setStage(UiStage.ConfirmWrong);
			}
		} else if (activity.uiStage == UiStage.Introduction || activity.uiStage == UiStage.ChoiceTooShort) {
			// For example, 3 cells gives ChoiceTooShort, while 4 or more are accepted.
			if (pattern.size() < MIN_CELLS) {
				activity.setStage(UiStage.ChoiceTooShort);
			} else {
				// The pattern is copied into a new ArrayList so that later changes to the view's
				// list do not alter the saved choice.
				activity.chosenPattern = new ArrayList<Cell>(pattern);
				activity.setStage(UiStage.FirstChoiceValid);
			}
		} else {
			// Any other stage, such as FirstChoiceValid or ChoiceConfirmed, ends in an
			// IllegalStateException.
			throw new IllegalStateException("Unexpected stage " + activity.uiStage + " when " + "entering the pattern.");
		}
	}
}
