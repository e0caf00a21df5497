/*
 * Server paths for the store's wearable items, each kind under its own prefix: chat bubbles,
 * entrance effects, avatar frames and cars. All four share "/my" for owned items and "/wear" for
 * equipping one; only avatar frames and cars also have "/store" for the shop list and "/buy" for
 * purchase.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 商店相关
 */
@StabilityInferred(parameters = 1)
public final class ApiMallUrl {
    /**
     * 0 tells Compose the class is stable, since it holds only constants.
     */
    public static final int $stable = 0;
    /**
     * Created when the class loads; it carries no state.
     */
    public static final ApiMallUrl INSTANCE = new ApiMallUrl();

    /**
     * 派对气泡 - 已购列表
     */
    @NotNull
    public static final String USER_BUBBLE = "/api/chatBubble/my";
    /**
     * 派对气泡 - 佩戴
     */
    @NotNull
    public static final String USE_BUBBLE = "/api/chatBubble/wear";

    /**
     * 欢迎特效 - 已购列表
     */
    @NotNull
    public static final String USER_FLOAT = "/api/entranceEffect/my";
    /**
     * 欢迎特效 - 佩戴
     */
    @NotNull
    public static final String USE_FLOAT = "/api/entranceEffect/wear";

    /**
     * 头像框已购列表
     */
    @NotNull
    public static final String USER_AVATAR_FRAME_LIST = "/api/avatarFrame/my";
    /**
     * 头像框商店列表
     */
    @NotNull
    public static final String STORE_AVATAR_FRAME_LIST = "/api/avatarFrame/store";
    /**
     * 头像框购买
     */
    @NotNull
    public static final String STORE_BUY_AVATAR_FRAME = "/api/avatarFrame/buy";
    /**
     * 头像框佩戴
     */
    @NotNull
    public static final String USE_AVATAR_FRAME = "/api/avatarFrame/wear";

    /**
     * 获取商店座驾列表
     */
    @NotNull
    public static final String STORE_CAR_LIST = "/api/car/store";
    /**
     * 购买座驾
     */
    @NotNull
    public static final String STORE_BUY_CAR = "/api/car/buy";
    /**
     * 获取用户座驾列表
     */
    @NotNull
    public static final String USER_CAR_LIST = "/api/car/my";
    /**
     * 使用座驾
     */
    @NotNull
    public static final String USE_CAR = "/api/car/wear";

    /**
     * Private, leaving INSTANCE as the one instance.
     */
    private ApiMallUrl() {}
}
