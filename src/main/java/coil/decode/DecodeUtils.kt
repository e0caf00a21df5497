/*
 * Static helpers for three jobs: reading fields of a size-prefixed Parcel layout, checking indices
 * and building their error messages, and decoding or measuring images (drawable-to-bitmap
 * conversion and the GL texture limit), plus a few window, coroutine and reflection utilities. The
 * Parcel readers share one protocol: the caller passes a field header int, readSize turns it into
 * a byte length, and each reader either returns null for length 0 or reads the value and then
 * jumps to start+length. A parse usually starts with validateObjectHeader, which returns the end
 * offset that ensureAtEnd later checks. The file-level Suppress is what lets
 * startUndispatchedOrReturn reach internal kotlinx members such as makeCompletingOnce and
 * unboxState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.decode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import coil.size.Scale
import coil.size.Size
import coil.util.toPx
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.gms.dynamite.zza
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.BigInteger
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

/**
 * The companion holds every static helper; the class itself only declares four abstract reflective
 * lookups, which none of the companion methods call.
 */
abstract class DecodeUtils {

    companion object {

        /**
         * Cached handle to the loader thread found or started by dynamiteClassLoader2; once set,
         * later calls skip the thread-group search.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        /**
         * Cached context class loader of that thread. It stays null when the lookup fails, so the
         * next call to dynamiteClassLoader2 repeats the lookup.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Lazily resolves the context class loader of a thread named "GmsDynamite" inside a group
         * named "dynamiteLoader" under the main thread's group, creating the group and thread when
         * absent. The getter is synchronized on the companion, and group creation also locks on
         * Void::class.java, so concurrent callers never create two groups or threads from here.
         */
        @JvmStatic
        val dynamiteClassLoader2: ClassLoader?
            @Synchronized
            get() {
                // Only the first successful call does work; afterwards the cached loader is
                // returned directly.
                if (dynamiteClassLoader == null) {
                    var thread = dynamiteLoaderThread
                    var classloader: ClassLoader? = null
                    // The thread search is skipped once a thread has been cached, even if the
                    // earlier class-loader read returned null.
                    if (thread == null) {
                        val threadGroup = Looper.getMainLooper().getThread().threadGroup
                        if (threadGroup != null) {
                            // Holds a process-wide lock on a shared Class object while the group
                            // and thread lists are enumerated and possibly extended.
                            synchronized(Void::class.java) {
                                var threadGroup2: ThreadGroup? = null
                                try {
                                    val numOfGroups = threadGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(numOfGroups)
                                    threadGroup.enumerate(groups)
                                    for (i in 0 until numOfGroups) {
                                        threadGroup2 = groups[i]
                                        // Stops at the first group whose name matches; resetting
                                        // threadGroup2 to null after a miss means it is null after
                                        // the loop when nothing matched.
                                        if ("dynamiteLoader" == threadGroup2!!.name) {
                                            break
                                        }
                                        threadGroup2 = null
                                    }
                                    // No existing group was found, so a new one is created as a
                                    // child of the main thread's group.
                                    if (threadGroup2 == null) {
                                        threadGroup2 = ThreadGroup(threadGroup, "dynamiteLoader")
                                    }
                                    val activeCount = threadGroup2.activeCount()
                                    val threadArr = arrayOfNulls<Thread>(activeCount)
                                    threadGroup2.enumerate(threadArr)
                                    for (i2 in 0 until activeCount) {
                                        thread = threadArr[i2]
                                        // Same search pattern as for groups: break on the first
                                        // thread with the expected name, otherwise fall through
                                        // with thread set to null.
                                        if ("GmsDynamite" == thread!!.name) {
                                            break
                                        }
                                        thread = null
                                    }
                                    if (thread == null) {
                                        thread = zza(threadGroup2, "GmsDynamite")
                                        // The new thread from zza starts with a null context class
                                        // loader, so the read below yields null for it unless
                                        // something sets the loader later.
                                        thread?.setContextClassLoader(null)
                                        thread?.start()
                                    }
                                } catch (e2: SecurityException) {
                                    // A SecurityException from enumeration is only logged, leaving
                                    // thread as found so far (possibly null) and the loader
                                    // unresolved.
                                    Log.w(
                                        "DynamiteLoaderV2CL",
                                        "Failed to enumerate thread/threadgroup ${e2.message}"
                                    )
                                }
                            }
                        }
                        // Cached even when null, in which case the let block below is skipped and
                        // no loader is read.
                        dynamiteLoaderThread = thread
                    }
                    // Reads the loader while holding the thread's own monitor.
                    dynamiteLoaderThread?.let {
                        synchronized(it) {
                            try {
                                classloader = dynamiteLoaderThread?.contextClassLoader
                            } catch (e2: SecurityException) {
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to get thread context classloader ${e2.message}"
                                )
                            }
                        }
                    }
                    // A null result here leaves the cache empty, so the lookup runs again on the
                    // next call.
                    dynamiteClassLoader = classloader
                }
                return dynamiteClassLoader
            }

