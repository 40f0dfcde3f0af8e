package hood

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * The hood, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user
 * signs in, opens the hood from the home and sees its fan, light and filters; switching the fan on
 * and setting its speed to 3 sends the fan levels to the stand-in, and the screen shows speed 3.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class HoodFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheFanSpeed() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))

        // The fan's switch, on the fan's card.
        val card = AppDriver.nodes(AppDriver.root(home))
            .first { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").contains("tagSliderToggle_") }
        AppDriver.nodes(card).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The hood now runs its fan at the first step (speed 1).
        AppDriver.settle { AppDriver.screenTexts(home).contains("1") }

        AppDriver.click(home, "Remote_FanSpeed_NoPlaceholder")
        AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(3f)
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").size >= 2 }

        assertEquals(
            listOf("{\"hoodFanLevel\":\"STEP_1\"}", "{\"hoodFanLevel\":\"STEP_3\"}"),
            cloud.server.receivedAt("/sendCommands/hd-1").map { it.body },
        )
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_FanSpeed_NoPlaceholder"))
        AppDriver.settle { AppDriver.screenTexts(home).contains("3") }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("3"))
    }

    /**
     * The fan's timer, from the hood's screen (HoodRemoteViewModel.setControl): with the fan on, the
     * timer card's slider set to 5 minutes sends targetDuration 300 seconds to the stand-in, and the
     * card shows the 5 minutes that the hood then reports.
     */
    @Test
    fun setsTheFanTimer() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        val card = AppDriver.nodes(AppDriver.root(home))
            .first { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").contains("tagSliderToggle_") }
        AppDriver.nodes(card).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").isNotEmpty() }

        AppDriver.click(home, "Timer_Header")
        AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(5f)
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").size >= 2 }

        assertEquals("{\"targetDuration\":300}", cloud.server.receivedAt("/sendCommands/hd-1").last().body)
        AppDriver.settle { AppDriver.screenTexts(home).contains("5") }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("5"))
    }
}
