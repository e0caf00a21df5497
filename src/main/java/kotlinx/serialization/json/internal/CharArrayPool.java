/*
 * Holds one shared instance of this zzgjx subclass, with its zza field set to a new empty
 * ArrayDeque.
 */
package kotlinx.serialization.json.internal;

import com.google.android.gms.internal.ads.zzgjx;

import kotlin.collections.ArrayDeque;

public final class CharArrayPool extends zzgjx {
    public static final CharArrayPool INSTANCE;

    static {
        CharArrayPool obj = new CharArrayPool();
        obj.zza = new ArrayDeque();
        INSTANCE = obj;
    }
}
