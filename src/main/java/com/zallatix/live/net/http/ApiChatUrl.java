/*
 * Server paths for the private-chat identity check, the chat list, message history and the unread
 * count. The last three sit under "/v1/" rather than "/api/", unlike the identity path.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天相关
 */
@StabilityInferred(parameters = 1)
public final class ApiChatUrl {
    /**
     * 0 marks the class stable for Compose.
     */
    public static final int $stable = 0;
    public static final ApiChatUrl INSTANCE = new ApiChatUrl();

    /**
     * im权限验证
     */
    @NotNull
    public static final String QUERY_IDENTITY = "/api/privateChat/identity";
    /**
     * 聊天列表
     */
    @NotNull
    public static final String GET_CHAT_LIST = "/v1/getChatList";
    /**
     * 查询聊天记录
     */
    @NotNull
    public static final String GET_MESSAGE_LIST = "/v1/getMessageList";
    /**
     * 查询未读聊天数量
     */
    @NotNull
    public static final String GET_ALL_MESSAGE_COUNT = "/v1/getNewMsgNum";

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ApiChatUrl() {}
}
