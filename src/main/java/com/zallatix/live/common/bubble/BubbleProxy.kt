package com.zallatix.live.common.bubble

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.internal.measurement.zzacb
import com.google.android.gms.internal.measurement.zzml
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.measurement.zzvy
import com.google.android.gms.tasks.zzs
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.kongzue.dialogx.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.`CustomDialog$DialogImpl$1`
import com.kongzue.dialogx.dialogs.`CustomDialog$DialogImpl$3`
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import com.kongzue.dialogx.util.views.MaxRelativeLayout
import com.lxj.xpopup.core.`BottomPopupView$2`
import com.lxj.xpopup.util.`XPopupUtils$2`
import com.zallatix.live.common.ninepatch.NinePatchChunk
import com.zallatix.live.common.tools.ImageTools
import com.squareup.wire.`FieldEncoding$EnumUnboxingLocalUtility`
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * The four fields mean different things depending on the constructor: an image bubble, a dialog
 * implementation, or a chain of futures. Each method casts the fields to the role it expects, so
 * calling it on an instance built for another role throws ClassCastException.
 */
class BubbleProxy : AsyncCallable<Any?> {
    @JvmField
    var mUrl: Any? = null
    @JvmField
    var mDrawable: Any? = null
    @JvmField
    var mAnimationType = 0
    @JvmField
    var mListener: Any? = null

    constructor(callable: zzqa, input: zzacb, count: Int, futures: ArrayList<*>) {
        this.mDrawable = callable
        this.mUrl = input
        this.mAnimationType = count
        this.mListener = futures
    }

    /**
     * A null url throws here. An empty url uses the closeId drawable, so setBackground never loads
     * anything over the network.
     */
    constructor(url: String?, closeId: Int, animationType: Int, listener: ImageTools?) {
        this.mUrl = url
        this.mListener = listener
        mAnimationType = animationType
        if (url!!.isEmpty()) {
            mDrawable = ContextCompat.getDrawable(Utils.getApp(), closeId)
        }
    }

    /**
     * With a null box only the dialog is kept, and refreshView then does nothing because mDrawable
     * stays null.
     */
    constructor(dialog: CustomDialog?, box: View?) {
        mListener = dialog
        if (box == null) {
            return
        }
        dialog!!.dialogView = box
        val boxRoot = box.findViewById<DialogXBaseRelativeLayout>(R.id.box_root)
        mDrawable = boxRoot
        mUrl = box.findViewById<MaxRelativeLayout>(R.id.box_custom)
        dialog.dialogView.translationZ = 0f
        boxRoot.setParentDialog(dialog.me)
        boxRoot.onLifecycleCallBack = `CustomDialog$DialogImpl$1`(this)
        boxRoot.onBackPressedListener = zzs(this, 20)
        boxRoot.post(`CustomDialog$DialogImpl$3`(this))
        // dialogImpl must point at this instance before the first refresh runs.
        dialog.dialogImpl = this
        refreshView()
    }

    constructor()

    fun refreshView() {
        val boxRoot = mDrawable as DialogXBaseRelativeLayout?
        if (boxRoot != null) {
            val c = mListener as CustomDialog
            if (c.ownActivity == null) {
                return
            }
            val customView = mUrl as MaxRelativeLayout
            // Limits are cleared first, so a width or height later reset to -1 does not keep the
            // earlier value.
            customView.setMaxWidth(0)
            customView.setMaxHeight(0)
            customView.minimumWidth = 0
            customView.minimumHeight = 0
            boxRoot.autoUnsafePlacePadding = c.enableImmersiveMode
            val paddings = c.screenPaddings
            boxRoot.setRootPadding(paddings[0], paddings[1], paddings[2], paddings[3])
            var layoutParams = customView.layoutParams as RelativeLayout.LayoutParams?
            if (layoutParams == null || mAnimationType != 0 && mAnimationType != c.align) {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // align holds the ordinal plus one
            when (c.align - 1) {
                0 -> {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                1, 2 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                3, 11 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
                4, 15 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                5, 6 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                // No horizontal rule is added, so the view stays at the parent's left edge.
                7, 12 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                8, 16 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                9, 10 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT)
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                }
                13, 14 -> {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                }
                else -> {}
            }
            mAnimationType = c.align
            customView.layoutParams = layoutParams
            // When the mask intercepts touches, a tap on it dismisses only if cancelable.
            // Otherwise the mask is made non-clickable so touches pass through.
            if (c.bkgInterceptTouch) {
                // privateCancelable: 0 follows cancelable, 1 forces true, otherwise false
                val cancelable = if (c.privateCancelable == 0) c.cancelable else c.privateCancelable == 1
                if (cancelable) {
                    boxRoot.setOnClickListener(`BottomPopupView$2`(this, 1))
                } else {
                    boxRoot.setOnClickListener(null)
                }
            } else {
                boxRoot.isClickable = false
            }
            val bindView: OnBindView<*>? = c.onBindView
            if (bindView != null && bindView.customView != null) {
                c.onBindView.bindParent(customView, c.me)
            }
            // A value of -1 means no fixed size. Any other value sets both max and min, so the
            // size is exact.
            if (c.width != -1) {
                customView.setMaxWidth(c.width)
                customView.minimumWidth = c.width
            }
            if (c.height != -1) {
                customView.setMaxHeight(c.height)
                customView.minimumHeight = c.height
            }
            boxRoot.setBackgroundColor(c.maskColor)
            c.onDialogRefreshUI()
        }
    }

