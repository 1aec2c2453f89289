/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the share platforms.
 * GENERIC is the SDK's "no particular platform", reported when nothing was shared.
 */
package com.umeng.socialize.bean;

/**
 * The SDK's SHARE_MEDIA has more platforms, such as SMS and EMAIL.
 */
public enum SHARE_MEDIA {
	GENERIC, QQ, QZONE, SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
