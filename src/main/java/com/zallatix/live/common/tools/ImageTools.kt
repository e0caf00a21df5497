/*
 * Loads images into ImageViews with Glide: circular avatars, optional rounded corners, default
 * drawables, local resources and animated webp playback. Every loader except playWebp gets its
 * RequestManager from glideRequestManagerOrNull. It silently skips the load when that returns
 * null, which happens when the passed context or the view's context resolves to a finishing or
 * destroyed Activity. getRealFileName and onLoadSuccess work as a pair: the first maps a URL to a
 * path in the app cache, and the second copies a downloaded file there once.
 */
package com.zallatix.live.common.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fenvebex.stickman.fighting.squad.idle.master.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PathUtils
import com.zallatix.live.common.ext.dip2px

object ImageTools {

  /**
   * An empty or null URL shows the default avatar, circle-cropped, with no network request. A URL
   * load uses the same avatar as its placeholder, error and fallback image.
   */
  fun loadCircleImage(context: Context, v: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
      loadLocalResource(context, v, R.mipmap.ic_avatar_default, true)
    } else {
      glideRequestManagerOrNull(context, v)
        ?.load(url)
        ?.centerCrop()
        ?.diskCacheStrategy(DiskCacheStrategy.ALL)
        ?.transform(CircleCrop())
        ?.placeholder(R.mipmap.ic_avatar_default)
        ?.error(R.mipmap.ic_avatar_default)
        ?.fallback(R.mipmap.ic_avatar_default)
        ?.into(v)
        ?: return
    }
  }

  fun loadCircleImage(context: Context, v: ImageView, url: String?, resId: Int) {
    // A resId of 0 falls back to the default avatar, so loadCircleImage(ctx, v, null, 0) behaves
    // like the three-argument overload.
    val size = if (resId == 0) R.mipmap.ic_avatar_default else resId
    if (url.isNullOrEmpty()) {
      loadLocalResource(context, v, size, true)
    } else {
      glideRequestManagerOrNull(context, v)
        ?.load(url)
        ?.centerCrop()
        ?.diskCacheStrategy(DiskCacheStrategy.ALL)
        ?.transform(CircleCrop())
        ?.placeholder(size)
        ?.error(size)
        ?.fallback(size)
        ?.into(v)
        ?: return
    }
  }

  /**
   * Shortens the frame durations of an animated webp through reflection.
   */
  fun fixDuration(drawable: Drawable?) {
    // Reflection walks state, then its frameLoader, then webpDecoder to reach the decoder's frame
    // duration array, which is edited in place.
    if (drawable is WebpDrawable) {
      try {
        val stateField = drawable.javaClass.getDeclaredField("state")
        stateField.isAccessible = true
        val frameLoaderField = Class.forName(WebpDrawable::class.java.name + "\$WebpState").getDeclaredField("frameLoader")
        frameLoaderField.isAccessible = true
        val decoderField = WebpFrameLoader::class.java.getDeclaredField("webpDecoder")
        decoderField.isAccessible = true
        val decoder = decoderField.get(frameLoaderField.get(stateField.get(drawable))) as WebpDecoder
        val durationsField = WebpDecoder::class.java.getDeclaredField("mFrameDurations")
        durationsField.isAccessible = true
        val durations = durationsField.get(decoder) as? IntArray
        if (durations != null) {
          // Every frame longer than 30 ms is shortened by 10 ms
          for (i in durations.indices) {
            if (durations[i] > 30) {
              // For example, 100 becomes 90 and 35 becomes 25, while 30 stays 30.
              durations[i] -= 10
            }
          }
          durationsField.set(decoder, durations)
        }
      } catch (e: Exception) {
        // Any reflection failure, such as a missing field, is printed and not rethrown.
        e.printStackTrace()
      }
    }
  }

  /**
   * Walks the wrapper chain to the first Activity and returns false only when that Activity is
   * finishing or destroyed, since Glide rejects loads for a destroyed Activity. Chains without an
   * Activity, such as the application context, return true.
   */
  fun canStartGlideLoad(context: Context): Boolean {
    var current: Context? = context
    var activity: Activity? = null

    while (current is ContextWrapper) {
      if (current is Activity) {
        activity = current
        break
      }
      val base = current.baseContext
      // A wrapper whose baseContext is itself would otherwise loop forever.
      if (base === current) break
      current = base
    }

    return activity == null || !activity.isFinishing && !activity.isDestroyed
  }

  /**
   * Both contexts must pass because Glide.with(v) takes its lifecycle from the view. An
   * IllegalArgumentException from Glide is logged and becomes null.
   */
  fun glideRequestManagerOrNull(context: Context, v: ImageView): RequestManager? =
    if (canStartGlideLoad(context) && canStartGlideLoad(v.context)) {
      try {
        Glide.with(v)
      } catch (e: IllegalArgumentException) {
        LogUtils.log(Log.WARN, "ImageTools", "Skip Glide load for invalid context: ${e.message}")
        null
      }
    } else {
      null
    }

  fun loadImage(context: Context, v: ImageView, url: String?, roundph: Int?) {
    val requestManager = glideRequestManagerOrNull(context, v) ?: return
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
    if (url.isNullOrEmpty()) {
      requestManager.load(url)
        .diskCacheStrategy(diskCacheStrategy)
        .into(v)
    } else if (roundph != null && roundph > 0) {
      // roundph is in dp and is converted to pixels for the corner radius. This branch keeps
      // Glide's default disk cache strategy.
      val transformations = RoundedCorners(dip2px(roundph))
      val requestOptions = RequestOptions.bitmapTransform(transformations)
      requestManager
        .load(url)
        .apply(requestOptions)
        .into(v)
    } else {
      requestManager
        .load(url)
        .diskCacheStrategy(diskCacheStrategy)
        .into(v)
    }
  }

  /**
   * An empty URL shows def directly, without cropping; otherwise def is only the placeholder.
   */
  fun loadImageWithDef(context: Context, v: ImageView, url: String?, def: Int, roundph: Int?) {
    if (url.isNullOrEmpty()) {
      loadLocalResource(context, v, def, false)
    } else {
      val requestManager = glideRequestManagerOrNull(context, v) ?: return
      if (roundph != null && roundph > 0) {
        val transformations = RoundedCorners(dip2px(roundph))
        val requestOptions = RequestOptions.bitmapTransform(transformations)
        requestManager
          .load(url)
          .apply(requestOptions)
          .placeholder(def)
          .into(v)
      } else {
        requestManager
          .load(url)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(def)
          .into(v)
      }
    }
  }

  /**
   * Resources load without disk caching but through the memory cache, with no transition.
   * isCropCircle adds circleCrop.
   */
  fun loadLocalResource(context: Context, v: ImageView, resId: Int, isCropCircle: Boolean) {
    val builder = glideRequestManagerOrNull(context, v)
      ?.load(resId)
      ?.diskCacheStrategy(DiskCacheStrategy.NONE)
      ?.skipMemoryCache(false)
      ?.dontAnimate()
      ?: return
    if (isCropCircle) {
      builder
        .circleCrop()
        .into(v)
    } else {
      builder.into(v)
    }
  }

  /** Where the copy of the image at [url] is kept: the app cache, named by the URL's MD5. */
  fun getRealFileName(url: String): String {
    // For example, '…/pic/b.webp?x=1' gives the segment 'b.webp?x=1', then 'b.webp', then the
    // extension 'webp'. A segment with no dot gives a name with no suffix.
    val extension = url.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "")
    val name = EncryptUtils.encryptMD5ToString(url) + if (extension.isEmpty()) "" else ".$extension"
    return File(PathUtils.getInternalAppCachePath(), name).absolutePath
  }

  /**
   * url must be non-null, because its !! throws outside the try; a null glideFile throws inside
   * the try and is caught. An existing target is never overwritten.
   */
  fun onLoadSuccess(glideFile: File?, url: String?) {
    val targetPath = getRealFileName(url!!)
    if (!FileUtils.isFileExists(targetPath)) {
      try {
        val file = File(getRealFileName(url))
        if (glideFile!!.exists()) {
          var inChannel: FileChannel? = null
          var outChannel: FileChannel? = null
          try {
            inChannel = FileInputStream(glideFile).channel
            outChannel = FileOutputStream(file).channel
            inChannel.transferTo(0, inChannel.size(), outChannel)
          } finally {
            inChannel?.close()
            outChannel?.close()
          }
        }
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
        // Deleting the target keeps a partial copy from passing as the cached file.
        File(targetPath).delete()
      }
    }
  }


  @SuppressLint("CheckResult")
  fun playWebp(context: Context?, v: ImageView?, resId: String?, callback: WebpPlayCallback?) {
    // Missing input hides the view and reports the end at once with 0.
    if (context == null || v == null || resId.isNullOrEmpty()) {
      v?.visibility = View.GONE
      callback?.onPlayEnd(0)
      return
    }
    // The old drawable and animation are cleared before the new load, whose result goes to
    // WebpPlayListener.
    v.setImageDrawable(null)
    val listener = WebpPlayListener(v, callback)
    v.clearAnimation()
    try {
      // Unlike the other loaders, this calls Glide.with(context) directly, so a load refused for a
      // destroyed Activity is only printed.
      Glide
        .with(context)
        .load(resId)
        .listener(listener)
        .into(v)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
