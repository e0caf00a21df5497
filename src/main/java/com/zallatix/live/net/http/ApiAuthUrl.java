/*
 * Server paths for the authentication flow: Google Play login, device-ID login, access-token
 * refresh and logout. Each is a compile-time constant, so Java inlines it into every caller, and a
 * changed value reaches only recompiled code.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 认证相关
 */
@StabilityInferred(parameters = 1)
public final class ApiAuthUrl {
    /**
     * 0 tells Compose the class is stable.
     */
    public static final int $stable = 0;
    public static final ApiAuthUrl INSTANCE = new ApiAuthUrl();

    /**
     * Google Play账号登录
     */
    @NotNull
    public static final String GP_LOGIN = "/api/auth/gp/login";
    /**
     * 设备 ID 登录
     */
    @NotNull
    public static final String DEVICE_LOGIN = "/api/auth/login/device";
    /**
     * 刷新 Token
     */
    @NotNull
    public static final String FETCH_ACCESS_TOKEN = "/api/auth/accessToken";
    /**
     * 登出
     */
    @NotNull
    public static final String LOGOUT = "/api/auth/logout/back";

    /**
     * Private; callers use the static fields or INSTANCE.
     */
    private ApiAuthUrl() {}
}
