/*
 * Feeds actions straight into the store's root reducer through repository.reduce, starting each
 * chain from the store's current state, and inspects the AppState that results. The store comes
 * from the Koin graph, which needs the test keystore installed before each test and stopKoin after
 * it. The tests cover the guest flag, the sign-in progress flags, how loaded account preferences
 * merge, country loading, and the legal links picked from the backend environment.
 */
package app.state

import account.model.AccountPreferences
import app.account2.LoadAccountPreferencesDone
import app.account2.ResetAccount
import app.auth.LoginAction
import app.auth.RefreshSessionAction
import app.auth.ResetPasswordAction
import app.auth.SwitchAccountAction
import app.auth.UserIsAuthenticated
import app.care.debugmenu.AppState
import app.codec.CloudId
import app.connectivity.BackendEnvironment
import app.connectivity.EnvironmentRepository
import app.provisioning3.LoadCountries
import app.provisioning3.LoadCountriesDone
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The core state's rules (StateReducer through the store's root reducer, as Koin builds it). */
@RunWith(RobolectricTestRunner::class)
class StateReducerTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * A getter, so each use fetches the FlowViewModel from the current Koin graph rather than
     * keeping one from an earlier test.
     */
    private val store get() = KoinPlatform.getKoin().get<FlowViewModel>()

    /**
     * Chains reducer steps: each call passes the previous AppState and one action to reduce and
     * casts the result back to AppState, so calls read left to right in the order the actions are
     * applied.
     */
    private fun AppState.then(action: Action2): AppState = store.repository.reduce(this, action) as AppState

    /**
     * Also a getter, so each chain starts from the store's current state and never from the result
     * of an earlier chain.
     */
    private val start: AppState get() = store.getState() as AppState

    @Test
    fun theGuestEntryMarksAGuestAndAPasswordResetAUser() {
        val guest = start.then(SwitchAccountAction.INSTANCE)
        assertEquals(true, guest.coreState.authState.userIsGuest)
        assertEquals(false, guest.then(ResetPasswordAction.INSTANCE).coreState.authState.userIsGuest)
    }

    @Test
    fun aSecondLoginChangesNothingAndTheAnswerEndsIt() {
        val signingIn = start.then(LoginAction.INSTANCE)
        // assertSame: a second LoginAction while signing in must return the very same coreState
        // object, not merely an equal copy.
        assertSame(signingIn.coreState, signingIn.then(LoginAction.INSTANCE).coreState)
        val signedIn = signingIn.then(UserIsAuthenticated(true)).coreState.authState
        assertFalse(signedIn.progress)
        assertTrue(signedIn.userIsAuthenticated)
        // A session refresh starts the sign-in state over, loading.
        val refreshing = start.then(UserIsAuthenticated(true)).then(RefreshSessionAction.INSTANCE).coreState.authState
        assertTrue(refreshing.progress)
        assertFalse(refreshing.userIsAuthenticated)
    }

    @Test
    fun loadedPreferencesFillTheAccountAndKeepWhatTheyLack() {
        val account = start.coreState.accountState
        // Only givenName and userId are supplied; name takes givenName, and familyName must keep
        // the value the start state had.
        val loaded = start.then(LoadAccountPreferencesDone(AccountPreferences(givenName = "Ann", userId = "u1"))).coreState.accountState
        assertEquals("Ann", loaded.name)
        assertEquals("u1", loaded.userId)
        assertEquals(account.familyName, loaded.familyName)
    }

    @Test
    fun loadingCountriesEndsWithTheCountriesAndAConnectedApp() {
        // LoadCountries alone sets the loading flag.
        val loading = start.then(LoadCountries).coreState.appCoreState
        assertTrue(loading.loadCountries)
        // LoadCountriesDone, applied straight to the start state, stores the list and leaves the
        // app marked as connected.
        val done = start.then(LoadCountriesDone(listOf("SE"))).coreState.appCoreState
        assertEquals(listOf("SE"), done.countries)
        assertFalse(done.disconnected)
    }

    @Test
    fun aResetAccountHasTheLegalLinksOfTheAppsEnvironment() {
        // The environment is set before ResetAccount runs, so the reset builds the dev backend's
        // legal links; for this environment the third link is expected to be empty.
        KoinPlatform.getKoin().get<EnvironmentRepository>().environment = BackendEnvironment(CloudId.BackendDevs)
        val urls = start.then(ResetAccount).coreState.accountState.legalInformationUrls
        assertEquals("https://account-dev.homecloud.example/docs/au/collection-statement.html", urls.collectionStatementUrl)
        assertEquals("https://www.homecloudgroup.example/en/privacy/en/", urls.dataPrivacyStatementUrl)
        assertEquals("", urls.ixretraGroupStatementUrl)
    }
}
