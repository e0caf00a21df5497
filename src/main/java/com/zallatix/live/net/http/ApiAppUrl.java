/*
 * Server paths for fetching the startup configuration and the resource (item) configuration.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * App 基础相关
 */
@StabilityInferred(parameters = 1)
public final class ApiAppUrl {
    /**
     * Stability flag read by Compose; 0 means stable.
     */
    public static final int $stable = 0;
    public static final ApiAppUrl INSTANCE = new ApiAppUrl();

    /**
     * 获取APP核心配置
     */
    @NotNull
    public static final String APP_CONFIG = "/api/app/config/startup";

    /**
     * 获取APP物品配置
     */
    @NotNull
    public static final String APP_ITEMS_CONFIG = "/api/app/config/resources";

    /**
     * Private so no instance besides INSTANCE exists.
     */
    private ApiAppUrl() {}
}
