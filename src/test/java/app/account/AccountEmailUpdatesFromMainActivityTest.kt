package app.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive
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
 * The account's e-mail updates, from the app's start: a user signs in on MainActivity (the cloud's
 * stand-in seeded with the sample account, which agreed to no marketing channel), opens Profile >
 * Account > e-mail updates, sees the channel's toggle off, turns it on, and the stand-in holds the
 * channel. (A class of its own: the app that this screen leaves behind keeps the next launch in the
 * same JVM from showing the landing page.)
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AccountEmailUpdatesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun savesTheEmailUpdatesToggle() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Account")
        AppDriver.click(secure, "Profile_EmailUpdates_Toggle")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Consents_ToggleText_NotificationTitle"))
        assertEquals(ToggleableState.Off, toggle(secure).config[SemanticsProperties.ToggleableState])
        toggle(secure).config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { channels() == listOf("Notification") }
        assertEquals(listOf("Notification"), channels())
        assertEquals(ToggleableState.On, toggle(secure).config[SemanticsProperties.ToggleableState])
    }

    /** An account that holds the channel shows it on (the loaded account's channels seed the switch); a tap turns it off. */
    @Test
    fun showsTheAccountsEmailUpdatesOn() {
        cloud.server.put("accounts", "user-1", "enabledMarketingChannels", kotlinx.serialization.json.Json.parseToJsonElement("[\"Notification\"]"))
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Account")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Anna Berg"))
        AppDriver.click(secure, "Profile_EmailUpdates_Toggle")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Consents_ToggleText_NotificationTitle"))
        assertEquals(ToggleableState.On, toggle(secure).config[SemanticsProperties.ToggleableState])
        toggle(secure).config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { channels() == emptyList<String>() }
        assertEquals(emptyList<String>(), channels())
    }

    /** The screen's parts stand one under another: the headings, the legal text and the switch's title do not overlap. */
    @Test
    fun laysTheEmailUpdatesPartsOneUnderAnother() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Account")
        AppDriver.click(secure, "Profile_EmailUpdates_Toggle")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Consents_ToggleText_NotificationTitle"))
        val parts = listOf("Legal", "Consents_Legal", "Marketing", "Consents_ToggleText_NotificationTitle").map { text ->
            AppDriver.nodes(AppDriver.root(secure)).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } }.boundsInWindow
        }
        parts.zipWithNext().forEach { (above, below) -> assertTrue("$above over $below", above.bottom <= below.top) }
    }

    /** The screen's one switch (the e-mail updates' channel). */
    private fun toggle(activity: android.app.Activity) =
        AppDriver.nodes(AppDriver.root(activity)).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    /** The marketing channels the stand-in holds for the sample account. */
    private fun channels(): List<String>? =
        (cloud.server.item("accounts", "user-1")?.get("enabledMarketingChannels") as? JsonArray)?.map { it.jsonPrimitive.content }
}
