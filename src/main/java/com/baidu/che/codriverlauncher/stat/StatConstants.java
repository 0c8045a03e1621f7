/*
 * Defines the event identifiers and matching display labels for account, voice and navigation
 * events. Each KEY_ constant pairs with the LABEL_ constant of the same suffix. The pair fits the
 * key and label arguments of StatManager.addBehavior, which StatUtil.buildBehaviorData stores
 * under "i" and "l".
 */
package com.baidu.che.codriverlauncher.stat;

public class StatConstants {
    // 账户事件
    public final static String KEY_ACCOUNT_LOGOUT = "ACCOUNT_0001";
    /**
     * The VIOCE spelling is part of the constant name, shared by the key and its label, so
     * references must use it as written.
     */
    public final static String KEY_ACCOUNT_LOGIN_VIOCE = "ACCOUNT_0002";
    public final static String KEY_ACCOUNT_LOGIN_VOICE_SUCCESS = "ACCOUNT_0003";
    public final static String KEY_ACCOUNT_LOGIN_TOUCH = "ACCOUNT_0004";
    public final static String KEY_ACCOUNT_LOGIN_TOUCH_SUCCESS = "ACCOUNT_0005";
    public final static String KEY_ACCOUNT_LOGIN_SCAN = "ACCOUNT_0006";
    public final static String KEY_ACCOUNT_LOGIN_SCAN_SUCCESS = "ACCOUNT_0007";
    public final static String KEY_ACCOUNT_LOGIN_SMS = "ACCOUNT_0008";
    public final static String KEY_ACCOUNT_LOGIN_SMS_SUCCESS = "ACCOUNT_0009";

    public final static String LABEL_ACCOUNT_LOGOUT = "退出登录";
    public final static String LABEL_ACCOUNT_LOGIN_VIOCE = "语音操作发起登录";
    public final static String LABEL_ACCOUNT_LOGIN_VOICE_SUCCESS = "语音操作成功登录";
    public final static String LABEL_ACCOUNT_LOGIN_TOUCH = "手触操作发起登录";
    public final static String LABEL_ACCOUNT_LOGIN_TOUCH_SUCCESS = "手触操作成功登录";
    public final static String LABEL_ACCOUNT_LOGIN_SCAN = "发起扫码登录";
    public final static String LABEL_ACCOUNT_LOGIN_SCAN_SUCCESS = "成功扫码登录";
    public final static String LABEL_ACCOUNT_LOGIN_SMS = "发起短信验证码登录";
    public final static String LABEL_ACCOUNT_LOGIN_SMS_SUCCESS = "短信验证码成功登录";

    // 语音事件
    public final static String KEY_VOICE_DIALOG_DURATION = "VOICE_0002";
    public final static String KEY_VOICE_VR_SUCCESS = "VOICE_0003";
    public final static String KEY_VOICE_VR_FAIL = "VOICE_0004";
    public final static String KEY_VOICE_START_NAVI = "VOICE_0006";
    public final static String KEY_VOICE_START_PERSONAL_RADIO = "VOICE_0007";
    public final static String KEY_VOICE_START_MEDIA = "VOICE_0008";
    public final static String LABEL_VOICE_DIALOG_DURATION = "对话流关闭";
    public final static String LABEL_VOICE_VR_SUCCESS = "语音识别成功";
    public final static String LABEL_VOICE_VR_FAIL = "语音识别失败";
    public final static String LABEL_VOICE_START_NAVI = "语音发起导航";
    public final static String LABEL_VOICE_START_PERSONAL_RADIO = "语音发起私人电台";
    public final static String LABEL_VOICE_START_MEDIA = "语音发起媒体播放";

    // 导航事件
    public final static String KEY_START_NAVI_MANUL = "NAVI_0001";
    public final static String LABEL_START_NAVI_MANUL = "手触发起导航";
}
