package com.zallatix.live.ui.home.room;

/**
 * 刷新结果：刷新 id 与是否成功。
 */
public final class PopularRoomRefreshResult {
    public final long id;
    public final boolean success;

    public PopularRoomRefreshResult(long id, boolean success) {
        this.id = id;
        this.success = success;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when both id and success match; the same reference returns true at once.
        if (this != o) {
            return o instanceof PopularRoomRefreshResult result
                    && this.id == result.id
                    && this.success == result.success;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal results always hash equally.
        return Boolean.hashCode(this.success) + (Long.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "PopularRoomRefreshResult(id=" + this.id + ", success=" + this.success + ")";
    }
}
