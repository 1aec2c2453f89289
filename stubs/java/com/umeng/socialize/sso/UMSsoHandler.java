/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: a platform's
 * handler. No platform can be reached, so adding one to the SDK changes nothing.
 */
package com.umeng.socialize.sso;

public class UMSsoHandler {

	public void addToSocialSDK() {
	}
}
