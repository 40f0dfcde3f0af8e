/*
 * Runs under Robolectric with the test key store installed before each test and Koin stopped after
 * each one. The invitation cases take the app state from the FlowViewModel in Koin and swap in a
 * household. They run HouseholdEffects.handle to the end and read what it emitted into a replaying
 * channel. The reducer cases feed actions straight into HouseholdReducer.reduce and inspect the
 * returned state.
 */
package app.invitation

import app.care.debugmenu.AppState
import app.household.model.HouseholdDomain
import app.household.model.HouseholdUser
import app.household.model.Invitation
import app.household.model.InviterInfo
import app.household.model.ReceivedInvitation
import app.household.model.UserRole
import app.invitation.events.SendInvitation
import app.screens2.RefreshHousehold
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import screen.MembersLoaded
import testsupport.AndroidKeyStoreForTests

/**
 * The household's rules: an invitation to a malformed address gets the e-mail field's message and
 * an address already invited gets AlreadyInvited, neither reaching the household service; the
 * loaded people are split into admins and members; a load shows its progress only while no
 * household is shown; the invitations the user received stay listed when the user has no household.
 */
@RunWith(RobolectricTestRunner::class)
class HouseholdRulesTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * stateWith reads the Koin graph the app starts. Stopping it after each test lets the next
     * test's application start it again.
     */
    @After
    fun stop() = stopKoin()

    private val anna = HouseholdUser("user-1", UserRole.ADMIN, "Anna Berg", "anna.berg@example.com", null)
    private val bo = HouseholdUser("user-2", UserRole.MEMBER, "Bo Berg", "bo.berg@example.com", null)
    /**
     * The service is lazy and throws if it is evaluated. Any case that reaches the service
     * therefore fails, so validation must settle the first two cases before the service is asked.
     */
    private val noService = HouseholdEffects(lazy { error("the household service is not asked") })

    /**
     * Keeps the app state from Koin as it is and replaces only its household slice.
     */
    private fun stateWith(household: ConnectivityState): AppState =
        (KoinPlatform.getKoin().get<FlowViewModel>().getState() as AppState).copy(householdState = household)

    private val household = ConnectivityState(
        households = listOf(HouseholdDomain("home-1", "Home", null, null, null, listOf(anna), null)),
        admins = listOf(anna),
        invitations = listOf(Invitation("inv-1", "home-1", "cleo@example.com")),
    )

    /**
     * Returns what the effect emitted into the channel, not the flow's own items. replay = 8 keeps
     * up to eight emissions readable afterwards.
     */
    private fun send(email: String): List<Any?> = runBlocking {
        val channel = MutableSharedFlow<Any?>(replay = 8)
        @Suppress("UNCHECKED_CAST")
        (noService.handle(stateWith(household), SendInvitation(email), channel) as Flow<Any>).toList()
        channel.replayCache
    }

    @Test
    fun aMalformedAddressGetsTheEmailFieldsMessage() {
        // The address has no domain after the @, so the channel gets only the validation key.
        assertEquals(listOf("ValidationError_Email"), send("bo.berg@"))
    }

    @Test
    fun anAddressAlreadyInvitedGetsAlreadyInvited() {
        assertEquals(listOf(AlreadyInvited), send("cleo@example.com"))
    }

    @Test
    fun thePeopleAreSplitIntoAdminsAndMembers() {
        // loading starts true, so its reset to false by MembersLoaded can be seen.
        val reduced = HouseholdReducer.reduce(ConnectivityState(loading = true), MembersLoaded(listOf(anna, bo), true))
        assertEquals(listOf(anna), reduced.admins)
        assertEquals(listOf(bo), reduced.members)
        assertTrue(reduced.isAdmin)
        assertFalse(reduced.loading)
    }

    @Test
    fun receivedInvitationsStayWhenTheUserHasNoHousehold() {
        val received = ReceivedInvitation("inv-7", "home-2", InviterInfo("user-3", "dag.lund@example.com", "Dag", "Lund"), "2026-12-01")
        val loaded = HouseholdReducer.reduce(ConnectivityState(loading = true), InvitationsLoaded(listOf(received)))
        // NoHousehold is applied after the invitations have loaded, and the received list survives
        // that second step.
        assertEquals(listOf(received), HouseholdReducer.reduce(loaded, NoHousehold).receivedInvitations)
    }

    @Test
    fun aLoadShowsProgressOnlyBeforeTheFirstHousehold() {
        // An empty state shows no household, so a refresh sets loading. The state that already has
        // a household keeps loading false.
        assertTrue(HouseholdReducer.reduce(ConnectivityState(), RefreshHousehold()).loading)
        assertFalse(HouseholdReducer.reduce(household, RefreshHousehold()).loading)
    }
}
