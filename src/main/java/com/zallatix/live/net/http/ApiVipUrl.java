/*
 * Server paths for paid features: the VIP list and purchase, Google Play order creation and check,
 * the top-up product list and the "selectCountry" top-up list.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 会员相关
 */
@StabilityInferred(parameters = 1)
public final class ApiVipUrl {
    /**
     * 0 marks the class stable for Compose.
     */
    public static final int $stable = 0;
    public static final ApiVipUrl INSTANCE = new ApiVipUrl();
    /**
     * VIP列表信息
     */
    @NotNull
    public static final String VIP_LIST_INFO = "/api/vip/vipList";
    /**
     * VIP 购买
     */
    @NotNull
    public static final String VIP_BUY = "/api/vip/buy";

    /**
     * gp创建订单
     */
    @NotNull
    public static final String GP_CREATE_ORDER = "/api/googlePay/createOrder";
    /**
     * gp订单校验
     */
    @NotNull
    public static final String GP_VERIFY_ORDER = "/api/googlePay/checkOrder";

    /**
     * 充值列表
     */
    @NotNull
    public static final String TOP_UP_PRODUCT_LIST = "/api/topUp/list";

    /**
     * top up list
     */
    public static final String SELECT_TOP_UP_LIST = "/api/topUp/selectCountry";

    /**
     * Private, leaving INSTANCE as the only instance.
     */
    private ApiVipUrl() {}
}
