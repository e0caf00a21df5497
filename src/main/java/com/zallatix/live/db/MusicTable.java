/*
 * Mutable, serializable record for a music track, with play-state integers and flags alongside its
 * metadata. Artist names are stored as JSON text and decoded on demand by getArtistNames.
 */
package com.zallatix.live.db;

import com.zallatix.live.common.tools.AppJsonTools;

import java.io.Serializable;
import java.util.ArrayList;

public final class MusicTable implements Serializable {
    private static final long serialVersionUID = 777;

    public String albumId;
    public String albumTitle;
    public String albumTrackIndex;
    public String artistIdsJson;
    public String artistIndex;
    public String artistNamesJson;
    public Long createdAt;
    public long durationMs;
    public long id;
    public boolean inPlayerList;
    public boolean isDeleted;
    public int isPlaying;
    public int playStatus;
    public int selected;
    public long sizeBytes;
    public String songId;
    public String title;
    public String uri;

    /**
     * The list is parsed again on every call; it returns null when artistNamesJson is null, and
     * otherwise returns whatever AppJsonTools produces for that text.
     */
    public final ArrayList getArtistNames() {
        String jsonStr = this.artistNamesJson;
        if (jsonStr != null) {
            return AppJsonTools.INSTANCE.parseJsonList(String.class, jsonStr);
        }
        return null;
    }
}
