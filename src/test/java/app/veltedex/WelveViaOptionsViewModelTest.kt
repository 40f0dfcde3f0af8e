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
 * arguments) over the app's Koin; no user is signed in, so the program tree's client cannot load it.
 */
@RunWith(RobolectricTestRunner::class)
class WelveViaOptionsViewModelTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private fun model() = WelveViaOptionsViewModel(
        SavedStateHandle(mapOf("applianceId" to "OV-1", "welveViaPath" to "Bread", "welveViaSelectedProgramPath" to "Bread/Rye")),
    ).also { model ->
        // the program tree's client answers off the main thread; wait for its failure to land
        repeat(200) { ShadowLooper.idleMainLooper(); if (model.messageState.value.needsProcessing) return@also; Thread.sleep(10) }
    }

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
