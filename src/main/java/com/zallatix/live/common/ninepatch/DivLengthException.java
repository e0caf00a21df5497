package com.zallatix.live.common.ninepatch;

/**
 * An unchecked exception that passes its text message to RuntimeException.
 */
public final class DivLengthException extends RuntimeException {
    public DivLengthException(String str) {
        super(str);
    }
}
