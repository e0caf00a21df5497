/*
 * An unchecked exception with no message constructor; only its type is informative.
 */
package com.zallatix.live.common.ninepatch;

public final class ChunkNotSerializedException extends RuntimeException {
}
