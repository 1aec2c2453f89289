/*
 * Robolectric tests of the gesture lock: creating a pattern from the account screen, unlocking
 * when MainActivity starts with the lock on, the five-try lockout, "forgot", and verifying before
 * a change. The fixed screen size in the config gives the lock grid a real width and height, so
 * draw can aim at each dot's centre. Screens are followed from intent to intent with start, which
 * consumes each started intent in turn. savePattern writes the same state a finished creation
 * leaves.
 */
package com.raltedex.zhongchou.jobs;

import static com.raltedex.zhongchou.jobs.AccountJobsTest.openAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.raltedex.zhongchou.CreateGesturePasswordActivity;
import com.raltedex.zhongchou.GuideGesturePasswordActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.UnlockGesturePasswordActivity;
import com.raltedex.zhongchou.VerifyLockGesturePasswordActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.LockPatternView;
import com.raltedex.zhongchou.customview.LockPatternView.Cell;
import com.raltedex.zhongchou.model.act.LockModel;
import com.raltedex.zhongchou.util.AppManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gesture password: create it from the account screen, unlock at start, verify before a change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GestureJobsTest extends MapiTestSupport {

	/** Dots are numbered row by row: 0 1 2 / 3 4 5 / 6 7 8. */
	private static final int[] PATTERN = { 0, 1, 2, 5 };
	/**
	 * Shares dot 0 with PATTERN but goes down the left column, so it is the wrong pattern of the
	 * same length.
	 */
	private static final int[] OTHER = { 0, 3, 6, 7 };

	/** Job 1: guide, too short a pattern refused, a different confirmation refused, then saved and the lock on. */
	@Test
	public void createFromTheAccountScreen() {
		MainActivity main = openAccount();
		click(main, R.id.frag_account_tv_gesture);
		GuideGesturePasswordActivity guide = start(main, GuideGesturePasswordActivity.class);
		click(guide, R.id.gesturepwd_guide_btn);
		CreateGesturePasswordActivity create = start(guide, CreateGesturePasswordActivity.class);
		// Moving on to creation finishes the guide.
		assertTrue(guide.isFinishing());
		LockPatternView grid = (LockPatternView) create.findViewById(R.id.gesturepwd_create_lockview);

		assertEquals("确定", text(create, R.id.right_btn));
		// The first press of the right button starts the drawing step.
		click(create, R.id.right_btn);
		assertEquals("绘制解锁图案", text(create, R.id.gesturepwd_create_text));
		// Three dots are refused, because at least four are needed.
		draw(grid, 0, 1, 2);
		assertEquals("至少需连接4个点，请重试", text(create, R.id.gesturepwd_create_text));
		draw(grid, PATTERN);
		assertEquals("图案已记录", text(create, R.id.gesturepwd_create_text));
		assertEquals("继续", text(create, R.id.right_btn));
		click(create, R.id.right_btn);
		assertEquals("再次绘制图案进行确认", text(create, R.id.gesturepwd_create_text));
		draw(grid, OTHER);
		assertEquals("与上次绘制的不一致，请重试", text(create, R.id.gesturepwd_create_text));
		// After a mismatch the confirm button stays disabled until a matching pattern is drawn.
		assertFalse(create.findViewById(R.id.right_btn).isEnabled());
		draw(grid, PATTERN);
		assertEquals("您的新手势密码", text(create, R.id.gesturepwd_create_text));
		click(create, R.id.right_btn);

		assertEquals("密码设置成功", latestToast());
		assertTrue(create.isFinishing());
		// Saving finishes the create screen and starts the unlock screen.
		assertEquals(UnlockGesturePasswordActivity.class.getName(),
				shadowOf(create).getNextStartedActivity().getComponent().getClassName());
		assertTrue(App.getInstance().getLockModel().isLock());
		// kept in the app's preferences: a new manager (as after a restart) knows it
		AppManager afterRestart = new AppManager(App.getInstance());
		// A new AppManager reads the stored pattern, which shows it was kept rather than held only
		// in memory.
		assertTrue(afterRestart.checkPattern(cells(PATTERN)));
		assertFalse(afterRestart.checkPattern(cells(OTHER)));
	}

	/** Job 2: MainActivity asks for the pattern; a wrong one shows the tries left, a short one is refused, the right one lets in. */
	@Test
	public void unlockAtStart() {
		UnlockGesturePasswordActivity unlock = lockedStart();
		LockPatternView grid = (LockPatternView) unlock.findViewById(R.id.gesturepwd_unlock_lockview);
		draw(grid, OTHER);
		// One wrong pattern leaves 4 tries, so five are allowed in all.
		assertEquals("密码错误，还可以再输入4次", text(unlock, R.id.gesturepwd_unlock_text));
		settle();
		// Two dots are too short. It is refused with a toast and does not count as a lock failure
		// that closes the screen.
		draw(grid, 3, 4);
		assertEquals("输入长度不够，请重试", latestToast());
		assertFalse(unlock.isFinishing());
		settle();
		draw(grid, PATTERN);
		assertEquals("解锁成功", latestToast());
		assertTrue(unlock.isFinishing());
	}

	/** Five wrong patterns lock the grid for 30 s; then the right one works again. */
	@Test
	public void fiveWrongTriesLockTheGridForHalfAMinute() {
		UnlockGesturePasswordActivity unlock = lockedStart();
		LockPatternView grid = (LockPatternView) unlock.findViewById(R.id.gesturepwd_unlock_lockview);
		// Five wrong patterns in a row reach the lockout.
		for (int i = 0; i < 5; i++) {
			draw(grid, OTHER);
			settle();
		}
		assertEquals("您已5次输错密码，请30秒后再试", latestToast());
		assertTrue(text(unlock, R.id.gesturepwd_unlock_text).endsWith(" 秒后重试"));
		// The right pattern is ignored during the lockout.
		draw(grid, PATTERN);
		assertFalse(unlock.isFinishing());
		// Moves the main looper 30 s ahead, so the countdown ends without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals("请绘制手势密码", text(unlock, R.id.gesturepwd_unlock_text));
		draw(grid, PATTERN);
		assertTrue(unlock.isFinishing());
	}

	/** "Forgot": the pattern, the lock and the user are gone, and login opens. */
	@Test
	public void forgottenPatternLogsOut() {
		loginAs("test");
		UnlockGesturePasswordActivity unlock = lockedStart();
		// "Forgot" clears the user, the stored pattern and the lock, then starts login and
		// finishes the unlock screen.
		click(unlock, R.id.forget_password);
		assertNull(App.getInstance().getUcCenterModel());
		assertFalse(App.getInstance().getManager().hasGesturePassword());
		assertFalse(App.getInstance().getLockModel().isLock());
		assertEquals(LoginActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
		assertTrue(unlock.isFinishing());
	}

	/** Job 3: with a pattern, the account screen's row asks for it before the new one is drawn. */
	@Test
	public void verifyBeforeChanging() {
		savePattern();
		MainActivity main = openAccount();
		click(main, R.id.frag_account_tv_gesture);
		// With a pattern saved, the account row starts verification rather than the guide.
		VerifyLockGesturePasswordActivity verify = start(main, VerifyLockGesturePasswordActivity.class);
		LockPatternView grid = (LockPatternView) verify.findViewById(R.id.gesturepwd_unlock_lockview);
		draw(grid, OTHER);
		assertEquals("密码错误，还可以再输入4次", text(verify, R.id.gesturepwd_unlock_text));
		settle();
		draw(grid, PATTERN);
		// The right pattern finishes verification, and the next started screen is creation.
		assertTrue(verify.isFinishing());
		start(verify, CreateGesturePasswordActivity.class);
	}

	/** The state a created pattern leaves: the pattern kept and the lock on. */
	private static void savePattern() {
		// The pattern is stored first, then the lock flag, as a finished creation leaves them.
		App.getInstance().getManager().saveLockPattern(cells(PATTERN));
		LockModel lock = new LockModel();
		lock.setLock(true);
		App.getInstance().saveLockModel(lock);
	}

	/** With the lock on, the main screen starts the unlock screen. */
	private static UnlockGesturePasswordActivity lockedStart() {
		savePattern();
		// With the lock on, building MainActivity is enough to start the unlock screen.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return start(main, UnlockGesturePasswordActivity.class);
	}

	/** The activity the opener started, built from its intent and laid out. */
	private static <T extends Activity> T start(Activity opener, Class<T> type) {
		// getNextStartedActivity consumes the intent, so each call takes the next screen the
		// opener started.
		Intent intent = shadowOf(opener).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** A finger drawn through the dots' centres, then lifted. */
	private static void draw(LockPatternView grid, int... dots) {
		// All events share one down time and are spaced 20 ms apart.
		long t = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < dots.length; i++) {
			// Column is dot % 3 and row is dot / 3, aimed at the cell centre. For example, dot 5
			// on a 720-px-wide grid gives x = (2 + 0.5) × 240 = 600, and y = 1.5 × height / 3.
			x = (dots[i] % 3 + 0.5f) * grid.getWidth() / 3;
			y = (dots[i] / 3 + 0.5f) * grid.getHeight() / 3;
			grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The finger lifts at the last dot, which ends the pattern.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + dots.length * 20, MotionEvent.ACTION_UP, x, y, 0));
		// Runs what the grid posted, so the screen's answer is visible when this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<Cell> cells(int... dots) {
		List<Cell> cells = new ArrayList<Cell>();
		for (int dot : dots) {
			// Cell.of takes the row then the column, so dot 5 becomes row 1, column 2.
			cells.add(Cell.of(dot / 3, dot % 3));
		}
		return cells;
	}
}
