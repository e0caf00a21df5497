/*
 * Server paths for reading the coin and diamond balance with its product list, and for listing and
 * performing diamond-to-coin exchanges.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 余额相关
 */
@StabilityInferred(parameters = 1)
public final class ApiBalanceUrl {
    /**
     * Compose stability flag; 0 means stable, as all fields are constants.
     */
    public static final int $stable = 0;
    public static final ApiBalanceUrl INSTANCE = new ApiBalanceUrl();

    /**
     * 查询我的金币和金钻商品列表
     */
    @NotNull
    public static final String GET_BALANCE_INFO = "/api/balance/get";

    /**
     * 获取金钻兑换列表
     */
    @NotNull
    public static final String DIAMOND_2_GOLD_LIST = "/api/exchange/diamond2CoinList";
    /**
     * 执行金钻兑换
     */
    @NotNull
    public static final String DIAMOND_2_GOLD = "/api/exchange/diamond2Coin";

    /**
     * Private; INSTANCE is the sole instance.
     */
    private ApiBalanceUrl() {}
}
