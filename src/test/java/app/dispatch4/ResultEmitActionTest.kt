/*
 * Runs ResultEmitAction through ActionViewModelRule, which catches what the view model receives
 * while the action is invoked. Two constructor orders are exercised: view model first takes the
 * serial path, and keyboard first takes the name path. The fake keyboard records each hide, so the
 * tests check that a given controller is closed once and that a null one is skipped.
 */
package app.dispatch4

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.setup2.BarcodeResult
import app.setup2.ManualEntryResult
import app.setup2.SaveApplianceName
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActionViewModelRule

/** The setup screens' submit: a typed or scanned serial goes out as a scan or manual result, a name is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultEmitActionTest {

    @get:Rule
    val actions = ActionViewModelRule()
    private val calls = mutableListOf<String>()
    private val keyboard = object : SoftwareKeyboardController {
        override fun show() = Unit
        override fun hide() { calls += "hide" }
    }

    /**
     * Passes the invocation to the rule's eventOf and returns what it yields, which the tests
     * compare by equality with the setup2 result types.
     */
    private fun sent(action: ResultEmitAction): Any = actions.eventOf { action.invoke() }

    @Test
    fun aTwentyFourCharacterValueIsSentAsAScanAndOthersAsTyped() {
        // The action treats a 24-character value as a scan; the next line uses 23 characters to
        // sit just under that length.
        val serial = "A".repeat(24)
        assertEquals(BarcodeResult(serial), sent(ResultEmitAction(actions.viewModel, keyboard, mutableStateOf(serial))))
        assertEquals(ManualEntryResult("A".repeat(23)), sent(ResultEmitAction(actions.viewModel, null, mutableStateOf("A".repeat(23)))))
        assertEquals(listOf("hide"), calls)
    }

    @Test
    fun theNameFormClosesTheKeyboardAndSavesTheName() {
        assertEquals(SaveApplianceName("Kitchen"), sent(ResultEmitAction(keyboard, actions.viewModel, mutableStateOf("Kitchen"))))
        assertEquals(listOf("hide"), calls)
    }
}
