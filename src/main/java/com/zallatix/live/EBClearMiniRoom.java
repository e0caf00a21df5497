/*
 * A data-free class whose instances carry meaning only by type.
 */
package com.zallatix.live;

public final class EBClearMiniRoom {
    public EBClearMiniRoom() {
    }
}
