/*
 * Runs the upgrade flow in steps that call back into this service. onStartCommand posts act
 * version, and the check, confirm and download callbacks, each given this service, drive
 * hasNewVersion, showUpgradeDialog, startDownload, showDownloadNotification, showRetryDialog and
 * installApk. Those steps share notificationManager, which onStartCommand sets first, and
 * upgradeModel, which showUpgradeDialog must set before startDownload reads it. Progress reaches
 * WaveViewActivity through the static progressListener.
 */
package com.raltedex.zhongchou.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.WaveViewActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.login.HttpUtilsHolder;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.InitActUpgradeModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.AppInstallUtil;

import java.io.File;

/**
 * Asks the server for the newest version; when it is newer than this app, offers the upgrade and
 * downloads the APK with a progress notification, then hands it to the installer. MainActivity
 * starts it silently on every start (checkType 0); the account screen starts a manual check
 * (checkType 1), which also says when there is nothing newer.
 */
public class AppUpgradeService extends Service {

	/**
	 * Intent extra read in onStartCommand; if it is absent, the value is 0, the silent check.
	 */
	public static final String EXTRA_CHECK_TYPE = "extra_check_type";

	/**
	 * A single id for the download notification, so notify updates it in place and cancel in
	 * showRetryDialog and installApk removes it.
	 */
	private static final int NOTIFICATION_ID = 100;
	private static final String CHANNEL_ID = "upgrade";

	/** Told the download progress (0-100); WaveViewActivity registers it. */
	static DownloadProgressListener progressListener;

	/**
	 * Either 0 or 1, taken from the start intent and kept so that later steps can tell a silent
	 * check from a manual one.
	 */
	int checkType;
	Notification notification;
	NotificationManager notificationManager;
	/**
	 * Set only by showUpgradeDialog; startDownload reads its filename, so the dialog has to come
	 * first.
	 */
	private InitActUpgradeModel upgradeModel;

	/**
	 * Static, so the listener does not belong to any one service instance; a later call replaces
	 * the earlier listener, and passing null detaches it.
	 */
	public static void setUpgradeCallback(DownloadProgressListener listener) {
		progressListener = listener;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is started, not bound, so it has no binder to hand out.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent falls back to the silent check, the same as a missing extra.
		checkType = intent != null ? intent.getIntExtra(EXTRA_CHECK_TYPE, 0) : 0;
		// Fetched before the request goes out, because the notification steps that follow the
		// answer all use it.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		RequestModel model = new RequestModel();
		model.putAct("version");
		// The answer comes back later to UpgradeCheckCallback, which holds this service so that it
		// can call the steps below.
		RequestManager.getInstance().post(model, new UpgradeCheckCallback(this));
		// START_NOT_STICKY: if the process is killed, the check does not run again until the next
		// start.
		return START_NOT_STICKY;
	}

	boolean hasNewVersion(InitActUpgradeModel model) {
		try {
			// The installed versionCode; for example, server 12 against installed 11 is newer, but
			// 11 against 11 is not.
			int current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			// A newer version with an empty or null filename counts as no update, since there
			// would be nothing to download.
			return model.getServerVersion() > current && !TextUtils.isEmpty(model.getFilename());
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup of this package fails, no upgrade is offered.
			return false;
		}
	}

	void showUpgradeDialog(InitActUpgradeModel model) {
		upgradeModel = model;
		// The notes, when there are any, go on a new line under the fixed text; empty or null
		// notes add nothing.
		String notes = TextUtils.isEmpty(model.getAndroid_upgrade()) ? "" : "\n" + model.getAndroid_upgrade();
		if (model.getForced_upgrade() == 1) {
			// A forced upgrade offers no way to decline.
			CustomDialog.alert("发现新版本,请更新后使用!" + notes, "立即更新", new UpgradeConfirmListener(this));
		} else {
			CustomDialog.confirm("发现新版本,是否立即更新?" + notes, "立即更新", "以后再说", new UpgradeConfirmListener(this), null);
		}
	}

	/** Downloads the APK and opens the page that shows the progress. */
	void startDownload() {
		// A fixed name in the app's cache directory, so each download overwrites the previous APK.
		String savePath = new File(getCacheDir(), "upgrade.apk").getAbsolutePath();
		// DownloadCallback gets the same path so that it can hand that file to installApk.
		HttpUtilsHolder.getHttpUtils().download(upgradeModel.getFilename(), savePath,
				new DownloadCallback(this, savePath));
		// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service context.
		startActivity(new Intent(this, WaveViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** After a failed download: drops the progress notification and offers to download again. */
	void showRetryDialog() {
		// Removes the progress notification left over from the failed attempt before asking again.
		notificationManager.cancel(NOTIFICATION_ID);
		CustomDialog.confirm("新版本下载失败,是否重试?", "重试", "取消", new RetryUpgradeConfirmListener(this), null);
	}

	void showDownloadNotification() {
		// Notification channels exist from API 26 onward; creating a channel that already exists
		// keeps it, so this step can run on every download.
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(
					new NotificationChannel(CHANNEL_ID, "升级", NotificationManager.IMPORTANCE_LOW));
		}
		// A custom layout whose text view shows the percent, starting at 0% until progress
		// arrives.
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.view_upgrade_notification);
		views.setTextViewText(R.id.upgradeService_tv, "0%");
		// Tapping the notification opens the progress page; FLAG_IMMUTABLE means that nothing that
		// receives the intent can change it.
		PendingIntent progressPage = PendingIntent.getActivity(this, 0,
				new Intent(this, WaveViewActivity.class), PendingIntent.FLAG_IMMUTABLE);
		// The constructor that takes a channel exists only from API 26; older releases use the
		// plain one.
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL_ID)
				: new Notification.Builder(this);
		// Ongoing, so the user cannot swipe it away during the download; the built notification is
		// also kept in the notification field.
		notification = builder.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContent(views)
				.setContentIntent(progressPage)
				.setOngoing(true)
				.build();
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	void installApk(String path) {
		// The progress notification is removed before the installer opens.
		notificationManager.cancel(NOTIFICATION_ID);
		AppInstallUtil.installApk(this, path);
	}
}
