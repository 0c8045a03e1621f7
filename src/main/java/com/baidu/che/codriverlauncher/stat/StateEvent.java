/*
 * Lists numeric string keys 10001 to 10021 for voice-command and interaction events, with labels
 * for some of them. The keys are consecutive and each constant holds a distinct key, while several
 * labels in different groups share the same text.
 */
package com.baidu.che.codriverlauncher.stat;

public class StateEvent {

    public final static String KEY_VOICE_RECOGNIZE_CMD = "10001";

    /**
     * The three labels after this key read voice wake-up, manual wake-up and second interaction.
     */
    public final static String KEY_LOST_WAKEUP_CMD = "10002";
    public final static String LABEL_VR_WAKEUP = "语音唤醒";
    public final static String LABEL_VR_MANUAL = "手动唤醒";
    public final static String LABEL_VR_TWICE = "二次交互";

    public final static String KEY_PHONE_USAGE = "10003";

    public final static String KEY_PHONE_MULTI_INTERACTION = "10004";
    /**
     * These two texts are repeated for the route and nearby groups, so a label alone does not tell
     * the groups apart; the key does.
     */
    public final static String LABEL_PHONE_ENTER_MULTI = "进入多轮";
    public final static String LABEL_PHONE_MULTI_SUCCESS = "澄清成功";

    public final static String KEY_ROUTE_POI_CMD = "10005";
    public final static String LABEL_ROUTE_ENTER_MULTI = "进入多轮";
    public final static String LABEL_ROUTE_MULTI_SUCCESS = "澄清成功";

    public final static String KEY_NEARBY_CMD = "10006";
    public final static String LABEL_NEARBY_ENTER_MULTI = "进入多轮";
    public final static String LABEL_NEARBY_MULTI_SUCCESS = "澄清成功";

    public final static String KEY_NAVI_INSTRUTCION_CMD = "10007";

    public final static String KEY_NEARBY_MULTI_CMD = "10008";

    public final static String KEY_MUSIC_CMD = "10009";

    public final static String KEY_PLAYER_CMD = "10010";

    public final static String KEY_CODRIVER_CMD = "10011";

    public final static String KEY_CALENDAR_CMD = "10012";

    public final static String KEY_CUSTOMINS_CMD = "10013";

    public final static String KEY_FLIGHT_CMD = "10014";

    public final static String KEY_TRAIN_CMD = "10015";

    public final static String KEY_HOTEL_CMD = "10016";

    /**
     * The DUMI pair uses two consecutive keys, 10017 and 10018, rather than one key with labels.
     */
    public final static String KEY_DUMI_CMD = "10017";
    public final static String KEY_DUMI_SUCCESS = "10018";

    public static final String KEY_DOUDI_CMD = "10019";

    public static final String KEY_ERRORCODE_CMD = "10020";

    public final static String KEY_ROUT_MULTI_CMD = "10021";
}
