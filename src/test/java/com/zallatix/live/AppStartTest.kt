/*
 * Checks that the app's launcher intent names SplashActivity, and that starting that activity with
 * the same intent shows a Compose page that already has a composition.
 */
package com.zallatix.live

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zallatix.live.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIntentOpensTheSplashPage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppApplication)
        // The !! makes the test fail at once if the package declares no launcher intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, so its content view is
        // filled before it is read.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        val page = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(page is ComposeView && page.hasComposition)
    }
}
