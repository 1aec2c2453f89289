/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the content shared
 * with QZone.
 */
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
