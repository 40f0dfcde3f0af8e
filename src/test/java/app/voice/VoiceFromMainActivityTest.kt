package app.voice

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ixretra.oneapp.android.common.deeplinking.DeepLinkActivity
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * Voice control from the app's start: signed in, the profile tab's voice assistants entry opens voice
 * control; Alexa's card opens the Alexa link screen, which reads the link from the stand-in; the link
 * button opens the authorization outside the app, the redirect (DeepLinkActivity) brings the code
 * back, the account is linked in the stand-in and on screen; the unlink removes it. Google's card
 * opens the Google link screen; AppFlipActivity answers an app flip request.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class VoiceFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun linksAndUnlinksAlexaFromVoiceControl() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_VoiceAssistants")
        // The voice control route (voiceControlViewRoute/1/1) shows its own screen, one card per assistant.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "MenuItem_VoiceAssistants"))
        AppDriver.click(secure, "Alexa_Link")

        // The Alexa link screen asks the stand-in for the link configuration and the account's link status.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "LinkWithAlexa_Link_Button"))
        AppDriver.settle { cloud.server.receivedAt("/fetchLinkingStatus").isNotEmpty() }
        assertTrue(cloud.server.receivedAt("/lookupEntry").isNotEmpty())
        AppDriver.settle { store().alexaState.skillId.isNotEmpty() }
        assertEquals("alexa-skill-1", store().alexaState.skillId)

        // Link: without the Alexa app, the browser's Login with Amazon opens, with the link's state.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppDriver.click(secure, "LinkWithAlexa_Link_Button")
        var browser: Intent? = null
        AppDriver.settle { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { browser = it } != null }
        val authorization = browser?.data ?: throw AssertionError("No authorization opened")
        assertTrue(authorization.toString(), authorization.toString().startsWith(cloud.baseUrl + "/alexa/lwa?"))
        val state = authorization.getQueryParameter("state")!!

        // A redirect with a state the app did not issue keeps no code: the link reaches the stand-in
        // without one, is refused, and the link screen shows the link error.
        val stale = Intent(Intent.ACTION_VIEW, Uri.parse("com.ixretra.oneapp.android://account-link?code=other-code&state=amazon-alexa-other-1"))
        Robolectric.buildActivity(DeepLinkActivity::class.java, stale).setup()
        AppDriver.settle { cloud.server.receivedAt("/linkAccount/user-1").isNotEmpty() }
        assertEquals("", cloud.server.receivedAt("/linkAccount/user-1").single().json!!.jsonObject["code"]!!.jsonPrimitive.content)
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Voice_LinkAccount_Err_Snackbar"))
        assertEquals(false, linked())

        // A redirect without a code (the user turned the link down) starts no link: DeepLinkActivity links
        // only with a code and a state; the stand-in gets no further link call and the account stays unlinked.
        val noCode = Intent(Intent.ACTION_VIEW, Uri.parse("com.ixretra.oneapp.android://account-link?error=access_denied&state=$state"))
        Robolectric.buildActivity(DeepLinkActivity::class.java, noCode).setup()
        AppDriver.settle(1_500) { cloud.server.receivedAt("/linkAccount/user-1").size > 1 }
        assertEquals(1, cloud.server.receivedAt("/linkAccount/user-1").size)
        assertEquals(false, linked())

        // The redirect hands the code back to the app; the app links the account in the stand-in.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("com.ixretra.oneapp.android://account-link?code=alexa-code-1&state=$state"))
        Robolectric.buildActivity(DeepLinkActivity::class.java, redirect).setup()
        AppDriver.settle { linked() == true }
        assertEquals(true, linked())
        assertEquals("alexa-code-1", cloud.server.receivedAt("/linkAccount/user-1").last().json!!.jsonObject["code"]!!.jsonPrimitive.content)
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "LinkWithAlexa_Linked_Body"))

        // Unlink: the link screen's top bar action; the stand-in drops the link and the screen is left.
        val unlink = AppDriver.nodes(AppDriver.root(secure)).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(n).isEmpty()
        }
        unlink.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { linked() == false }
        assertEquals(false, linked())
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "MenuItem_VoiceAssistants"))

        // Google's card opens its own link screen (linkUnlinkGoogleView).
        AppDriver.click(secure, "Google_Link")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "BrandName_Google"))

        // AppFlipActivity, as the manifest names it, answers an app flip request: with app flip off
        // (its feature toggle's default), the request ends with the internal error.
        val flip = Intent().setClassName(app, FLIP).putExtra("CLIENT_ID", "GoogleHomeService")
        assertTrue(app.packageManager.queryIntentActivities(flip, 0).isNotEmpty())
        @Suppress("UNCHECKED_CAST")
        val flipped = Robolectric.buildActivity(Class.forName(FLIP) as Class<Activity>, flip).setup().get()
        assertEquals(-2, shadowOf(flipped).resultCode)
        assertEquals("INTERNAL_ERROR", shadowOf(flipped).resultIntent.getStringExtra("ERROR_TYPE"))
    }

    /** Google's row shows Google's own link (the account's Google identity, loaded as voice control opens), not Alexa's. */
    @Test
    fun showsGooglesOwnLinkState() {
        cloud.server.put("accounts", "user-1", "alexaLink", kotlinx.serialization.json.Json.parseToJsonElement("""{"hasLinkedAlexaAccount": true}"""))
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_VoiceAssistants")
        AppDriver.click(secure, "Alexa_Link")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "LinkWithAlexa_Linked_Body"))
        (secure as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Google_Link") && AppDriver.screenTexts(secure).none { it.contains("Google_Linked") })
        cloud.server.put("accounts", "user-1", "identities", kotlinx.serialization.json.Json.parseToJsonElement("""[{"provider": "google", "email": "anna.berg@gmail.example"}]"""))
        AppDriver.clickLabel(secure, "TopNavBar back button")
        AppDriver.click(secure, "Profile_VoiceAssistants")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Google_Linked"))
    }

    /** The voice assistant app's link request (a deep link) is answered at its redirect with the account's auth code and its state. */
    @Test
    fun answersTheAssistantAppsLinkRequest() {
        AppDriver.signInAndOpenHome()
        val request = Uri.parse("com.ixretra.oneapp.android://account-link?brand=ixretra&client_id=alexa-app&response_type=code" +
            "&scope=profile&redirect_uri=https%3A%2F%2Fassistant.example%2Fredirect&state=s-7")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, request)).setup()
        val app = ApplicationProvider.getApplicationContext<Application>()
        var redirect: Uri? = null
        AppDriver.settle { shadowOf(app).nextStartedActivity?.data?.takeIf { it.host == "assistant.example" }?.also { redirect = it } != null }
        val code = cloud.server.items("authCodes").single()["code"]!!.jsonPrimitive.content
        assertEquals("https://assistant.example/redirect?code=$code&state=s-7&source=app", redirect.toString())
    }

    @Test
    fun showsAnAssistantsVoiceInstructions() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_VoiceAssistants")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "MenuItem_VoiceAssistants"))
        // No control of this tree opens the voice instructions route: the test navigates there as the
        // app's route navigators do. Its content (ComposeLambda kind 6) draws the tree's voice
        // instructions screen (voiceProviderScreen) for the assistant voice control lists.
        val nav = navController(secure)
        secure.runOnUiThread { nav.navigate("voiceInstructionsViewRoute/Alexa") }
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Alexa_Header"))
        // One instruction card per appliance type, the air conditioner's first.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "SelectProduct_AirConditioner"))
        assertEquals("voiceInstructionsViewRoute/{providerId}", nav.currentDestination?.route)
    }

    /**
     * The voice control screen's back button goes back to the profile (RouteAction with "1": the profile route,
     * app.profile.ProfileNavOptions kind 5). Before, the options restored the profile's saved stack, which held
     * the voice control screen itself, so the button (and then the system back) kept the user there.
     */
    @Test
    fun theBackButtonReturnsToTheProfile() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_VoiceAssistants")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "MenuItem_VoiceAssistants"))
        AppDriver.clickLabel(secure, "TopNavBar back button")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Profile_Household"))
        assertTrue(AppDriver.screenTexts(secure).toString(), "MenuItem_VoiceAssistants" !in AppDriver.screenTexts(secure))
        assertEquals("profile", navController(secure).currentDestination?.route)
    }

    /** The app's NavController that holds the voice instructions route. */
    private fun navController(screen: Activity): androidx.navigation.NavController {
        val registry = (screen as androidx.activity.ComponentActivity).lifecycle as androidx.lifecycle.LifecycleRegistry
        val map = androidx.lifecycle.LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry) as Iterable<*>
        return map.mapNotNull { (it as Map.Entry<*, *>).key }.flatMap { observer ->
            observer.javaClass.declaredFields.map { f -> f.isAccessible = true; f.get(observer) }
        }.filterIsInstance<androidx.navigation.NavController>().first { it.graph.findNode("voiceInstructionsViewRoute/{providerId}") != null }
    }

    private companion object {
        const val FLIP = "com.ixretra.oneapp.android.common.pages.secure.more.appFlip.AppFlipActivity"
    }

    /** The app store's state. */
    private fun store(): AppState = GlobalContext.get().get<FlowViewModel>().getState() as AppState

    /** Whether the stand-in holds the sample account linked to Alexa. */
    private fun linked(): Boolean? =
        cloud.server.item("accounts", "user-1")?.get("alexaLink")?.jsonObject?.get("hasLinkedAlexaAccount")?.jsonPrimitive?.boolean
}
