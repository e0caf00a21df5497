/*
 * A class whose two fields, an untyped cache object and an int counter, are reused in different
 * ways depending on the constructor. In one use, cache is a map from MemoryCache$Key to lists of
 * weakly held bitmaps kept in descending size order; set() adds entries and prunes collected
 * bitmaps after every eleventh call. The same pair also serves as a growable long array with a
 * count, a lazily fetched codec list selected by the counter, a byte buffer for reading
 * variable-length integers, and a word-shingle hasher that emits Base64. Further methods respond
 * to callbacks: a string ping, a Throwable, and a Task result that forwards a payload.
 */
package coil.memory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Base64OutputStream;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzacc;
import com.google.android.gms.internal.ads.zzaqi;
import com.google.android.gms.internal.ads.zzari;
import com.google.android.gms.internal.ads.zzarm;
import com.google.android.gms.internal.ads.zzazq;
import com.google.android.gms.internal.ads.zzazs;
import com.google.android.gms.internal.ads.zzcw;
import com.google.android.gms.internal.ads.zzdy;
import com.google.android.gms.internal.ads.zzebk;
import com.google.android.gms.internal.ads.zzee;
import com.google.android.gms.internal.ads.zzfcv;
import com.google.android.gms.internal.ads.zzfir;
import com.google.android.gms.internal.ads.zzfk;
import com.google.android.gms.internal.ads.zzfpk;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.internal.ads.zzge;
import com.google.android.gms.internal.ads.zzsv;
import com.google.android.gms.internal.ads.zzwr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import kotlin.collections.CollectionsKt;

public final class RealWeakMemoryCache implements zzgcd, Continuation, zzsv {
    /**
     * Its runtime type is fixed by the constructor that ran. Each method casts it to the type it
     * expects, so calling a method built for another setup fails with ClassCastException.
     */
    public Object cache;
    /**
     * Serves as a pending-operation count for the bitmap map, the used length of the long array,
     * the bytes consumed by zzb, the queue size for zza, or a value copied into reports and
     * events.
     */
    public int operationsSinceCleanUp;

    public RealWeakMemoryCache(Object cache, int operationsSinceCleanUp) {
        this.cache = cache;
        this.operationsSinceCleanUp = operationsSinceCleanUp;
    }

    /**
     * Variant 3 gives an empty long array with room for size values and a count of 0. Any other
     * variant sets up hashing with size as the queue limit.
     */
    public RealWeakMemoryCache(int size, int variant) {
        switch (variant) {
            case 3:
                this.cache = new long[size];
                return;
            default:
                this.cache = new zzazq(3);
                this.operationsSinceCleanUp = size;
                return;
        }
    }

    @Override
    public int zza_3() {
        // The codec array is fetched only while cache is null and is then reused, with the counter
        // as the MediaCodecList kind.
        if (((MediaCodecInfo[]) this.cache) == null) {
            this.cache = new MediaCodecList(this.operationsSinceCleanUp).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.cache).length;
    }

    // Reads a variable-length integer whose length is encoded by the leading bits of the first byte.
    public long zzb(zzacc input) {
        // The buffer comes from the constructor called with variant 1.
        zzdy buffer = (zzdy) this.cache;
        int i = 0;
        input.zzm(buffer.zzd, 0, 1, false);
        int firstByte = buffer.zzd[0] & 0xff;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned as a sentinel and the
        // counter does not move.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        int length;
        // Finds the highest set bit. For first byte 0x40, bit 128 is clear, so the mask moves to
        // 64, which matches: length 2, one extra byte, leading value 0x40 & ~64 = 0.
        while (true) {
            length = extraBytes + 1;
            if ((firstByte & mask) != 0) {
                break;
            }
            mask >>= 1;
            extraBytes = length;
        }
        // Clearing the marker bit leaves only the value bits of the first byte.
        int value = firstByte & (~mask);
        input.zzm(buffer.zzd, 1, extraBytes, false);
        while (i < extraBytes) {
            // Each extra byte is appended big-endian below the bits read so far.
            value = (buffer.zzd[i + 1] & 0xff) + (value << 8);
            i++;
        }
        // Adds marker and payload bytes, so the counter tracks the total bytes consumed.
        this.operationsSinceCleanUp += length;
        return value;
    }

    public void zzc(long value) {
        int count = this.operationsSinceCleanUp;
        // A full array doubles. With count 4 and length 4 it grows to 8 before the write.
        if (count == ((long[]) this.cache).length) {
            this.cache = Arrays.copyOf((long[]) this.cache, count + count);
        }
        ((long[]) this.cache)[this.operationsSinceCleanUp] = value;
        this.operationsSinceCleanUp++;
    }

