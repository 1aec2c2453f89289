/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the content shared
 * with Sms.
 */
package com.umeng.socialize.media;

public class SmsShareContent extends BaseShareContent {
}
