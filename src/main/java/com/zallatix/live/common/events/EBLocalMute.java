/*
 * An immutable value holder for one uid, whose equals, hashCode and toString all use that uid
 * alone.
 */
package com.zallatix.live.common.events;

public final class EBLocalMute {

    public final long uid;

    @Override
    public final boolean equals(Object obj) {
        // Two distinct instances are equal exactly when both are EBLocalMute objects with the same
        // uid.
        if (this != obj) {
            return (obj instanceof EBLocalMute) && this.uid == ((EBLocalMute) obj).uid;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.uid);
    }

    @Override
    public final String toString() {
        return "EBLocalMute(uid=" + this.uid + ')';
    }

    public EBLocalMute(long uid) {
        this.uid = uid;
    }
}
