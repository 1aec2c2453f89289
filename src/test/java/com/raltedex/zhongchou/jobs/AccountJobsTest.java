/*
 * Runs the account screen, the upgrade service and the network receiver against the local API
 * server, the way a user would reach them. The helpers at the end open the account page from start
 * data loaded into the caches, run a started service to completion, and read or press views in the
 * latest dialog. Site settings such as the service phone, the Android version and the
 * forced-upgrade flag are changed in the server state before the app requests them, which steers
 * each case.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.WaveViewActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.WaveView;
import com.raltedex.zhongchou.fragment.AccountActivity;
import com.raltedex.zhongchou.fragment.HomeFragment;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.network.NetworkStateListener;
import com.raltedex.zhongchou.network.NetworkType;
import com.raltedex.zhongchou.network.TANetworkStateReceiver;
import com.raltedex.zhongchou.service.AppUpgradeService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Account management (menu item 6), the upgrade check and download, network state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest extends MapiTestSupport {

	/** Job 1: the menu button, the service phone, clearing the cache, logging out back to Home. */
	@Test
	public void accountScreenCallsClearsAndLogsOut() {
		loginAs("test");
		MainActivity main = openAccount();
		assertFalse(main.getSupportFragmentManager().findFragmentByTag(AccountActivity.class.getName()).isHidden());
		// The sliding menu's first child is the menu panel. It is invisible while the account page
		// is shown and becomes visible after the title's left button is pressed.
		View menu = ((ViewGroup) main.getSlidingMenu()).getChildAt(0);
		assertEquals(View.INVISIBLE, menu.getVisibility());
		main.findViewById(R.id.frag_account_title).findViewById(R.id.view_simple_title_lin_left).performClick();
		settle();
		assertEquals(View.VISIBLE, menu.getVisibility());

		click(main, R.id.frag_account_tv_service);
		assertEquals("确定拨打客服电话?", dialogText(R.id.content));
		clickDialog(R.id.confirm);
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The phone number comes from the site settings loaded at start.
		assertEquals("tel:400-800-1234", dial.getDataString());

		click(main, R.id.frag_account_tv_clear_cache);
		// Clearing shows a loading dialog. It must still be showing before the completion toast,
		// and be gone after it.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		idleUntil(() -> "清除完毕".equals(latestToast()));
		assertFalse(loading.isShowing());

		click(main, R.id.frag_account_tv_logout);
		assertEquals("确定退出当前帐号?", dialogText(R.id.content));
		clickDialog(R.id.confirm);
		assertEquals("成功退出帐号!", latestToast());
		// Logging out drops the user model and switches the main screen back to the Home fragment.
		assertNull(App.getInstance().getUcCenterModel());
		settle();
		assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isHidden());
		assertTrue(main.getSupportFragmentManager().findFragmentByTag(AccountActivity.class.getName()).isHidden());
	}

	/** A site without a service phone: the call is refused with its message; logged out there is no log-out row. */
	@Test
	public void missingServicePhoneIsToldAndNoLogoutWhileLoggedOut() {
		synchronized (state()) {
			// Changed before openAccount loads the site settings, so the app sees an empty phone
			// from the start.
			state().site().put("kf_phone", "");
		}
		MainActivity main = openAccount();
		// No loginAs here, so the log-out row stays hidden.
		assertEquals(View.GONE, main.findViewById(R.id.frag_account_tv_logout).getVisibility());
		click(main, R.id.frag_account_tv_service);
		clickDialog(R.id.confirm);
		assertEquals("未找到客服电话", latestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/**
	 * Job 2: the silent check at start says nothing; a manual check with nothing newer says so; a
	 * newer version is offered, downloaded with its progress shown and handed to the installer.
	 */
	@Test
	public void upgradeCheckDownloadsAndInstallsANewerVersion() {
		MainActivity main = openAccount();
		// The first service the main screen started is the silent check made at start. Counting
		// toasts around it shows that it toasted nothing.
		int toastsBefore = toasts().size();
		runService(nextService());
		assertEquals(toastsBefore, toasts().size());
		assertNull(dialogText(R.id.content));

		click(main, R.id.frag_account_tv_upgrade);
		Intent manual = nextService();
		// Check type 1 marks a manual check. The silent check at start did not carry it.
		assertEquals(1, manual.getIntExtra(AppUpgradeService.EXTRA_CHECK_TYPE, 0));
		runService(manual);
		idleUntil(() -> "当前已是最新版本!".equals(latestToast()));

		synchronized (state()) {
			// A higher android_version on the server makes the next check report a newer version.
			state().site().put("android_version", 2);
		}
		click(main, R.id.frag_account_tv_upgrade);
		runService(nextService());
		idleUntil(() -> dialogText(R.id.content) != null && dialogText(R.id.content).startsWith("发现新版本,是否立即更新?"));
		assertEquals("以后再说", dialogText(R.id.cancel));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

		// The progress page is started from the application context, so its intent is read from
		// the application's shadow.
		Intent progress = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WaveViewActivity.class.getName(), progress.getComponent().getClassName());
		WaveViewActivity page = Robolectric.buildActivity(WaveViewActivity.class, progress).setup().get();
		assertEquals("向右滑动关闭该页面", ((TextView) page.findViewById(R.id.act_WaveView_tv_textview)).getText().toString());
		// A one-element array lets the lambda store the install intent it finds, because captured
		// locals must be effectively final.
		Intent[] install = new Intent[1];
		idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(100, ((WaveView) page.findViewById(R.id.act_WaveView_wv_wave)).getProgress());
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals("content://com.raltedex.zhongchou.fileprovider/upgrade/upgrade.apk", install[0].getDataString());
		// 49152 bytes, the full size of the file the server sends. Checking the size shows the
		// download completed before the installer was started.
		assertEquals(48 * 1024, new File(RuntimeEnvironment.getApplication().getCacheDir(), "upgrade.apk").length());
	}

	/** A forced upgrade can't be declined: one button only. */
	@Test
	public void forcedUpgradeOffersNoWayOut() {
		synchronized (state()) {
			state().site().put("android_version", 2);
			state().site().put("android_forced_upgrade", 1);
		}
		openAccount();
		runService(nextService());
		idleUntil(() -> dialogText(R.id.content) != null);
		assertTrue(dialogText(R.id.content).startsWith("发现新版本,请更新后使用!"));
		// A missing cancel view means the forced-upgrade dialog was built without the second
		// button.
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
	}

	/** Job 3: the manifest's receiver tells listeners of a wifi or WAP connection and of losing it. */
	@Test
	public void networkChangesReachTheListeners() {
		// Holds network types and a "disconnected" marker in the order the listener hears them.
		List<Object> heard = new ArrayList<Object>();
		NetworkStateListener listener = new NetworkStateListener() {
			@Override
			public void onNetworkStateChanged(NetworkType networkType) {
				heard.add(networkType);
			}

			@Override
			public void onNetworkDisconnected() {
				heard.add("disconnected");
			}
		};
		TANetworkStateReceiver.addListener(listener);
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The system connectivity action and the custom action are both sent, so both reach the
		// receiver's listeners.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		NetworkInfo wap = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		// A mobile connection whose extra info is "cmwap" is reported as CMWAP rather than as a
		// plain mobile type.
		shadowOf(wap).setExtraInfo("cmwap");
		shadowOf(cm).setActiveNetworkInfo(wap);
		app.sendBroadcast(new Intent("ta.android.net.conn.CONNECTIVITY_CHANGE"));
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(cm).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// Removed before asserting, because this listener is not a screen and stopMapi would not
		// remove it.
		TANetworkStateReceiver.removeListener(listener);
		assertEquals("[wifi, CMWAP, disconnected]", heard.toString());
		assertFalse(TANetworkStateReceiver.isConnected());
	}

	/** The start data as the app caches it, the main screen, then menu item 6. */
	static MainActivity openAccount() {
		// Null listeners: the caches themselves are polled to tell when both answers have been
		// stored.
		ActRequests.requestInitFilterList(null);
		ActRequests.requestInit(null);
		idleUntil(() -> FilterListCache.getFilterListCache() != null && App.getInstance().getInitModel() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.toggleMenu();
		settle();
		// The menu item is found by its text and tapped like a user would; settle runs the
		// fragment switch.
		clickText(main, "账户管理");
		settle();
		return main;
	}

	private static Intent nextService() {
		// Removes and returns the next started service intent, or null if none was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	/** Runs the service the app started, as the system would, until its check is answered. */
	private static void runService(Intent intent) {
		assertEquals(AppUpgradeService.class.getName(), intent.getComponent().getClassName());
		// Builds and starts the service with the app's own intent, as the system would (flags 0,
		// start id 1). The test then waits until the service stops itself.
		AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, intent).create().startCommand(0, 1).get();
		idleUntil(() -> shadowOf(service).isStoppedBySelf());
	}

	/** The text of a view of the latest dialog, or null. */
	static String dialogText(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Null when there is no dialog, when the latest dialog is not showing, or when it has no
		// view with that id. Callers use null to mean no dialog.
		TextView view = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(id);
		return view == null ? null : view.getText().toString();
	}

	static void clickDialog(int id) {
		// Idles afterwards so the dialog's click handler finishes before the test checks its
		// effects.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
