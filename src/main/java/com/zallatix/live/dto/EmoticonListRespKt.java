/*
 * Integer codes marking whether an emoticon animation is GIF or WebP.
 */
package com.zallatix.live.dto;

public final class EmoticonListRespKt {

    /**
     * 表情动画类型
     */
    public static final int EMO_ANI_TYPE_GIF = 2;
    public static final int EMO_ANI_TYPE_WEBP = 3;
}
