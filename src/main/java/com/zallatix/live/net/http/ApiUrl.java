/*
 * Holds the server base address and the relative endpoint paths for device login, access tokens,
 * temporary image-storage credentials and user info. baseUrl is a non-final static and can be
 * reassigned, while the paths are constants.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ApiUrl {
    public static final ApiUrl INSTANCE = new ApiUrl();

    public static String baseUrl = "https://api.service.example";


    /**
     * 设备登录
     */
    public static final String DEVICE_LOGIN = "/api/auth/login/device";

    /**
     * 请求accessToken
     */
    public static final String FETCH_ACCESS_TOKEN = "/api/auth/accessToken";


    /**
     * 获取OSS临时凭证
     */
    public static final String OSS_TMP_ACCESS = "/api/img/oss/access";

    /**
     * 获取用户信息
     */
    public static final String GET_USER_INFO = "/api/user/info";

    /**
     * 更新用户信息
     */
    public static final String UPDATE_USER_INFO = "/api/user/info/update";

    /**
     * Keeps INSTANCE as the only instance.
     */
    private ApiUrl() {}
}
