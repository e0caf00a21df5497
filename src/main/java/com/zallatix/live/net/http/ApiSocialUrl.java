/*
 * Server paths for the follow graph: following, follower and friend lists, checking whether a user
 * is followed, and setting a follow. All sit under "/api/follow/".
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 社交相关
 */
@StabilityInferred(parameters = 1)
public final class ApiSocialUrl {
    /**
     * 0 tells Compose the class is stable.
     */
    public static final int $stable = 0;
    public static final ApiSocialUrl INSTANCE = new ApiSocialUrl();

    /**
     * 关注列表
     */
    @NotNull
    public static final String FOLLOWING_LIST = "/api/follow/list";
    /**
     * 粉丝列表
     */
    @NotNull
    public static final String FANS_LIST = "/api/follow/follower/list";
    /**
     * 查询是否关注
     */
    @NotNull
    public static final String LIKE_CHECK = "/api/follow/check";
    /**
     * 执行关注动作
     */
    @NotNull
    public static final String LIKE_SOMEONE = "/api/follow/set";
    /**
     * 好友列表
     */
    public static final String FRIEND_LIST = "/api/follow/friend/list";

    /**
     * Private; INSTANCE is the only instance.
     */
    private ApiSocialUrl() {}
}
