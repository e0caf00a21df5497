/*
 * An empty class with no fields; instances differ only by type.
 */
package com.zallatix.live.common.events;

public final class EBLogoutEvent {
}
