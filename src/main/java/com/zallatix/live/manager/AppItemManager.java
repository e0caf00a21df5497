package com.zallatix.live.manager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AppItemManager {
    public static final HashMap waveConfigMap = new HashMap();
    public static final HashMap entryFloatConfigMap = new HashMap();
    /**
     * Unlike the other maps, this one keeps insertion order when iterated.
     */
    public static final LinkedHashMap avatarFrameMap = new LinkedHashMap();
    public static final HashMap bubbleMap = new HashMap();
}
