/*
 * Adds the upgrade fields to the BaseModel envelope. AppUpgradeService compares serverVersion with
 * the installed versionCode, downloads from filename, and shows a dialog with no decline button
 * when forced_upgrade is 1.
 */
package com.raltedex.zhongchou.model.act;

/**
 * Answer of the upgrade check: serverVersion is the newest version code, filename the URL of its
 * APK, android_upgrade the notes shown in the upgrade dialog, forced_upgrade 1 when the update
 * may not be declined.
 */
public class InitActUpgradeModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * A plain int version code that is compared with > against the installed one, so an equal
	 * version counts as no update.
	 */
	private int serverVersion;
	private String filename;
	private String android_upgrade;
	private int forced_upgrade;

	public int getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(int serverVersion) {
		this.serverVersion = serverVersion;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getAndroid_upgrade() {
		return android_upgrade;
	}

	public void setAndroid_upgrade(String android_upgrade) {
		this.android_upgrade = android_upgrade;
	}

	public int getForced_upgrade() {
		return forced_upgrade;
	}

	public void setForced_upgrade(int forced_upgrade) {
		this.forced_upgrade = forced_upgrade;
	}
}
