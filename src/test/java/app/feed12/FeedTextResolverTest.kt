package app.feed12

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The label and title of a home feed card by its type, as the app's Koin builds the resolver. */
@RunWith(RobolectricTestRunner::class)
class FeedTextResolverTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private val resolver get() = GlobalContext.get().get<FeedTextResolver>()

    // The app's string resources hold the texts under their keys, followed by the values they format.

    @Test
    fun aCardIsLabelledByItsTypeAndUnknownTypesGetNoLabel() {
        assertEquals("JustforYou_Header", resolver.getLabel("CareUserFeedbackSchedulerUsed"))
        assertEquals("Alexa_Header", resolver.getLabel("AlexaFeedEnabledV2"))
        assertEquals("", resolver.getLabel("SomethingNew"))
    }

    @Test
    fun theTitleTakesTheFirstTextThatTheStepsGiveInTheirOrder() {
        assertEquals("Interstitial_LowFilter_Header", resolver.titleWithDefaults("Push_FilterlifeMsg1"))
        assertEquals("Feed_RinseAid_Title", resolver.titleWithDefaults("PushNotificationFeed", notificationType = "notification_dw_rinseaidlow"))
        assertEquals("Feed_ScheduleSurvey_Title", resolver.titleWithDefaults("CareUserFeedbackSchedulerNotUsed"))
        assertEquals("Feed_HappyBirthday Oven", resolver.titleWithDefaults("ApplianceBirthday", extraInfo = "Oven"))
        assertEquals("", resolver.titleWithDefaults("SomethingNew"))
    }
}
