package com.zallatix.live

import com.zallatix.live.common.cache.AppCache
import com.zallatix.live.manager.AppEnvManager
import com.zallatix.live.server.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the backend replacement, points
 * the app at it through its environment setting, launches the app from its launcher intent, runs
 * it for a while (-Drun.seconds, 15 by default) and shows what a user sees.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        LocalServer().start()
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            AppCache.saveString(app, "key_app_env", "local")
            AppEnvManager.init(app)
        }
        val host = AppHost().launch()
        host.run(System.getProperty("run.seconds", "15").toLong() * 1000)
        val shot = File(System.getProperty("run.screenshot", "target/app-screen.png")).absoluteFile
        host.screenshot(shot)
        println("Resumed activity: ${host.current?.javaClass?.name}")
        println("Visible texts: ${host.visibleTexts()}")
        println("Screenshot: $shot")
    }
}
