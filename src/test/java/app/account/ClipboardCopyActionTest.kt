/*
 * Checks that ClipboardCopyAction, built from an account state and an integer kind, gives a
 * mutable state seeded with one line of the account's address for address kinds. For kind 6 it
 * instead puts the account's user id on the system clipboard. Robolectric supplies a clipboard
 * service whose contents the test reads back.
 */
package app.account

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import account.model.Address
import app.account2.AccountState
import app.legal.LegalInformationUrls
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The account screen's address fields and its "copy user id" command. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipboardCopyActionTest {

    /**
     * Each of the six Address values is distinct, so the line each kind picks can be told apart;
     * userId is what kind 6 must copy.
     */
    private val account = AccountState(
        loadProgress = false,
        saveProgress = false,
        email = "ann@example.com",
        country = null,
        enabledMarketingChannels = null,
        name = "Ann",
        familyName = "Lee",
        phoneNumbers = null,
        address = Address("Main Street 1", "c/o Bo", "12345", "4B", "Lund", "Skane"),
        identities = null,
        measurementUnits = null,
        firmwareUpdates = false,
        terms = null,
        legalInformationUrls = LegalInformationUrls("t", "p", "g", "c"),
        errorTitle = null,
        errorDescription = null,
        showRefreshScreen = false,
        userId = "user-42",
    )

    @get:Rule
    val context = AppContextRule()

    @Test
    fun eachAddressKindStartsAFieldWithItsLine() {
        // Kinds 0, 4 and 5 yield the first, fifth and sixth Address constructor values. The result
        // is cast to MutableState only to read its starting value.
        assertEquals("Main Street 1", (ClipboardCopyAction(account, 0)() as MutableState<*>).value)
        assertEquals("Lund", (ClipboardCopyAction(account, 4)() as MutableState<*>).value)
        assertEquals("Skane", (ClipboardCopyAction(account, 5)() as MutableState<*>).value)
    }

    @Test
    fun theLastKindCopiesTheUserIdToTheClipboard() {
        // The call's result is ignored; its effect is checked through the clipboard.
        ClipboardCopyAction(account, 6)()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The !! makes the test fail with an exception if nothing was copied.
        assertEquals("user-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
