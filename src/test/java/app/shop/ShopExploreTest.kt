package app.shop

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.CloudStandIn
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class ShopExploreTest {
    private val cloud = CloudStandIn.file(System.getProperty("shop.data", "stubs/cloud/sample.json"))

    @After
    fun stop() { stopKoin(); cloud.stop() }

    @Test
    fun explore() {
        cloud.start()
        val home = SignedInApp.signIn()
        SignedInApp.settle(3000) { false }
        println("EVERYTHING " + SignedInApp.everything(home))
        println("RECEIVED " + cloud.server.received.map { it.method + " " + it.path })
        for (step in System.getProperty("shop.clicks", "").split(",").filter { it.isNotEmpty() }) {
            SignedInApp.click(home, step)
            SignedInApp.settle(3000) { false }
            println("AFTER $step: " + SignedInApp.everything(home))
        }
        println("RECEIVED " + cloud.server.received.map { it.method + " " + it.path })
    }
}
