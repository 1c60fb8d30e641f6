package cn.selsalia.jsydriverclient

import cn.selsalia.jsydriverclient.login.SplashScreenActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the server replacement, starts the app
 * in Robolectric from its launcher activity, lets its own navigation run and saves target/start.png.
 * Left out of the normal test run (see the pom's surefire excludes).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        println("Server replacement at ${server.baseUrl()}")
        val splash = launch<SplashScreenActivity>()
        idle(3000)
        println("Screenshot: " + screenshot(splash, "start").absolutePath)
    }
}
