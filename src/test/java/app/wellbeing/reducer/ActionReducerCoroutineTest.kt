/*
 * Dispatches single actions to the FlowViewModel that Koin provides and waits for the state they
 * produce, one reducer branch per test. Each test installs the test key store first and stops Koin
 * afterwards, so no state carries into the next test. A dispatch is not followed by a direct read.
 * Instead, the await helper watches the state flow until a predicate holds, and the assertions
 * then read fields of that state.
 */
package app.wellbeing.reducer

import app.care.debugmenu.AppState
import app.care.debugmenu.ShowForgotPassword
import app.flags.PollenData
import app.flags.PollenDataUpdated
import app.notification.LoadNotificationGroups
import app.notification.SetNotificationGroupEnabled
import app.notification.model.SubscribedNotificationGroup
import app.provisioning3.SetServiceUnavailableNone
import app.task.TaskItem
import app.tasks.flow.TaskListState
import app.tasks.flow.TaskListUpdate
import app.viewmodel2.FlowViewModel
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.websocket.ItemListHolder
import kotlinx.datetime.LocalDateTime
import home.SetHomeLoading
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import location.RetryLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The store's own branches (ActionReducerCoroutine), as the store that Koin builds runs them. */
@RunWith(RobolectricTestRunner::class)
class ActionReducerCoroutineTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Returns the first emitted state that passes test. If none does within 5 seconds, withTimeout
     * throws and the test fails.
     */
    private fun FlowViewModel.await(test: (AppState) -> Boolean): AppState = runBlocking {
        withTimeout(5_000) { state.first { test(it as AppState) } } as AppState
    }

    @Test
    fun theGuestsApprovalAndTheForgottenPasswordAreTopLevelFlags() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        // The guest approval starts false, so a later true value can only come from the dispatched
        // actions.
        assertFalse((store.getState() as AppState).privacyAndTermsApprovedByGuestUser)
        store.dispatch(SetServiceUnavailableNone.INSTANCE)
        store.dispatch(ShowForgotPassword(true))
        // Only the second action's flag is awaited. Reading the first action's result from that
        // same state relies on the store applying dispatches in the order they were sent.
        val state = store.await { it.showForgotPassword }
        assertTrue(state.privacyAndTermsApprovedByGuestUser)
    }

    @Test
    fun pollenDataIsKeptPerApplianceUntilItIsCleared() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        store.dispatch(PollenDataUpdated("a1", PollenData(isOn = true)))
        assertEquals(true, store.await { "a1" in it.pollenState.pollenByAppliance }.pollenState.pollenByAppliance["a1"]?.isOn)
        // A null entry removes the appliance from the map rather than storing null, so the map
        // ends empty.
        store.dispatch(PollenDataUpdated("a1", null))
        store.await { it.pollenState.pollenByAppliance.isEmpty() }
    }

    @Test
    fun loadedNotificationGroupsAreSwitchedOneByOne() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val news = SubscribedNotificationGroup("s1", "NEWS", "h", "b", true)
        val tips = SubscribedNotificationGroup("s2", "TIPS", "h", "b", true)
        store.dispatch(LoadNotificationGroups(listOf(news, tips)))
        store.dispatch(SetNotificationGroupEnabled("s2", false))
        // Waits for the last group, tips, to be disabled. The list must keep its order and leave
        // news unchanged.
        val groups = store.await { (it.pushSettingState.notificationGroupSetting.lastOrNull() as? SubscribedNotificationGroup)?.enabled == false }
            .pushSettingState
        assertEquals(listOf(news, tips.copy(enabled = false)), groups.notificationGroupSetting)
        assertFalse(groups.loadSettingProgress)
    }

    @Test
    fun aRetryMarksTheLocationLoading() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        store.dispatch(RetryLocation())
        assertTrue(store.await { it.applianceLocationState.progress }.applianceLocationState.progress)
    }

    @Test
    fun theHomesLoadingIsItsProgress() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        store.dispatch(SetHomeLoading(true))
        assertTrue(store.await { it.homeState.progress }.homeState.progress)
    }

    @Test
    fun theLoadedTasksAreTheAirPurifierTasksSaved() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val tasks = listOf(TaskItem(applianceId = "ap-1"))
        // TASKS_LIST saves the given tasks and leaves refreshing false.
        store.dispatch(TaskListUpdate(TaskListState.TASKS_LIST, tasks))
        val state = store.await { it.airPurifierTaskState.tasks.isNotEmpty() }.airPurifierTaskState
        assertEquals(tasks, state.tasks)
        assertFalse(state.refreshing)
    }

    @Test
    fun theLoadedListCountsTheUsersAppliances() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val washers = listOf("wm-1", "wm-2").map { washer(it) }
        store.dispatch(ItemListHolder(washers))
        // Two appliances give a count of 2; a null list then resets the count to 0.
        assertEquals(2, store.await { it.analyticsState.totalAppliances != 0 }.analyticsState.totalAppliances)
        store.dispatch(ItemListHolder(null))
        store.await { it.analyticsState.totalAppliances == 0 }
    }

    /**
     * A bare Appliance whose id and name are both applianceId. It is a washing machine, connected,
     * with a fixed creation date and a null calneTec.
     */
    private fun washer(applianceId: String) = object : Appliance() {
        override val id = applianceId
        override val name = applianceId
        override val type = ApplianceType.WashingMachine
        override val created = LocalDateTime(2024, 1, 1, 0, 0)
        override val calneTec: CalneTec? = null
        override val connectionState = ConnectionState.Connected
    }
}
