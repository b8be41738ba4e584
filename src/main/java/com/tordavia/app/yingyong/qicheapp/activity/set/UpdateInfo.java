/*
 * Plain holder for the newest version name and its APK url. Code in the same package fills the
 * fields directly, and the getters read them.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

/**
 * The version file's content: the newest version name and where its APK is.
 */
class UpdateInfo {
	String version;
	String url;

	public String getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}
}
