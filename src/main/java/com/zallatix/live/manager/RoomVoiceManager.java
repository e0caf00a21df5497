package com.zallatix.live.manager;

import java.util.LinkedHashSet;

public final class RoomVoiceManager {
    public static final RoomVoiceManager INSTANCE = new RoomVoiceManager();
    /**
     * This static set is shared by every holder of INSTANCE. It keeps insertion order and drops
     * duplicate uids.
     */
    public static final LinkedHashSet localMuteUidSet = new LinkedHashSet();
}
