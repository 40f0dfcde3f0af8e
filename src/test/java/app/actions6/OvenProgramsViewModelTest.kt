/*
 * Gets OvenProgramsViewModel from the app's Koin graph, passing a SavedStateHandle with the
 * appliance and cavity ids as its parameter. The first test gives selectProgram programs of three
 * kinds and reads isButtonEnabled after each one. The second binds a socket service whose updates
 * flow throws, and expects the exception's message as the confirmation message. The Android
 * keystore is installed before each test, and Koin is stopped after each test so the global graph
 * does not carry over.
 */
package app.actions6

import androidx.lifecycle.SavedStateHandle
import app.loader.OvenController
import appliance.programs.Holder
import kotlinx.coroutines.flow.flow
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLooper
import socket.SocketService
import socket.SocketUpdate
import app.hood.PresentedProgram
import app.oven.entity.Program
import appliance.oven.CavityUnknownKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** Choosing an oven program (the view model from the app's Koin): when the action button is on. */
@RunWith(RobolectricTestRunner::class)
class OvenProgramsViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Wraps a kind in a program with no entries, since the tests vary only the kind.
     */
    private fun program(kind: CavityUnknownKind) = PresentedProgram(Program(kind, emptyList()))

    @Test
    fun aRealProgramEnablesTheButtonButUnknownAndStoneBakedPizzaDoNot() {
        val model: OvenProgramsViewModel = GlobalContext.get().get {
            parametersOf(SavedStateHandle(mapOf("applianceId" to "OV-1", "cavityId" to "UPPER")))
        }
        assertEquals(false, model.state.isButtonEnabled)
        model.selectProgram(program(CavityUnknownKind.AIR_FRY))
        assertEquals(true, model.state.isButtonEnabled)
        // The selected program's targetDurationEntry gives back the kind that was passed in,
        // showing the model keeps the program it was handed.
        assertEquals(CavityUnknownKind.AIR_FRY, model.state.selectedProgram.program.targetDurationEntry)
        model.selectProgram(program(CavityUnknownKind.STONE_BAKED_PIZZA))
        assertEquals(false, model.state.isButtonEnabled)
        model.selectProgram(program(CavityUnknownKind.UNKNOWN))
        assertEquals(false, model.state.isButtonEnabled)
    }

    @Test
    fun aFailingProgramsFlowShowsItsError() {
        val offline = object : SocketService {
            override val updates = flow<List<SocketUpdate>> { throw IllegalStateException("offline") }
        }
        loadKoinModules(module {
            // Rebinds Holder to an OvenController built around the failing socket service, with
            // every other dependency resolved from the graph. This has to be loaded before the
            // view model is fetched.
            single { Holder(OvenController(get(), get(), get(), offline, get(), get(), get(), get(), get(), get(), get(), get(), get())) }
        })
        val model: OvenProgramsViewModel = GlobalContext.get().get {
            parametersOf(SavedStateHandle(mapOf("applianceId" to "OV-1", "cavityId" to "UPPER")))
        }
        // Running pending main-looper work lets the flow's collection reach the exception before
        // the assertion reads the message.
        ShadowLooper.idleMainLooper()
        assertEquals("offline", model.confirmationState.value.confirmationMessage)
    }
}
