/*
 * Server paths not tied to one feature: OSS upload credentials, feedback and report submission,
 * the RTC token, drift bottles (throw, pick and both personal lists), game center rewards, the
 * sub-game list and YOMI init, plus personal stats and the room rank list. Being compile-time
 * constants, they are inlined into callers, so changing a path needs those callers rebuilt.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 其他相关
 */
@StabilityInferred(parameters = 1)
public final class ApiMiscUrl {
    /**
     * Compose stability flag; 0 means stable.
     */
    public static final int $stable = 0;
    /**
     * Built at class load and holds no state, so sharing it is harmless.
     */
    public static final ApiMiscUrl INSTANCE = new ApiMiscUrl();

    /**
     * 获取 oss 上传凭证
     */
    @NotNull
    public static final String OSS_TMP_ACCESS = "/api/img/oss/access";
    /**
     * 提交反馈
     */
    @NotNull
    public static final String FEEDBACK_SUBMIT = "/api/feedback/post";
    /**
     * 提交举报
     */
    @NotNull
    public static final String SUBMIT_REPORT = "/api/tipOff/save";

    /**
     * 获取shengWang token
     */
    @NotNull
    public static final String GET_SW_TOKEN = "/api/rtc/tk";
    /**
     * 抛漂流瓶
     */
    @NotNull
    public static final String DRIFT_BOTTLE_SEND = "/api/driftBottle/send";
    /**
     * 捞漂流瓶
     */
    @NotNull
    public static final String DRIFT_BOTTLE_PICK = "/api/driftBottle/pick";
    /**
     * 我捡到的漂流瓶
     */
    @NotNull
    public static final String DRIFT_BOTTLE_MY_PICK_LIST = "/api/driftBottle/my/pick/list";
    /**
     * 我抛的漂流瓶
     */
    @NotNull
    public static final String DRIFT_BOTTLE_MY_THROW_LIST = "/api/driftBottle/my/throw/list";
    /**
     * 游戏中心奖励
     */
    @NotNull
    public static final String GAME_NEWS = "/api/gameCenter/reward";
    /**
     * 子游戏信息列表
     */
    @NotNull
    public static final String GAME_LIST = "/api/gameCenter/list";

    /**
     * 个人中心数据列表
     */
    @NotNull
    public static final String RANK_DATA_LIST = "/api/rank/stat";
    /**
     * 榜单
     */
    @NotNull
    public static final String ROOM_RANK_LIST = "/api/data/room/rank";

    /**
     * YOMI初始化
     */
    @NotNull
    public static final String YOMI_GAME_INIT = "/api/gameCenter/yomi/init";

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ApiMiscUrl() {}
}
