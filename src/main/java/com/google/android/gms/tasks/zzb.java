/*
 * A single class implements many unrelated callback, factory and listener interfaces, and the id
 * passed to its constructor decides which role an instance plays. The one Object field zza holds
 * that role's state: a request sent over Binder, a Glide content resolver or asset manager, a
 * disk-cache editor, a Gson target type, a dialog, a consent client, a Crashlytics breadcrumb
 * handler, a shared ByteBuffer or a measurement session tracker. Each method casts zza to the type
 * its role expects, so it fails when zza holds some other object. The session methods form a
 * chain: zza() and zzb(long, long) decide whether a session is pending, and both start it through
 * zzc(long, long).
 */
package com.google.android.gms.tasks;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import coil.disk.DiskLruCache;
import coil.disk.DiskLruCache$Editor;
import coil.disk.DiskLruCache$Entry;
import coil.disk.DiskLruCache$Snapshot;
import coil.disk.RealDiskCache$RealSnapshot;
import coil.request.Disposable;

import com.bumptech.glide.load.Option$1;
import com.bumptech.glide.load.Option$CacheKeyUpdater;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.AssetUriLoader$AssetFetcherFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UriLoader$LocalUriFetcherFactory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService;
import com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService$Stub$Proxy;
import com.google.android.gms.auth.blockstore.restorecredential.internal.InternalRestoreCredentialClient$getRestoreCredential$1$callback$1;
import com.google.android.gms.auth.blockstore.restorecredential.internal.RestoreCredentialClientImpl;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.ListenerHolder$ListenerKey;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.zzf;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.internal.IIdentityCredentialService;
import com.google.android.gms.identitycredentials.internal.IIdentityCredentialService$Stub$Proxy;
import com.google.android.gms.identitycredentials.internal.IdentityCredentialClientImpl;
import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient$getCredential$1$callback$1;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.fido.zzaq;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.measurement.zzqs;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore$$ExternalSyntheticLambda3;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore$$ExternalSyntheticLambda4;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform;
import com.google.firebase.sessions.SessionDataSerializer;
import com.google.firebase.sessions.SessionGenerator;
import com.google.firebase.sessions.dagger.internal.Provider;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.stream.JsonReader$1;
import com.hjq.toast.ToastLogInterceptor;
import com.kongzue.dialogx.dialogs.BottomDialog$DialogImpl;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout$PrivateBackPressedListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import kotlin.LazyKt__LazyJVMKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.helpers.NOPLoggerFactory;

import rxhttp.wrapper.entity.OkResponse;

public final class zzb implements Disposable, ModelLoaderFactory, AssetUriLoader$AssetFetcherFactory, UriLoader$LocalUriFetcherFactory, Option$CacheKeyUpdater, Factory, RemoteCall, ConsentInformation.OnConsentInfoUpdateFailureListener, AnalyticsEventReceiver, BreadcrumbSource, SuccessContinuation, com.google.firebase.sessions.dagger.internal.Factory, ObjectConstructor, DialogXBaseRelativeLayout$PrivateBackPressedListener {
    public static volatile zzb INSTANCE;
    // Selects which of the merged roles this instance plays.
    public final int $r8$classId;
    /**
     * Role payload, read through a cast by each interface method; set by a constructor, or
     * replaced later by registerBreadcrumbHandler.
     */
    public Object zza;

    /**
     * Sets only the id and leaves zza null; roles that read zza need another constructor or a
     * later registerBreadcrumbHandler call.
     */
    public zzb(int i, boolean z) {
        this.$r8$classId = i;
    }

