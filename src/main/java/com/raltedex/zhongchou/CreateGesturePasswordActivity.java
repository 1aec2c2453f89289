/*
 * Lets the user draw a new unlock pattern twice and stores it. Every screen change goes through
 * setStage, which takes from the UiStage value the header text, footer button labels and states,
 * and whether input is on. It then clears, animates or flags the pattern view. The footer buttons
 * move between stages in onClick, drawing events go to patternListener, and a delayed reset is
 * posted after a wrong drawing. The chosen pattern and stage survive recreation through
 * onSaveInstanceState. A confirmed pattern is saved, the lock flag is set and the unlock screen is
 * opened.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.LockPatternView;
import com.raltedex.zhongchou.customview.LockPatternView.Cell;
import com.raltedex.zhongchou.customview.LockPatternView.DisplayMode;
import com.raltedex.zhongchou.model.act.LockModel;
import com.raltedex.zhongchou.util.PatternCodec;
import com.raltedex.zhongchou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建手势密码
 */
public class CreateGesturePasswordActivity extends BaseActivity implements View.OnClickListener {
	protected TextView headerText;

	LockPatternView lockPatternView;
	TextView rightButton;
	TextView leftButton;
	/**
	 * Pattern from the first drawing, null until then and after Retry. It drives the preview grid
	 * and is what saveNewPattern stores.
	 */
	protected List<Cell> chosenPattern = null;

	/**
	 * Current stage; its ordinal is what onSaveInstanceState writes.
	 */
	UiStage uiStage = UiStage.Introduction;

	/**
	 * Small 3 by 3 preview, indexed [row][column] like the cells of the pattern.
	 */
	private View[][] previewGrid = new View[3][3];

	/**
	 * Sequence played on the help screen.
	 */
	private final List<Cell> demoPattern = new ArrayList<Cell>();

	Runnable resetRunnable;

	protected LockPatternView.OnPatternListener patternListener;

	void setStage(UiStage stage) {

		uiStage = stage;

		if (stage == UiStage.ChoiceTooShort) {
			// For ChoiceTooShort the header resource is a format string, and 4 is passed as its
			// argument.
			headerText.setText(getResources().getString(stage.headerMessage, Integer.valueOf(4)));
		} else {
			headerText.setText(stage.headerMessage);
		}

		if (stage.leftMode == FooterButtonState.Gone) {
			leftButton.setVisibility(View.GONE);
		} else {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(stage.leftMode.text);
			leftButton.setEnabled(stage.leftMode.enabled);
		}
		rightButton.setText(stage.rightMode.text);
		rightButton.setEnabled(stage.rightMode.enabled);

		if (stage.patternEnabled) {
			lockPatternView.enableInput();
		} else {
			lockPatternView.disableInput();
		}

		// Reset to Correct first so a Wrong mode from an earlier stage does not carry over; the
		// wrong stages set it again below.
		lockPatternView.setDisplayMode(DisplayMode.Correct);

		switch (stage) {
		case Introduction: {

			lockPatternView.clearPattern();
		}
			break;
		case HelpScreen:
			lockPatternView.setPattern(DisplayMode.Animate, demoPattern);
			break;
		case ChoiceTooShort:
			lockPatternView.setDisplayMode(DisplayMode.Wrong);
			scheduleResetPattern();
			break;
		case NeedToConfirm:
			lockPatternView.clearPattern();
			// Entering NeedToConfirm shows the first pattern in the preview while the main view is
			// cleared for the second drawing.
			updatePreviewGrid();
			break;
		case ConfirmWrong:
			lockPatternView.setDisplayMode(DisplayMode.Wrong);
			scheduleResetPattern();
			break;
		case ChoiceConfirmed:
			break;
		case FirstChoiceValid:
			break;
		default:
			break;
		}
	}

	private void showToast(CharSequence caption) {
		ToastUtils.show(caption);
	}

	private void initPreviewGrid() {
		previewGrid = new View[3][3];
		// Preview ids 0 to 8 map row by row: preview n goes to [n / 3][n % 3], so preview_5 goes
		// to [1][2].
		previewGrid[0][0] = findViewById(R.id.gesturepwd_setting_preview_0);
		previewGrid[0][1] = findViewById(R.id.gesturepwd_setting_preview_1);
		previewGrid[0][2] = findViewById(R.id.gesturepwd_setting_preview_2);
		previewGrid[1][0] = findViewById(R.id.gesturepwd_setting_preview_3);
		previewGrid[1][1] = findViewById(R.id.gesturepwd_setting_preview_4);
		previewGrid[1][2] = findViewById(R.id.gesturepwd_setting_preview_5);
		previewGrid[2][0] = findViewById(R.id.gesturepwd_setting_preview_6);
		previewGrid[2][1] = findViewById(R.id.gesturepwd_setting_preview_7);
		previewGrid[2][2] = findViewById(R.id.gesturepwd_setting_preview_8);
	}

	private void updatePreviewGrid() {
		// 以前设置的应显示保持选中状态
		if (chosenPattern != null) {
			for (Cell cell : chosenPattern) {
				// Cell row and column index the 3 by 3 grid directly, so they must lie in 0 to 2.
				previewGrid[cell.getRow()][cell.getColumn()]
						.setBackgroundResource(R.drawable.gesture_create_grid_selected);
			}
		}
	}

