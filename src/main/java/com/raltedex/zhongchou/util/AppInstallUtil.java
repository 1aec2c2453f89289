/*
 * Android helpers that check whether a package is installed and launch the system installer on an
 * APK file.
 */
package com.raltedex.zhongchou.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

public class AppInstallUtil
{

	/**
	 * 根据应用包名获取PackageInfo(手机是否安装了该应用)
	 */
	public static PackageInfo getPackageInfo(Context context, String packageName)
	{
		PackageInfo pInfo = null;
		if (context != null && !TextUtils.isEmpty(packageName))
		{
			PackageManager pManager = context.getPackageManager();
			try
			{
				// Flags 0 requests only basic package info. An uninstalled package throws
				// NameNotFoundException, which is printed and leaves the result null.
				pInfo = pManager.getPackageInfo(packageName, 0);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		return pInfo;
	}

	/**
	 * 安装apk文件
	 * 
	 * @param apkPath
	 *            apk文件路径
	 */
	public static Boolean installApk(Context context, String apkPath)
	{
		// A boxed Boolean: null when the context, path or file is missing, true once the installer
		// activity was started. True does not mean the install finished.
		Boolean isSuccess = null;
		if (context != null && !TextUtils.isEmpty(apkPath) && new File(apkPath).exists())
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Needed because the context may not be an Activity, and starting an activity from a
			// non-activity context requires a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// From Android 7 a file:// URI may not leave the app; the installer reads the file
			// through the app's FileProvider instead.
			Uri uri;
			if (Build.VERSION.SDK_INT >= 24)
			{
				uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			else
			{
				uri = Uri.parse("file://" + apkPath);
			}
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			context.startActivity(intent);
			isSuccess = true;
		}
		return isSuccess;

	}

}
