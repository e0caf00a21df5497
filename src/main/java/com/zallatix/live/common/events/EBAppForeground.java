/*
 * A data-free class with a public no-arg constructor; only its type carries meaning.
 */
package com.zallatix.live.common.events;

public final class EBAppForeground {
    public EBAppForeground(){}
}
