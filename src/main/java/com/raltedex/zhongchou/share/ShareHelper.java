/*
 * Sets up the social sharing SDK and opens its share panel with per-platform content.
 * configPlatforms must run first: it registers SMS, e-mail, WeChat, WeChat Moments, QQ, Qzone and
 * Sina Weibo handlers, adding keyed platforms only when ShareKeys supplies their keys, then
 * installs a global config that also drops platforms lacking keys. shareContent builds one content
 * object per platform from the same url, title and image, lets the WeChat pair use a separate
 * link, and registers them all on the shared service before opening the panel. shareWithImageUrl
 * turns an image URL into the image argument.
 */
package com.raltedex.zhongchou.share;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import com.raltedex.zhongchou.share2.ShareKeys;

public class ShareHelper {

    /**
     * Every helper here asks for the service under this same descriptor, which is how content set
     * in separate calls reaches the later openShare.
     */
    public static UMSocialService getUMSocialService() {
        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        return mController;
    }

    /**
     * 添加分享平台：短信，E-mail，微信，QQ，新浪微博
     */
    public static void configPlatforms(Activity activity) {
        UMSocialService mController = getUMSocialService();

        // 添加短信
        SmsHandler smsHandler = new SmsHandler();
        // SMS and e-mail need no keys, so they are always registered.
        smsHandler.addToSocialSDK();

        // 添加email
        EmailHandler emailHandler = new EmailHandler();
        emailHandler.addToSocialSDK();

        // 添加微信和朋友圈
        String appId = ShareKeys.getWxAppKey();
        String appSecret = ShareKeys.getWxAppSecret();
        // WeChat needs both id and secret; two handlers are built from the same keys, the one with
        // setToCircle(true) standing for Moments and the plain one for chats.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            // 支持微信朋友圈
            UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId, appSecret);
            wxCircleHandler.setToCircle(true);
            wxCircleHandler.addToSocialSDK();

