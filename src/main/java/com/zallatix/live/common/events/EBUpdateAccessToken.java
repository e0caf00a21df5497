package com.zallatix.live.common.events;

/**
 * 通知更新accessToken
 */
public final class EBUpdateAccessToken {}
