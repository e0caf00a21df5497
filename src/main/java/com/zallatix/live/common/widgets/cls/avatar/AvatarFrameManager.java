/*
 * Holds one process-wide map from an Integer key to avatar frame data, iterated in insertion
 * order.
 */
package com.zallatix.live.common.widgets.cls.avatar;

import com.zallatix.live.dto.AvatarFrameBean;

import java.util.LinkedHashMap;

public abstract class AvatarFrameManager {
    public static final LinkedHashMap<Integer, AvatarFrameBean> avatarFrameMap = new LinkedHashMap<>();
}
