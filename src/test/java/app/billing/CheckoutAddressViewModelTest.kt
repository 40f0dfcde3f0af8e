package app.billing

import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The checkout address and billing country screens' view model as OneApp's Koin builds it: loading
 * the form's fields asks the delivery address service, which no signed-in session (there is none
 * in a run) can reach, so the form stops loading and says that something went wrong.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutAddressViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun loadingTheFieldsWithoutASessionEndsWithAnError() = runBlocking {
        AndroidKeyStoreForTests.install()
        val viewModel = GlobalContext.get().get<CheckoutAddressViewModel>()
        @Suppress("UNCHECKED_CAST")
        val effects = viewModel.sideEffectFlow as SharedFlow<Any?>
        val shown = async(Dispatchers.Default) { withTimeout(10_000) { effects.first() } }
        while (viewModel.sideEffects.subscriptionCount.value == 0) Thread.sleep(5)

        viewModel.loadFields()

        assertEquals(SnackbarMessage(viewModel.somethingWentWrongTitle, SnackbarType.ERROR), shown.await())
        assertFalse(viewModel.getUiState().value.isLoading)
    }
}
