/*
 * Runs robot cleaner actions with no session, either through the store from Koin or straight
 * through the WellbeingRvcMiddleware. It checks how processing ends, which robot settings are kept
 * and which requests the cloud rule's server received. Tests that need the robot in the list call
 * listTheSampleRobot first, which loads rvc-1 from the sample JSON and waits until the store shows
 * it. Tests that wait for an event or an effect start collecting it before dispatching, so a value
 * emitted quickly is not missed.
 */
package app.appliance32

import app.appliance.model.ApplianceType
import app.appliance11.ApplianceListEntities
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.websocket.ItemListHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn
import wellbeing.Command
import wellbeing.PlaybackCommand
import java.io.File

/**
 * A robot command that the cloud does not take (no session: no token) reaches no cloud, and the
 * store's robot middleware still ends the command's processing, so the robot's buttons come back;
 * a language change that it does not take keeps the robot's language and says that the save failed;
 * a self-clean choice is kept on the robot and sent nowhere; a dust collection frequency is shown as
 * the robot's dust collection frequency, and its mop wash frequency stays.
 */
@RunWith(RobolectricTestRunner::class)
class CleaningCommandHandlerTest {

    /**
     * Its server records the requests it receives, and the tests check that the paths for rvc-1
     * stayed empty.
     */
    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /** Puts the sample data's robot "rvc-1" into the store's appliance list, as the list's load does. */
    private suspend fun listTheSampleRobot(store: FlowViewModel): Any {
        // Reads the file relative to the working directory and takes the entry whose applianceId
        // is rvc-1. first throws if no entry matches, and the !! fail if appliances or applianceId
        // is missing.
        val element = Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject["appliances"]!!.jsonArray
            .first { it.jsonObject["applianceId"]!!.jsonPrimitive.content == "rvc-1" }
        // The WellbeingPureI9 handler wraps the decoded entity. If decodeOne or withEntity returns
        // null, the !! fails here.
        val robot = albevex.ApplianceHandlers.resolveHandler(ApplianceType.WellbeingPureI9)
            .withEntity(ApplianceListEntities.decodeOne(element)!!, null, null)!!
        store.dispatch(ItemListHolder(listOf(robot)))
        // The store may apply the dispatch later, so the test waits up to five seconds for the
        // robot to appear. A timeout fails the test.
        withTimeout(5_000) { store.state.first { (it as AppState).applianceListState.findAppliance("rvc-1") != null } }
        return robot
    }

