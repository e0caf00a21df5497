/*
 * Gathers several library callbacks in one class, with the classId field choosing which collection
 * construct creates. It runs and clears queued entry-animation callbacks, and returns fixed
 * default Crashlytics settings whose expiry is one hour after the call. It hands out the no-op
 * SLF4J logger and shortens stack traces by capping repeated frame cycles. It writes EventBus
 * messages to the Android log, mapping java.util.logging levels to Android priorities. The only
 * instance state is classId, set once in the constructor.
 */
package org.slf4j.helpers;

import android.util.Log;

import com.google.android.gms.dynamite.zzo;
import com.google.android.gms.internal.ads.zzop;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.gson.internal.ObjectConstructor;
import com.zallatix.live.common.tools.AppResourceTools$getBitmapCache$1;
import com.zallatix.live.ui.chatroom.views.entry.RoomEntryFloatItemView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Logger;
import org.json.JSONObject;
import org.slf4j.ILoggerFactory;

public final class NOPLoggerFactory implements SettingsJsonTransform, StackTraceTrimmingStrategy, ObjectConstructor, Logger, ILoggerFactory {
    /**
     * Read only by construct: 4 gives a TreeSet, 5 an ArrayList, any other value a TreeMap.
     */
    public final int classId;

    public NOPLoggerFactory(int classId) {
        this.classId = classId;
    }

    // Runs and clears the callbacks waiting for the entry animation stored under the given key.
    public static final void dispatchPendingLoad(String key, SVGAVideoEntity entity) {
        AppResourceTools$getBitmapCache$1 entryVideoCache = RoomEntryFloatItemView.entryVideoCache;
        Map pendingEntryLoads = RoomEntryFloatItemView.pendingEntryLoads;
        List callbacks;
        // Removing the list while holding the map's lock means only one caller takes a key's
        // callbacks; they are invoked after the lock is released.
        synchronized (pendingEntryLoads) {
            callbacks = (List) pendingEntryLoads.remove(key);
            // An unknown key yields an empty list, so no callback runs.
            if (callbacks == null) {
                callbacks = EmptyList.INSTANCE;
            }
        }
        for (Object callback : callbacks) {
            ((Function1) callback).invoke(entity);
        }
    }

    public static Settings defaultSettings(NOPLoggerFactory factory) {
        // The expiry is the current time plus 3,600,000 ms, one hour.
        return new Settings(System.currentTimeMillis() + 3600000, new zzo(8, 10), new zzop(true, false, false), 10.0d, 1.2d, 60);
    }

    /**
     * Thresholds follow the standard level values, so FINEST (300) gives 2, FINE (500) 3, INFO
     * (800) 4, WARNING (900) 5 and SEVERE (1000) or above 6.
     */
    public static int mapLevel(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        }
        if (intValue < 900) {
            return 4;
        }
        return intValue < 1000 ? 5 : 6;
    }

    @Override // com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
    public Settings buildFromJson(NOPLoggerFactory factory, JSONObject jsonObject) {
        // The settings come from defaultSettings alone, so every call gives the same values with a
        // fresh one-hour expiry.
        return defaultSettings(factory);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        switch (this.classId) {
            case 4:
                return new TreeSet();
            case 5:
                return new ArrayList();
            default:
                return new TreeMap();
        }
    }

    @Override // org.slf4j.ILoggerFactory
    public org.slf4j.Logger getLogger(String str) {
        // The same shared logger is returned whatever name is passed.
        return NOPLogger.NOP_LOGGER;
    }

    @Override // com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        int cycleLength;
        int nextIndex;
        int repeatLength;
        // Maps each frame to the last index where it started a step; a recurrence at distance d
        // marks a possible cycle of length d.
        HashMap map = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int index = 0;
        int repeatCount = 1;
        int trimmedLength = 0;
        while (index < stackTrace.length) {
            StackTraceElement element = stackTrace[index];
            Integer previousIndex = (Integer) map.get(element);
            // The bounds check keeps the cycle comparison from reading past the end of the array.
            if (previousIndex != null && index + (cycleLength = index - previousIndex.intValue()) <= stackTrace.length) {
                int offset = 0;
                while (true) {
                    if (offset >= cycleLength) {
                        repeatLength = index - previousIndex.intValue();
                        // The original plus at most nine copies of a cycle are kept; later repeats
                        // are skipped. For A B A B A B, both repeats are copied, so nothing
                        // shrinks.
                        if (repeatCount < 10) {
                            System.arraycopy(stackTrace, index, trimmed, trimmedLength, repeatLength);
                            trimmedLength += repeatLength;
                            repeatCount++;
                        }
                        // Moves past the whole matched cycle, whether or not it was copied.
                        nextIndex = (repeatLength - 1) + index;
                        break;
                    }
                    // On a mismatch only the current frame is kept and the repeat count restarts.
                    if (!stackTrace[previousIndex.intValue() + offset].equals(stackTrace[index + offset])) {
                        trimmed[trimmedLength] = stackTrace[index];
                        trimmedLength++;
                        repeatCount = 1;
                        nextIndex = index;
                        break;
                    }
                    offset++;
                }
            } else {
                trimmed[trimmedLength] = stackTrace[index];
                trimmedLength++;
                repeatCount = 1;
                nextIndex = index;
            }
            // Frames inside a skipped cycle are never recorded here.
            map.put(element, Integer.valueOf(index));
            index = nextIndex + 1;
        }
        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // The input array itself is returned when no frame was dropped.
        return trimmedLength < stackTrace.length ? result : stackTrace;
    }

    @Override // org.greenrobot.eventbus.Logger
    public void log(Level level, String str) {
        // OFF messages are dropped rather than mapped, since OFF's high level value would
        // otherwise reach priority 6.
        if (level == Level.OFF) {
            return;
        }
        Log.println(mapLevel(level), "EventBus", str);
    }

    @Override // org.greenrobot.eventbus.Logger
    public void log(Level level, String str, Throwable th) {
        if (level == Level.OFF) {
            return;
        }
        // The throwable's stack trace follows the message on a new line.
        Log.println(mapLevel(level), "EventBus", str + "\n" + Log.getStackTraceString(th));
    }
}
