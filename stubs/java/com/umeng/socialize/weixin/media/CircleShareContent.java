/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the content shared
 * with WeChat Moments.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