    /**
     * A Gordias or Cybele play with a room chosen (PlayCommandHandler's SendRoomCleaningCommand) goes to the
     * room cleaning (FetchProgramsJob): without a session nothing reaches the cloud, and its processing ends.
     */
    @Test
    fun aRoomCleaningWithoutASessionEndsItsProcessing() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        // UNDISPATCHED runs the collector at once, up to its first suspension, so it is already
        // listening to events when the dispatch below happens. Started later, a quickly emitted
        // CleaningCommandProcessed could be missed.
        val processed = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            store.events.first { it is CleaningCommandProcessed }
        }
        // One room, id 3, inside map 7. This test does not list the robot first, so the room
        // cleaning runs without the appliance in the store's list.
        val kitchen = app.map.ConnectionState(3, "Kitchen", cleaning.CleaningType.Vacuum, cleaning.Alignment.Off,
            app.map.RepetitionFrequency.Once, cleaning.Gravity2.Quiet, cleaning.MopRoute.NotSet, true)
        store.dispatch(SendRoomCleaningCommand("rvc-1", ApplianceType.WellbeingGordias, listOf(app.map.ActiveItem(7, "Home", true, listOf(kitchen)))))
        assertEquals(CleaningCommandProcessed("rvc-1"), withTimeout(10_000) { processed.await() })
        // No request reached the send command path for rvc-1.
        assertTrue(cloud.server.receivedAt("/sendCommand/rvc-1").isEmpty())
    }

    @Test
    fun aCommandWithoutASessionEndsItsProcessing() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        listTheSampleRobot(store)

        val processed = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            store.events.first { it is CleaningCommandProcessed }
        }
        store.dispatch(SendCleaningCommand("rvc-1", PlaybackCommand.Pause, Command.Pause, emptyList<Any>()))
        assertEquals(CleaningCommandProcessed("rvc-1"), withTimeout(10_000) { processed.await() })
        // The flag is read after the event has arrived, so it must already be false by then.
        assertFalse((store.getState() as AppState).wellbeingRvcState.isProcessingCleaningCommand)
        assertTrue(cloud.server.receivedAt("/sendCommand/rvc-1").isEmpty())
    }

    @Test
    fun aLanguageChangeWithoutASessionKeepsTheRobotsLanguage() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val robot = listTheSampleRobot(store)

        // Waits on effects, not events, for the UpdateRvcLanguageEffect. It is started before the
        // dispatch for the same reason as the event collectors above.
        val told = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            store.effects.first { it is UpdateRvcLanguageEffect }
        }
        store.dispatch(SetRobotLanguage("rvc-1", "swe"))
        // The save-failed message, and the robot keeps its language.
        assertFalse((withTimeout(10_000) { told.await() } as UpdateRvcLanguageEffect).success)
        val state = store.getState() as AppState
        // The language in the store must equal the one the robot was listed with.
        assertEquals((robot as cleaning.ApplianceWrapper).language, (state.applianceListState.findAppliance("rvc-1") as cleaning.ApplianceWrapper).language)
        assertFalse(state.wellbeingRvcState.isChangingLanguage)
        // The appliance path under api/v2 for rvc-1 got no request.
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances/rvc-1").isEmpty())
    }

    @Test
    fun aLanguageListWithoutASessionEndsItsLoadingAndKeepsTheList() = runBlocking {
        val middleware = KoinPlatform.getKoin().get<WellbeingRvcMiddleware>()
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        // Calls the middleware directly with the store's state and a new shared flow, then
        // collects everything its returned flow emits. The cast requires dispatch to return a
        // Flow.
        val emitted = (middleware.dispatch(store.getState(), GetAvailableLanguages("rvc-1"), kotlinx.coroutines.flow.MutableSharedFlow())
            as kotlinx.coroutines.flow.Flow<Any?>).toList()
        // Loading starts and ends; a failed fetch brings no list.
        assertEquals(listOf(SetIsLoadingLanguages(true), SetIsLoadingLanguages(false)), emitted)
        // The fetch path for available languages got no request, so the two loading flags are all
        // that was emitted.
        assertTrue(cloud.server.receivedAt("/fetchAvailableLanguages/rvc-1").isEmpty())
    }

    @Test
    fun aSelfCleanChoiceIsKeptOnTheRobotOnly() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        listTheSampleRobot(store)

        // No event is awaited here. The test waits on state instead, up to ten seconds, for
        // selfClean to be set.
        store.dispatch(SetSelfCleanAction("rvc-1", cleaning.DesiredSelfClean.WashMop))
        val kept = withTimeout(10_000) {
            store.state.first {
                ((it as AppState).applianceListState.findAppliance("rvc-1") as cleaning.ApplianceWrapper).selfCleanState?.selfClean != null
            }
        }
        // The received requests are the failure message, so a mismatch shows what the server got.
        assertEquals(
            cloud.server.received.toString(), cleaning.DesiredSelfClean.WashMop,
            ((kept as AppState).applianceListState.findAppliance("rvc-1") as cleaning.ApplianceWrapper).selfCleanState?.selfClean,
        )
        // No received path contains rvc-1 at all, so the choice went to no endpoint for this
        // robot.
        assertTrue(cloud.server.received.none { "rvc-1" in it.path })
    }

    @Test
    fun aDustCollectionFrequencyIsShownAsTheDustCollectionFrequency() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        listTheSampleRobot(store)
        // The robot as listed, read before the change so its mop wash frequency can be compared
        // afterwards.
        val robot = (store.getState() as AppState).applianceListState.findAppliance("rvc-1") as cleaning.ApplianceWrapper
        val middleware = KoinPlatform.getKoin().get<WellbeingRvcMiddleware>()
        val emitted = (middleware.dispatch(store.getState(), SetDustCollectionFrequency("rvc-1", 2), kotlinx.coroutines.flow.MutableSharedFlow())
            as kotlinx.coroutines.flow.Flow<Any?>).toList()
        // The first emitted value must be an UpdateApplianceFromModel carrying an ApplianceWrapper
        // with cleaningSettings. The casts and !! fail the test otherwise.
        val shown = ((emitted.first() as app.core2.UpdateApplianceFromModel).data as cleaning.ApplianceWrapper).cleaningSettings!!
        assertEquals(2, shown.dustCollectionFreq)
        // Setting the dust collection frequency to 2 leaves mopWashFreqTime as it was listed.
        assertEquals(robot.cleaningSettings!!.mopWashFreqTime, shown.mopWashFreqTime)
    }
}