        /**
         * Undoes ZigZag encoding, which maps 0, 1, 2, 3, 4 back to 0, -1, 1, -2, 2. For input 3:
         * -(3 and 1) is -1 (all bits set), 3 ushr 1 is 1, and -1 xor 1 gives -2.
         */
        @JvmStatic
        fun decodeZigZagInt(value: Int): Int {
            return -(value and 1) xor (value ushr 1)
        }

        /**
         * Accepts 0..size inclusive, so an index equal to size (one past the last element) passes,
         * unlike checkElementIndex. For example, index 3 with size 3 is valid here.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(boundsErrorMessage(index, size, "index"))
            }
        }

        /**
         * Reads the field length from header i (and from the parcel when the header holds no
         * inline size) and throws ParseException unless it equals i2. The fixed-width readers use
         * it with 4 or 8.
         */
        @JvmStatic
        fun readAndCheckSize(parcel: Parcel, i: Int, i2: Int) {

            val size = readSize(i, parcel)
            if (size != i2) {
                val hexString = Integer.toHexString(size)
                throw ParseException(
                    "Expected size $i2 got $size (0x$hexString)",
                    parcel
                )
            }
        }

        /**
         * Accepts only 0 until size. For index 5 and size 3 it throws "index (5) must be less than
         * size (3)"; for index -1 it throws "index (-1) must not be negative".
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            // A negative size is reported only when the index is non-negative; a negative index
            // takes the message branch first.
            val invalidIndex = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                formatLenient(
                    "%s (%s) must be less than size (%s)", "index", index, size
                )
            } else {
                formatLenient("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(invalidIndex)
        }

        /**
         * Same check as readAndCheckSize, but for a length the caller has already read, as
         * readLongObject does.
         */
        @JvmStatic
        fun checkSize(parcel: Parcel, i: Int, i2: Int) {
            if (i != i2) {
                val hexString = Integer.toHexString(i)
                throw ParseException(
                    "Expected size $i2 got $i (0x$hexString)",
                    parcel
                )
            }
        }

