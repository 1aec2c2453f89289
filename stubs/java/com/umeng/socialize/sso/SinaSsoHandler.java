/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the Sina Weibo handler.
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