    fun setBackground(context: Context?, target: View?) {
        if (target == null) return
        // A nonzero type uses only the preset drawable and never loads a url.
        if (mAnimationType != 0) {
            val drawable = mDrawable as Drawable?
            if (drawable != null) {
                target.background = drawable
            }
            return
        }
        val drawable = mDrawable as Drawable?
        if (drawable != null) {
            target.background = drawable
            return
        }
        val url = mUrl as String?
        if (url.isNullOrEmpty()) return
        // The tag records which url this view last requested. A result that arrives after the view
        // was given another url is then not applied.
        target.tag = url
        Glide.with(
            context!!
        ).`as`(
            File::class.java
        )
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .load(
                url
            )
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(file: File,
                    transition: Transition<in File>?
                ) {
                    try {
                        val cached = url == target.tag
                        if (cached) {
                            FileInputStream(file).use { fis ->
                                val options = BitmapFactory.Options()
                                // The image is decoded as xhdpi density.
                                options.inDensity = DisplayMetrics.DENSITY_XHIGH
                                var ninePatchDrawable: NinePatchDrawable? = null
                                val bitmap = BitmapFactory.decodeStream(fis, null, options)
                                if (bitmap != null) {
                                    val resources: Resources = context.resources
                                    val chunk = bitmap.ninePatchChunk
                                    // 1 means a compiled nine-patch chunk, 2 a raw nine-patch
                                    // bitmap with border markers, and 3 a plain bitmap.
                                    val imageType = if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                                        1
                                    } else if (NinePatchChunk.isRawNinePatchBitmap(
                                            bitmap
                                        )
                                    ) {
                                        2
                                    } else {
                                        3
                                    }
                                    ninePatchDrawable = `FieldEncoding$EnumUnboxingLocalUtility`._dispatch_createNinePatchDrawable(imageType, resources, bitmap)
                                }
                                // The result is cached even when decoding fails, in which case the
                                // cached value is null.
                                mDrawable = ninePatchDrawable
                                if (ninePatchDrawable != null) {
                                    target.background = ninePatchDrawable
                                }
                            }
                        }
                        // This runs even when the tag no longer matches. It calls the static
                        // ImageTools.onLoadSuccess, not a method on the stored listener.
                        if (mListener as ImageTools? != null) {
                            ImageTools.onLoadSuccess(file, url)
                        }
                    } catch (fileNotFoundException: FileNotFoundException) {
                        fileNotFoundException.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<Any?> {
        val callable = mDrawable as zzqa
        val listeners = mListener as ArrayList<*>
        var result: ListenableFuture<Any?> = Futures.immediateFuture<Any?>(mUrl as zzacb)
        var i = 0
        val size = mAnimationType
        while (i < size) {
            val key = listeners[i] as Future<*>
            if (Futures.getDone(key) as Boolean) {
                if ((callable.zza as ImmutableList<*>)[i] != null) {
                    throw ClassCastException()
                }
                val list = zzml(1)
                val zzb = zzvy.zzb()
                @Suppress("UNCHECKED_CAST")
                result = Futures.transformAsync(result, zzqa(4, zzb, list) as AsyncFunction<Any?, Any?>, MoreExecutors.directExecutor())
            }
            i++
        }
        return result
    }

    fun getExitAnimationDuration(defaultAnimation: Animation?): Long {
        var animation = defaultAnimation
        if (animation == null) {
            val customView = mUrl as MaxRelativeLayout
            if (customView.animation != null) {
                animation = customView.animation
            }
        }
        // This falls back to 300 ms when no animation exists or its duration is 0. The dialog's
        // exitAnimDuration overrides both unless it is -1.
        val defaultExitAnimationDuration: Long =
            if (animation != null && animation.duration != 0L) animation
                .duration else 300L
        val exitAnimDuration = (mListener as CustomDialog).exitAnimDuration
        if (exitAnimDuration != -1L) {
            return exitAnimDuration
        }
        return defaultExitAnimationDuration
    }

    fun doDismiss(v: View?) {
        val c = mListener as CustomDialog
        if (v != null) {
            // Disabling the clicked view blocks repeated taps while the dismiss animation runs.
            v.isEnabled = false
        }
        if (c.dismissAnimFlag) return
        val customView = mUrl as MaxRelativeLayout?
        if (customView == null) return
        // The flag is set only once a custom view exists, so a dialog without one can still try to
        // dismiss again. Later calls return early.
        c.dismissAnimFlag = true
        customView.post(`XPopupUtils$2`(this, 25))
    }
}
