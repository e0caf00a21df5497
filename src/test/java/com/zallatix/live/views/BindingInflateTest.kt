/*
 * Finds every generated ViewBinding class by listing the databinding package directory on the test
 * classpath, then inflates each one reflectively with an inflater on the app theme. A binding that
 * has the three-argument inflate is inflated detached into a FrameLayout; a binding with only the
 * two-argument form must attach to a parent, so it gets a ConstraintLayout or a FrameLayout. Any
 * failure is reduced to its root cause, and the single assertion at the end lists every binding
 * that failed instead of stopping at the first.
 */
package com.zallatix.live.views

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Inflates every ViewBinding class in the build on the app theme; lists all that fail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    private val pkg = "com.fenvebex.stickman.fighting.squad.idle.master.databinding"

    /** <merge> layouts whose children carry ConstraintLayout params; the others go in a FrameLayout. */
    private val constraintMerges = setOf("LayoutAvatarFrameViewBinding", "LayoutRoomMusicPlayerBinding")

    @Test
    fun everyBindingInflates() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The package must be a directory on disk: File(URI) accepts only file URIs, so classes
        // packed in a jar make this throw.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        // Sorted so that the failure list comes out in a stable order.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failures = names.mapNotNull { name ->
            try {
                val cls = Class.forName("$pkg.$name")
                // Bindings of <merge> layouts lack this three-argument form.
                val inflate3 = cls.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                if (inflate3 != null) {
                    // A static method, so the receiver is null; false leaves the view detached
                    // from its FrameLayout.
                    inflate3.invoke(null, inflater, FrameLayout(context), false)
                } else {
                    val parent: ViewGroup =
                        if (name in constraintMerges) ConstraintLayout(context) else FrameLayout(context)
                    // The two-argument inflate always attaches the children to the parent, so the
                    // parent's type decides which layout params they get.
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                }
                // null marks success, and mapNotNull keeps only the failure strings.
                null
            } catch (e: Throwable) {
                var cause: Throwable = e
                // Reflection and inflation wrap the error, for example in
                // InvocationTargetException and then InflateException, so the chain is followed to
                // its last cause, which names the real problem.
                while (cause.cause != null) cause = cause.cause!!
                "$name: $cause"
            }
        }
        println("BindingInflateTest: ${names.size - failures.size} of ${names.size} bindings inflate")
        // The message gives the count and one line per failing binding, such as Name plus its root
        // cause.
        assertTrue("${failures.size} of ${names.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
