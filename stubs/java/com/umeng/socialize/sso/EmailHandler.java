/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the e-mail handler.
 */
package com.umeng.socialize.sso;

public class EmailHandler extends UMSsoHandler {
}
