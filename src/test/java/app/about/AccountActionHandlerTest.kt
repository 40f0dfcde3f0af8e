package app.about

import android.app.Application
import app.account2.SetLegalItem
import app.codec.Uuid
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActionViewModelRule

/** A legal item's switch on the about screens sends the item's new acceptance to the account actions.store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountActionHandlerTest {

    @get:Rule
    val actions = ActionViewModelRule()

    @Test
    fun theSwitchSendsTheItemWithItsAcceptanceAndOptIn() {
        val id = Uuid(1L, 2L)
        assertEquals(SetLegalItem(id, true, false), actions.eventOf {
            AccountActionHandler(actions.viewModel, 0).invoke(id, true, false)
        })
    }
}
