/*
 * Implements several unrelated Glide, Play services and media callback interfaces in one class,
 * with an int kind set at construction. Only the no-argument zza() reads the kind; every other
 * method behaves the same for all instances. The eleven static instances use kinds 19 to 29, so
 * each one picks a single configuration read in zza(). The other members build a Glide string
 * loader, make a new single-thread-executor task object, report wall-clock time, compare module
 * versions, or feed a ByteBuffer to media extractors and retrievers. The decode callbacks are
 * empty.
 */
package com.hjq.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder$ByteBufferInitializer$1;
import com.bumptech.glide.manager.LifecycleRequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.zzzo;
import com.google.android.gms.internal.consent_sdk.zzab;
import com.google.android.gms.internal.consent_sdk.zzcn;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.google.android.gms.internal.consent_sdk.zzcp;
import com.google.android.gms.internal.consent_sdk.zzdk;
import com.google.android.gms.internal.consent_sdk.zze;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzagu;
import com.google.android.gms.internal.measurement.zzahb;
import com.google.android.gms.internal.measurement.zzahc;
import com.google.android.gms.internal.measurement.zzahd;
import com.google.android.gms.internal.measurement.zzahe;
import com.google.android.gms.internal.measurement.zzahf;
import com.google.android.gms.internal.measurement.zzahg;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzbo;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.tasks.zzu;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Executors;

