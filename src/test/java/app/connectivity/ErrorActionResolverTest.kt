/*
 * Exercises ErrorActionResolver as resolved from the global Koin context, after seeding the
 * FlowViewModel's AppState with a list of recorded onboarding connection errors.
 * AndroidKeyStoreForTests.install runs before each test, and Koin is stopped after it, so every
 * test starts from a new graph.
 */
package app.connectivity

import app.api.Keys
import app.care.debugmenu.AppState
import app.errors2.ErrorInfo
import app.errors2.PairingError
import app.viewmodel2.FlowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The setup error screen's "contact us" button, offered once the same error keeps coming back. */
@RunWith(RobolectricTestRunner::class)
class ErrorActionResolverTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Replaces the store's provisioning state with one whose screen flow holds exactly the given
     * errors, then fetches the resolver; the cast assumes the store's current state is an
     * AppState.
     */
    private fun resolverAfter(vararg errors: ErrorInfo): ErrorActionResolver {
        val store = GlobalContext.get().get<FlowViewModel>()
        val state = store.stateFlow.value as AppState
        val setup = state.provisioningState
        store.stateFlow.value = state.copy(
            provisioningState = setup.copy(screenFlow = setup.screenFlow.copy(onboardingConnectionErrors = errors.toList())),
        )
        return GlobalContext.get().get()
    }

    @Test
    fun aRecordedPairingErrorMetTwiceOffersContactUs() {
        val resolver = resolverAfter(PairingError(1), PairingError(1))
        assertEquals(Keys.textKey("Button_ContactUs"), resolver.buildErrorButton(null))
        assertNull(resolver.buildErrorButton(PairingError(0)))
    }

    @Test
    fun withNoErrorThereIsNoButton() {
        assertNull(resolverAfter().buildErrorButton(null))
    }

    @Test
    fun theGivenErrorIsCountedAgainstTheRecordedOnesOfItsCode() {
        val resolver = resolverAfter(PairingError(0), PairingError(1), PairingError(1))
        // The count is the recorded errors equal to the given one plus the given one itself: two
        // recorded code-1 errors plus this one give 3, which shows the button, while one recorded
        // code-0 error plus the given one gives 2, which does not.
        assertEquals(3, resolver.countMatchingErrors(PairingError(1)))
        assertEquals(Keys.textKey("Button_ContactUs"), resolver.buildErrorButton(PairingError(1)))
        assertEquals(2, resolver.countMatchingErrors(PairingError(0)))
        assertNull(resolver.buildErrorButton(PairingError(0)))
        // A code that was never recorded still counts 1, for the given error alone.
        assertEquals(0 + 1, resolver.countMatchingErrors(PairingError(2)))
    }
}
