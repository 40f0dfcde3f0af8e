package app.voice

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn

/** Voice control from the app's start: signed in, the profile tab's voice assistants entry opens voice control. */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class VoiceFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun opensVoiceControlFromTheProfile() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_VoiceAssistants")
        // The voice control route (voiceControlViewRoute/1/1) shows its own screen, the voice assistants list.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "MenuItem_VoiceAssistants"))
    }
}
