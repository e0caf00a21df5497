/*
 * Server paths for the banner list and for daily sign-in detail and claim, held as constant
 * strings on an object-style class with one INSTANCE.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 活动相关
 */
@StabilityInferred(parameters = 1)
public final class ApiActivityUrl {
    /**
     * Compose reads this flag; 0 marks the class stable, which fits because every field is an
     * immutable constant.
     */
    public static final int $stable = 0;
    public static final ApiActivityUrl INSTANCE = new ApiActivityUrl();

    /**
     * 横幅列表
     */
    @NotNull
    public static final String BANNER_LIST = "/api/banner/list";
    /**
     * 签到详情
     */
    @NotNull
    public static final String SIGN_IN_DETAIL = "/api/activity/signIn/detail";
    /**
     * 签到领取
     */
    @NotNull
    public static final String SIGN_IN_RECEIVE = "/api/activity/signIn/receive";

    /**
     * Private, leaving INSTANCE as the only instance.
     */
    private ApiActivityUrl() {}
}
