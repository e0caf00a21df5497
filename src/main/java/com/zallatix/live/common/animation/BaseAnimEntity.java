/*
 * An abstract base that holds a single public, mutable int type code.
 */
package com.zallatix.live.common.animation;

public abstract class BaseAnimEntity {
    public int mType;
}
