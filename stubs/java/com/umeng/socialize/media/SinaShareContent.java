/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the content shared
 * with Sina.
 */
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
