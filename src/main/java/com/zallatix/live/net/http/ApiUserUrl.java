/*
 * Server paths for user data: reading and updating basic info, profile data, visitor count and
 * list, adding and removing photos, user search, the country list and level info. Photo paths use
 * "/api/photo/", while the rest sit under "/api/user/".
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 用户相关
 */
@StabilityInferred(parameters = 1)
public final class ApiUserUrl {
    /**
     * Compose stability flag; 0 means stable, as all fields are constants.
     */
    public static final int $stable = 0;
    /**
     * Created at class load and carries no state.
     */
    public static final ApiUserUrl INSTANCE = new ApiUserUrl();

    /**
     * 获取个人基础信息
     */
    @NotNull
    public static final String GET_USER_INFO = "/api/user/info";
    /**
     * 更新个人信息
     */
    @NotNull
    public static final String UPDATE_USER_INFO = "/api/user/info/update";

    /**
     * 获取个人资料信息
     */
    @NotNull
    public static final String PROFILE_INFO = "/api/user/profile/data";

    /**
     * 查询访客数量
     */
    @NotNull
    public static final String VISITOR_NUM = "/api/user/visitor/num";
    /**
     * 查询访客列表
     */
    @NotNull
    public static final String VISITOR_LIST = "/api/user/visitor/list";

    /**
     * 添加图片
     * */
    @NotNull
    public static final String UPLOAD_PHOTO = "/api/photo/add";

    /**
     * 删除图片
     * */
    @NotNull
    public static final String DELETE_PHOTO = "/api/photo/remove";

    /**
     * 搜索用户
     */
    @NotNull
    public static final String SEARCH_USER = "/api/user/query";

    /**
     * 国家列表
     */
    @NotNull
    public static final String COUNTRY_LIST = "/api/user/country/list";

    /**
     * 用户等级信息
     */
    @NotNull
    public static final String GET_USER_LEVEL_INFO = "/api/user/getUserLevel/back";

    /**
     * Private, so INSTANCE is the sole instance.
     */
    private ApiUserUrl() {}
}
