/*
 * Feeds ProvisioningRetryHandler.runStateAction provisioning states taken from the store's initial
 * AppState. Each state gets its connection errors and retry count replaced. The test compares the
 * simple class names of everything emitted, in order.
 */
package app.appliance4

import app.appliance.model2.NiuNavigate
import app.appliance.model2.SetupComplete
import app.care.debugmenu.AppState
import app.errors2.ErrorInfo
import app.retry.RetryOnboarding
import app.setup2.ApplianceState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The end of an appliance setup (ProvisioningRetryHandler, as the provisioning flows build it), on
 * the provisioning state of the app's store: a running setup moves on; a failed one is reported,
 * offered a retry for the retryable codes while retries are left, and completed.
 */
@RunWith(RobolectricTestRunner::class)
class ProvisioningRetryHandlerTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Reason and error code are both the given code. toResult throws NotImplementedError, so any
     * call to it during a test fails that test.
     */
    private class CodeError(private val code: String) : ErrorInfo {
        override fun getReason() = code
        override fun getCause(): String? = null
        override fun getErrorCode() = code
        override fun getErrorDetails(): String? = null
        override fun toResult() = TODO()
    }

    /**
     * A null emission is recorded as the text null, so it still shows in its place in the order.
     */
    private fun emitted(state: ApplianceState): List<String> = runBlocking {
        val out = mutableListOf<Any?>()
        ProvisioningRetryHandler().runStateAction(FlowCollector { out += it }, state)
        out.map { it?.javaClass?.simpleName ?: "null" }
    }

    /**
     * Puts exactly one error with the given code into the screen flow and sets the retry count.
     * Everything else stays as in the store's initial state.
     */
    private fun failed(setup: ApplianceState, code: String, retries: Int) = setup.copy(
        screenFlow = setup.screenFlow.copy(onboardingConnectionErrors = listOf(CodeError(code))),
        networkState = setup.networkState.copy(retryCount = retries),
    )

    @Test
    fun aFailedSetupIsReportedRetriedWhileAllowedAndCompleted() {
        val setup = (GlobalContext.get().get<FlowViewModel>().stateFlow.value as AppState).provisioningState
        val report = "AddAppliance2"
        val retry = RetryOnboarding::class.java.simpleName
        val done = listOf(SetupComplete.javaClass.simpleName, NiuNavigate.javaClass.simpleName)

        // The initial state has no connection errors and only navigates on.
        assertEquals(listOf(NiuNavigate.javaClass.simpleName), emitted(setup))
        // AJ005 with a retry count of 1 gets a RetryOnboarding between the report and the
        // completion. With a count of 2 it gets none. G001 gets none even at 0.
        assertEquals(listOf(report, retry) + done, emitted(failed(setup, "AJ005", 1)))
        assertEquals(listOf(report) + done, emitted(failed(setup, "AJ005", 2)))
        assertEquals(listOf(report) + done, emitted(failed(setup, "G001", 0)))
    }
}
