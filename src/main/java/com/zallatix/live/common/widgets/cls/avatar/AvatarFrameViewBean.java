/*
 * Value object pairing a frame id with a cachable flag. Equality, hashing and the text form use
 * only those two fields, so two beans that differ only in drawable compare equal.
 */
package com.zallatix.live.common.widgets.cls.avatar;

import com.opensource.svgaplayer.SVGADrawable;

public final class AvatarFrameViewBean {
    public final boolean cachable;
    /**
     * Transient, so Java serialization leaves it out; it is mutable, and its value is not part of
     * equals or hashCode.
     */
    public transient SVGADrawable drawable;
    public final int frameId;

    public AvatarFrameViewBean(int frameId, boolean cachable) {
        this.frameId = frameId;
        this.cachable = cachable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvatarFrameViewBean)) {
            return false;
        }
        AvatarFrameViewBean avatarFrameViewBean = (AvatarFrameViewBean) other;
        if (this.frameId == avatarFrameViewBean.frameId && this.cachable == avatarFrameViewBean.cachable) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, frameId 5 with cachable true gives 5 * 31 + 1231 = 1386, since
        // Boolean.hashCode(true) is 1231.
        return (Integer.hashCode(this.frameId) * 31) + Boolean.hashCode(this.cachable);
    }

    @Override
    public final String toString() {
        return "AvatarFrameViewBean(frameId=" + this.frameId + ", cachable=" + this.cachable + ')';
    }
}
