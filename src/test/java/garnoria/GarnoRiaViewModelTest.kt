package garnoria

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The recipe optimiser's URL screen: the address typed in is checked on import, and typing again
 * clears the invalid mark. The view model is taken from the app's Koin with the screen's arguments.
 */
@RunWith(RobolectricTestRunner::class)
class GarnoRiaViewModelTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun anInvalidAddressIsMarkedOnImportUntilTheUserTypesAgain() {
        val viewModel = GlobalContext.get().get<GarnoRiaViewModel> { parametersOf(SavedStateHandle()) }
        val type = UrlInputActions(viewModel, 1)
        val import = UrlInputActions(viewModel, 0)

        type("my favourite lasagne")
        import(Unit)
        assertFalse(viewModel.currentState().isValidUrl)
        assertFalse(viewModel.currentState().progress)

        type("https://recipes.example.org/lasagne")
        assertTrue(viewModel.currentState().isValidUrl)
        assertEquals("https://recipes.example.org/lasagne", viewModel.currentState().urlInput)
        import(Unit)
        assertTrue(viewModel.currentState().isValidUrl)
    }
}
