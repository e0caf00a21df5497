/*
 * Each instance takes on one of many unrelated callback, factory and loader roles, fixed when it
 * is built: the constructor records a role number and keeps the object that role works on in zza.
 * Every override then casts zza to the type its own role expects, so calling a method that belongs
 * to another role fails at that cast. Methods shared by several roles, such as accept and build,
 * branch on the role number to choose their behaviour. The roles cover Play services binder calls,
 * Glide and Coil loader and cache plumbing, analytics forwarding, and UI callbacks for the chat
 * room, game, upload and reload screens.
 */
package com.google.android.gms.tasks

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import coil.decode.DecodeUtils
import coil.memory.MemoryCache
import coil.memory.RealStrongMemoryCache
import coil.memory.RealWeakMemoryCache
import coil.memory.StrongMemoryCache
import coil.network.RealNetworkObserver
import coil.util._Bitmaps
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationBehavior
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest
import com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService
import com.google.android.gms.auth.blockstore.restorecredential.internal.`InternalRestoreCredentialClient$getRestoreCredential$1$callback$1`
import com.google.android.gms.auth.blockstore.restorecredential.internal.RestoreCredentialClientImpl
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.service.zab
import com.google.android.gms.common.internal.service.zaj
import com.google.android.gms.identitycredentials.CreateCredentialRequest
import com.google.android.gms.identitycredentials.internal.IIdentityCredentialService
import com.google.android.gms.identitycredentials.internal.IdentityCredentialClientImpl
import com.google.android.gms.identitycredentials.internal.`InternalIdentityCredentialClient$getCredential$1$callback$1`
import com.google.android.gms.internal.ads.zzpt
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.consent_sdk.zzdj
import com.google.android.gms.internal.consent_sdk.zzdk
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.measurement.internal.zzpo
import com.google.android.material.internal.`ViewUtils$$ExternalSyntheticLambda0`
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext
import com.google.firebase.sessions.SessionsActivityLifecycleCallbacks
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.google.firebase.sessions.dagger.internal.Factory
import com.google.firebase.sessions.dagger.internal.Provider
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap
import com.lxj.xpopup.widget.PositionPopupContainer
import com.zallatix.live.common.bubble.BubbleProxy
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.UploadManger
import com.zallatix.live.common.vap.`VapDownload$$ExternalSyntheticLambda3`
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.AudioRoomConfigActivity
import com.zallatix.live.ui.chatroom.gift.GiftFullScreenAniView
import com.zallatix.live.ui.home.game.GameWebviewActivity
import com.zallatix.live.ui.home.game.GameYSWebView
import com.zallatix.live.ui.items.CarAnimationLayout
import com.zallatix.live.ui.items.`CarAnimationLayout$playCarAnim$1$onComplete$1$fetchImage$1`
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.reload.`ReloadActivity$$ExternalSyntheticLambda3`
import com.opensource.svgaplayer.SVGACallback
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import java.io.IOException
import java.io.StringWriter
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlin.LazyKt__LazyJVMKt
import kotlin.ResultKt

