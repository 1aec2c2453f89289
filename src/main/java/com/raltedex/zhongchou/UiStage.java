/*
 * Each constant bundles everything one stage changes on screen, so a stage is applied by reading
 * its four fields. Adding a stage means adding a constant at the end, since the saved ordinals of
 * existing stages must not move.
 */
package com.raltedex.zhongchou;

/**
 * Stages of creating a gesture password: the header shown, both footer buttons and whether the
 * grid takes input. The activity saves the stage by ordinal, so the order here must stay fixed.
 */
enum UiStage {
	/**
	 * Only Introduction, ChoiceTooShort, NeedToConfirm and ConfirmWrong set patternEnabled, so
	 * only in those stages does the grid accept drawing.
	 */
	Introduction(R.string.gesture_header_introduction, FooterButtonState.Cancel, RightButtonState.ContinueDisabled, true),
	HelpScreen(R.string.gesture_header_help_screen, FooterButtonState.Gone, RightButtonState.Ok, false),
	ChoiceTooShort(R.string.gesture_header_choice_too_short, FooterButtonState.Retry, RightButtonState.ContinueDisabled, true),
	FirstChoiceValid(R.string.gesture_header_first_choice_valid, FooterButtonState.Retry, RightButtonState.Continue, false),
	NeedToConfirm(R.string.gesture_header_need_to_confirm, FooterButtonState.Cancel, RightButtonState.ConfirmDisabled, true),
	ConfirmWrong(R.string.gesture_header_confirm_wrong, FooterButtonState.Cancel, RightButtonState.ConfirmDisabled, true),
	ChoiceConfirmed(R.string.gesture_header_choice_confirmed, FooterButtonState.Cancel, RightButtonState.Confirm, false);

	/**
	 * String resource id of the header text for this stage.
	 */
	final int headerMessage;
	/**
	 * How the left footer button looks in this stage.
	 */
	final FooterButtonState leftMode;
	/**
	 * How the right footer button looks in this stage.
	 */
	final RightButtonState rightMode;
	final boolean patternEnabled;

	UiStage(int headerMessage, FooterButtonState leftMode, RightButtonState rightMode, boolean patternEnabled) {
		this.headerMessage = headerMessage;
		this.leftMode = leftMode;
		this.rightMode = rightMode;
		this.patternEnabled = patternEnabled;
	}
}