	private void scheduleResetPattern() {
		// Any pending reset is dropped first, so two wrong tries in quick succession leave one
		// reset, due 2000 ms after the last.
		lockPatternView.removeCallbacks(resetRunnable);
		lockPatternView.postDelayed(resetRunnable, 2000L);
	}

	private void saveNewPattern() {

		// The pattern is stored before the lock flag is saved and the unlock screen is started.
		// finish then removes this screen from the back stack.
		App.getInstance().getManager().saveLockPattern(chosenPattern);

		LockModel lm = new LockModel();
		lm.setLock(true);
		App.getInstance().saveLockModel(lm);
		showToast("密码设置成功");
		startActivity(new Intent(CreateGesturePasswordActivity.this, UnlockGesturePasswordActivity.class));
		finish();
	}

	@Override
	public void onClick(View v) {

		// Each footer action is allowed only in certain stages. Any other combination throws
		// IllegalStateException instead of being ignored.
		switch (v.getId()) {

		case R.id.reset_btn:
			// Retry discards the first drawing and starts over; Cancel leaves the screen.
			if (uiStage.leftMode == FooterButtonState.Retry) {
				chosenPattern = null;
				lockPatternView.clearPattern();
				setStage(UiStage.Introduction);
			} else if (uiStage.leftMode == FooterButtonState.Cancel) {
				finish();
			} else
				throw new IllegalStateException("left footer button pressed, but stage of " + uiStage
						+ " doesn't make sense");
			break;

		case R.id.right_btn: {

			// Continue moves from a valid first drawing to confirmation, Confirm saves, and Ok
			// leaves the help screen.
			if (uiStage.rightMode == RightButtonState.Continue) {
				if (uiStage != UiStage.FirstChoiceValid) {
					throw new IllegalStateException("expected ui stage " + UiStage.FirstChoiceValid
							+ " when button is " + RightButtonState.Continue);
				}
				setStage(UiStage.NeedToConfirm);
			} else if (uiStage.rightMode == RightButtonState.Confirm) {
				if (uiStage != UiStage.ChoiceConfirmed) {
					throw new IllegalStateException("expected ui stage " + UiStage.ChoiceConfirmed
							+ " when button is " + RightButtonState.Confirm);
				}
				saveNewPattern();
			} else if (uiStage.rightMode == RightButtonState.Ok) {
				if (uiStage != UiStage.HelpScreen) {
					throw new IllegalStateException("Help screen is only mode with ok button, but " + "stage is "
							+ uiStage);
				}
				lockPatternView.clearPattern();
				lockPatternView.setDisplayMode(DisplayMode.Correct);
				setStage(UiStage.Introduction);
			}
		}
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackEnabled = false;
		setContentView(R.layout.gesturepassword_create);

		// Nine cells for the help animation; (0, 1) both starts and ends it.
		demoPattern.add(Cell.of(0, 1));
		demoPattern.add(Cell.of(2, 0));
		demoPattern.add(Cell.of(0, 2));
		demoPattern.add(Cell.of(1, 2));
		demoPattern.add(Cell.of(2, 1));
		demoPattern.add(Cell.of(1, 0));
		demoPattern.add(Cell.of(0, 0));
		demoPattern.add(Cell.of(2, 2));
		demoPattern.add(Cell.of(0, 1));

		lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
		headerText = (TextView) findViewById(R.id.gesturepwd_create_text);

		// patternListener is already set at this point, created by the instance initializer at the
		// end of the class.
		lockPatternView.setOnPatternListener(patternListener);
		lockPatternView.setTactileFeedbackEnabled(true);

		rightButton = (TextView) findViewById(R.id.right_btn);
		leftButton = (TextView) findViewById(R.id.reset_btn);

		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);

		// Done before any setStage call, since NeedToConfirm indexes previewGrid.
		initPreviewGrid();
		if (savedInstanceState == null) {

			// Introduction clears the view and sets the footer, then HelpScreen plays the demo on
			// top of it.
			setStage(UiStage.Introduction);
			setStage(UiStage.HelpScreen);
		} else {

			final String patternString = savedInstanceState.getString("chosenPattern");
			if (patternString != null) {
				chosenPattern = PatternCodec.stringToPattern(patternString);
			}
			// The stage is restored from the ordinal written in onSaveInstanceState, so this
			// depends on UiStage keeping its order.
			setStage(UiStage.values()[savedInstanceState.getInt("uiStage")]);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back leaves the help screen only on the first press, not on key repeat; Menu opens help
		// only from Introduction. Any other Back leaves the screen as on every other screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && uiStage == UiStage.HelpScreen) {

			setStage(UiStage.Introduction);
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU && uiStage == UiStage.Introduction) {

			setStage(UiStage.HelpScreen);
			handled = true;
		}

		return handled || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("uiStage", uiStage.ordinal());
		if (chosenPattern != null) {
			outState.putString("chosenPattern", PatternCodec.patternToString(chosenPattern));
		}
	}

	{
		{
			// Instance initializers run at construction, so both objects exist before any
			// lifecycle method uses them.
			resetRunnable = new ResetPatternRunnable(this);
		}
		{
			patternListener = new PatternEventListener(this);
		}
	}
}