            // 添加微信平台
            UMWXHandler wxHandler = new UMWXHandler(activity, appId, appSecret);
            wxHandler.addToSocialSDK();
        }
        // QQ和Qzone
        appId = ShareKeys.getQqAppKey();
        appSecret = ShareKeys.getQqAppSecret();
        // QQ and Qzone share one key pair and are registered together only when both values are
        // present.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            // 添加QQ,Qzone平台
            UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, appId, appSecret);
            qqSsoHandler.addToSocialSDK();

            QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, appId, appSecret);
            qZoneSsoHandler.addToSocialSDK();
        }
        // 新浪微博
        appId = ShareKeys.getSinaAppKey();
        appSecret = ShareKeys.getSinaAppSecret();
        if (!TextUtils.isEmpty(appId) || !TextUtils.isEmpty(appSecret)) {
            // 设置新浪SSO handler
            SinaSsoHandler ssoHandler = new SinaSsoHandler();
            ssoHandler.addToSocialSDK();
        }

        // Built after the handlers are added; the config removes Tencent always and each platform
        // whose keys are missing, so the panel lists only platforms that can be used.
        SocializeConfig socializeConfig = buildSocializeConfig(activity);
        mController.setGlobalConfig(socializeConfig);
    }

    public static void shareContent(String content, String title, UMImage umImage, String url, String wxCircleUrl, Activity activity, SnsPostListener listener) {
        QZoneShareContent qzone = new QZoneShareContent();
        QQShareContent qqShareContent = new QQShareContent();
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        CircleShareContent circleMedia = new CircleShareContent();
        SinaShareContent sinaContent = new SinaShareContent();
        // SMS content only ever receives share text; it is left out of the image, target URL and
        // title steps below.
        SmsShareContent smsShareContent = new SmsShareContent();

        // With no title every platform's share text is emptied; otherwise the text is the link
        // itself. Example: title "T", url "u", wxCircleUrl "w" gives text "u" for QQ, Qzone, Sina
        // and SMS and "w" for WeChat and Moments.
        if (TextUtils.isEmpty(title)) {
            getUMSocialService().setShareContent("");
            qzone.setShareContent("");
            qqShareContent.setShareContent("");
            weixinContent.setShareContent("");
            circleMedia.setShareContent("");
            sinaContent.setShareContent("");
            smsShareContent.setShareContent("");
        } else {
            getUMSocialService().setShareContent(url);
            qzone.setShareContent(url);
            qqShareContent.setShareContent(url);
            if (!TextUtils.isEmpty(wxCircleUrl)) {
                weixinContent.setShareContent(wxCircleUrl);
                circleMedia.setShareContent(wxCircleUrl);
            } else {
                weixinContent.setShareContent(url);
                circleMedia.setShareContent(url);
            }
            sinaContent.setShareContent(url);
            smsShareContent.setShareContent(url);
        }

        // 设置分享图片
        qzone.setShareImage(umImage);
        qqShareContent.setShareImage(umImage);
        weixinContent.setShareImage(umImage);
        circleMedia.setShareImage(umImage);
        sinaContent.setShareImage(umImage);

        // 设置分享应用url
        if (!TextUtils.isEmpty(url)) {
            // The WeChat pair links to wxCircleUrl when it is set, matching their share text; the
            // other platforms link to url.
            qzone.setTargetUrl(url);
            qqShareContent.setTargetUrl(url);
            if (!TextUtils.isEmpty(wxCircleUrl)) {
                weixinContent.setTargetUrl(wxCircleUrl);
                circleMedia.setTargetUrl(wxCircleUrl);
            } else {
                weixinContent.setTargetUrl(url);
                circleMedia.setTargetUrl(url);
            }
            sinaContent.setTargetUrl(url);
        } else {
            // An empty url clears every target URL, including WeChat's even when wxCircleUrl is
            // set.
            qzone.setTargetUrl(null);
            qqShareContent.setTargetUrl(null);
            weixinContent.setTargetUrl(null);
            circleMedia.setTargetUrl(null);
            sinaContent.setTargetUrl(null);
        }

        // 设置分享的标题
        qzone.setTitle(title);
        qqShareContent.setTitle(title);
        weixinContent.setTitle(title);
        circleMedia.setTitle(title);
        sinaContent.setTitle(title);

        // 设置分享媒体
        getUMSocialService().setShareMedia(qzone);
        getUMSocialService().setShareMedia(qqShareContent);
        getUMSocialService().setShareMedia(weixinContent);
        getUMSocialService().setShareMedia(circleMedia);
        getUMSocialService().setShareMedia(sinaContent);
        getUMSocialService().setShareMedia(smsShareContent);

        // Opens the panel only after all six content objects are registered; listener receives the
        // post outcome from the SDK.
        getUMSocialService().openShare(activity, listener);
    }

    /**
     * A null or empty imageUrl leaves the image null instead of building a UMImage, and that null
     * is passed on to every content object.
     */
    public static void shareWithImageUrl(String content, String title, String imageUrl, String url, String wxCircleUrl, Activity activity, SnsPostListener listener) {
        UMImage umImage = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            umImage = new UMImage(activity, imageUrl);
        }
        shareContent(content, title, umImage, url, wxCircleUrl, activity, listener);
    }

    /**
     * Starts from the SDK's shared config, always removes Tencent, and removes QQ plus Qzone,
     * Sina, or WeChat plus Moments whenever either value of that pair's keys is empty.
     */
    private static SocializeConfig buildSocializeConfig(Activity activity) {
        SocializeConfig socializeConfig = SocializeConfig.getSocializeConfig();
        socializeConfig.removePlatform(SHARE_MEDIA.TENCENT);

        String appId = ShareKeys.getQqAppKey();
        String appSecret = ShareKeys.getQqAppSecret();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            socializeConfig.removePlatform(SHARE_MEDIA.QQ);
            socializeConfig.removePlatform(SHARE_MEDIA.QZONE);
        }

        appId = ShareKeys.getSinaAppKey();
        appSecret = ShareKeys.getSinaAppSecret();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            socializeConfig.removePlatform(SHARE_MEDIA.SINA);
        }

        appId = ShareKeys.getWxAppKey();
        appSecret = ShareKeys.getWxAppSecret();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            socializeConfig.removePlatform(SHARE_MEDIA.WEIXIN);
            socializeConfig.removePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        return socializeConfig;
    }
}
