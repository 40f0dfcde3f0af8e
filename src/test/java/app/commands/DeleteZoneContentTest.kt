/*
 * Composes DeleteZoneContent with hand-built dependencies and compares the bounds of two of its
 * text nodes in the root. The content is a composable value and is invoked directly with
 * currentComposer inside a Box. The Store wraps a FlowViewModel with a CombinedReducer, an
 * anonymous State and an empty list. The repository and the screen controller are empty objects.
 */
package app.commands

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.connectivity2.DatadogLogger
import app.connectivity2.TrackingDispatcher
import app.logging4.ThrottledLogger
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import core.ScreenController
import events.ZoneEventFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.MapsRepository
import state.MapCache
import state.MapData
import state.MapDetailState
import state.MapSelection
import store.Store
import testsupport.AppContextRule
import testsupport.ComposeUiTest
import zone.Zone

/** The delete-zone screen lays its sections out in one column. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteZoneContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun contentSectionIsPlacedBelowTheHeader() {
        // The zone name "Kitchen" is the header text found below.
        val zone = Zone("z1", "Kitchen")
        // Arguments go by position. The map detail state selects the same zone object, and the
        // unconfined scope starts any launched work on the calling thread.
        val content = DeleteZoneContent(
            Store(FlowViewModel(reducers.CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(DatadogLogger()))),
            zone,
            object : MapsRepository {},
            mutableStateOf(false),
            object : ScreenController { override fun dismiss() {} },
            AnalyticsTracker(TrackingDispatcher()),
            ZoneEventFactory(),
            CoroutineScope(Dispatchers.Unconfined),
            { _, _ -> null },
            NavController(RuntimeEnvironment.getApplication()),
            false, {}, {}, {},
            mutableStateOf(MapDetailState(MapData(MapCache()), MapSelection(zone))),
        )
        composeRule.setContent { Box { content(currentComposer, 0) } }
        val header = composeRule.onNodeWithText("Kitchen").getUnclippedBoundsInRoot()
        // The button text appears as its raw key name, so the node is found by that name.
        val deleteRow = composeRule.onNodeWithText("Maps_DeleteZone_Button").getUnclippedBoundsInRoot()
        // Equal edges pass: a header bottom of 48 and a delete-row top of 48 count as below. The
        // message prints both bounds when the check fails.
        assertTrue("header $header, delete row $deleteRow", deleteRow.top >= header.bottom)
    }
}
