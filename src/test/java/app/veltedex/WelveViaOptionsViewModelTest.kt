package app.veltedex

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests
import welvevia.OptionKind
import welvevia.WelveViaChildNode

/**
 * The assisted cooking options screen, built as its screen builds it (with its navigation
 * arguments) over the app's Koin; the program tree's service is a stand-in that is never available.
 */
@RunWith(RobolectricTestRunner::class)
class WelveViaOptionsViewModelTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private fun model() = WelveViaOptionsViewModel(
        SavedStateHandle(mapOf("applianceId" to "OV-1", "welveViaPath" to "Bread", "welveViaSelectedProgramPath" to "Bread/Rye")),
    ).also { ShadowLooper.idleMainLooper() }

    @Test
    fun aTreeThatCannotBeLoadedShowsAnErrorAndAnEmptyList() {
        val model = model()
        assertTrue(model.messageState.value.needsProcessing)
        assertTrue(model.messageState.value.isError)
        assertEquals(WelveViaOptionsViewState(false, "", emptyList(), null), model.getState())
    }

    @Test
    fun aPickedOptionGoesBackAsItsPathAndCloseReturnsToTheOven() {
        val model = model()
        model.onOptionClick(WelveViaChildNode(type = OptionKind.OPTION, name = "Sourdough", children = emptyList()))
        model.refreshNavigation()
        assertEquals("Bread/Sourdough", model.currentTopBar().stringDataToTransferBack)
        assertTrue(model.currentTopBar().needsProcessing)
        model.expandCard()
        assertEquals("appliance_card_expanded/ovenExpandedViewRoute/OV-1", model.currentTopBar().destination)
        assertTrue(model.currentTopBar().isBackToExpandedView)
    }
}
