/*
 * Gathers many unrelated callbacks and factories into one class, and each instance's behaviour is
 * picked by classId, the value every switch below tests. The image-loading hooks do little:
 * isOnline reports true, shutdown does nothing and onError only logs. selectModule compares local
 * and remote module versions obtained through zza and zzb, which this class implements itself by
 * calling DynamiteModule, so an instance can serve as its own version source. get builds either an
 * executor-backed object or a scheduler configuration whose clock is another instance of this
 * class, read through getTime. The two-argument accept makes a binder call and rethrows any
 * failure unchecked.
 */
package coil.network;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import coil.request.ErrorResult;
import coil.request.ImageRequest$Listener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UtilsBridge;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy$IVersions;
import com.google.android.gms.internal.ads.zzzo;
import com.google.android.gms.internal.appset.zzc;
import com.google.android.gms.internal.appset.zzd;
import com.google.android.gms.internal.appset.zzg;
import com.google.android.gms.internal.appset.zzo;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.internal.consent_sdk.zzab;
import com.google.android.gms.internal.consent_sdk.zzcn;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.google.android.gms.internal.consent_sdk.zzcp;
import com.google.android.gms.internal.consent_sdk.zzdk;
import com.google.android.gms.internal.consent_sdk.zze;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zzni;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpp;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.zzu;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;

