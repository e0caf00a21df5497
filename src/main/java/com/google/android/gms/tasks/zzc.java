/*
 * Runs one of thirty unrelated deferred jobs, chosen by the integer selector fixed at construction
 * and dispatched by the switch in run(). Each instance carries two untyped operands, zza and zzb,
 * whose types and roles depend on the selector, so the casts in run() must match the constructor
 * that built the instance. Jobs include task continuations, reporting finished futures to
 * callbacks, Google API connection and sign-in handling, full startup of the measurement host,
 * consent updates, app set ID creation and WebView script evaluation. Cases 15 and 28 delegate to
 * private helpers, and toString() is customised only for selectors 1 and 12.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import coil.decode.DecodeUtils;
import coil.disk.DiskLruCache$Editor;
import coil.memory.RealStrongMemoryCache;
import coil.network.EmptyNetworkObserver;
import coil.network.RealNetworkObserver;
import coil.request.Parameters$Builder;
import coil.request.RequestService;

import com.bumptech.glide.load.Option$1;
import com.bumptech.glide.load.engine.executor.GlideExecutor$DefaultThreadFactory;
import com.bumptech.glide.util.GlideSuppliers$1;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.ListenerHolder$ListenerKey;
import com.google.android.gms.common.api.internal.zaab;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zabn;
import com.google.android.gms.common.api.internal.zabs;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.common.api.internal.zam;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zaf;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzey;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzbr;
import com.google.android.gms.internal.consent_sdk.zzcp;
import com.google.android.gms.internal.measurement.zzacf;
import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzbq;
import com.google.android.gms.internal.measurement.zzbs;
import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.internal.measurement.zzj;
import com.google.android.gms.internal.measurement.zzoo;
import com.google.android.gms.internal.measurement.zzou;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzqs;
import com.google.android.gms.internal.measurement.zzz;
import com.google.android.gms.internal.play_billing.zzdd;
import com.google.android.gms.internal.play_billing.zzdk;
import com.google.android.gms.internal.play_billing.zzdq;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzaz;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzg;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzgl;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjf;
import com.google.android.gms.measurement.internal.zzjg;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzle;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlq;
import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zznd;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznp;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzx;
import com.google.android.gms.signin.internal.zak;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.lxj.xpopup.util.XPopupUtils$2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.java_websocket.WebSocketAdapter;

import rxhttp.wrapper.entity.OkResponse;

/**
 * Runnable shared by many tasks; {@code $r8$classId} selects which task {@link #run()} performs.
 */
public final class zzc implements Runnable {
    /**
     * Read by run() and toString(); every constructor sets it exactly once. Values 0 to 28 each
     * have their own case. The value 29, set by the zzh constructor, and any value outside 0 to 28
     * fall to the default branch, which casts zzb to zzh and zza to Task, so an unexpected
     * selector throws ClassCastException unless those types happen to match.
     */
    public final int $r8$classId;
    /**
     * First operand, whose type depends on the selector: for example the source Task for 0 and 28,
     * a ConnectionResult for 4 and 25, or an Activity for 2. Constructors do not keep one fixed
     * order, so check the matching constructor before changing a cast in run().
     */
    public final Object zza;
    /**
     * Second operand. In most typed constructors it holds the object that owns the work (helper,
     * dispatcher, service client or continuation), while zza holds the data passed to it;
     * selectors 8 and 26 reverse this layout.
     */
    public final Object zzb;

    /**
     * Generic form that stores obj in zza and obj2 in zzb. Selectors with no typed constructor
     * here, such as 1, 2, 3, 5, 9 to 12, 21, 22, 24 and 27, can only be created through this or
     * the four-argument constructor.
     */
    public zzc(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.zza = obj;
        this.zzb = obj2;
    }

    /**
     * Same as the three-argument form but with the operands reversed: obj lands in zzb and obj2 in
     * zza. The boolean is not stored and only selects this overload, so callers must order their
     * arguments for this layout.
     */
    public zzc(int i, Object obj, boolean z, Object obj2) {
        this.$r8$classId = i;
        this.zzb = obj;
        this.zza = obj2;
    }

    /**
     * Selector 26: when run, adds the runnable to the engine's pending list and then calls
     * engine.zzM().
     */
    public zzc(Parameters$Builder builder, zzpg engine, Runnable runnable) {
        this.$r8$classId = 26;
        this.zza = engine;
        this.zzb = runnable;
    }

    /**
     * Selector 7: run() resolves the failed connection held in resolution through helper, but only
     * while helper.zaa is true.
     */
    public zzc(zaab helper, zam resolution) {
        this.$r8$classId = 7;
        this.zzb = helper;
        this.zza = resolution;
    }

    /**
     * Selector 4: run() applies connectionResult to the holder's client, provided the manager
     * still maps the holder's key to a client record.
     */
    public zzc(zabn holder, ConnectionResult connectionResult) {
        this.$r8$classId = 4;
        this.zza = connectionResult;
        this.zzb = holder;
    }

    /**
     * Selector 6: run() handles the sign-in response for coordinator and disconnects
     * coordinator.zag on every path that returns normally.
     */
    public zzc(zacm coordinator, zak response) {
        this.$r8$classId = 6;
        this.zza = response;
        this.zzb = coordinator;
    }

    /**
     * Selector 8: helper goes to zza and the logger state to zzb; run() replays the lifecycle
     * stage recorded in that state onto the helper.
     */
    public zzc(Logger logger, zaab helper) {
        this.$r8$classId = 8;
        this.zza = helper;
        this.zzb = logger;
    }

    /**
     * Selector 20: run() installs interceptor as the event interceptor of the service's
     * dispatcher.
     */
    public zzc(AppMeasurementDynamiteService service, RealStrongMemoryCache interceptor) {
        this.$r8$classId = 20;
        this.zza = interceptor;
        this.zzb = service;
    }

    /**
     * Selector 13: run() executes the delayed task's zza() at most once per nonzero zzd, or
     * re-posts itself when Option$1.zza() is true.
     */
    public zzc(zzaz delayedTask, zzjg serviceHost) {
        this.$r8$classId = 13;
        this.zza = serviceHost;
        this.zzb = delayedTask;
    }

    /**
     * Selector 14: run() calls the referrer service with referrer.zzb as the package name, on the
     * host's worker.
     */
    public zzc(zzhj referrer, zzbs referrerService, zzhj referrer2) {
        this.$r8$classId = 14;
        this.zza = referrerService;
        this.zzb = referrer;
    }

    /**
     * Selector 15: run() performs the whole one-time initialization of host through the zzia
     * helper below.
     */
    public zzc(zzic host, zzjs startup) {
        this.$r8$classId = 15;
        this.zza = startup;
        this.zzb = host;
    }

    /**
     * Selector 16: run() hands payload to the uploader's engine, choosing zzan or zzal by whether
     * payload.zzc yields null.
     */
    public zzc(zzjd uploader, zzah payload) {
        this.$r8$classId = 16;
        this.zza = payload;
        this.zzb = uploader;
    }

    /**
     * Selector 17: run() answers callback with the current session id, or with null when none can
     * be given.
     */
    public zzc(zzlj dispatcher, zzcs callback) {
        this.$r8$classId = 17;
        this.zza = callback;
        this.zzb = dispatcher;
    }

    /**
     * Selector 19: run() stores dmaConsent only when its source outranks the stored DMA consent
     * source.
     */
    public zzc(zzlj dispatcher, zzba dmaConsent) {
        this.$r8$classId = 19;
        this.zza = dmaConsent;
        this.zzb = dispatcher;
    }

    /**
     * Selector 18: run() passes enabled to dispatcher.zzaq with true as the second argument.
     */
    public zzc(zzlj dispatcher, Boolean enabled) {
        this.$r8$classId = 18;
        this.zza = enabled;
        this.zzb = dispatcher;
    }

    /**
     * Selector 25: run() clears the connection's service reference and, for status 7777, schedules
     * a delayed retry instead of calling zzag$2().
     */
    public zzc(zznf connection, ConnectionResult connectionResult) {
        this.$r8$classId = 25;
        this.zza = connectionResult;
        this.zzb = connection;
    }

    /**
     * Selector 23: run() sends screen, or an empty screen when it is null, to the connected
     * measurement service.
     */
    public zzc(zznl serviceClient, zzlu screen) {
        this.$r8$classId = 23;
        this.zza = screen;
        this.zzb = serviceClient;
    }

    /**
     * Selector 0: run() applies a value-returning continuation to task and completes
     * continuationTask.zzc with either the value or the failure.
     */
    public zzc(zzd continuationTask, Task task) {
        this.$r8$classId = 0;
        this.zza = task;
        this.zzb = continuationTask;
    }

    /**
     * Selector 28: same operands as selector 0, but the continuation returns another Task that is
     * chained; the byte only selects this overload.
     */
    public zzc(zzd continuationTask, Task task, byte b) {
        this.$r8$classId = 28;
        this.zza = task;
        this.zzb = continuationTask;
    }

    /**
     * Selector 29: handled by the default branch, which calls the listener's OnCompleteListener
     * with task while holding listener.zzb's lock.
     */
    public zzc(zzh listener, Task task) {
        this.$r8$classId = 29;
        this.zza = task;
        this.zzb = listener;
    }

