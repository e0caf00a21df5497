/*
 * Server paths for room administration: online and invitable user lists, admin listing and
 * assignment, kicking users and lifting kicks, clearing the public chat, the room timer's start,
 * pause and reset, and the super-admin list, assignment and application list. The timer paths
 * share "/api/room/counter/", the super-admin paths use "/api/roomSubHost/", and the admin and
 * kick paths use "/api/roomMgr/".
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 房间管理相关
 */
@StabilityInferred(parameters = 1)
public final class ApiRoomAdminUrl {
    /**
     * 0 tells Compose the class is stable, as every field is a constant.
     */
    public static final int $stable = 0;
    /**
     * Created once at class load; it carries no state.
     */
    public static final ApiRoomAdminUrl INSTANCE = new ApiRoomAdminUrl();

    /**
     * 查询房间在线用户列表
     */
    @NotNull
    public static final String ONLINE_USER_LIST = "/api/room/onlineUser/list";

    /**
     * 查询可邀请用户列表
     */
    @NotNull
    public static final String INVITE_USER_LIST = "/api/room/onlineUser/inviteList";

    /**
     * 查询房间管理员列表
     */
    @NotNull
    public static final String ROOM_ADMIN_LIST = "/api/roomMgr/getRoomAdminList";
    /**
     * 设置房间管理员
     */
    @NotNull
    public static final String SET_ROOM_MANAGER = "/api/roomMgr/setRoomAdmin";

    /**
     * 房间踢人
     */
    @NotNull
    public static final String KICKOUT_MEMBER = "/api/roomMgr/kickOutUser";
    /**
     * 移除房间踢人
     */
    @NotNull
    public static final String RM_KICKOUT_MEMBER = "/api/roomMgr/removeKickOutUser";

    /**
     * 清空房间公屏消息
     */
    @NotNull
    public static final String CLEAN_CHAT = "/api/room/cleanChat";

    /**
     * 房间计时器 开始
     */
    @NotNull
    public static final String ROOM_COUNTER_START = "/api/room/counter/start";
    /**
     * 房间计时器 暂停
     */
    @NotNull
    public static final String ROOM_COUNTER_STOP = "/api/room/counter/stop";
    /**
     * 房间计时器 重置
     */
    @NotNull
    public static final String ROOM_COUNTER_RESET = "/api/room/counter/reset";
    /**
     * 房间超级管理
     */
    @NotNull
    public static final String ROOM_SUP_LIST = "/api/roomSubHost/allList";
    /**
     * 房间管理员设置超级管理员
     */
    @NotNull
    public static final String ROOM_SUP_SET = "/api/roomSubHost/set";
    /**
     * 房间管理查看申请列表
     */
    @NotNull
    public static final String ROOM_SUB_ADMIN_LIST = "/api/roomSubHost/adminSubHostList";

    /**
     * Private, so callers reach the paths through the static fields or INSTANCE.
     */
    private ApiRoomAdminUrl() {}
}
