package com.zallatix.live.common.ninepatch;

/**
 * An unchecked exception that passes its text message to RuntimeException.
 */
public final class DivException extends RuntimeException {
    public DivException(String str) {
        super(str);
    }
}