    /**
     * Initializes the measurement host in a fixed order: creates and assigns the broker, identity,
     * event batcher, service client and job scheduler, and initializes utils, prefs, identity and
     * job scheduler inline. Each inline block adds one to host.zzF and sets its own flag, and an
     * already set flag throws IllegalStateException, so a second run on the same host stops at the
     * first guard. It then logs setup state, applies manifest consent defaults, reconciles stored
     * state with the current app id and schedules trigger URI fetching.
     */
    private final void run$com$google$android$gms$measurement$internal$zzia() {
        zzic host = (zzic) this.zzb;
        zzhz worker = host.zzj;
        zzic.zzP(worker);
        worker.zzg();
        zzal config = host.zzg;
        ((zzic) config.pingFrame).getClass();
        zzbb broker = new zzbb(host);
        broker.zzx();
        host.zzv = broker;
        zzjs startup = (zzjs) this.zza;
        zzdb startupParams = startup.zzd;
        // Without startup parameters the timestamp is 0 and the runtime app id stays empty; a
        // parameter bundle lacking "runtime_google_app_id" also yields the empty default.
        long timestamp = startupParams == null ? 0L : startupParams.zza;
        String runtimeAppId = "";
        if (startupParams != null) {
            BaseBundle extras = startupParams.zzd;
            if (extras != null) {
                runtimeAppId = extras.getString("runtime_google_app_id", "");
            }
        }
        long startTime = startup.zzc;
        // The identity receives the startup time, the parameter timestamp and the runtime id; it
        // is stored on host.zzw, which the identity block further down reads back as appIdentity.
        zzgi identity = new zzgi(host, startTime, timestamp, runtimeAppId);
        identity.zzc();
        host.zzw = identity;
        zzgl eventBatcher = new zzgl(host);
        eventBatcher.zzc();
        host.zzt = eventBatcher;
        zznl serviceClient = new zznl(host);
        serviceClient.zzc();
        host.zzu = serviceClient;
        zzpp utils = host.zzl;
        if (utils.zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.zzg();
        // Retries once when the first SecureRandom draw is zero; after a second zero it only logs
        // a warning, and utils.zze receives whatever the second draw returned.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                zzgu utilsLogger = ((zzic) utils.pingFrame).zzi;
                zzic.zzP(utilsLogger);
                utilsLogger.zzg.zza("Utils falling back to Random for random id");
            }
        }
        utils.zze.set(nextLong);
        zzic utilsHost = (zzic) utils.pingFrame;
        // Each component finished inline adds one to this shared counter; the check after the
        // debug messages compares it with host.zzD and logs an error when they differ.
        utilsHost.zzF.incrementAndGet();
        utils.zza = true;
        zzhh prefs = host.zzh;
        if (((zzjf) prefs).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Opens the measurement preferences file in private mode (0); the handle is kept in
        // prefs.zzv and read again later, for example for the deferred collection key.
        prefs.zzv = ((zzic) prefs.pingFrame).zzd.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // has_been_opened is false only when the preferences file lacks the marker; prefs.zzm
        // records that first-run state before the marker is written back as true with apply().
        prefs.zzm = prefs.zzv.getBoolean("has_been_opened", false);
        if (!prefs.zzm) {
            SharedPreferences.Editor edit = prefs.zzv.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // The configured health monitor limit is clamped to at least 0, and the checkArgument
        // below then rejects 0, so a zero or negative setting fails there. Example: -5 becomes 0
        // and fails; 3 passes unchanged as the monitor's zzc.
        long max = Math.max(0L, ((Long) zzfy.zzc.zzb(null)).longValue());
        zzbmy healthMonitor = new zzbmy();
        Objects.requireNonNull(prefs);
        healthMonitor.zze = prefs;
        com.google.android.gms.common.internal.zzae.checkNotEmpty("health_monitor");
        com.google.android.gms.common.internal.zzae.checkArgument(max > 0L);
        // The three preference keys the monitor is configured with all share the health_monitor
        // prefix checked just above.
        healthMonitor.zza = "health_monitor:start";
        healthMonitor.zzb = "health_monitor:count";
        healthMonitor.zzd = "health_monitor:value";
        healthMonitor.zzc = max;
        prefs.zzb = healthMonitor;
        ((zzic) prefs.pingFrame).zzF.incrementAndGet();
        ((zzjf) prefs).zza = true;
        zzgi appIdentity = host.zzw;
        if (((zzg) appIdentity).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        zzic identityHost = (zzic) appIdentity.pingFrame;
        zzgu identityLogger = identityHost.zzi;
        zzic.zzP(identityLogger);
        Long sdkVersion = appIdentity.zzh;
        Long dynamiteVersion = appIdentity.zzg;
        identityLogger.zzl.zzc(sdkVersion, "sdkVersion bundled with app, dynamiteVersion", dynamiteVersion);
        Context context = identityHost.zzd;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        zzgu logger = identityHost.zzi;
        // The installer defaults to "unknown" and keeps it if the lookup throws
        // IllegalArgumentException; a null installer becomes "manual_install", and the
        // com.android.vending installer is stored as an empty string.
        String installer = "unknown";
        int versionCode;
        String versionName;
        String appName;
        // Without a PackageManager nothing about the package can be read, so the version code gets
        // Integer.MIN_VALUE, both names get "Unknown" and the installer stays "unknown".
        if (packageManager == null) {
            zzic.zzP(logger);
            zzgt appIdValue = zzgu.zzl(packageName);
            logger.zzd.zzb(appIdValue, "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            versionName = "Unknown";
            appName = "Unknown";
        } else {
            versionName = "Unknown";
            try {
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                zzic.zzP(logger);
                zzgt appIdValue = zzgu.zzl(packageName);
                logger.zzd.zzb(appIdValue, "Error retrieving app installer package name. appId");
            }
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appName = "Unknown";
            try {
                // A blank application label falls back to "Unknown"; when getPackageInfo returns
                // null the same markers as in the no-PackageManager case are used.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    versionName = "Unknown";
                    appName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                // getPackageInfo throws before any label is read, so the log shows appName as
                // "Unknown"; versionName also still holds "Unknown", leaving only the version code
                // to set here.
                zzic.zzP(logger);
                zzgt appIdValue = zzgu.zzl(packageName);
                logger.zzd.zzc(appIdValue, "Error retrieving package info. appId, appName", appName);
                versionCode = Integer.MIN_VALUE;
            }
        }
        // Copies the gathered values onto the identity; zzf starts at 0.
        appIdentity.zza = packageName;
        appIdentity.zzd = installer;
        appIdentity.zzb = versionName;
        appIdentity.zzc = versionCode;
        appIdentity.zze = appName;
        appIdentity.zzf = 0L;
        // Maps the host's collection state to a log line. Only 0 means enabled; 1, 3, 4, 6, 7 and
        // 8 log their specific reason, and any other value, such as 2 or 5, logs a generic
        // disabled message plus an invalid state error.
        int analyticsState = identityHost.zzC();
        if (analyticsState == 0) {
            zzic.zzP(logger);
            logger.zzl.zza("App measurement collection enabled");
        } else if (analyticsState == 1) {
            zzic.zzP(logger);
            logger.zzj.zza("App measurement deactivated via the manifest");
        } else if (analyticsState == 3) {
            zzic.zzP(logger);
            logger.zzj.zza("App measurement disabled by setAnalyticsCollectionEnabled(false)");
        } else if (analyticsState == 4) {
            zzic.zzP(logger);
            logger.zzj.zza("App measurement disabled via the manifest");
        } else if (analyticsState == 6) {
            zzic.zzP(logger);
            logger.zzi.zza("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
        } else if (analyticsState == 7) {
            zzic.zzP(logger);
            logger.zzj.zza("App measurement disabled via the global data collection setting");
        } else if (analyticsState == 8) {
            zzic.zzP(logger);
            logger.zzj.zza("App measurement disabled due to denied storage consent");
        } else {
            zzic.zzP(logger);
            logger.zzj.zza("App measurement disabled");
            zzic.zzP(logger);
            logger.zze.zza("Invalid scion state in identity");
        }
        // zzm is reset to empty first, so an IllegalStateException inside the try leaves it empty.
        // An empty zzk falls back to zzjm.zza with the context and host.zzs, and an empty result
        // is stored as "".
        appIdentity.zzm = "";
        try {
            String googleAppId = appIdentity.zzk;
            if (TextUtils.isEmpty(googleAppId)) {
                googleAppId = zzjm.zza(context, identityHost.zzs);
            }
            appIdentity.zzm = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            // The enabled message with package and app id is logged only for state 0.
            if (analyticsState == 0) {
                zzic.zzP(logger);
                logger.zzl.zzc(appIdentity.zza, "App measurement enabled for app package, google app id", appIdentity.zzm);
            }
        } catch (IllegalStateException e) {
            zzic.zzP(logger);
            zzgt appIdValue = zzgu.zzl(packageName);
            logger.zzd.zzc(appIdValue, "Fetching Google App Id failed with exception. appId", e);
        }
        // The safelisted event list comes from an integer resource id stored under
        // "analytics.safelisted_events" in the metadata bundle; a null bundle, a missing key or a
        // missing resource all leave list null.
        List list = null;
        appIdentity.zzi = null;
        zzal identityConfig = identityHost.zzg;
        identityConfig.getClass();
        com.google.android.gms.common.internal.zzae.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = identityConfig.zzq();
        zzic configHost = (zzic) identityConfig.pingFrame;
        Integer resourceId;
        if (metadata == null) {
            zzgu configLogger = configHost.zzi;
            zzic.zzP(configLogger);
            configLogger.zzd.zza("Failed to load metadata: Metadata bundle is null");
            resourceId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            resourceId = metadata.getInt("analytics.safelisted_events");
        } else {
            resourceId = null;
        }
        if (resourceId != null) {
            try {
                String[] stringArray = configHost.zzd.getResources().getStringArray(resourceId);
                if (stringArray != null) {
                    list = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                zzgu configLogger = configHost.zzi;
                zzic.zzP(configLogger);
                configLogger.zzd.zzb(e, "Failed to load string array from metadata: resource not found");
            }
        }
        // the list is kept only when it is missing or every event name is valid
        boolean keepList = true;
        if (list != null) {
            // An empty array is also discarded with a warning, although it contains no invalid
            // name, so zzi stays null. Otherwise the first name that validator.zzl rejects stops
            // the scan; example: if zzl rejects the second of two names, zzi stays null.
            if (list.isEmpty()) {
                zzic.zzP(logger);
                logger.zzi.zza("Safelisted event list is empty. Ignoring");
                keepList = false;
            } else {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String eventName = (String) iterator.next();
                    zzpp validator = identityHost.zzl;
                    zzic.zzN(validator);
                    if (!validator.zzl("safelisted event", eventName)) {
                        keepList = false;
                        break;
                    }
                }
            }
        }
        if (keepList) {
            appIdentity.zzi = list;
        }
        if (packageManager != null) {
            // zzl records 1 for an instant app and 0 otherwise; without a PackageManager it is set
            // to 0 and isInstantApp is not called.
            appIdentity.zzl = DecodeUtils.isInstantApp(context) ? 1 : 0;
        } else {
            appIdentity.zzl = 0;
        }
        ((zzic) appIdentity.pingFrame).zzF.incrementAndGet();
        ((zzg) appIdentity).zza = true;
        zzlq jobScheduler = new zzlq(host);
        jobScheduler.zzc();
        host.zzx = jobScheduler;
        if (((zzg) jobScheduler).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The system JobScheduler is fetched from the host context and kept in jobScheduler.zza;
        // the host reads the scheduler's state later through host.zzx.zzj().
        jobScheduler.zza = (JobScheduler) ((zzic) jobScheduler.pingFrame).zzd.getSystemService("jobscheduler");
        ((zzic) jobScheduler.pingFrame).zzF.incrementAndGet();
        ((zzg) jobScheduler).zza = true;
        zzgu hostLogger = host.zzi;
        zzic.zzP(hostLogger);
        config.zzi();
        Long version = 161000L;
        zzgs infoLog = hostLogger.zzj;
        infoLog.zzb(version, "App measurement initialized, version");
        zzic.zzP(hostLogger);
        infoLog.zza("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // The fast debug hint depends on whether utils.zzad accepts the identity's id together
        // with config.zzb; otherwise the message explains how to enable it and embeds the id,
        // printed as "null" when the id is null.
        String debugAppId = identity.zzj();
        if (utils.zzad(debugAppId, config.zzb)) {
            zzic.zzP(hostLogger);
            infoLog.zza("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
        } else {
            zzic.zzP(hostLogger);
            infoLog.zza("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                    .concat(String.valueOf(debugAppId)));
        }
        zzic.zzP(hostLogger);
        zzgs debugLog = hostLogger.zzk;
        debugLog.zza("Debug-level message logging enabled");
        // A mismatch between components created and components initialized is only logged; startup
        // continues and host.zzy is still set to true.
        int componentCount = host.zzD;
        AtomicInteger initCounter = host.zzF;
        int initializedCount = initCounter.get();
        zzgs errorLog = hostLogger.zzd;
        if (componentCount != initializedCount) {
            zzic.zzP(hostLogger);
            errorLog.zzc(host.zzD, "Not all components initialized", initCounter.get());
        }
        host.zzy = true;
        zzhz hostWorker = host.zzj;
        zzic.zzP(hostWorker);
        hostWorker.zzg();
        zzic.zzM(host.zzx);
        // jobState 2 requests both the app receiver and a job; the receiver alone is also
        // registered when config flag zzaP is on and utils.zzX() returns 1.
        int jobState = host.zzx.zzj();
        zzaif.zza();
        boolean triggersEnabled = config.zzp(null, zzfy.zzaP);
        boolean scheduleJob = jobState == 2;
        boolean registerReceiver = false;
        if (triggersEnabled) {
            utils.zzg();
            if (utils.zzX() == 1L) {
                registerReceiver = true;
            }
        }
        if (registerReceiver || scheduleJob) {
            utils.zzg();
            // The receiver listens for the TRIGGERS_AVAILABLE and BATCHES_AVAILABLE actions on the
            // utils host context; the job is scheduled through zzh only for jobState 2, with the
            // value read from zzfy.zzB.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            com.google.android.gms.measurement.internal.zzw receiver = new com.google.android.gms.measurement.internal.zzw(utilsHost);
            ContextCompat.registerReceiver(utilsHost.zzd, receiver, filter, 2);
            zzgu receiverLogger = utilsHost.zzi;
            zzic.zzP(receiverLogger);
            receiverLogger.zzk.zza("Registered app receiver");
            if (scheduleJob) {
                zzic.zzM(host.zzx);
                host.zzx.zzh((Long) zzfy.zzB.zzb(null));
            }
        }
        // Starts from the stored consent. The manifest defaults for ad and analytics storage, each
        // possibly UNINITIALIZED, replace it only when at least one is set and zzjl.zzu lets
        // source -10 win over the stored consent_source, read as 100 when absent.
        zzjl consent = prefs.zzl();
        zzji adStorage = config.zzw("google_analytics_default_allow_ad_storage", false);
        zzji analyticsStorage = config.zzw("google_analytics_default_allow_analytics_storage", false);
        zzji uninitialized = zzji.UNINITIALIZED;
        zzjk analyticsType = zzjk.ANALYTICS_STORAGE;
        zzlj dispatcher = host.zzp;
        zzjl defaultConsent;
        if ((adStorage != uninitialized || analyticsStorage != uninitialized) && zzjl.zzu(-10, prefs.zzd().getInt("consent_source", 100))) {
            EnumMap<zzjk, zzji> map = new EnumMap<>(zzjk.class);
            map.put(zzjk.AD_STORAGE, adStorage);
            map.put(analyticsType, analyticsStorage);
            defaultConsent = new zzjl(map, -10);
        } else {
            // With no manifest default in force but a non-empty app id, stored consent whose
            // source is 0, 10, 30 or 40 is overwritten through zzs with a fresh zzjl(-10); the
            // local consent is not replaced, so zzz below still gets the stored value.
            if (!TextUtils.isEmpty(host.zzv().zzk())) {
                int source = consent.zzc;
                if (source == 0 || source == 30 || source == 10 || source == 40) {
                    zzic.zzO(dispatcher);
                    dispatcher.zzs(new zzjl(-10), false);
                }
            }
            defaultConsent = null;
        }
        // A manifest default is written with zzs(..., true) and then becomes the consent passed to
        // zzz, so zzz receives exactly one consent value on either path.
        if (defaultConsent != null) {
            zzic.zzO(dispatcher);
            dispatcher.zzs(defaultConsent, true);
            consent = defaultConsent;
        }
        zzic.zzO(dispatcher);
        dispatcher.zzz(consent);
        prefs.zzg();
        // The source of the stored DMA settings decides whether the manifest ad user data default
        // applies; an absent settings string is passed to zzba.zzg as null.
        int dmaSource = zzba.zzg(prefs.zzd().getString("dma_consent_settings", null)).zzb;
        zzji adPersonalization = config.zzw("google_analytics_default_allow_ad_personalization_signals", true);
        zzgs generalLog = hostLogger.zzl;
        // The ad personalization default is only logged here; nothing in this method sends it to
        // the dispatcher.
        if (adPersonalization != uninitialized) {
            zzic.zzP(hostLogger);
            generalLog.zzb(adPersonalization, "Default ad personalization consent from Manifest");
        }
        zzji adUserData = config.zzw("google_analytics_default_allow_ad_user_data", true);
        // Mirrors the storage consent logic: a set manifest default whose source -10 wins is
        // applied through zzq; otherwise, with a non-empty app id and a stored DMA source of 0 or
        // 30, a zzba with null values and source -10 is applied.
        if (adUserData != uninitialized && zzjl.zzu(-10, dmaSource)) {
            zzic.zzO(dispatcher);
            EnumMap<zzjk, zzji> map = new EnumMap<>(zzjk.class);
            map.put(zzjk.AD_USER_DATA, adUserData);
            dispatcher.zzq(new zzba(map, -10, null, null), true);
        } else if (!TextUtils.isEmpty(host.zzv().zzk()) && (dmaSource == 0 || dmaSource == 30)) {
            zzic.zzO(dispatcher);
            dispatcher.zzq(new zzba((Boolean) null, -10, (Boolean) null, (String) null), true);
        }
        Boolean tcfEnabled = config.zzr("google_analytics_tcf_data_enabled");
        zzic dispatcherHost = (zzic) dispatcher.pingFrame;
        // A missing google_analytics_tcf_data_enabled value counts as enabled; only an explicit
        // false skips registering the TCF listener.
        if (tcfEnabled == null || tcfEnabled) {
            zzic.zzP(hostLogger);
            debugLog.zza("TCF client enabled.");
            zzic.zzO(dispatcher);
            dispatcher.zzg();
            zzgu dispatcherLogger = dispatcherHost.zzi;
            zzic.zzP(dispatcherLogger);
            dispatcherLogger.zzk.zza("Register tcfPrefChangeListener.");
            // The zzju job and the zzle listener are created only while dispatcher.zzr is null,
            // then the listener is registered on the preferences and zzC() is called.
            if (dispatcher.zzr == null) {
                dispatcher.zzs = new zzju(dispatcher, dispatcherHost, 2);
                dispatcher.zzr = new zzle(dispatcher);
            }
            zzhh dispatcherPrefs = dispatcherHost.zzh;
            zzic.zzN(dispatcherPrefs);
            dispatcherPrefs.zze().registerOnSharedPreferenceChangeListener(dispatcher.zzr);
            zzic.zzO(dispatcher);
            dispatcher.zzC();
        }
        zzhe firstOpen = prefs.zzc;
        long firstOpenTime = firstOpen.zza();
        long startupTime = host.zza;
        // First open time is written only while the stored value is 0, so a later startup keeps
        // the original time. Example: stored 0 and startup time 1000 persists 1000; stored 800
        // keeps 800.
        if (firstOpenTime == 0L) {
            zzic.zzP(hostLogger);
            generalLog.zzb(startupTime, "Persisting first open");
            firstOpen.zzb(startupTime);
        }
        zzic.zzO(dispatcher);
        zzx consentFetcher = dispatcher.zzb;
        // When both fetcher checks pass, the value held in prefs.zzr is cleared to null.
        if (consentFetcher.zze() && consentFetcher.zzd()) {
            zzhh fetcherPrefs = consentFetcher.zza.zzh;
            zzic.zzN(fetcherPrefs);
            fetcherPrefs.zzr.zzb(null);
        }
        // When host.zzH() is false no stored state is reconciled; if host.zzB() still holds,
        // missing permissions, receiver and service are reported, ending with the error that
        // uploading is not possible.
        if (!host.zzH()) {
            if (host.zzB()) {
                if (!utils.zzab("android.permission.INTERNET")) {
                    zzic.zzP(hostLogger);
                    errorLog.zza("App is missing INTERNET permission");
                }
                if (!utils.zzab("android.permission.ACCESS_NETWORK_STATE")) {
                    zzic.zzP(hostLogger);
                    errorLog.zza("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context hostContext = host.zzd;
                // The receiver and service registration checks are skipped for instant apps and
                // when config.zzE() is true.
                if (!Wrappers.packageManager(hostContext).isCallerInstantApp() && !config.zzE()) {
                    if (!zzpp.zzax(hostContext)) {
                        zzic.zzP(hostLogger);
                        errorLog.zza("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!zzpp.zzT(hostContext)) {
                        zzic.zzP(hostLogger);
                        errorLog.zza("AppMeasurementService not registered/enabled");
                    }
                }
                zzic.zzP(hostLogger);
                errorLog.zza("Uploading is not possible. App measurement disabled");
            }
        } else {
            boolean noAppId = TextUtils.isEmpty(host.zzv().zzk());
            DiskLruCache$Editor instanceIdStore = prefs.zze;
            // With an app id, a change from the stored gmp_app_id wipes all preferences except
            // measurement_enabled, which is read before clear() and written back, then resets
            // several stores and restarts first open at this startup. Example: stored "A" and
            // current "B" triggers the reset; an empty stored value does not.
            if (!noAppId) {
                String appId = host.zzv().zzk();
                prefs.zzg();
                String storedAppId = prefs.zzd().getString("gmp_app_id", null);
                boolean appIdEmpty = TextUtils.isEmpty(appId);
                boolean storedAppIdEmpty = TextUtils.isEmpty(storedAppId);
                if (!appIdEmpty && !storedAppIdEmpty) {
                    com.google.android.gms.common.internal.zzae.checkNotNull(appId);
                    if (!appId.equals(storedAppId)) {
                        zzic.zzP(hostLogger);
                        infoLog.zza("Rechecking which service to use due to a GMP App Id change");
                        prefs.zzg();
                        prefs.zzg();
                        // measurementEnabled is null when the key was never written, and then
                        // nothing is restored after the clear.
                        Boolean measurementEnabled;
                        if (prefs.zzd().contains("measurement_enabled")) {
                            measurementEnabled = prefs.zzd().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor edit2 = prefs.zzd().edit();
                        edit2.clear();
                        edit2.apply();
                        if (measurementEnabled != null) {
                            prefs.zzg();
                            SharedPreferences.Editor edit3 = prefs.zzd().edit();
                            edit3.putBoolean("measurement_enabled", measurementEnabled);
                            edit3.apply();
                        }
                        host.zzm().zzh();
                        host.zzu.zzM();
                        host.zzu.zzI();
                        firstOpen.zzb(startupTime);
                        instanceIdStore.zzb(null);
                    }
                }
                // The current app id is written back on every startup that has an app id, whether
                // or not it changed.
                String currentAppId = host.zzv().zzk();
                prefs.zzg();
                SharedPreferences.Editor edit4 = prefs.zzd().edit();
                edit4.putString("gmp_app_id", currentAppId);
                edit4.apply();
            }
            // Without analytics storage consent the instance id store is cleared before its value
            // is copied into dispatcher.zzg.
            if (!prefs.zzl().zzo(analyticsType)) {
                instanceIdStore.zzb(null);
            }
            zzic.zzO(dispatcher);
            String instanceId = instanceIdStore.zza();
            dispatcher.zzg.set(instanceId);
            // loadClass only tests whether FirebaseRemoteConfig is on the classpath; when it is
            // not and rollout data is stored, that data is cleared with a warning.
            try {
                utilsHost.zzd.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                DiskLruCache$Editor rolloutStore = prefs.zzq;
                if (!TextUtils.isEmpty(rolloutStore.zza())) {
                    zzic.zzP(hostLogger);
                    hostLogger.zzg.zza("Remote config removed with active feature rollouts");
                    rolloutStore.zzb(null);
                }
            }
            if (!TextUtils.isEmpty(host.zzv().zzk())) {
                // The deferred collection flag is written as the inverse of host.zzB() only when
                // the key has never been stored and config.zzt() is false.
                boolean uploadAllowed = host.zzB();
                SharedPreferences sharedPreferences = prefs.zzv;
                if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !config.zzt()) {
                    prefs.zzm(!uploadAllowed);
                }
                if (uploadAllowed) {
                    zzic.zzO(dispatcher);
                    dispatcher.zzT();
                }
                // The session tracker reset and the service client's zzC and zzH calls run only
                // when an app id is present.
                zzoc sessionTracker = host.zzk;
                zzic.zzO(sessionTracker);
                sessionTracker.zza.zza();
                host.zzt().zzC(new AtomicReference<>());
                host.zzt().zzH(prefs.zzt.zza());
            }
        }
        zzaif.zza();
        if (config.zzp(null, zzfy.zzaP)) {
            utils.zzg();
            if (utils.zzX() == 1L) {
                // Delay before fetching trigger URIs: zzfy.zzaw times 1000 plus a random 0 to 4999
                // ms, minus the time since boot, never below 500 ms. Example: zzaw 30, random 2000
                // and 10000 ms since boot give 22000 ms and a log line; 60000 ms since boot gives
                // 500 and no log.
                long delay = ((Integer) zzfy.zzaw.zzb(null)).intValue() * 1000L + new Random().nextInt(5000);
                host.zzn.getClass();
                long max2 = Math.max(500L, delay - SystemClock.elapsedRealtime());
                if (max2 > 500L) {
                    zzic.zzP(hostLogger);
                    generalLog.zzb(max2, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                zzic.zzO(dispatcher);
                dispatcher.zzg();
                // The zzju job built with argument 0 is created once and reused for later
                // schedules.
                if (dispatcher.zzl == null) {
                    dispatcher.zzl = new zzju(dispatcher, dispatcherHost, 0);
                }
                dispatcher.zzl.zzb(max2);
            }
        }
        // Set as the last step, so prefs.zzj reads true only after every step above completed
        // without throwing.
        prefs.zzj.zzb(true);
    }

    /**
     * Continuation variant whose then() returns a Task. Failures of then() complete
     * continuationTask.zzc directly, a null Task fails it with NullPointerException, and otherwise
     * continuationTask is registered as success, failure and cancel listener on the returned task
     * through TaskExecutors.zza, so it learns that task's outcome.
     */
    private final void run$com$google$android$gms$tasks$zze() {
        zzd continuationTask = (zzd) this.zzb;
        Task task;
        try {
            task = (Task) continuationTask.zzb.then((Task) this.zza);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException wraps the failure of a task whose result was read; its
            // cause is reported when it is an Exception, otherwise the wrapper itself is.
            if (e.getCause() instanceof Exception) {
                continuationTask.zzc.zzc((Exception) e.getCause());
                return;
            }
            continuationTask.zzc.zzc(e);
            return;
        } catch (Exception e2) {
            continuationTask.zzc.zzc(e2);
            return;
        }
        if (task == null) {
            continuationTask.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        zzt executor = TaskExecutors.zza;
        task.addOnSuccessListener(executor, continuationTask);
        task.addOnFailureListener(executor, continuationTask);
        // The cancel listener is added straight to the implementation's listener queue, which
        // requires the returned task to be a zzw; any other Task type fails this cast.
        zzw taskImpl = (zzw) task;
        zzh cancelListener = new zzh(executor, (OnCanceledListener) continuationTask);
        taskImpl.zzb.zza(cancelListener);
        taskImpl.zzi();
    }

    @Override
    public final void run() {
        // Each case casts zza and zzb to the types its constructor stored; a mismatch throws
        // ClassCastException at the first cast.
        switch (this.$r8$classId) {
            case 0:
                {
                    Task task = (Task) this.zza;
                    // When the source task's zzd flag is set, the continuation is not called and
                    // only zzc.zze() runs on the result holder.
                    if (((zzw) task).zzd) {
                        ((zzd) this.zzb).zzc.zze();
                    } else {
                        Object result;
                        try {
                            // Unlike selector 28, the value returned by then() is itself the
                            // result and is passed to zzc.zza as is, including null.
                            result = ((zzd) this.zzb).zzb.then(task);
                        } catch (RuntimeExecutionException e) {
                            if (e.getCause() instanceof Exception) {
                                ((zzd) this.zzb).zzc.zzc((Exception) e.getCause());
                                return;
                            }
                            ((zzd) this.zzb).zzc.zzc(e);
                            return;
                        } catch (Exception e) {
                            ((zzd) this.zzb).zzc.zzc(e);
                            return;
                        }
                        ((zzd) this.zzb).zzc.zza(result);
                    }
                    return;
                }
            case 1:
                {
                    // The fast path reads a failure without blocking when the future exposes one;
                    // otherwise Futures.getDone, which requires a finished future, yields the
                    // value or throws.
                    ListenableFuture future = (ListenableFuture) this.zza;
                    RealStrongMemoryCache callback = (RealStrongMemoryCache) this.zzb;
                    if (future instanceof InternalFutureFailureAccess) {
                        Throwable failure = ((InternalFutureFailureAccess) future).tryInternalFastPathGetFailure();
                        if (failure != null) {
                            callback.onFailure(failure);
                            return;
                        }
                    }
                    try {
                        Futures.getDone(future);
                    } catch (ExecutionException e) {
                        // An ExecutionException reports its cause; other runtime exceptions and
                        // errors, including the IllegalStateException that getDone throws for an
                        // unfinished future, are reported themselves.
                        callback.onFailure(e.getCause());
                        return;
                    } catch (RuntimeException | Error e) {
                        callback.onFailure(e);
                        return;
                    }
                    // On success the trigger URI's timestamp is stored under its source, replacing
                    // an older entry for the same source, and the whole array is written back as
                    // two parallel arrays in key order. Example: {1→100} plus source 2 at 200
                    // gives uriSources [1, 2] and uriTimestamps [100, 200].
                    zzlj dispatcher = (zzlj) callback.cache;
                    dispatcher.zzg();
                    zzic host = (zzic) dispatcher.pingFrame;
                    zzhh prefs = host.zzh;
                    zzic.zzN(prefs);
                    SparseArray array = prefs.zzf();
                    zzoh triggerUri = (zzoh) callback.weakMemoryCache;
                    Long timestamp = triggerUri.zzb;
                    array.put(triggerUri.zzc, timestamp);
                    zzhh prefs2 = host.zzh;
                    zzic.zzN(prefs2);
                    int[] sources = new int[array.size()];
                    long[] timestamps = new long[array.size()];
                    for (int i = 0; i < array.size(); i++) {
                        sources[i] = array.keyAt(i);
                        timestamps[i] = (Long) array.valueAt(i);
                    }
                    Bundle uriBundle = new Bundle();
                    uriBundle.putIntArray("uriSources", sources);
                    uriBundle.putLongArray("uriTimestamps", timestamps);
                    prefs2.zzi.zzb(uriBundle);
                    // The dispatcher's zzi and zzj are reset before the success log and the
                    // zzy$1() call.
                    dispatcher.zzi = false;
                    dispatcher.zzj = 1;
                    zzgu logger = host.zzi;
                    zzic.zzP(logger);
                    logger.zzk.zzb(triggerUri.zza, "Successfully registered trigger URI");
                    dispatcher.zzy$1();
                    return;
                }
            case 2:
                try {
                    // getWindow() returns null for an activity without a window, and then no mode
                    // is set.
                    Window window = ((Activity) this.zza).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) this.zzb);
                    }
                } catch (Exception e) {
                    // the soft input mode is best effort; failures are ignored
                }
                return;
            case 3:
                {
                    // With preventNetworkOperations set, StrictMode kills the process on any
                    // network access from this thread while the wrapped task runs.
                    GlideExecutor$DefaultThreadFactory threadFactory = (GlideExecutor$DefaultThreadFactory) this.zzb;
                    if (threadFactory.preventNetworkOperations) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                                .build());
                    }
                    try {
                        ((Runnable) this.zza).run();
                    } catch (Throwable e) {
                        // Any Throwable from the wrapped task is caught here and logged only if
                        // the GlideExecutor tag is loggable at level 6, Log.ERROR.
                        threadFactory.uncaughtThrowableStrategy.getClass();
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        }
                    }
                    return;
                }
            case 4:
                {
                    zabn holder = (zabn) this.zzb;
                    // The holder's key must still map to a client record in the manager; otherwise
                    // the result is dropped.
                    zabk clientRecord = (zabk) ((GoogleApiManager) holder.zaa).zao.get((ApiKey) holder.zac);
                    if (clientRecord != null) {
                        ConnectionResult result = (ConnectionResult) this.zza;
                        // Status 0 (success) marks the holder connected through zaf and requests
                        // the remote service; any other status is passed to the client record.
                        if (result.zzb == 0) {
                            holder.zaf = true;
                            Api$Client client = (Api$Client) holder.zab;
                            // A client that needs no sign-in fetches the service at once with its
                            // scopes, or an empty set; a SecurityException disconnects it and
                            // reports status 10 to the record. A sign-in client fetches only once
                            // selector 6 has stored an account accessor on the holder.
                            if (!client.requiresSignIn()) {
                                try {
                                    GmsClient gmsClient = (GmsClient) client;
                                    Set scopes = gmsClient.requiresSignIn() ? gmsClient.zac : Collections.EMPTY_SET;
                                    ((BaseGmsClient) client).getRemoteService(null, scopes);
                                } catch (SecurityException e) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                    ((BaseGmsClient) client).disconnect("Failed to get service from broker.");
                                    clientRecord.zac(new ConnectionResult(null, null, 10), null);
                                }
                            } else if (holder.zaf) {
                                IAccountAccessor accessor = (IAccountAccessor) holder.zad;
                                if (accessor != null) {
                                    Set scopes = (Set) holder.zae;
                                    ((BaseGmsClient) client).getRemoteService(accessor, scopes);
                                }
                            }
                        } else {
                            clientRecord.zac(result, null);
                        }
                    }
                    return;
                }
            case 5:
                {
                    // Nothing happens when the supplier does not yet hold a listener key.
                    GlideSuppliers$1 supplier = (GlideSuppliers$1) this.zza;
                    zzj payload = (zzj) this.zzb;
                    ListenerHolder$ListenerKey key = (ListenerHolder$ListenerKey) supplier.instance;
                    if (key != null) {
                        zzz registry = key.zaa;
                        payload.getClass();
                        zzpl parsed;
                        try {
                            byte[] bytes = (byte[]) payload.zza_4;
                            zzadf registryInstance = zzadf.zzd;
                            int initMarker = zzacf.$r8$clinit;
                            // The payload bytes are parsed with zzpl.zzb; a parse failure (zzaeh)
                            // ends the job silently, with no notification.
                            parsed = zzpl.zzb(bytes, zzadf.zza);
                        } catch (zzaeh e) {
                            return;
                        }
                        boolean notified = false;
                        // For every registered listener, each named entry that exists is checked:
                        // an entry with zzh false needs a refresh, while an initialized one only
                        // has its cached state dropped when that state qualifies. The registry's
                        // zza() is called at most once per run.
                        for (zzou listener : (CopyOnWriteArrayList<zzou>) ((zzqe) registry.zzb).zzf) {
                            Collection names = parsed.zza();
                            listener.getClass();
                            zzj entries = com.google.android.gms.internal.measurement.zzpg.zzc;
                            entries.getClass();
                            boolean changed = false;
                            if (names != null && !names.isEmpty()) {
                                for (String name : (Collection<String>) names) {
                                    zzoo entry = (zzoo) ((ConcurrentHashMap) entries.zza_4).get(name);
                                    if (entry != null) {
                                        com.google.android.gms.internal.measurement.zzpg entryConfig = entry.zza;
                                        boolean needsRefresh;
                                        if (!entryConfig.zzh) {
                                            needsRefresh = true;
                                        } else {
                                            zzqs cached = entryConfig.zzd;
                                            // The condition is tested again inside the entry's
                                            // lock, so the cache is cleared only if it still
                                            // qualifies after another thread's change; each clear
                                            // increments the counter in entryConfig.zzj.
                                            if (cached != null
                                                    && (cached.zza || ((zzey) cached.zze).zza == 3 || entryConfig.zzk.zzb())) {
                                                synchronized (entryConfig) {
                                                    zzqs current = entryConfig.zzd;
                                                    if (current != null && (current.zza
                                                            || ((zzey) current.zze).zza == 3
                                                            || entryConfig.zzk.zzb())) {
                                                        entryConfig.zzd = null;
                                                        ((AtomicInteger) entryConfig.zzj.zza_4).incrementAndGet();
                                                    }
                                                }
                                            }
                                            needsRefresh = false;
                                        }
                                        // changed accumulates over all names; example: names "a"
                                        // and "b" where only "b" has zzh false give true and one
                                        // notification.
                                        changed |= needsRefresh;
                                    }
                                }
                            }
                            if (changed && !notified) {
                                ((zzqm) registry.zza).zza();
                                notified = true;
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    zacm coordinator = (zacm) this.zzb;
                    coordinator.getClass();
                    zak response = (zak) this.zza;
                    ConnectionResult result = response.zab;
                    // A successful sign-in also needs a successful account resolution; a failed
                    // resolution is logged, reported to the holder through zaa, and the client
                    // disconnected.
                    if (result.zzb == 0) {
                        zay accountResponse = response.zac;
                        com.google.android.gms.common.internal.zzae.checkNotNull(accountResponse);
                        ConnectionResult accountResult = accountResponse.zac;
                        if (accountResult.zzb != 0) {
                            String description = String.valueOf(accountResult);
                            Exception e = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                    e);
                            coordinator.zah.zaa(accountResult);
                            ((BaseGmsClient) coordinator.zag).disconnect();
                            return;
                        }
                        zabn holder = coordinator.zah;
                        IBinder binder = accountResponse.zab;
                        IAccountAccessor accessor;
                        // The binder becomes an IAccountAccessor, using the local object when
                        // queryLocalInterface finds one and a zzt proxy otherwise; a null binder
                        // gives a null accessor.
                        if (binder == null) {
                            accessor = null;
                        } else {
                            int initMarker = AccountAccessor.$r8$clinit;
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof IAccountAccessor) {
                                accessor = (IAccountAccessor) localInterface;
                            } else {
                                accessor = new com.google.android.gms.common.internal.zzt(binder,
                                        "com.google.android.gms.common.internal.IAccountAccessor", 2);
                            }
                        }
                        holder.getClass();
                        Set scopes;
                        // Both the accessor and coordinator.zae are required; they are saved on
                        // the holder, where selector 4 reads them later, and the service is
                        // fetched now only if the holder is already connected. Otherwise status 4
                        // is reported.
                        if (accessor != null && (scopes = coordinator.zae) != null) {
                            holder.zad = accessor;
                            holder.zae = scopes;
                            if (holder.zaf) {
                                ((BaseGmsClient) (Api$Client) holder.zab).getRemoteService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            holder.zaa(new ConnectionResult(null, null, 4));
                        }
                    } else {
                        coordinator.zah.zaa(result);
                    }
                    ((BaseGmsClient) coordinator.zag).disconnect();
                    return;
                }
            case 7:
                {
                    zaab helper = (zaab) this.zzb;
                    // Nothing is done once helper.zaa is false.
                    if (helper.zaa) {
                        zam resolution = (zam) this.zza;
                        ConnectionResult result = resolution.zab;
                        // A failure carrying a PendingIntent launches GoogleApiActivity for result
                        // with request code 1, passing the intent and the failing client id, with
                        // notify_manager false.
                        if (result.zzb != 0 && result.zzc != null) {
                            Object lifecycleFragment = helper.mLifecycleFragment;
                            Activity activity = helper.getActivity();
                            PendingIntent pendingIntent = result.zzc;
                            com.google.android.gms.common.internal.zzae.checkNotNull(pendingIntent);
                            int clientId = resolution.zaa;
                            int initMarker = GoogleApiActivity.$r8$clinit;
                            Intent intent = new Intent(activity, GoogleApiActivity.class);
                            intent.putExtra("pending_intent", pendingIntent);
                            intent.putExtra("failing_client_id", clientId);
                            intent.putExtra("notify_manager", false);
                            ((LifecycleFragment) lifecycleFragment).startActivityForResult(intent, 1);
                        } else {
                            Activity activity = helper.getActivity();
                            int errorCode = result.zzb;
                            GoogleApiAvailability availability = helper.zac;
                            // Without a pending intent, an error that has a resolution intent is
                            // shown through GoogleApiAvailability; code 18 shows an indeterminate
                            // progress dialog and watches package installs; any other error is
                            // reported to the manager with the client id.
                            if (availability.getErrorResolutionIntent(activity, errorCode, null) != null) {
                                availability.zab(helper.getActivity(), (LifecycleFragment) helper.mLifecycleFragment, result.zzb, helper);
                            } else if (result.zzb == 18) {
                                Activity dialogActivity = helper.getActivity();
                                ProgressBar bar = new ProgressBar(dialogActivity, null, android.R.attr.progressBarStyleLarge);
                                bar.setIndeterminate(true);
                                bar.setVisibility(0);
                                AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                                builder.setView(bar);
                                builder.setMessage(zaf.zac(dialogActivity, 18));
                                builder.setPositiveButton("", null);
                                AlertDialog dialog = builder.create();
                                GoogleApiAvailability.zah(dialogActivity, dialog, "GooglePlayServicesUpdatingDialog", helper);
                                Context applicationContext = helper.getActivity().getApplicationContext();
                                // The receiver is built around this runnable and the dialog
                                // through OkResponse, and keeps the application context in zaa so
                                // it can unregister itself.
                                OkResponse response = new OkResponse(11, this, false, dialog);
                                IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                                filter.addDataScheme("package");
                                zabs receiver = new zabs(response);
                                ContextCompat.registerReceiver(applicationContext, receiver, filter, 2);
                                receiver.zaa = applicationContext;
                                // If GooglePlayServicesUtil.zza is false right after registering,
                                // the wait ends at once: the pending resolution is cleared,
                                // message 3 goes to the manager's handler, the dialog is
                                // dismissed, and the receiver is unregistered under its lock with
                                // zaa nulled so a later attempt skips it.
                                if (!GooglePlayServicesUtil.zza(applicationContext)) {
                                    zaab currentHelper = (zaab) this.zzb;
                                    currentHelper.zab.set(null);
                                    Handler handler = currentHelper.zae.zas;
                                    handler.sendMessage(handler.obtainMessage(3));
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    synchronized (receiver) {
                                        Context registeredContext = receiver.zaa;
                                        if (registeredContext != null) {
                                            registeredContext.unregisterReceiver(receiver);
                                        }
                                        receiver.zaa = null;
                                    }
                                }
                            } else {
                                int clientId = resolution.zaa;
                                helper.zab.set(null);
                                helper.zae.zaq(result, clientId);
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Replays the stages recorded in the state: 1 or more restores from the saved
                    // "ConnectionlessLifecycleHelper" bundle, 2 or more sets zaa and calls zac(),
                    // 3 or more calls zac() again, 4 or more calls onStop(). Example: stage 3
                    // gives onCreate, zaa true and two zac() calls.
                    Logger state = (Logger) this.zzb;
                    int stage = state.zzd;
                    zaab helper = (zaab) this.zza;
                    if (stage > 0) {
                        Bundle savedState = (Bundle) state.zzb;
                        helper.onCreate(savedState != null ? savedState.getBundle("ConnectionlessLifecycleHelper") : null);
                    }
                    if (state.zzd >= 2) {
                        helper.zaa = true;
                        helper.zac();
                    }
                    if (state.zzd >= 3) {
                        helper.zac();
                    }
                    if (state.zzd >= 4) {
                        helper.onStop();
                    }
                    return;
                }
            case 9:
                {
                    RealNetworkObserver store = (RealNetworkObserver) this.zza;
                    // Reads the stored app set id and its last-used time; a missing time (-1)
                    // gives an expiry of -1, which no current time meets, so a new id is
                    // generated.
                    Context context = (Context) store.connectivityManager;
                    String appSetId = RealNetworkObserver.zzf(context).getString("app_set_id", null);
                    long lastUsedTime = RealNetworkObserver.zzf((Context) store.connectivityManager)
                            .getLong("app_set_id_last_used_time", -1L);
                    // Expiry is the last-used time plus the fixed offset in milliseconds; example:
                    // last used at 1000 gives 33696001000.
                    long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                    TaskCompletionSource completionSource = (TaskCompletionSource) this.zzb;
                    zzw task = completionSource.zza;
                    if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                        try {
                            // A still valid id is kept and zzg is called on the context; a zzk
                            // failure fails the task instead of returning the id.
                            RealNetworkObserver.zzg(context);
                        } catch (com.google.android.gms.internal.appset.zzk e) {
                            task.zzc(e);
                            return;
                        }
                    } else {
                        // A new random UUID is written synchronously with commit(), then zzg runs,
                        // then the creation time is committed; either failed commit logs and
                        // throws zzk, which fails the task so setResult is never reached.
                        appSetId = UUID.randomUUID().toString();
                        try {
                            if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                    .putString("app_set_id", appSetId).commit()) {
                                String appPackage = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        appPackage.length() != 0 ? "Failed to store app set ID generated for App ".concat(appPackage)
                                        : new String("Failed to store app set ID generated for App "));
                                throw new com.google.android.gms.internal.appset.zzk("Failed to store the app set ID.");
                            }
                            RealNetworkObserver.zzg(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage",
                                    0);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis)
                                    .commit()) {
                                String appPackage = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        appPackage.length() != 0 ? "Failed to store app set ID creation time for App ".concat(appPackage)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new com.google.android.gms.internal.appset.zzk("Failed to store the app set ID creation time.");
                            }
                        } catch (com.google.android.gms.internal.appset.zzk e) {
                            task.zzc(e);
                            return;
                        }
                    }
                    completionSource.setResult(new AppSetIdInfo(appSetId, 1));
                    return;
                }
            case 10:
                {
                    // Calls zzay.zzf with a zzs wrapper around the zzbk's reference and an
                    // EmptyNetworkObserver built with 18.
                    AtomicReference reference = ((zzbk) this.zza).zzd;
                    zzs setter = new zzs(reference, 12);
                    EmptyNetworkObserver observer = new EmptyNetworkObserver(18);
                    ((zzay) this.zzb).zzf(setter, observer);
                    return;
                }
            case 11:
                {
                    WebView webView = (zzbr) this.zza;
                    String script = (String) this.zzb;
                    boolean canEvaluate;
                    // Whether evaluateJavascript works is probed once per process with an empty
                    // function and cached in the static zzcp.zza under the class lock; an
                    // IllegalStateException marks it unsupported, and scripts then go through a
                    // javascript: URL instead.
                    synchronized (zzcp.class) {
                        if (zzcp.zza == null) {
                            try {
                                webView.evaluateJavascript("(function(){})()", null);
                                zzcp.zza = Boolean.TRUE;
                            } catch (IllegalStateException e) {
                                zzcp.zza = Boolean.FALSE;
                            }
                        }
                        canEvaluate = zzcp.zza;
                    }
                    if (canEvaluate) {
                        webView.evaluateJavascript(script, null);
                    } else {
                        webView.loadUrl("javascript:".concat(script));
                    }
                    return;
                }
            case 12:
                {
                    // Follows the same steps as Futures.getDone for the billing future types: fast
                    // failure path first, then a done check, then get().
                    Future future = (zzdk) this.zza;
                    zzdd callback = (zzdd) this.zzb;
                    if (future instanceof zzdq) {
                        Throwable failure = ((zzdq) future).zze();
                        if (failure != null) {
                            callback.zza(failure);
                            return;
                        }
                    }
                    Object result;
                    boolean interrupted = false;
                    try {
                        // An unfinished future throws IllegalStateException, which the outer
                        // Throwable handler reports to the callback.
                        if (!future.isDone()) {
                            throw new IllegalStateException(com.google.android.gms.internal.play_billing.zzd.zzb("Future was expected to be done: %s",
                                    new Object[]{future}));
                        }
                        // waits uninterruptibly, restoring the interrupt flag afterwards
                        while (true) {
                            try {
                                result = future.get();
                            } catch (InterruptedException e) {
                                interrupted = true;
                                continue;
                            } catch (Throwable e) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw e;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    } catch (ExecutionException e) {
                        callback.zza(e.getCause());
                        return;
                    } catch (Throwable e) {
                        callback.zza(e);
                        return;
                    }
                    callback.zzb(result);
                    return;
                }
            case 13:
                {
                    // When Option$1.zza() is true, this runnable is re-posted through
                    // serviceHost.zzaX().zzj() instead of running its body here.
                    zzjg serviceHost = (zzjg) this.zza;
                    serviceHost.zzaV();
                    if (Option$1.zza()) {
                        serviceHost.zzaX().zzj(this);
                    } else {
                        zzaz delayedTask = (zzaz) this.zzb;
                        // zzd is cleared before zza() runs, and zza() runs only if zzd was
                        // nonzero; a zzd already at 0 skips the call.
                        boolean scheduled = delayedTask.zzd != 0L;
                        delayedTask.zzd = 0L;
                        if (scheduled) {
                            delayedTask.zza();
                        }
                    }
                    return;
                }
            case 14:
                {
                    zzhj referrer = (zzhj) this.zzb;
                    zzic host = referrer.zza.zza;
                    zzhz worker = host.zzj;
                    zzic.zzP(worker);
                    worker.zzg();
                    // The request bundle carries only package_name; the call is transacted with
                    // code 1 through zzP and the reply parcel is recycled after reading.
                    Bundle request = new Bundle();
                    request.putString("package_name", referrer.zzb);
                    zzbs referrerService = (zzbs) this.zza;
                    try {
                        zaa proxy = (zzbq) referrerService;
                        Parcel data = proxy.zza();
                        zzbn.zzc(data, request);
                        Parcel reply = proxy.zzP(1, data);
                        Bundle response = (Bundle) zzbn.zzb(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null response or any exception is only logged; the job then ends by
                        // throwing IllegalStateException after the worker check.
                        if (response == null) {
                            zzgu logger = host.zzi;
                            zzic.zzP(logger);
                            logger.zzd.zza("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        zzgu logger = host.zzi;
                        zzic.zzP(logger);
                        String message = e.getMessage();
                        logger.zzd.zzb(message, "Exception occurred while retrieving the Install Referrer");
                    }
                    zzhz worker2 = host.zzj;
                    zzic.zzP(worker2);
                    worker2.zzg();
                    throw new IllegalStateException("Unexpected call on client side");
                }
            case 15:
                run$com$google$android$gms$measurement$internal$zzia();
                return;
            case 16:
                {
                    zzjd uploader = (zzjd) this.zzb;
                    uploader.zza.zzaa$1();
                    zzah payload = (zzah) this.zza;
                    Object value = payload.zzc.zza();
                    zzpg engine = uploader.zza;
                    // A null value from payload.zzc goes to zzan, any other to zzal; both look up
                    // the app record for the payload's app id with zzaP and do nothing when none
                    // exists.
                    if (value == null) {
                        engine.getClass();
                        String appId = payload.zza;
                        com.google.android.gms.common.internal.zzae.checkNotNull(appId);
                        com.google.android.gms.measurement.internal.zzr app = engine.zzaP(appId);
                        if (app != null) {
                            engine.zzan(payload, app);
                        }
                    } else {
                        engine.getClass();
                        String appId = payload.zza;
                        com.google.android.gms.common.internal.zzae.checkNotNull(appId);
                        com.google.android.gms.measurement.internal.zzr app = engine.zzaP(appId);
                        if (app != null) {
                            engine.zzal(payload, app);
                        }
                    }
                    return;
                }
            case 17:
                {
                    WebSocketAdapter dispatcher = (zzlj) this.zzb;
                    zzoc sessionTracker = ((zzic) dispatcher.pingFrame).zzk;
                    zzic.zzO(sessionTracker);
                    zzic trackerHost = (zzic) sessionTracker.pingFrame;
                    zzhh prefs = trackerHost.zzh;
                    zzic.zzN(prefs);
                    Long sessionId;
                    // No session id is given without analytics storage consent; with consent, a
                    // stored nonzero id is used only while prefs2.zzo for the current time is
                    // false, otherwise the answer is null.
                    if (!prefs.zzl().zzo(zzjk.ANALYTICS_STORAGE)) {
                        zzgu logger = trackerHost.zzi;
                        zzic.zzP(logger);
                        logger.zzi.zza("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        zzhh prefs2 = trackerHost.zzh;
                        zzic.zzN(prefs2);
                        trackerHost.zzn.getClass();
                        if (!prefs2.zzo(System.currentTimeMillis())) {
                            zzhe storedSessionId = prefs2.zzl;
                            if (storedSessionId.zza() != 0L) {
                                sessionId = storedSessionId.zza();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                    zzic dispatcherHost = (zzic) dispatcher.pingFrame;
                    zzcs callback = (zzcs) this.zza;
                    // A known id is delivered through utils.zzap; otherwise callback.zzb(null) is
                    // called and any RemoteException from it is logged.
                    if (sessionId != null) {
                        zzpp utils = dispatcherHost.zzl;
                        zzic.zzN(utils);
                        utils.zzap(callback, sessionId);
                    } else {
                        try {
                            // keeps the RemoteException handler reachable for the compiler
                            if (false) {
                                throw (RemoteException) null;
                            }
                            callback.zzb(null);
                        } catch (RemoteException e) {
                            zzgu logger = dispatcherHost.zzi;
                            zzic.zzP(logger);
                            logger.zzd.zzb(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            case 18:
                ((zzlj) this.zzb).zzaq((Boolean) this.zza, true);
                return;
            case 19:
                {
                    WebSocketAdapter dispatcher = (zzlj) this.zzb;
                    zzic host = (zzic) dispatcher.pingFrame;
                    zzhh prefs = host.zzh;
                    zzic.zzN(prefs);
                    prefs.zzg();
                    prefs.zzg();
                    // The stored DMA settings, null when absent, are parsed for their source; the
                    // new consent is saved only when zzjl.zzu says its source wins, then sent to
                    // the service through zznd when zzP() holds, or through zzmh with app data
                    // when zzO() holds.
                    zzba storedConsent = zzba.zzg(prefs.zzd().getString("dma_consent_settings", null));
                    zzba dmaConsent = (zzba) this.zza;
                    int storedSource = storedConsent.zzb;
                    int proposedSource = dmaConsent.zzb;
                    boolean takesPrecedence = zzjl.zzu(proposedSource, storedSource);
                    zzgu logger = host.zzi;
                    if (takesPrecedence) {
                        SharedPreferences.Editor editor = prefs.zzd().edit();
                        editor.putString("dma_consent_settings", dmaConsent.zzc);
                        editor.apply();
                        zzic.zzP(logger);
                        logger.zzl.zzb(dmaConsent, "Setting DMA consent(FE)");
                        zzic dispatcherHost = (zzic) dispatcher.pingFrame;
                        if (dispatcherHost.zzt().zzP()) {
                            zznl serviceClient = dispatcherHost.zzt();
                            serviceClient.zzg();
                            serviceClient.zzb$1();
                            serviceClient.zzaf(new zznd(serviceClient, 1));
                        } else {
                            zznl serviceClient = dispatcherHost.zzt();
                            serviceClient.zzg();
                            serviceClient.zzb$1();
                            if (serviceClient.zzO()) {
                                com.google.android.gms.measurement.internal.zzr app = serviceClient.zzah(false);
                                serviceClient.zzaf(new zzmh(serviceClient, app));
                            }
                        }
                    } else {
                        // A losing source only logs the proposed source; nothing is stored or
                        // sent.
                        zzic.zzP(logger);
                        Integer source = proposedSource;
                        logger.zzj.zzb(source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
            case 20:
                {
                    zzlj dispatcher = ((AppMeasurementDynamiteService) this.zzb).zza.zzp;
                    zzic.zzO(dispatcher);
                    RealStrongMemoryCache interceptor = (RealStrongMemoryCache) this.zza;
                    dispatcher.zzg();
                    dispatcher.zzb$1();
                    RealStrongMemoryCache current = dispatcher.zzd;
                    // The same interceptor may be set again, and one may be set when none is
                    // present, and it may be cleared with null. Replacing a different interceptor
                    // fails checkState with IllegalStateException.
                    if (interceptor != null && interceptor != current) {
                        com.google.android.gms.common.internal.zzae.checkState(current == null,
                                "EventInterceptor already set.");
                    }
                    dispatcher.zzd = interceptor;
                    return;
                }
            case 21:
                {
                    // Runs only on API level 30 or higher; below that the list is ignored.
                    zzlj dispatcher = (zzlj) this.zza;
                    dispatcher.zzg();
                    if (Build.VERSION.SDK_INT >= 30) {
                        zzhh prefs = ((zzic) dispatcher.pingFrame).zzh;
                        zzic.zzN(prefs);
                        SparseArray array = prefs.zzf();
                        // A trigger URI is queued unless its source already has a stored timestamp
                        // at or after the URI's own. Example: stored {2→500} with URIs (2, 400)
                        // and (2, 600) queues only (2, 600); zzy$1() then runs once for the batch.
                        for (zzoh triggerUri : (List<zzoh>) this.zzb) {
                            int source = triggerUri.zzc;
                            if (array.contains(source) && (Long) array.get(source) >= triggerUri.zzb) {
                                continue;
                            }
                            dispatcher.zzx().add(triggerUri);
                        }
                        dispatcher.zzy$1();
                    }
                    return;
                }
            case 22:
                {
                    zzic host = (zzic) ((zzlj) this.zza).pingFrame;
                    zzgi identity = host.zzv();
                    String currentValue = identity.zzp;
                    String newValue = (String) this.zzb;
                    // Only a change from a non-null, different value calls zzi$1(); example: "x"
                    // to "y" triggers it, while null to "y" or "y" to "y" does not.
                    boolean changed = currentValue != null && !currentValue.equals(newValue);
                    identity.zzp = newValue;
                    if (changed) {
                        host.zzv().zzi$1();
                    }
                    return;
                }
            case 23:
                {
                    zznl serviceClient = (zznl) this.zzb;
                    zzgb service = serviceClient.zzb;
                    zzic host = (zzic) serviceClient.pingFrame;
                    // Without a service reference only an error is logged. A null screen is sent
                    // as id 0 with null fields, and zzae() runs only after a successful send.
                    if (service == null) {
                        zzgu logger = host.zzi;
                        zzic.zzP(logger);
                        logger.zzd.zza("Failed to send current screen to service");
                    } else {
                        try {
                            // keeps the RemoteException handler reachable for the compiler
                            if (false) {
                                throw (RemoteException) null;
                            }
                            zzlu screen = (zzlu) this.zza;
                            if (screen == null) {
                                service.zzl(0L, null, null, host.zzd.getPackageName());
                            } else {
                                service.zzl(screen.zzc, screen.zza, screen.zzb, host.zzd.getPackageName());
                            }
                            serviceClient.zzae();
                        } catch (RemoteException e) {
                            zzgu logger = ((zzic) serviceClient.pingFrame).zzi;
                            zzic.zzP(logger);
                            logger.zzd.zzb(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            case 24:
                ((zznf) this.zzb).zza.zzW((ComponentName) this.zza);
                return;
            case 25:
                {
                    zznl serviceClient = ((zznf) this.zzb).zza;
                    // The service reference is dropped first; status 7777 schedules an
                    // XPopupUtils$2 retry after zzfy.zzZ milliseconds on a one-thread scheduler
                    // created on first use, and any other status calls zzag$2() immediately.
                    serviceClient.zzb = null;
                    if (((ConnectionResult) this.zza).zzb == 7777) {
                        if (serviceClient.zze == null) {
                            serviceClient.zze = Executors.newScheduledThreadPool(1);
                        }
                        serviceClient.zze.schedule(new XPopupUtils$2(this, 18), ((Long) zzfy.zzZ.zzb(null)).longValue(),
                                TimeUnit.MILLISECONDS);
                    } else {
                        serviceClient.zzag$2();
                    }
                    return;
                }
            case 26:
                {
                    zzpg engine = (zzpg) this.zza;
                    // After zzaa$1() and the worker check, the runnable is appended to engine.zzq,
                    // created on first use, and zzM() is called.
                    engine.zzaa$1();
                    engine.zzaX().zzg();
                    if (engine.zzq == null) {
                        engine.zzq = new ArrayList<>();
                    }
                    engine.zzq.add((Runnable) this.zzb);
                    engine.zzM();
                    return;
                }
            case 27:
                {
                    Parameters$Builder builder = (Parameters$Builder) this.zza;
                    // Logs the processed upload, then calls the job service's zzb with the
                    // JobParameters stored in zzb.
                    Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                    ((zznp) (Service) builder.entries).zzb((JobParameters) this.zzb);
                    return;
                }
            case 28:
                run$com$google$android$gms$tasks$zze();
                return;
            default:
                {
                    zzh listener = (zzh) this.zzb;
                    // The listener runs while holding listener.zzb's monitor, so it never overlaps
                    // other code synchronized on that lock.
                    synchronized (listener.zzb) {
                        ((OnCompleteListener) listener.zzc).onComplete((Task) this.zza);
                    }
                    return;
                }
        }
    }

    @Override
    public String toString() {
        // Only selectors 1 and 12 build a custom description: 1 uses this class's simple name and
        // the callback in zzb, 12 the fixed name "zzde" and a zzdd callback; every other selector
        // uses Object.toString().
        switch (this.$r8$classId) {
            case 1:
                RealNetworkObserver realNetworkObserver = new RealNetworkObserver(getClass().getSimpleName(), 19);
                RealStrongMemoryCache realStrongMemoryCache = new RealStrongMemoryCache(19, false);
                // The new node is linked after the helper's current tail and then becomes the
                // tail, holding the callback that the helper's toString() includes.
                Object obj = realNetworkObserver.networkCallback;
                ((RealStrongMemoryCache) obj).cache = realStrongMemoryCache;
                realNetworkObserver.networkCallback = realStrongMemoryCache;
                realStrongMemoryCache.weakMemoryCache = (RealStrongMemoryCache) this.zzb;
                return realNetworkObserver.toString();
            case 12:
                RequestService requestService = new RequestService("zzde");
                RealStrongMemoryCache realStrongMemoryCache2 = new RealStrongMemoryCache(16, false);
                Object obj2 = requestService.hardwareBitmapService;
                ((RealStrongMemoryCache) obj2).cache = realStrongMemoryCache2;
                requestService.hardwareBitmapService = realStrongMemoryCache2;
                realStrongMemoryCache2.weakMemoryCache = (zzdd) this.zzb;
                return requestService.toString();
            default:
                return super.toString();
        }
    }
}
