/*
 * The tests run the robot cleaner's row and sheet actions against a view model from
 * ActionViewModelRule and compare the event each action emits with the expected command. Every
 * call uses one ApplianceWrapper for robot r1, filled with each enum's first value and nulls. The
 * sheet variant also records each state passed to its callback, so the last test can check that
 * every sheet action hides the sheet.
 */
package app.cleaning.ui

import android.app.Application
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance32.CancelSelfClean
import app.appliance32.FindMe
import app.appliance32.SetCarpetAvoidCommand
import app.appliance32.SetDirtRecognitionAction
import app.appliance32.StartSelfClean
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.settings.commands.SetZalbeLioGoodToKnowTip
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import cleaning.CleaningScope
import cleaning.CleaningStatus
import cleaning.Direction
import cleaning.MopMode
import cleaning.Placement
import cleaning.Stretch
import cleaning.VacuumMode
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wellbeing.RvcVariant
import testsupport.ActionViewModelRule

/**
 * The robot cleaner's settings rows (each row kind sends its own command for the robot) and its
 * self-clean sheet's buttons (cancel or start the self-clean, then hide the sheet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddItemActionTest {

    @get:Rule
    val actions = ActionViewModelRule()

    /**
     * Only the id "r1" appears in the expected commands; the other arguments just fill the
     * constructor.
     */
    private val robot = ApplianceWrapper(
        "r1", "Robot", ApplianceType.WellbeingGordias, LocalDateTime(2026, 1, 1, 0, 0), null, ConnectionState.Connected,
        RvcVariant.entries.first(), null, null, Placement.entries.first(), null, null,
        VacuumMode.entries.first(), MopMode.entries.first(), "1.0", "SN-r1",
        CleaningRepetition.entries.first(), CleaningStatus.entries.first(), Direction.entries.first(), 80,
        CleaningScope.entries.first(), emptyList(), null, Alignment.entries.first(), null, null, null, null,
        null, null, null, Stretch.entries.first(), null, null,
    )

    /**
     * This list collects the states passed to the sheet callback across every call in one test.
     */
    private val sheets = mutableListOf<Any?>()

    /**
     * eventOf returns the event the action emits while the block runs; with sheet set,
     * HiddenSheetAction is used with the recording callback, and otherwise AddItemAction.
     */
    private fun sent(kind: Int, sheet: Boolean = false): Any = actions.eventOf {
        if (sheet) HiddenSheetAction(actions.viewModel, robot, { state: Any? -> sheets += state }, kind).invoke()
        else AddItemAction(actions.viewModel, robot, kind).invoke()
    }

    @Test
    fun eachRowKindSendsItsCommandForTheRobot() {
        assertEquals(SetZalbeLioGoodToKnowTip("r1"), sent(0))
        assertEquals(FindMe("r1"), sent(1))
        // Kinds 2 and 3 both send carpet avoid, first off and then on; kind 4 sends dirt
        // recognition off.
        assertEquals(SetCarpetAvoidCommand("r1", false), sent(2))
        assertEquals(SetCarpetAvoidCommand("r1", true), sent(3))
        assertEquals(SetDirtRecognitionAction("r1", false), sent(4))
    }

    @Test
    fun anyOtherKindTurnsDirtRecognitionOn() {
        // Kind 5 and -1 both give dirt recognition on, so kinds outside 0 to 4 fall through to
        // that command.
        assertEquals(SetDirtRecognitionAction("r1", true), sent(5))
        assertEquals(SetDirtRecognitionAction("r1", true), sent(-1))
    }

    @Test
    fun selfCleanSheetKindZeroCancelsAndOthersStartEachHidingTheSheet() {
        assertEquals(CancelSelfClean("r1"), sent(0, sheet = true))
        assertEquals(StartSelfClean("r1"), sent(1, sheet = true))
        assertEquals(StartSelfClean("r1"), sent(7, sheet = true))
        // The three sheet calls each record one Hidden state with true, so the list holds exactly
        // three equal entries.
        assertEquals(List(3) { ModalBottomSheetState(SheetState.Hidden, true) }, sheets)
    }
}