public final class ToastLogInterceptor implements Downsampler.DecodeCallbacks, ModelLoaderFactory,
    VideoDecoder.MediaInitializer, RequestManagerTreeNode, Factory,
    Clock, DynamiteModule.VersionPolicy.IVersions, DynamiteModule.VersionPolicy,
    zzdk, zzak, zzbo {
  public static final ToastLogInterceptor configDefault =
  new ToastLogInterceptor(19);
  public static final ToastLogInterceptor boolConfigFlag =
  new ToastLogInterceptor(20);
  public static final ToastLogInterceptor adIdCacheTime =
  new ToastLogInterceptor(21);
  public static final ToastLogInterceptor stringConfigValue =
  new ToastLogInterceptor(22);
  public static final ToastLogInterceptor maxErrorEventsPerDay =
  new ToastLogInterceptor(23);
  public static final ToastLogInterceptor maxRealtimeEventsPerDay =
  new ToastLogInterceptor(24);
  public static final ToastLogInterceptor sgtmSignalUrl =
  new ToastLogInterceptor(25);
  public static final ToastLogInterceptor sgtmUploadRetryInterval =
  new ToastLogInterceptor(26);
  public static final ToastLogInterceptor sgtmBatchRetryInterval =
  new ToastLogInterceptor(27);
  public static final ToastLogInterceptor sgtmMaxQueuedBatches =
  new ToastLogInterceptor(28);
  public static final ToastLogInterceptor broadcastDelayConfig =
  new ToastLogInterceptor(29);
  /**
   * Selects the branch in zza(); the int constructor sets it freely, and the two-argument
   * constructor always sets 9.
   */
  public final int kind;

  public ToastLogInterceptor(int i) {
    this.kind = i;
  }

  @Override
  public String zza(String str, String str2) {
    // Always returns null, whatever the inputs.
    return null;
  }

  /**
   * Both arguments are ignored; the instance only gets kind 9, which falls to the default branch
   * of zza().
   */
  public ToastLogInterceptor(LifecycleRequestManagerRetriever retriever, FragmentManager manager) {
    this.kind = 9;
  }

  @Override
  public int zza(Context context, String str, boolean z) {
    return DynamiteModule.zza(context, str, z);
  }

  /**
   * Kind 19 (configDefault), kind 29 (broadcastDelayConfig), kind 9 and every other value not
   * listed reach the default branch.
   */
  @Override
  public Object zza() {
    switch (this.kind) {
    case 17:
      return new zzab();
    case 18:
      zzcn source = zzco.zzb;
      zzcp.zza(source);
      return new zze(source);
    case 20:
      zzahc flagInstance = (zzahc) zzahb.zza.zzb.instance;
      // The flag value is unboxed and then boxed again into a new Boolean, so the caller gets an
      // Object.
      boolean booleanValue = ((Boolean) zzahd.zza.get()).booleanValue();
      return new Boolean(booleanValue);
    case 21:
      List list = zzfy.zzbk;
      zzags.zza.get();
      return (Long) zzagu.zza.zzb(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get();
    case 22:
      List list2 = zzfy.zzbk;
      zzahf stringFlagInstance = (zzahf) zzahe.zza.zzb.instance;
      return (String) zzahg.zza.get();
    case 23:
      List list3 = zzfy.zzbk;
      zzags.zza.get();
      // The flag is read as a Long and narrowed to int, so a stored value of 1000 comes back as
      // the Integer 1000.
      return (int) ((Long) zzagu.zza.zzb(69, 1000L, "measurement.upload.max_error_events_per_day").get()).longValue();
    case 24:
      List list4 = zzfy.zzbk;
      zzags.zza.get();
      return (int) ((Long) zzagu.zza.zzb(74, 10L, "measurement.upload.max_realtime_events_per_day").get()).longValue();
    case 25:
      List list5 = zzfy.zzbk;
      zzags.zza.get();
      return (String) zzagu.zza.zzd(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
    case 26:
      List list6 = zzfy.zzbk;
      zzags.zza.get();
      return (Long) zzagu.zza.zzb(51, 600000L, "measurement.sgtm.upload.retry_interval").get();
    case 27:
      List list7 = zzfy.zzbk;
      zzags.zza.get();
      return (Long) zzagu.zza.zzb(41, 1800000L, "measurement.sgtm.batch.retry_interval").get();
    case 28:
      List list8 = zzfy.zzbk;
      zzags.zza.get();
      // Same Long-to-int narrowing as the other count flags; a value of 5000 is returned as the
      // Integer 5000.
      return (int) ((Long) zzagu.zza.zzb(47, 5000L, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
    default:
      List list9 = zzfy.zzbk;
      zzags.zza.get();
      return (Long) zzagu.zza.zzb(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get();
    }
  }

  @Override
  public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
    // Composes a string loader on top of whatever loader the factory registers for GlideUrl to
    // InputStream.
    return new StringLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class), 1);
  }

  @Override
  public Object get() {
    // Each call builds a new object backed by its own new single-thread executor; no executor is
    // shared between calls.
    return new zzu(Executors.newSingleThreadExecutor(), 1);
  }

  @Override
  public void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) {
  }

  @Override
  public void onObtainBounds() {
  }
  @Override
  public long getTime() {
    // Wall-clock milliseconds since the epoch, so the value can jump if the device clock is
    // changed.
    return System.currentTimeMillis();
  }

  @Override
  public int zzb(Context context, String str) {
    return DynamiteModule.getLocalVersion(context, str);
  }

  @Override
  public zzzo selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) {
    zzzo selection = new zzzo();
    // When versions is a ToastLogInterceptor, zzb gives DynamiteModule.getLocalVersion and zza
    // gives DynamiteModule.zza with true.
    selection.zza = versions.zzb(context, str);
    selection.zzb = versions.zza(context, str, true);
    int i = selection.zza;
    // The first value read is compared with the second. If both are 0 the choice is 0, and if the
    // first is smaller, such as 3 against 5, it is 1. Otherwise it is -1, including ties such as 5
    // against 5.
    if (i == 0 && selection.zzb == 0) {
      selection.zzc = 0;
    } else if (i < selection.zzb) {
      selection.zzc = 1;
    } else {
      selection.zzc = -1;
    }
    return selection;
  }

  @Override
  public void initializeExtractor(MediaExtractor mediaExtractor, Object dataInitializer) throws IOException {
    // A dataInitializer that is not a ByteBuffer fails here with a ClassCastException before the
    // extractor is touched.
    dataInitializer = (ByteBuffer) dataInitializer;
    mediaExtractor.setDataSource(new VideoDecoder$ByteBufferInitializer$1((ByteBuffer) dataInitializer));
  }

  @Override
  public void initializeRetriever(MediaMetadataRetriever retriever, Object dataInitializer) {
    dataInitializer = (ByteBuffer) dataInitializer;
    // The buffer is wrapped in the same data source type as in initializeExtractor, so both media
    // paths read identical bytes.
    retriever.setDataSource(new VideoDecoder$ByteBufferInitializer$1((ByteBuffer) dataInitializer));
  }
}