public final class EmptyNetworkObserver
    implements ImageRequest$Listener, NetworkObserver, Factory, DynamiteModule$VersionPolicy$IVersions, RemoteCall, zzdk, UserMessagingPlatform.OnConsentFormLoadFailureListener, zzai, zzfx {
  /**
   * Selects which branch each switch-based method runs and is fixed at construction. Methods
   * without a switch ignore it.
   */
  public final int classId;

  public EmptyNetworkObserver(int classId) {
    this.classId = classId;
  }

  /**
   * The zzp argument is never read; the instance simply takes classId 14.
   */
  public EmptyNetworkObserver(zzp source) {
    classId = 14;
  }

  public void accept(Object value) {
    switch (classId) {
      default:
        // value is unboxed as a Boolean, so a null or non-Boolean argument throws before
        // relaunchApp is reached.
        if ((Boolean) value) {
          UtilsBridge.relaunchApp();
        } else {
          UtilsBridge.relaunchApp();
        }
        break;
    }
  }

  public static final boolean isMainThread() {
    // Compares loopers by identity; on a thread with no looper, myLooper returns null, so this
    // yields false.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public zzzo selectModule(Context context, String str, DynamiteModule$VersionPolicy$IVersions remoteVersions) {
    switch (classId) {
      default: {
        zzzo obj = new zzzo();
        // The local version is read first, and the remote lookup passes true only when there is no
        // local version: a local 0 queries with true, a local 3 queries with false.
        obj.zza = remoteVersions.zza(context, str);
        if (obj.zza != 0) {
          obj.zzb = remoteVersions.zzb(context, str, false);
        } else {
          obj.zzb = remoteVersions.zzb(context, str, true);
        }
        // zzc holds the choice: 0 when both versions are 0, -1 when local is at least remote,
        // otherwise 1. For example, local 5 and remote 3 give -1, local 0 and remote 4 give 1, and
        // local 2 and remote 2 give -1.
        int localVersion = obj.zza;
        if (localVersion == 0) {
          int remoteVersion = obj.zzb;
          if (remoteVersion == 0) {
            obj.zzc = 0;
            return obj;
          }
        }
        if (localVersion >= obj.zzb) {
          obj.zzc = -1;
          return obj;
        }
        obj.zzc = 1;
        return obj;
      }

      case 11: {
        zzzo obj = new zzzo();
        // The remote version is queried first with true, and any nonzero remote version returns 1
        // without reading the local one.
        obj.zzb = remoteVersions.zzb(context, str, true);
        if (obj.zzb != 0) {
          obj.zzc = 1;
          return obj;
        } else {
          obj.zza = remoteVersions.zza(context, str);
          if (obj.zza != 0) {
            obj.zzc = -1;
            return obj;
          } else {
            // When both versions are zero, this returns without assigning zzc here.
            return obj;
          }
        }
      }

      case 12: {
        zzzo obj = new zzzo();
        // Reads both versions, always passing true to the remote query, then applies the same
        // comparison as the default branch.
        obj.zza = remoteVersions.zza(context, str);
        obj.zzb = remoteVersions.zzb(context, str, true);
        int localVersion = obj.zza;
        if (localVersion == 0) {
          int remoteVersion = obj.zzb;
          if (remoteVersion == 0) {
            obj.zzc = 0;
            return obj;
          }
        }
        if (localVersion >= obj.zzb) {
          obj.zzc = -1;
          return obj;
        }
        obj.zzc = 1;
        return obj;
      }
    }
  }

  @Override
  public void onConsentFormLoadFailure(FormError formError) {
    // String.valueOf turns a null message into the text null; concat would throw on a null
    // argument.
    Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.getMessage())));
  }

  @Override
  public Object get() {
    switch (classId) {
      case 4:
        // Each call creates a new single-thread executor.
        return new zzu(Executors.newSingleThreadExecutor(), 1);

      default:
        // classId 7 falls to the default branch of getTime, so this clock reports
        // currentTimeMillis.
        final EmptyNetworkObserver clock = new EmptyNetworkObserver(7);
        HashMap values = new HashMap();
        Priority priority = Priority.DEFAULT;
        Set<SchedulerConfig$Flag> emptySet = Collections.emptySet();
        if (emptySet == null) {
          throw new NullPointerException("Null flags");
        }
        values.put(priority, new AutoValue_SchedulerConfig_ConfigValue(30000L, 86400000L, emptySet));
        Priority priority2 = Priority.HIGHEST;
        Set<SchedulerConfig$Flag> emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
          throw new NullPointerException("Null flags");
        }
        values.put(priority2, new AutoValue_SchedulerConfig_ConfigValue(1000L, 86400000L, emptySet2));
        Priority priority3 = Priority.VERY_LOW;
        Set emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
          throw new NullPointerException("Null flags");
        }
        // VERY_LOW is the only priority configured here with a flag, DEVICE_IDLE.
        Set set = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig$Flag.DEVICE_IDLE)));
        if (set == null) {
          throw new NullPointerException("Null flags");
        }
        values.put(priority3, new AutoValue_SchedulerConfig_ConfigValue(86400000L, 86400000L, set));
        // Every Priority constant needs an entry in values, so adding an enum constant without a
        // matching put makes this throw.
        if (values.keySet().size() < Priority.class.getEnumConstants().length) {
          throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new AutoValue_SchedulerConfig(clock, values);
    }
  }

  @Override
  public int zza(Context context, String str) {
    // zza and zzb let this object be passed as the remoteVersions argument of selectModule.
    return DynamiteModule.getLocalVersion(context, str);
  }

  @Override
  public int zzb(Context context, String str, boolean shouldUpdate) {
    return DynamiteModule.zza(context, str, shouldUpdate);
  }

  public long getTime() {
    switch (classId) {
      case 6:
        // classId 6 uses the monotonic elapsed-realtime clock, which wall-clock changes do not
        // affect; every other id uses currentTimeMillis.
        return SystemClock.elapsedRealtime();

      default:
        return System.currentTimeMillis();
    }
  }

  @Override
  public String zza$1(String str, String str2) {
    // Returns null for every input.
    return null;
  }

  @Override
  public boolean isOnline() {
    // Reports online whatever the actual connectivity is.
    return true;
  }

  @Override
  public void onError(ErrorResult errorResult) {
    // Logs at priority 6 under the tag Picture. String.valueOf keeps a null message from failing,
    // but errorResult.throwable itself must be non-null.
    LogUtils.log(6, "Picture", String.valueOf(errorResult.throwable.getMessage()));
  }

  @Override
  public void shutdown() {}

  @Override
  public Object zza_3() {
    // Cases 21 to 28 and the default share one pattern: call get on a holder, read a flag value,
    // reject null with requireNonNull, then cast. A value of another type throws
    // ClassCastException.
    switch (classId) {
      case 15:
        return new zzab();

      case 18: {
        zzcn dependency = zzco.zzb;
        zzcp.zza(dependency);
        // dependency is passed to zzcp.zza before zze wraps it.
        return new zze(dependency);
      }

      case 21: {
        zzng.zza.get();
        Object value = zzni.zza.zza();
        Objects.requireNonNull(value);
        return (Long) value;
      }

      case 22: {
        zzpn.zza.get();
        Object value = zzpp.zzh.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }

      case 23: {
        zzns.zza.get();
        Object value = zznu.zza.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }

      case 24: {
        zzpn.zza.get();
        Object value = zzpp.zzj.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }

      case 25: {
        zzpn.zza.get();
        Object value = zzpp.zzd.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }

      case 26: {
        zzpn.zza.get();
        Object value = zzpp.zze.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }

      case 27: {
        zzpn.zza.get();
        Object value = zzpp.zzi.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }

      case 28: {
        zzpn.zza.get();
        Object value = zzpp.zza.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }

      default: {
        zzpn.zza.get();
        Object value = zzpp.zzg.zza();
        Objects.requireNonNull(value);
        return (Boolean) value;
      }
    }
  }

  @Override
  public void accept(Object obj, Object obj2) {
    try {
      // obj must be the client and obj2 the completion source; a wrong type throws
      // ClassCastException, which sneakyThrow rethrows.
      zzd client = (zzd) obj;
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
      zzg service = (zzg) client.getService();
      zza request = new zza(null, null);
      zzo callback = new zzo(taskCompletionSource);
      Objects.requireNonNull(service);
      Parcel obtain = Parcel.obtain();
      // The interface token must be written first, and the write order must match what the service
      // reads: token, an int, the request, then the callback binder.
      obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
      int i = zzc.$r8$clinit;
      obtain.writeInt(1);
      request.writeToParcel(obtain, 0);
      obtain.writeStrongBinder(callback);
      Parcel obtain2 = Parcel.obtain();
      try {
        service.zza.transact(1, obtain, obtain2, 0);
        // readException rethrows any exception that the remote side wrote into the reply.
        obtain2.readException();
      } finally {
        // Both parcels are recycled even when transact or readException throws.
        obtain.recycle();
        obtain2.recycle();
      }
    } catch (Throwable th) {
      // Any throwable, checked or not, escapes unchanged even though accept declares no throws
      // clause.
      throw sneakyThrow(th);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
