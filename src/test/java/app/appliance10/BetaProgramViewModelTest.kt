package app.appliance10

import android.app.Application
import android.os.Looper
import app.analytics.AnalyticsTracker
import app.connectivity2.CacheManager
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingDispatcher
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Rule
import testsupport.AppContextKoin

/**
 * The beta programme screen's model: it starts from the empty placeholder and, once its
 * collaborators are in place, fills every text from the app's string resources (which hold each
 * text under its key's name here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetaProgramViewModelTest {

    @get:Rule
    val context = AppContextKoin {
        single { ScheduledWorkHolder(CacheManager(Json)) }
        single { AnalyticsTracker(TrackingDispatcher()) }
        single { LabelResolver() }
    }

    @Test
    fun thePlaceholderGivesWayToTheLocalizedTexts() {
        val viewModel = BetaProgramViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            BetaProgramViewState(
                imageToken = "image_betaprogram",
                title = "BetaProgram_Title",
                joinBetaButton = "JoinBeta_Button",
                header = "BetaProgram_Header",
                intro = "BetaProgram_Intro",
                getStartedHeader = "GetStarted_Button",
                getStartedInfo1 = "BetaProgram_ListItem1_Android",
                getStartedInfo2 = "BetaProgram_ListItem2_Android",
                stopTesting = "FinePrint_StopTestingBeta_Android"
            ),
            viewModel.state.value
        )
    }
}
