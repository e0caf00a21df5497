package com.zallatix.live

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import rxhttp.RxHttpPlugins
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Plays the part of the Android host for tests and the README's run: starts the launcher
 * activity, then each activity the app starts, and runs the main looper while the app's
 * background work (HTTP, sockets) completes.
 */
class AppHost {
    private val app = RuntimeEnvironment.getApplication()
    private class Entry(val controller: ActivityController<out Activity>, val caller: Activity?, val requestCode: Int) {
        var stopped = false
    }
    private val stack = ArrayList<Entry>()

    /** The system's own screens (photo picker, ...) by intent action: the result they hand back. */
    val answers = HashMap<String, (Intent) -> Intent?>()

    val current: Activity? get() = stack.lastOrNull { !it.controller.get().isFinishing }?.controller?.get()

    fun launch(intent: Intent? = null): AppHost {
        // Android creates the manifest's content providers at process start (androidx.startup's
        // InitializationProvider attaches ProcessLifecycleOwner); Robolectric leaves that to the host.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        start(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
        return this
    }

    /** Runs the app for up to [millis], or until [until] holds; returns whether it held. */
    fun run(millis: Long, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            // the app's clock follows the real one, so its delayed work (toasts, heartbeats) runs
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (reapFinished()) continue
            if (until()) return true
            val next = shadowOf(app).nextStartedActivity
            if (next != null) handle(next) else Thread.sleep(20)
        }
        return until()
    }

    /** No request of the app's is in flight and the main thread has handled every answer. */
    fun answered(): Boolean =
        RxHttpPlugins.getOkHttpClient().dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() == 0 } &&
            shadowOf(Looper.getMainLooper()).isIdle

    private fun handle(intent: Intent) {
        val top = current
        val forResult = top?.let { shadowOf(it).peekNextStartedActivityForResult() }?.takeIf { it.intent.filterEquals(intent) }
        if (forResult != null) shadowOf(top!!).nextStartedActivityForResult
        if (intent.component == null) {
            // A system screen: answered from [answers], or left unanswered like a cancelled one.
            val answer = answers[intent.action ?: ""]?.invoke(intent)
            if (forResult != null) {
                shadowOf(top!!).callOnActivityResult(forResult.requestCode, if (answer != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
            }
            return
        }
        start(intent, top.takeIf { forResult != null }, forResult?.requestCode ?: -1)
    }

    /** Ends the app as the system does when its process goes: every activity is destroyed. */
    fun close() {
        stack.asReversed().forEach { e ->
            val activity = e.controller.get()
            if (!activity.isDestroyed) {
                if (!e.stopped) e.controller.pause().stop()
                e.controller.destroy()
            }
        }
        stack.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Destroys finished activities, hands their result to the activity that asked for it, resumes the new top. */
    private fun reapFinished(): Boolean {
        val done = stack.filter { it.controller.get().isFinishing }
        if (done.isEmpty()) return false
        done.forEach { e ->
            val activity = e.controller.get()
            if (!e.stopped) e.controller.pause().stop()
            if (!activity.isDestroyed) e.controller.destroy()
            stack.remove(e)
            if (e.caller != null && !e.caller.isDestroyed) {
                shadowOf(e.caller).callOnActivityResult(e.requestCode, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
        }
        stack.lastOrNull()?.takeIf { it.stopped }?.let {
            it.controller.restart().resume()
            it.stopped = false
        }
        return true
    }

    private fun start(intent: Intent, caller: Activity?, requestCode: Int) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { if (!it.controller.get().isDestroyed) { if (!it.stopped) it.controller.pause().stop(); it.controller.destroy() } }
            stack.clear()
        }
        stack.lastOrNull { !it.stopped }?.let { it.controller.pause().stop(); it.stopped = true }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Entry(Robolectric.buildActivity(type, intent).setup(), caller, requestCode)
    }

    /** The texts on screen: TextViews and the Compose text of the current activity. */
    fun visibleTexts(): List<String> = current?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** The visible texts under [root]. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode, out)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The text of the last toast, whether set as text or shown in a custom view. */
    fun latestToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.let { return it }
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(toast.view)
    }

    /** Clicks the Compose node of the current activity that shows [text] (or its clickable parent). */
    fun clickText(text: String) {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        current!!.window.decorView.let { walk(it) }
        val node = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    fun screenshot(file: File) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