    /**
     * Maps a one-character code to a consent status and wraps it as role 18.
     */
    public static zzb zzc(String str) {
        zzji consentStatus;
        zzji uninitialized = zzji.UNINITIALIZED;
        // TextUtils.isEmpty also covers null, so null, "" and "ab" (length 2) all give
        // UNINITIALIZED; only exactly one character reaches zzjl.zzj.
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            consentStatus = uninitialized;
        } else {
            consentStatus = zzjl.zzj(str.charAt(0));
        }
        // The argument order is (payload, id), which picks the zzb(Object, int) constructor.
        return new zzb(consentStatus, 18);
    }

    /**
     * Builds {"name": str, "parameters": {...}} with one parameter per bundle key; for example,
     * key "value" = 5 and name "purchase" give {"name":"purchase","parameters":{"value":5}}.
     * org.json rejects NaN or infinite doubles with JSONException, and a null bundle value leaves
     * its key out.
     */
    public static String serializeEvent(Bundle bundle, String str) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) {
        try {
            // Role 13 clears a restore credential, role 15 registers a FIDO credential, and every
            // other id requests an identity credential; each writes a request parcel and sends it
            // to the bound service.
            switch (this.$r8$classId) {
                case 13:
                    RestoreCredentialClientImpl restoreCredentialClientImpl = (RestoreCredentialClientImpl) obj;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    ClearRestoreCredentialRequest clearRestoreCredentialRequest = (ClearRestoreCredentialRequest) this.zza;
                    // The callback binder wraps the TaskCompletionSource, so the service's reply
                    // completes the caller's Task.
                    InternalRestoreCredentialClient$getRestoreCredential$1$callback$1 restoreCallback = new InternalRestoreCredentialClient$getRestoreCredential$1$callback$1(1, taskCompletionSource);
                    IRestoreCredentialService restoreCredentialService = (IRestoreCredentialService) restoreCredentialClientImpl.getService();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
                    // Reading the field forces class initialization.
                    int blockstoreInit = com.google.android.gms.internal.auth_blockstore.zzc.$r8$clinit;
                    // A 1 flag before the parcelable body tells the reader a non-null request
                    // follows.
                    parcel.writeInt(1);
                    clearRestoreCredentialRequest.writeToParcel(parcel, 0);
                    // The service reads fields in write order: token, request, then callback
                    // binder.
                    parcel.writeStrongBinder(restoreCallback);
                    IRestoreCredentialService$Stub$Proxy restoreProxy = (IRestoreCredentialService$Stub$Proxy) restoreCredentialService;
                    // The request is sent under transaction code 4.
                    restoreProxy.transactAndReadExceptionReturnVoid(4, parcel);
                    return;
                case 15:
                    zzp fidoClient = (zzp) obj;
                    TaskCompletionSource fidoSource = (TaskCompletionSource) obj2;
                    zzf fidoCallback = new zzf(0, fidoSource);
                    com.google.android.gms.internal.fido.zzs fidoService = (com.google.android.gms.internal.fido.zzs) fidoClient.getService();
                    PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) this.zza;
                    Parcel data = Parcel.obtain();
                    // Unlike role 13, this role writes the callback binder before the options.
                    data.writeInterfaceToken(fidoService.zzb);
                    int fidoInit = com.google.android.gms.internal.fido.zzc.$r8$clinit;
                    data.writeStrongBinder(fidoCallback);
                    // Null options are sent as a 0 flag with no body; otherwise a 1 flag is
                    // followed by the body.
                    if (publicKeyCredentialCreationOptions == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        publicKeyCredentialCreationOptions.writeToParcel(data, 0);
                    }
                    IBinder binder = fidoService.zza;
                    Parcel reply = Parcel.obtain();
                    // The reply parcel is recycled along with the data parcel on both paths, and
                    // readException turns a failure reported by the service into a local
                    // exception.
                    try {
                        binder.transact(1, data, reply, 0);
                        reply.readException();
                        reply.recycle();
                        data.recycle();
                        return;
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        // The rethrown error reaches the outer catch and leaves through rethrow.
                        throw th;
                    }
                default:
                    TaskCompletionSource credentialSource = (TaskCompletionSource) obj2;
                    IdentityCredentialClientImpl identityCredentialClientImpl = (IdentityCredentialClientImpl) obj;
                    InternalIdentityCredentialClient$getCredential$1$callback$1 credentialCallback = new InternalIdentityCredentialClient$getCredential$1$callback$1(0, credentialSource);
                    IIdentityCredentialService identityService = (IIdentityCredentialService) identityCredentialClientImpl.getService();
                    identityCredentialClientImpl.getContext();
                    GetCredentialRequest getCredentialRequest = (GetCredentialRequest) this.zza;
                    // Fresh metadata is built on each call, and zze is cleared after construction.
                    ApiMetadata apiMetadata = new ApiMetadata(new ComplianceOptions(-1, -1, 0, true), false);
                    apiMetadata.zze = false;
                    IIdentityCredentialService$Stub$Proxy identityProxy = (IIdentityCredentialService$Stub$Proxy) identityService;
                    identityProxy.getClass();
                    Parcel request = Parcel.obtain();
                    request.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    int identityInit = com.google.android.gms.internal.identity_credentials.zzc.$r8$clinit;
                    // Write order is callback binder, then request, then metadata.
                    request.writeStrongBinder(credentialCallback);
                    com.google.android.gms.internal.identity_credentials.zzc.zzb(request, getCredentialRequest);
                    com.google.android.gms.internal.identity_credentials.zzc.zzb(request, apiMetadata);
                    identityProxy.transactAndReadExceptionReturnVoid(1, request);
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException pass up unchanged even though accept
            // declares none.
            throw rethrow(thrown);
        }
    }

    @Override // com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
    public final DataFetcher build(Uri uri) {
        // Fetcher that reads the URI through the ContentResolver held in zza.
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.zza, uri, 0);
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Role 6 builds an asset loader on the AssetManager in zza; any other id builds a
        // UriLoader. In both cases this instance is the fetcher factory, so the loader calls back
        // into buildFetcher or build(Uri).
        switch (this.$r8$classId) {
            case 6:
                return new AssetUriLoader((AssetManager) this.zza, this);
            default:
                return new UriLoader(this);
        }
    }

    @Override // com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        // Uses the AssetManager passed in, not zza.
        return new StreamAssetPathFetcher(assetManager, str, 1);
    }

    /**
     * zza must be a DiskLruCache editor. The edit is committed and its entry read back under one
     * hold of the cache's monitor; the result is null when get finds no snapshot for the key.
     */
    public final RealDiskCache$RealSnapshot commitAndOpenSnapshot$1() {
        RealDiskCache$RealSnapshot realSnapshot;
        DiskLruCache$Editor editor = (DiskLruCache$Editor) this.zza;
        DiskLruCache diskLruCache = (DiskLruCache) editor.this$0;
        synchronized (diskLruCache) {
            editor.complete(true);
            DiskLruCache$Snapshot snapshot = diskLruCache.get(((DiskLruCache$Entry) editor.entry).key);
            realSnapshot = null;
            if (snapshot != null) {
                realSnapshot = new RealDiskCache$RealSnapshot(snapshot, 0);
            }
        }
        return realSnapshot;
    }

    @Override // com.google.firebase.sessions.dagger.internal.Factory
    public final Object get() {
        // Each call builds a new object. Role 12 takes its Context from the zzaq in zza; any other
        // id resolves the session generator from the Provider on every call.
        switch (this.$r8$classId) {
            case 12:
                Context context = (Context) ((zzaq) this.zza).zze;
                ToastLogInterceptor toastLogInterceptor = new ToastLogInterceptor(14);
                Option$1 option = new Option$1(14);
                return new CreationContextFactory(context, toastLogInterceptor, option);
            default:
                SessionGenerator sessionGenerator = (SessionGenerator) ((Provider) this.zza).get();
                return new SessionDataSerializer(sessionGenerator);
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        switch (this.$r8$classId) {
            // Role 25 creates the class in zza without running a constructor and wraps any failure
            // with a hint about InstanceCreator or TypeAdapter.
            case 25:
                Class cls = (Class) this.zza;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Type type = (Type) this.zza;
                // Only a parameterized type whose first argument is a Class works: EnumMap<Color,
                // String> gives new EnumMap(Color.class), while a raw EnumMap or a type-variable
                // key throws JsonIOException.
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class) keyType);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
    }

    @Override // com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout.PrivateBackPressedListener
    public final boolean onBackPressed() {
        BottomDialog$DialogImpl dialogImpl = (BottomDialog$DialogImpl) this.zza;
        // A non-cancelable dialog stays open, yet true is still returned, so the back press is
        // consumed either way.
        if (dialogImpl.this$0.isCancelable()) {
            dialogImpl.this$0.dismiss();
        }
        return true;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Clears the client's zzg flag under its zze lock; the FormError itself is not inspected.
        zzj consentClient = (zzj) this.zza;
        synchronized (consentClient.zze) {
            consentClient.zzg = false;
        }
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
    public final void onEvent(Bundle bundle, String str) {
        CrashlyticsCore$$ExternalSyntheticLambda3 handler = (CrashlyticsCore$$ExternalSyntheticLambda3) this.zza;
        // With no handler registered, events are dropped.
        if (handler != null) {
            try {
                String breadcrumb = "$A$:" + serializeEvent(bundle, str);
                CrashlyticsCore crashlyticsCore = handler.f$0;
                crashlyticsCore.getClass();
                // Elapsed wall-clock milliseconds since the core started; for example, startTime
                // 1,000 and now 4,500 give 3,500.
                long elapsed = System.currentTimeMillis() - crashlyticsCore.startTime;
                // The breadcrumb is written on the common worker, not on the caller's thread.
                crashlyticsCore.crashlyticsWorkers.common.submit(new CrashlyticsCore$$ExternalSyntheticLambda4(crashlyticsCore, elapsed, breadcrumb, 0));
            } catch (JSONException e) {
                // A serialization failure is logged and the event is dropped.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public final Settings parseSettingsJson(JSONObject jsonObject) throws JSONException {
        SettingsJsonTransform transform;
        // A missing or non-integer "settings_version" throws JSONException to the caller.
        int i = jsonObject.getInt("settings_version");
        // Only version 3 gets the full transform; version 2, for example, logs an error and falls
        // back to default values. Both transforms also receive the NOPLoggerFactory held in zza.
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            transform = new NOPLoggerFactory(2);
        } else {
            transform = new JsonReader$1(2);
        }
        return transform.buildFromJson((NOPLoggerFactory) this.zza, jsonObject);
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public final void registerBreadcrumbHandler(CrashlyticsCore$$ExternalSyntheticLambda3 handler) {
        // Storing the handler turns on onEvent; a later call replaces the earlier handler.
        this.zza = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        Settings settings = (Settings) obj;
        // Without settings, the continuation finishes with a null result and sends nothing.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return LazyKt__LazyJVMKt.forResult(null);
        }
        // The controller comes from the body of the OkResponse held in zza.
        OkResponse okResponse = (OkResponse) this.zza;
        CrashlyticsController._access$800((CrashlyticsController) okResponse.body);
        CrashlyticsController crashlyticsController = (CrashlyticsController) okResponse.body;
        crashlyticsController.reportingCoordinator.sendReports(null, crashlyticsController.crashlyticsWorkers.common);
        // trySetResult does not throw if the source was already completed.
        crashlyticsController.unsentReportsHandled.trySetResult(null);
        return LazyKt__LazyJVMKt.forResult(null);
    }

    @Override // com.bumptech.glide.load.Option.CacheKeyUpdater
    public final void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        Integer value = (Integer) obj;
        // A null value leaves the digest untouched, so not even the key bytes are added.
        if (value == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // The shared 4-byte buffer is reused, so access is serialized.
        synchronized (((ByteBuffer) this.zza)) {
            ((Buffer) (ByteBuffer) this.zza).position(0);
            // array() returns the whole backing array whatever the position. Resetting the
            // position to 0 first is needed because each putInt moves it to 4, and a second put
            // would overflow; the value 1 adds the big-endian bytes 00 00 00 01.
            messageDigest.update(((ByteBuffer) this.zza).putInt(value.intValue()).array());
        }
    }

    public zzb(int i) {
        this.$r8$classId = i;
        // Ids 1, 5, 7 and 9 get their own container, and every other id gets a new zzw.
        switch (i) {
            case 1:
                this.zza = new HashSet();
                break;
            case 5:
                this.zza = new ArrayDeque();
                break;
            case 7:
                this.zza = new HashMap();
                break;
            case 9:
                // Four bytes hold exactly one int for update().
                this.zza = ByteBuffer.allocate(4);
                break;
            default:
                this.zza = new zzw();
                break;
        }
    }

    /**
     * Starts a session at wall-clock time j (ms) with elapsed time j2, but only when zzB() holds.
     * The session id is j / 1000, so j = 5,250 gives id 5.
     */
    public void zzc(long j, long j2) {
        zzoc sessionTracker = (zzoc) this.zza;
        sessionTracker.zzg();
        zzic measurementHost = (zzic) sessionTracker.pingFrame;
        if (measurementHost.zzB()) {
            zzhh preferenceStore = measurementHost.zzh;
            zzic.zzN(preferenceStore);
            // The start time is recorded before any events are logged.
            preferenceStore.zzk.zzb(j);
            measurementHost.zzn.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            zzgu eventLogger = measurementHost.zzi;
            zzic.zzP(eventLogger);
            eventLogger.zzl.zzb(Long.valueOf(elapsedRealtime), "Session started, time");
            Long sessionId = Long.valueOf(j / 1000);
            zzlj consentDispatcher = measurementHost.zzp;
            zzic.zzO(consentDispatcher);
            consentDispatcher.zzM(j, sessionId, "auto", "_sid");
            zzic.zzN(preferenceStore);
            preferenceStore.zzl.zzb(sessionId.longValue());
            // Clearing the pending flag stops zzb from starting the same session again.
            preferenceStore.zzg.zzb(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            zzic.zzO(consentDispatcher);
            // The "_s" event carries the id under "_sid".
            consentDispatcher.zzF(j, j2, bundle, "auto", "_s");
            String ffr = preferenceStore.zzq.zza();
            // With no stored "_ffr" value, only the "_s" event is logged.
            if (TextUtils.isEmpty(ffr)) {
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", ffr);
            zzic.zzO(consentDispatcher);
            consentDispatcher.zzF(j, j2, bundle2, "auto", "_ssr");
        }
    }

    public void zza() {
        zzoc sessionTracker = (zzoc) this.zza;
        sessionTracker.zzg();
        zzic measurementHost = (zzic) sessionTracker.pingFrame;
        zzhh preferenceStore = measurementHost.zzh;
        zzic.zzN(preferenceStore);
        DefaultClock defaultClock = measurementHost.zzn;
        defaultClock.getClass();
        // When zzo reports a new session at the current time, the pending flag is set whether or
        // not the app is in front.
        if (preferenceStore.zzo(System.currentTimeMillis())) {
            zzhh preferenceStore2 = measurementHost.zzh;
            zzic.zzN(preferenceStore2);
            preferenceStore2.zzg.zzb(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; in the background the flag stays
            // set for zzb to act on later.
            if (runningAppProcessInfo.importance == 100) {
                zzgu eventLogger = measurementHost.zzi;
                zzic.zzP(eventLogger);
                eventLogger.zzl.zza("Detected application was in foreground");
                defaultClock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Elapsed time stays 0 unless the zzbe flag is enabled.
                long elapsedRealtime = 0;
                if (measurementHost.zzg.zzp(null, zzfy.zzbe)) {
                    defaultClock.getClass();
                    elapsedRealtime = SystemClock.elapsedRealtime();
                }
                zzc(currentTimeMillis, elapsedRealtime);
            }
        }
    }

    /**
     * The client is not stored; the options become the payload that accept sends for role 15.
     */
    public zzb(Fido2ApiClient fido2ApiClient, PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions) {
        this.$r8$classId = 15;
        this.zza = publicKeyCredentialCreationOptions;
    }

    /**
     * Only the cache state is kept; the listener key is not stored.
     */
    public zzb(zzqs cacheState, ListenerHolder$ListenerKey listenerKey) {
        this.$r8$classId = 14;
        this.zza = cacheState;
    }

    /**
     * General constructor: takes payload first, then id.
     */
    public zzb(Object obj, int i) {
        this.$r8$classId = i;
        this.zza = obj;
    }

    public zzb(zzoc sessionTracker) {
        this.$r8$classId = 19;
        // A null tracker fails here rather than later in zza, zzb or zzc.
        Objects.requireNonNull(sessionTracker);
        this.zza = sessionTracker;
    }

    /**
     * At time j, marks a session pending if zzo(j) reports a new one and calls zzi$1, always
     * records j, and then starts a session through zzc if the flag is set, including one left
     * pending by zza.
     */
    public void zzb(long j, long j2) {
        zzoc sessionTracker = (zzoc) this.zza;
        sessionTracker.zzg();
        sessionTracker.zzn$1();
        zzic measurementHost = (zzic) sessionTracker.pingFrame;
        zzhh preferenceStore = measurementHost.zzh;
        zzic.zzN(preferenceStore);
        boolean isNewSession = preferenceStore.zzo(j);
        zzhh preferenceStore2 = measurementHost.zzh;
        if (isNewSession) {
            zzic.zzN(preferenceStore2);
            preferenceStore2.zzg.zzb(true);
            measurementHost.zzv().zzi$1();
        }
        zzic.zzN(preferenceStore2);
        preferenceStore2.zzk.zzb(j);
        if (preferenceStore2.zzg.zza()) {
            zzc(j, j2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original throwable is thrown as it is; the declared RuntimeException
        // return lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