    public void zzd(long[] values) {
        int length = values.length;
        int newCount = this.operationsSinceCleanUp + length;
        // Growth takes the larger of double the length and the exact need. Length 8, count 6,
        // adding 5: newCount 11 exceeds 8, so max(16, 11) = 16.
        if (newCount > ((long[]) this.cache).length) {
            this.cache = Arrays.copyOf((long[]) this.cache, Math.max(((long[]) this.cache).length + ((long[]) this.cache).length, newCount));
        }
        System.arraycopy(values, 0, this.cache, this.operationsSinceCleanUp, length);
        this.operationsSinceCleanUp = newCount;
    }

    public String zza(ArrayList arrayList) {
        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append(((String) arrayList.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }
        // Joining and then splitting on newlines breaks any input string that holds newlines into
        // separate lines.
        String[] split = sb.toString().split("\n");
        if (split.length == 0) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        // Flags 10 combine Base64.NO_WRAP and Base64.URL_SAFE.
        Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
        PriorityQueue priorityQueue = new PriorityQueue(this.operationsSinceCleanUp, new zzwr(4));
        for (String line : split) {
            String[] words = zzcw.zzb(line, false);
            if (words.length != 0) {
                int length = words.length;
                int limit = this.operationsSinceCleanUp;
                // A line under six words yields one entry covering the whole line. Longer lines
                // yield one per six-word window.
                if (length < 6) {
                    zzfk.zzd(limit, zzfk.zze(words, length), zzfk.zzb(words, 0, length), length, priorityQueue);
                } else {
                    long hash = zzfk.zze(words, 6);
                    zzfk.zzd(limit, hash, zzfk.zzb(words, 0, 6), 6, priorityQueue);
                    // Rolling hash over each following six-word window.
                    for (int start = 1; start < words.length - 5; start++) {
                        int removed = zzcw.zza(words[start - 1]);
                        int added = zzcw.zza(words[start + 5]);
                        String shingle = zzfk.zzb(words, start, 6);
                        long power = zzfk.zza(5, 16785407L);
                        // Word values are offset by 2147483647 and reduced mod 1073807359. The
                        // outgoing word's term, times the zzfk.zza(5, 16785407) factor, is
                        // subtracted after adding the modulus once, which keeps the difference
                        // positive because both terms are below it. The result is then multiplied
                        // by the base 16785407.
                        long shifted = (hash + 1073807359L - (removed + 2147483647L) % 1073807359L * power % 1073807359L)
                                % 1073807359L * 16785407L % 1073807359L;
                        // The incoming word's reduced value is added last, keeping the hash in [0,
                        // 1073807359).
                        hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        zzfk.zzd(limit, hash, shingle, words.length, priorityQueue);
                    }
                }
            }
        }
        // A PriorityQueue iterator follows no priority order, so entries are written in internal
        // heap order.
        Iterator it = priorityQueue.iterator();
        String str = "";
        while (true) {
            // A write that fails is logged and falls through to close the streams, so later
            // entries are not written.
            if (it.hasNext()) {
                try {
                    base64OutputStream.write(((zzazq) this.cache).zzb(((zzazs) it.next()).zzb));
                    continue;
                } catch (IOException e) {
                    zzo.zzh("Error while writing hash to byteStream", e);
                }
            }
            try {
                // Closing the Base64 stream flushes its last encoded characters into the byte
                // stream before it is read.
                base64OutputStream.close();
            } catch (IOException e2) {
                zzo.zzh("HashManager: Unable to convert to Base64.", e2);
            }
            try {
                byteArrayOutputStream.close();
                str = byteArrayOutputStream.toString();
                break;
            } catch (IOException e3) {
                zzo.zzh("HashManager: Unable to convert to Base64.", e3);
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    @Override
    public boolean zzc(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Unlike zzd below, this checks whether the feature is required rather than merely
        // supported.
        return codecCapabilities.isFeatureRequired(str);
    }

    public RealWeakMemoryCache(int variant, byte unused) {
        switch (variant) {
            case 1:
                this.cache = new zzdy(8);
                return;
            default:
                this.cache = new LinkedHashMap<>();
                return;
        }
    }

    @Override
    public boolean zzd(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    public RealWeakMemoryCache(int operationsSinceCleanUp, Intent cache) {
        this.operationsSinceCleanUp = operationsSinceCleanUp;
        this.cache = cache;
    }

    public long zzb_3(int i) {
        int length = this.operationsSinceCleanUp;
        // Checks against the count of stored values, not the array capacity, so spare slots left
        // by growth cannot be read.
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + length);
        }
        return ((long[]) this.cache)[i];
    }

    @Override
    public MediaCodecInfo zzb(int i) {
        if (((MediaCodecInfo[]) this.cache) == null) {
            this.cache = new MediaCodecList(this.operationsSinceCleanUp).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.cache)[i];
    }

    @Override
    public void zzb(Object obj) {
        String str = (String) obj;
        zzfcv pingContext = (zzfcv) this.cache;
        // When flag zzai is false, the string goes to zzc.zzd with zzax and zze. Otherwise it
        // becomes a timestamped report handed to the manager.
        if (!pingContext.zza.zzai) {
            pingContext.zzc.zzd(str, pingContext.zza.zzax, pingContext.zze);
            return;
        }
        String str2 = pingContext.zzb.zzb;
        zzfir reporter = pingContext.zzd;
        // getClass() here serves only as a null check, throwing NullPointerException on a null
        // reference.
        reporter.getClass();
        ((DefaultClock) zzv.zzC()).getClass();
        zzaqi report = new zzaqi(this.operationsSinceCleanUp, str2, str, System.currentTimeMillis());
        zzebk manager = reporter.zza;
        manager.getClass();
        manager.zze(new zzge(13, manager, report));
    }

    @Override
    public void zza(Throwable th) {
        zzv.zzp().zzw("BufferingUrlPinger.attributionReportingManager", th);
    }

    /**
     * Not synchronized itself. set() calls it while holding the lock.
     */
    public final void cleanUp$coil_base_release() {
        this.operationsSinceCleanUp = 0;
        Iterator it = ((LinkedHashMap) this.cache).values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            // This branch also covers an empty list: firstOrNull gives null, the bitmap stays
            // null, and the key is removed.
            if (arrayList.size() <= 1) {
                RealWeakMemoryCache$InternalValue realWeakMemoryCache$InternalValue = (RealWeakMemoryCache$InternalValue) CollectionsKt.firstOrNull(arrayList);
                Bitmap bitmap = null;
                Reference reference;
                if (!(realWeakMemoryCache$InternalValue == null || (reference = realWeakMemoryCache$InternalValue.bitmap) == null)) {
                    bitmap = (Bitmap) reference.get();
                }
                if (bitmap == null) {
                    it.remove();
                }
            } else {
                int size = arrayList.size();
                int removed = 0;
                for (int i = 0; i < size; i++) {
                    // Subtracting removed compensates for the left shift after each removal. For
                    // [dead A, B, dead C]: index 0 removes A, B sits at index 0, C at index 1 is
                    // removed.
                    int index = i - removed;
                    if (((RealWeakMemoryCache$InternalValue) arrayList.get(index)).bitmap.get() == null) {
                        arrayList.remove(index);
                        removed++;
                    }
                }
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    public final synchronized void set(MemoryCache$Key memoryCache$Key, Bitmap bitmap, Map map, int i) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.cache;
        Object obj = linkedHashMap.get(memoryCache$Key);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(memoryCache$Key, obj);
        }
        ArrayList arrayList = (ArrayList) obj;
        int identityHashCode = System.identityHashCode(bitmap);
        RealWeakMemoryCache$InternalValue realWeakMemoryCache$InternalValue = new RealWeakMemoryCache$InternalValue(identityHashCode, new WeakReference(bitmap), map, i);
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                arrayList.add(realWeakMemoryCache$InternalValue);
                break;
            }
            RealWeakMemoryCache$InternalValue realWeakMemoryCache$InternalValue2 = (RealWeakMemoryCache$InternalValue) arrayList.get(index);
            // Lists are ordered by descending size, so the scan skips every entry larger than the
            // new one.
            if (i < realWeakMemoryCache$InternalValue2.size) {
                index++;
            } else if (realWeakMemoryCache$InternalValue2.identityHashCode != identityHashCode || realWeakMemoryCache$InternalValue2.bitmap.get() != bitmap) {
                arrayList.add(index, realWeakMemoryCache$InternalValue);
                break;
            } else {
                arrayList.set(index, realWeakMemoryCache$InternalValue);
                break;
            }
        }
        int operations = this.operationsSinceCleanUp;
        this.operationsSinceCleanUp = operations + 1;
        // Compares the value before incrementing, so with a count of 10 the count becomes 11 and
        // cleanup resets it to 0.
        if (operations >= 10) {
            cleanUp$coil_base_release();
        }
    }

    @Override
    public Object then(Task task) {
        Boolean bool;
        // A failed task skips sending and returns FALSE. On success the payload from the cached
        // object is sent with the counter stored in the event's zzd field.
        if (task.isSuccessful()) {
            zzfpk client = (zzfpk) task.getResult();
            byte[] payload = ((zzarm) ((zzari) this.cache).zzbn()).zzaV();
            client.getClass();
            zzee event = new zzee(client, payload);
            event.zzd = this.operationsSinceCleanUp;
            event.zzc();
            bool = Boolean.TRUE;
            return bool;
        }
        bool = Boolean.FALSE;
        return bool;
    }

    @Override
    public boolean zze() {
        // Always reports true.
        return true;
    }

    public RealWeakMemoryCache() {}
}
