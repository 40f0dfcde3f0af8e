/*
 * Pulls the single FeedEffects middleware out of the app store's items and builds an AppState
 * whose account has or lacks a country. One action is run through handle, and every action it
 * emits is collected. LoadAccountPreferencesDone yields PrepareData only when a country is set.
 * PrepareData yields one GetFeedItems with progress off and checkNewItems on.
 */
package app.feed3

import app.account2.LoadAccountPreferencesDone
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The feed middleware's rules: the account's details loaded ask for the feed only when the account
 * has a country (as after the appliance list); the ask becomes a fetch without a spinner that then
 * checks for new items.
 */
@RunWith(RobolectricTestRunner::class)
class FeedEffectsRulesTest {

    @After fun stop() { stopKoin() }

    private fun effects(): FeedEffects {
        AndroidKeyStoreForTests.install()
        val store = GlobalContext.get().get<FlowViewModel>()
        // single() fails unless the store holds exactly one FeedEffects.
        return store.items.filterIsInstance<FeedEffects>().single()
    }

    private fun state(country: String?): AppState {
        val initial = GlobalContext.get().get<FlowViewModel>().stateFlow.value as AppState
        // Only the account's country changes, and a null argument leaves it null.
        val account = initial.coreState.accountState.copy(country = country?.let { app.country.Country(it) })
        return initial.copy(coreState = initial.coreState.copy(accountState = account))
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(effects: FeedEffects, state: AppState, action: app.wellbeing.reducer.Action2): List<Any> = runBlocking {
        (effects.handle(state, action, MutableSharedFlow()) as Flow<Any>).toList()
    }

    @Test
    fun anAccountWithoutACountryAsksForNoFeed() {
        val effects = effects()
        assertEquals(emptyList<Any>(), run(effects, state(null), LoadAccountPreferencesDone(null, false)))
        assertEquals(listOf<Any>(PrepareData()), run(effects, state("SE"), LoadAccountPreferencesDone(null, false)))
    }

    @Test
    fun theAskIsAFetchWithoutSpinnerThatChecksForNewItems() {
        val effects = effects()
        val asked = run(effects, state("SE"), PrepareData()).single() as GetFeedItems
        assertEquals(false, asked.progress)
        assertEquals(true, asked.checkNewItems)
    }
}
