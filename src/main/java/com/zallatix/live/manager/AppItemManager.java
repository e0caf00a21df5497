/*
 * Shared static lookup tables keyed by integer id, holding wave strings, entry floats, avatar
 * frames and bubbles; every caller reads and writes the same maps.
 */
package com.zallatix.live.manager;

import com.zallatix.live.dto.AvatarFrameBean;
import com.zallatix.live.dto.Bubble;
import com.zallatix.live.dto.EntryFloat;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AppItemManager {
    public static final HashMap<Integer, String> waveConfigMap = new HashMap<>();
    public static final HashMap<Integer, EntryFloat> entryFloatConfigMap = new HashMap<>();
    /**
     * LinkedHashMap keeps avatar frames in insertion order during iteration, which the other maps
     * here do not promise.
     */
    public static final LinkedHashMap<Integer, AvatarFrameBean> avatarFrameMap = new LinkedHashMap<>();
    public static final HashMap<Integer, Bubble> bubbleMap = new HashMap<>();
}