        /**
         * Replaces each "%s" in template with the next argument in order and never throws on a bad
         * argument or a count mismatch. formatLenient("a %s b %s", 1) gives "a 1 b %s", and
         * formatLenient("a %s", 1, 2) gives "a 1 [2]". Other format specifiers such as %d are
         * copied literally.
         */
        @JvmStatic
        fun formatLenient(
            template: String, vararg args: Any?
        ): String {
            // The vararg array is overwritten in place with the string form of each argument
            // before substitution.
            @Suppress("UNCHECKED_CAST")
            var args: Array<Any?> = args as Array<Any?>
            var i = 0
            while (i < args.size) {
                val arg = args[i]
                // A null argument becomes the text "null". An argument whose toString throws
                // becomes "<ClassName@hash threw ExceptionClass>" after a warning is logged, so
                // one bad argument cannot abort message building.
                args[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + '@'.toString() + Integer.toHexString(
                            System.identityHashCode(
                                arg
                            )
                        )

                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )

                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
                ++i
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * args.size)
            // templateStart marks the first template character not yet copied; i counts the
            // arguments consumed.
            var templateStart = 0
            i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                // No placeholders are left, so the remaining arguments go to the bracketed tail
                // below.
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                // Skips the two characters of "%s" so the next search starts after it.
                templateStart = placeholderStart + 2
            }
            // Copies whatever template text follows the last substituted placeholder, including
            // any unused "%s".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Returns the factor that scales the source to the destination: FILL takes the larger of
         * the two ratios so both sides cover the target, and FIT takes the smaller so both sides
         * fit inside it. For a 200x100 source and a 100x100 target, the ratios are 0.5 and 1.0, so
         * FILL gives 1.0 and FIT gives 0.5. A zero source side yields Infinity or NaN instead of
         * an exception, because this is Double division.
         */
        @JvmStatic
        fun computeSizeMultiplier(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: Scale
        ): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale) {
                Scale.FILL -> max(widthPercent, heightPercent)
                Scale.FIT -> min(widthPercent, heightPercent)
            }
        }

        /**
         * Returns a Bitmap for the drawable in the requested config and size, either reusing the
         * BitmapDrawable's own bitmap object or rendering into a newly allocated one.
         */
        @JvmStatic
        fun convertToBitmap(
            drawable: Drawable,
            bitmapConfig: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexactSize: Boolean
        ): Bitmap {
            // We can avoid a draw pass if the drawable is a bitmap drawable whose config matches the
            // requested one and either an inexact size is allowed or the size already fits.
            if (drawable is BitmapDrawable) {
                // A null or HARDWARE request is treated as ARGB_8888, the same substitution made
                // for the new bitmap below, so the reuse check compares against the config that
                // would actually be produced.
                val bitmap = drawable.bitmap
                val requestedConfig =
                    bitmapConfig.takeIf { it !== Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888

                if (requestedConfig === bitmap.config) {
                    // The size check passes only when the multiplier is exactly 1.0, for example a
                    // 100x100 bitmap with a 100x100 FIT target. With Size.ORIGINAL the target
                    // equals the bitmap's own size, which always gives 1.0.
                    if (allowInexactSize || computeSizeMultiplier(
                            srcWidth = bitmap.width,
                            srcHeight = bitmap.height,
                            dstWidth = if (size == Size.ORIGINAL) bitmap.width else toPx(size.width, scale),
                            dstHeight = if (size == Size.ORIGINAL) bitmap.height else toPx(size.height, scale),
                            scale = scale
                        ) == 1.0
                    ) {
                        // The returned bitmap is the drawable's own instance, so changes to it
                        // show through the drawable.
                        return bitmap
                    }
                }
            }

            // Create a new bitmap and render the drawable into it.
            val safeDrawable = drawable.mutate()
            // Fall back to 512 px when the drawable reports no usable size.
            var drawableWidth =
                (safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth
            if (drawableWidth <= 0) {
                drawableWidth = 512
            }
            var drawableHeight =
                (safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight
            if (drawableHeight <= 0) {
                drawableHeight = 512
            }
            // HARDWARE is replaced because drawing through a Canvas into a HARDWARE bitmap is not
            // possible; null also maps to ARGB_8888.
            val safeConfig =
                bitmapConfig.takeIf { it !== Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888

            // Draw the drawable into a bitmap with the desired config.
            val multiplier = computeSizeMultiplier(
                srcWidth = drawableWidth,
                srcHeight = drawableHeight,
                dstWidth = if (size == Size.ORIGINAL) drawableWidth else toPx(size.width, scale),
                dstHeight = if (size == Size.ORIGINAL) drawableHeight else toPx(size.height, scale),
                scale = scale
            )
            // Both sides are scaled by the same factor and rounded. A 100x50 drawable with a
            // 200x200 FIT target gets multiplier min(2.0, 4.0) = 2.0 and becomes 200x100.
            val outWidth = multiplier.times(drawableWidth).roundToInt()
            val outHeight = multiplier.times(drawableHeight).roundToInt()

            val outBitmap = Bitmap.createBitmap(outWidth, outHeight, safeConfig)
            // The bounds are saved as four ints rather than by keeping the Rect, so later
            // setBounds calls cannot change the saved values.
            val oldBounds = safeDrawable.getBounds()
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            // The drawable paints into its bounds, so they are set to the full bitmap before
            // drawing.
            safeDrawable.setBounds(0, 0, outWidth, outHeight)
            safeDrawable.draw(Canvas(outBitmap))
            // Restores the original bounds so the caller's drawable keeps its layout after the
            // temporary resize.
            safeDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return outBitmap
        }

        /**
         * Checks only the upper bound; negative or inverted ranges are left to the caller.
         */
        @JvmStatic
        fun copyOfRangeToIndexCheck(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    "toIndex ($toIndex) is greater than size ($size)."
                )
            }
        }

        /**
         * Reads a BigDecimal stored as the unscaled value's big-endian two's-complement bytes
         * followed by an int scale. A zero-length field returns null without moving past any data.
         */
        @JvmStatic
        fun createBigDecimal(i: Int, parcel: Parcel): BigDecimal? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            // The pattern shared by all the create* and readIBinder readers: the start position is
            // taken after the size is read, so start plus size is the end of the field. A size of
            // 0 means the field is absent.
            if (size == 0) {
                return null
            }
            val createByteArray = parcel.createByteArray()
            val scale = parcel.readInt()
            // Jumps to the declared field end whatever the reads consumed, so the next field
            // header is read from the right place even if the payload had trailing bytes.
            parcel.setDataPosition(dataPosition + size)
            return BigDecimal(BigInteger(createByteArray!!), scale)
        }

        @JvmStatic
        fun createBundle(i: Int, parcel: Parcel): Bundle? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            // also() keeps the read value as the result while the position is moved to the field
            // end afterwards.
            return parcel.readBundle().also {
                parcel.setDataPosition(dataPosition + size)
            }
        }

        @JvmStatic
        fun createByteArray(i: Int, parcel: Parcel): ByteArray? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            return parcel.createByteArray().also {
                parcel.setDataPosition(dataPosition + size)
            }
        }

        @JvmStatic
        fun createIntArray(i: Int, parcel: Parcel): IntArray? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            return parcel.createIntArray().also {
                parcel.setDataPosition(dataPosition + size)
            }
        }

        @JvmStatic
        fun createParcelable(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>
        ): Parcelable? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            // The creator consumes the payload; its result is cast back to Parcelable and may be
            // null.
            val parcelable = creator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(dataPosition + size)
            return parcelable
        }

        @JvmStatic
        fun createString(i: Int, parcel: Parcel): String? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            return parcel.readString().also {
                parcel.setDataPosition(dataPosition + size)
            }
        }

        @JvmStatic
        fun createStringArray(i: Int, parcel: Parcel): Array<String>? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createStringArray = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + size)
            return createStringArray
        }

        @JvmStatic
        fun createStringList(i: Int, parcel: Parcel): ArrayList<String>? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            return parcel
                .createStringArrayList()
                .also {
                    parcel.setDataPosition(dataPosition + size)
                }
        }

        @JvmStatic
        fun createTypedArray(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>
        ): Array<*>? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createTypedArray = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return createTypedArray
        }

        @JvmStatic
        fun createTypedList(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>
        ): ArrayList<*>? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            return parcel
                .createTypedArrayList(creator)
                .also {
                    parcel.setDataPosition(dataPosition + size)
                }
        }

        /**
         * Used after a field loop to confirm that reading stopped exactly at the end offset
         * returned by validateObjectHeader; any other position, whether short or past it, throws.
         */
        @JvmStatic
        fun ensureAtEnd(i: Int, parcel: Parcel) {
            if (parcel.dataPosition() != i) {
                throw ParseException("Overread allowed size end=$i", parcel)
            }
        }

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        /**
         * Maps a primitive class to its boxed type, so Int::class gives java.lang.Integer here,
         * while getJavaClass would return the primitive int class. Non-primitive classes are
         * returned unchanged.
         */
        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val cls = kClass.java
            return if (!cls.isPrimitive) {
                cls
            } else when (cls.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.java
                else -> cls
            }
        }

        /**
         * Creates a throwaway EGL display, config, 64x64 pbuffer surface and OpenGL ES 2 context
         * only because glGetIntegerv needs a current context. It reads GL_MAX_TEXTURE_SIZE and
         * then tears everything down in reverse order.
         */
        @JvmStatic
        fun getMaxTextureEgl14(): Int {
            var eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            var eglConfig: EGLConfig?;

            // 初始化
            var version = IntArray(2);
            EGL14.eglInitialize(eglDisplay, version, 0, version, 1);

            var configAttributes = intArrayOf(
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE)
            // 取出相同配置的EGL
            var configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs,
                0, configs.size, numConfigs, 0);
            // No config matches the requested attributes, so the display is released and 0 is
            // returned as the limit.
            if (numConfigs[0] == 0) {
                EGL14.eglTerminate(eglDisplay);
                return 0;
            }
            eglConfig = configs[0];
            // 创建Surface
            val surfaceAttributes = intArrayOf(EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE);
            var eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttributes, 0);
            // 创建上下文
            var contextAttributes = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE);
            var eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig,
                EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
            // 绑定上下文
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface,
                eglContext);
            // 获取最大纹理大小
            val maxTextureSize = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

            // 释放EGL环境
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            // The context must be unbound (the preceding eglMakeCurrent with NO_CONTEXT) before
            // the surface and context are destroyed and the display is terminated.
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglTerminate(eglDisplay);
            return maxTextureSize[0];
        }

        /**
         * Makes the window draw its own system bar backgrounds and sets the status bar and
         * navigation bar colors.
         */
        @JvmStatic
        fun immersiveAboveAPI23(activity: AppCompatActivity, backgroundColor: Int,
                                barColor: Int, light: Boolean) {
            // Any exception from these window calls is printed and swallowed, so the steps before
            // the failure stay applied and the rest are skipped.
            try {
                activity.window.apply {
                    requestFeature(Window.FEATURE_NO_TITLE)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    // backgroundColor == 0 is passed as a flag to setLightStatusBar, so a zero
                    // background color changes which mode it is asked for.
                    activity.setLightStatusBar(false, false, backgroundColor == 0, light)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // Setting the bar colors has an effect only together with
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is added just above.
                    statusBarColor = backgroundColor
                    //导航栏颜色，也可以正常设置
                    navigationBarColor = barColor
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns this when the argument is EmptyCoroutineContext; otherwise it folds each element
         * of the argument into this through the + operator, one element at a time.
         */
        @JvmStatic
        operator fun CoroutineContext.plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else // fast path -- avoid lambda creation
            context.fold(this) { acc, element -> acc + element }

        /**
         * The field must be exactly 4 bytes; any nonzero int reads as true.
         */
        @JvmStatic
        fun readBoolean(i: Int, parcel: Parcel): Boolean {
            readAndCheckSize(parcel, i, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readFloat(i: Int, parcel: Parcel): Float {
            readAndCheckSize(parcel, i, 4)
            return parcel.readFloat()
        }

        @JvmStatic
        fun readIBinder(i: Int, parcel: Parcel): IBinder? {
            val size = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            return parcel.readStrongBinder().also {
                parcel.setDataPosition(dataPosition + size)
            }
        }

        @JvmStatic
        fun readInt(i: Int, parcel: Parcel): Int {
            readAndCheckSize(parcel, i, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLong(i: Int, parcel: Parcel): Long {
            readAndCheckSize(parcel, i, 8)
            return parcel.readLong()
        }

        /**
         * A zero length means null; any other length must be exactly 8, or checkSize throws.
         */
        @JvmStatic
        fun readLongObject(i: Int, parcel: Parcel): Long? {
            val size = readSize(i, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 8)
            return parcel.readLong()
        }

        /**
         * A header whose upper 16 bits are not all ones carries the size there, read as unsigned
         * through toChar: header 0x00080003 gives 8. When the upper 16 bits are all ones, as in
         * 0xFFFF0003, the size is the next int in the parcel, and reading it advances the
         * position.
         */
        @JvmStatic
        fun readSize(i: Int, parcel: Parcel): Int {
            return if ((i and (65535 shl 16)) != (65535 shl 16)) {
                (i shr 16).toChar().code
            } else parcel.readInt()
        }

        /**
         * Skips a field by its declared size. For an inline-size header no extra int is read, so
         * only the payload is skipped.
         */
        @JvmStatic
        fun skipUnknownField(i: Int, parcel: Parcel) {
            val size = readSize(i, parcel)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * Spreads hash bits by a multiply, a left rotation by 15 and a second multiply. Overflow
         * wraps silently in Int arithmetic.
         */
        @JvmStatic
        fun smear(hashCode: Int): Int {
            return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907
        }

        /**
         * Runs body at once on the calling thread without dispatch, with this ScopeCoroutine as
         * its continuation. If body suspends, COROUTINE_SUSPENDED is returned and the coroutine
         * finishes later.
         */
        @JvmStatic
        fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
            receiver: R,
            body: suspend R.() -> T
        ): Any? {
            // An exception thrown synchronously by body is wrapped so it goes through the same
            // completion path as a normal result.
            val result: Any? = try {
                body.startCoroutineUninterceptedOrReturn(receiver, this)
            } catch (e: Throwable) {
                CompletedExceptionally(e)
            }

            if (result !== COROUTINE_SUSPENDED) {
                val state = makeCompletingOnce(result)
                // The body finished but children are still running, so the caller is told to
                // suspend until they complete.
                if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
                // A failed completion, whether from body or from a child, is rethrown to the
                // caller instead of being returned as a value.
                if (state is CompletedExceptionally) throw state.cause
                return state.unboxState()
            }

            return COROUTINE_SUSPENDED
        }

        /**
         * Reads the leading header int, requires its low 16 bits to equal the object header tag,
         * and returns the absolute end offset of the object, start plus size. That offset is meant
         * for ensureAtEnd.
         */
        @JvmStatic
        fun validateObjectHeader(parcel: Parcel): Int {
            val readInt = parcel.readInt()
            val size = readSize(readInt, parcel)
            val dataPosition = parcel.dataPosition()
            // The low 16 bits of the header carry the object header tag
            if (readInt.toChar() == '\u4f45') {
                val size = size + dataPosition
                // size < dataPosition catches Int overflow from a huge declared size; the second
                // test rejects an end beyond the parcel's data.
                if (size < dataPosition || size > parcel.dataSize()) {
                    throw ParseException(
                        "Size read is invalid start=$dataPosition end=$size",
                        parcel
                    )
                }
                return size
            }
            throw ParseException(
                "Expected object header. Got 0x"
                        + Integer.toHexString(readInt), parcel
            )
        }

        @JvmStatic
        fun decodeZigZagLong(value: Long): Long {
            return -(value and 1L) xor (value ushr 1)
        }

        /**
         * Requires 0 <= startIndex <= endIndex <= size. The message names the first bound that
         * fails: a bad start, then a bad end, otherwise the inverted pair. For example, (2, 1, 5)
         * reports "end index (1) must not be less than start index (2)".
         */
        @JvmStatic
        fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
                val message = if (startIndex < 0 || startIndex > size) {
                    boundsErrorMessage(startIndex, size, "start index")
                } else if (endIndex < 0 || endIndex > size) {
                    boundsErrorMessage(endIndex, size, "end index")
                } else {
                    // The message is already built by string interpolation, so formatLenient gets
                    // no arguments and returns the template unchanged.
                    formatLenient(
                        "end index ($endIndex) must not be less than start index ($startIndex)"
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Builds the message for an index outside 0..size. It assumes the index is negative or
         * greater than size, because it does not check for an index that is in range.
         */
        @JvmStatic
        fun boundsErrorMessage(
            index: Int, size: Int, desc: String
        ): String {
            return if (index < 0) {
                formatLenient("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                // A negative size is reported by throwing IllegalArgumentException instead of
                // returning a message.
                throw IllegalArgumentException("negative size: $size")
            } else { // index > size
                formatLenient(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }
    }

    /**
     * Abstract reflective lookups that each subclass must supply; nothing in the companion calls
     * them.
     */
    abstract fun getAccessor(clazz: Class<*>?, field: Field): Method?

    abstract fun getCanonicalRecordConstructor(clazz: Class<*>?): Constructor<*>?

    abstract fun getRecordComponentNames(clazz: Class<*>?): Array<String?>?

    abstract fun isRecord(clazz: Class<*>?): Boolean

}