class zzs : StrongMemoryCache, ViewPropertyAnimatorUpdateListener, ModelLoaderFactory,
    AssetUriLoader.AssetFetcherFactory, RemoteCall, Continuation,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, zzdk, zzpo, AnalyticsEventLogger, Factory,
    DialogXBaseRelativeLayout.PrivateBackPressedListener, PositionPopupContainer.OnPositionDragListener,
    IAnimListener, UploadManger.UploadCallback, SVGACallback, GameYSWebView.WebInterface, IFetchResource {
    // Selects which role this instance plays.
    @JvmField
    val `$r8$classId`: Int

    // Target object for the selected role.
    @JvmField
    var zza: Any? = null

    /**
     * Sets only the role and leaves zza null, so any method that casts zza to a non-null type
     * would throw for instances built this way.
     */
    constructor(classId: Int) {
        this.`$r8$classId` = classId
    }

    constructor() {
        `$r8$classId` = 15
        zza = zzb(0)
    }

    /**
     * Role 16 keeps the cache in zza, then registers a listener built from this instance, so
     * measurement events can reach this object as soon as construction finishes.
     */
    constructor(appMeasurementSdk: AppMeasurementSdk, memoryCache: RealStrongMemoryCache) {
        `$r8$classId` = 16
        this.zza = memoryCache
        appMeasurementSdk.registerOnMeasurementEventListener(
            com.google.firebase.analytics.connector.internal.zzd(this)
        )
    }

    /**
     * General form used by most roles: the caller supplies both the role number and the object
     * that zza must hold for that role.
     */
    constructor(delegate: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.zza = delegate
    }

    constructor(measurement: zzpg) {
        `$r8$classId` = 14
        // Rejects a null argument here with a NullPointerException, rather than failing later at
        // the first cast of zza.
        Objects.requireNonNull(measurement)
        this.zza = measurement
    }

    constructor(taskCompletionSource: TaskCompletionSource<*>) {
        `$r8$classId` = 0
        Objects.requireNonNull(taskCompletionSource)
        zza = taskCompletionSource
    }

    /**
     * Recovery step for an app set ID task. A task that succeeded, or whose zzd flag is set,
     * passes through unchanged. Only an ApiException with a listed status code changes the
     * outcome. Any other failure returns the original failed task.
     */
    override fun then(task: Task<*>): Any {
        val cache = zza as RealStrongMemoryCache
        if (task.isSuccessful || (task as zzw<*>).zzd) {
            return task
        } else {
            if (task.exception is ApiException) {
                val code = (task.exception as ApiException?)!!.statusCode
                when (code) {
                    // For example, status 43002 starts a new getAppSetIdInfo call on the cache's
                    // observer, and that new task replaces the failed one.
                    43001, 43002, 43003, 17 ->
                        return (cache.cache as RealNetworkObserver).getAppSetIdInfo()

                    // Status 43000 and status 15 become new failed tasks with fixed messages, so
                    // callers see a readable error instead of the raw status.
                    43000 -> return LazyKt__LazyJVMKt.forException<Any?>(
                        Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    )

                    15 -> return LazyKt__LazyJVMKt.forException<Any?>(
                        Exception("The operation to get app set ID timed out. Please try again later.")
                    )

                    else -> {}
                }
            }
            return task
        }
    }

    /**
     * Sends one binder request per role and completes taskSource either through a callback binder
     * or right after sending. Role 8 restores a credential, role 9 sends a parcelable held in zza,
     * and every other role requests an identity credential.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        when (`$r8$classId`) {
            8 -> {
                val gmsClient = client as RestoreCredentialClientImpl
                val source = taskSource as TaskCompletionSource<*>
                val request = zza as CreateRestoreCredentialRequest
                val callback = `InternalRestoreCredentialClient$getRestoreCredential$1$callback$1`(2, source)
                val service = gmsClient.service as IRestoreCredentialService.Stub.Proxy
                val parcel = Parcel.obtain()
                // The parcel layout must match what the remote service reads: interface token,
                // then 1 as the marker that a non-null parcelable follows, then the request, then
                // the callback binder, all sent as transaction 3.
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(callback)
                service.transactAndReadExceptionReturnVoid(3, parcel)
            }

            9 -> {
                val source = taskSource as TaskCompletionSource<Any?>
                val service: zaa = (client as zab).service as zaj
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.zab)
                zac.zab(parcel, zza as com.google.android.gms.common.internal.zab)
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                    // remote side. The finally block recycles the parcel even when transact
                    // throws, and in that case setResult is never reached.
                    service.zaa.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The task completes with null as soon as the one-way call is sent, not when the
                // service acts on it.
                source.setResult(null)
            }

            else -> {
                val source = taskSource as TaskCompletionSource<*>
                val gmsClient = client as IdentityCredentialClientImpl
                val callback = `InternalIdentityCredentialClient$getCredential$1$callback$1`(2, source)
                val service = gmsClient.service as IIdentityCredentialService
                gmsClient.context
                val options = ComplianceOptions(-1, -1, 0, true)
                val metadata = ApiMetadata(options, false)
                metadata.zze = false
                val proxy = service as IIdentityCredentialService.Stub.Proxy
                val parcel = Parcel.obtain()
                // Order is token, callback binder, request, then metadata, sent as transaction 6.
                // Unlike role 8, the callback comes before the request here.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                parcel.writeStrongBinder(callback)
                com.google.android.gms.internal.identity_credentials.zzc.zzb(
                    parcel,
                    zza as CreateCredentialRequest
                )
                com.google.android.gms.internal.identity_credentials.zzc.zzb(parcel, metadata)
                proxy.transactAndReadExceptionReturnVoid(6, parcel)
            }
        }
    }

    /**
     * Role 4 wraps an AssetManager and passes this instance as the fetcher factory, so
     * buildFetcher below supplies the fetchers. Any other role wraps Resources and hands off to a
     * loader from Uri to AssetFileDescriptor obtained from the shared factory.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<*, *> {
        when (`$r8$classId`) {
            4 -> {
                return AssetUriLoader(zza as AssetManager, this)
            }

            else -> {
                val loader = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                return AssetUriLoader(zza as Resources, loader)
            }
        }
    }

    override fun buildFetcher(assets: AssetManager, filterType: String): DataFetcher<*> {
        return StreamAssetPathFetcher(assets, filterType, 0)
    }

    /**
     * Each call builds a new callbacks object around the repository the provider returns at that
     * moment.
     */
    override fun get(): Any {
        return (zza as Provider<SharedSessionRepositoryImpl>).get()
            .let(::SessionsActivityLifecycleCallbacks)
    }

    /**
     * Throws IllegalStateException when no provider was stored in zza, and otherwise returns
     * whatever the provider yields.
     */
    override fun zza_2(): Any {
        val provider = zza as zzdj?
        if (provider == null) {
            throw IllegalStateException()
        }
        return provider.zza_2()
    }

    /**
     * Always misses. Together with set, which forwards to the weak cache, this strong-cache role
     * never keeps entries itself.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    override fun zza(assetAccessor: Bundle?, mediaRMI: String?, revalidatedMetadata: String?) {
        val measurement = zza as zzpg
        // TextUtils.isEmpty treats null as empty, so a null or empty app ID logs a warning that
        // includes revalidatedMetadata and drops the event.
        if (TextUtils.isEmpty(mediaRMI)) {
            val host = measurement.zzn
            if (host != null) {
                val log = host.zzi
                zzic.zzP(log)
                log.zzd.zzb(revalidatedMetadata, "AppId not known when logging event")
            }
            return
        }
        // With a known app ID, the event is wrapped with its bundle and names and handed to the
        // scheduler from zzaX rather than being logged on the calling thread.
        measurement.zzaX()
            .zzj(zzpt(this, mediaRMI, revalidatedMetadata, assetAccessor))
    }

    /**
     * Runs only when set zzd lacks "clx" and set zzc lacks "_ae". Otherwise nothing is logged.
     */
    override fun logEvent(bundle: Bundle) {
        val connector = zza as AnalyticsConnectorImpl
        if (!com.google.firebase.analytics.connector.internal.zzc.zzd.contains("clx")
            && !com.google.firebase.analytics.connector.internal.zzc.zzc.contains("_ae")
        ) {
            // The event is only logged when the bundle holds none of these keys.
            val excludedKeys = com.google.firebase.analytics.connector.internal.zzc.zze
            val size = excludedKeys.size
            var i = 0
            // For example, with two excluded keys and a bundle that holds neither, i reaches 2 and
            // the event is logged. If the bundle holds the second key, the loop exits at i = 2 and
            // returns without logging.
            do {
                if (i >= size) {
                    // Writes into the caller's own bundle, so the caller sees "_r" set to 1 after
                    // a successful log.
                    bundle.putLong("_r", 1L)
                    connector.zza.logEvent("clx", "_ae", bundle)
                    return
                }
                val containsKey = bundle.containsKey(excludedKeys[i] as String)
                i++
            } while (!containsKey)
        }
    }

    override fun onAnimationUpdate(view: View) {
        // Only checks the owner's type; no update work is done here.
        zza as AHBottomNavigationBehavior
    }

    /**
     * Always returns true, so the back press is consumed even when the dialog stays open.
     */
    override fun onBackPressed(): Boolean {
        val dialog = (zza as BubbleProxy).mListener as CustomDialog
        val privateCancelable = dialog.privateCancelable
        // A privateCancelable of 0 defers to the dialog's cancelable flag, 1 allows dismissal, and
        // any other value keeps the dialog open.
        if (if (privateCancelable != 0) privateCancelable == 1 else dialog.cancelable) {
            dialog.dismiss()
        }
        return true
    }

    /**
     * Asks the activity to show its exit dialog rather than closing anything directly.
     */
    override fun close() {
        (zza as GameWebviewActivity).showExitDialog()
    }

    override fun pay() {
        Toaster.start(zza as GameWebviewActivity)
    }

    /**
     * Posts to the UI thread so the activity is touched there, whichever thread reports the error.
     */
    fun onLaunchPayError(errorInfo: String?) {
        ThreadUtils.runOnUiThread(
            `VapDownload$$ExternalSyntheticLambda3`(22, zza as ReloadActivity, errorInfo)
        )
    }

    fun onRequestPayEnd() {
        ThreadUtils.runOnUiThread(`ReloadActivity$$ExternalSyntheticLambda3`(zza as ReloadActivity, 1))
    }

    /**
     * Builds a fresh encoding context around a new StringWriter on every call, using the encoders
     * and null handling configured in the builder.
     */
    fun encode(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            val encoder = zza as JsonDataEncoderBuilder
            val context = JsonValueObjectEncoderContext(
                stringWriter,
                encoder.objectEncoders,
                encoder.valueEncoders,
                encoder.fallbackEncoder,
                encoder.ignoreNullValues,
            )
            context.add(obj)
            context.maybeUnNest()
            // Flushing is needed so that JSON still buffered in the writer reaches the
            // StringWriter before it is read.
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // Ignored
        }
        // If an IOException occurred, whatever was written before the failure is returned, which
        // may be partial or empty.
        return stringWriter.toString()
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        if (!resource.tag.startsWith("Usersid")) {
            result.invoke(null)
        }
    }

    /**
     * "UserAvatar" must match the tag exactly, while the other cases only check a prefix. For
     * example, "UserCpNickBob" yields a nickname bitmap drawn from the tag, and "UserAvatar2"
     * matches nothing and yields null.
     */
    override fun fetchImage(resource: Resource, result: (Any?) -> Unit) {
        if (resource.tag == "UserAvatar") {
            DecodeUtils.loadBitmap4Crop(
                (zza as CarAnimationLayout).context, "",
                `CarAnimationLayout$playCarAnim$1$onComplete$1$fetchImage$1`(
                    result, 0
                ),
                mipmap.app_icon
            )
        } else if (resource.tag.startsWith("UserNick")) {
            result.invoke(ResultKt.getNickTxtBitmap(resource.tag, "", false))
        } else if (resource.tag.startsWith("UserCpAvatar")) {
            DecodeUtils.loadBitmap4Crop(
                (zza as CarAnimationLayout).context, "",
                `CarAnimationLayout$playCarAnim$1$onComplete$1$fetchImage$1`(
                    result, 4
                ),
                mipmap.app_icon
            )
        } else if (resource.tag.startsWith("UserCpNick")) {
            result.invoke(ResultKt.getNickTxtBitmap(resource.tag, "", false))
        } else {
            result.invoke(null)
        }
    }

    override fun onFinished() {
        (zza as GiftFullScreenAniView).allUserAnimEnd()
    }

    override fun onVideoComplete() {
        val activity = zza as AudioRoomActivity
        activity.runOnUiThread(`ViewUtils$$ExternalSyntheticLambda0`(activity, false, 1))
        activity.finishTreasureBoxRewardDelay()
    }

    /**
     * Recycles every non-null bitmap and skips null entries or entries without a bitmap. Recycled
     * bitmaps must not be drawn afterwards.
     */
    override fun releaseResource(list: MutableList<Resource?>) {
        for (i in list.indices) {
            if (list[i]?.bitmap != null) {
                list[i]!!.bitmap?.recycle()
            }
        }
    }

    /**
     * Intentionally empty: this role holds no entries of its own, so there is nothing to trim.
     */
    override fun trimMemory(level: Int) {
    }

    /**
     * Measures the bitmap's allocation size and stores it in the weak cache, which receives every
     * entry this role is given.
     */
    override fun set(token: MemoryCache.Key, bitmap: Bitmap, assetAccessor: Map<String, Any?>) {
        val sizeBytes = _Bitmaps.getAllocationByteCountCompat(bitmap)
        (zza as RealWeakMemoryCache).set(
            token,
            bitmap,
            assetAccessor,
            sizeBytes
        )
    }

    /**
     * Posts true on start. The complete, failed and destroy paths post false and then finish the
     * reward delay.
     */
    override fun onVideoStart() {
        val activity = zza as AudioRoomActivity
        activity.runOnUiThread(`ViewUtils$$ExternalSyntheticLambda0`(activity, true, 1))
    }

    /**
     * Stores the loaded form in a shared AtomicReference so other code can read the latest form
     * from any thread.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm?) {
        (zza as AtomicReference<ConsentForm?>)
            .set(consentForm)
    }

    override fun onFailed(code: Int, requestId: String?) {
        val activity = zza as AudioRoomActivity
        activity.runOnUiThread(`ViewUtils$$ExternalSyntheticLambda0`(activity, false, 1))
        activity.finishTreasureBoxRewardDelay()
    }

    /**
     * Accepts every animation config unchanged.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: zzs? = null
    }

    /**
     * Shows the error message, then closes the loading dialog that was opened for the upload.
     */
    override fun onFail(errMsg: String) {
        ToastTools.show(errMsg)
        (zza as AudioRoomConfigActivity).loadingDialog.dismiss()
    }

    override fun onSuccess(fileUrl: String) {
        val activity = zza as AudioRoomConfigActivity
        // Skips the update when the activity is finishing or destroyed. Otherwise a host "h" and a
        // fileUrl "a.png" give the avatar URL "h/a.png".
        if (!activity.isFinishing && !activity.isDestroyed) {
            val avatarUrl = AppConfigManager.picHost + '/' + fileUrl
            activity.updateRoomAvatar(avatarUrl)
        }
    }

    /**
     * Follows the same two steps as onVideoComplete and onFailed, so every way the video can end
     * resets the UI and finishes the reward delay.
     */
    override fun onVideoDestroy() {
        val activity = zza as AudioRoomActivity
        activity.runOnUiThread(`ViewUtils$$ExternalSyntheticLambda0`(activity, false, 1))
        activity.finishTreasureBoxRewardDelay()
    }
}
