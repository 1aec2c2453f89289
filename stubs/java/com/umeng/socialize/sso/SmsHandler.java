/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the SMS handler.
 */
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
}
