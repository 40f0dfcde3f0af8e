package contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** The contact details of the account. */
data class AccountDetails(
    val name: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val address: String = "",
    val country: String = "",
    val marketingPermission: Boolean = false,
)

/** The signed-in user: their id and the credentials their changes are sent with. */
data class SessionUser(val userId: String = "", val credentials: String = "")

/** The account of the session. */
data class SessionAccount(val details: AccountDetails = AccountDetails())

/** The session the contact screen edits: its user and account. */
data class ContactSession(val user: SessionUser = SessionUser(), val account: SessionAccount = SessionAccount())

/** Keeps the session's contact details. */
class ContactSessionRepository {
    val state = MutableStateFlow(ContactSession())
}

/** The result of a contact update: its message's text key, whether it worked and how it shows. */
data class ContactUpdateResult(val messageKey: String, val isSuccess: Boolean, val snackbarType: SnackbarType)

/** The contact information screen's model: edits the account's contact details. */
class ContactInformationViewModel(
    val sessionRepository: ContactSessionRepository = ContactSessionRepository(),
) : ViewModel() {
    private val results = MutableSharedFlow<ContactUpdateResult>(extraBufferCapacity = 1)
    val updateResults: Flow<ContactUpdateResult> = results.asSharedFlow()

    /** Saves the contact details of the user [userId] and reports the result. */
    fun updateContactInformation(
        userId: String,
        credentials: String,
        name: String,
        email: String,
        phoneNumber: String,
        address: String,
        country: String,
        marketingPermission: Boolean,
    ) {
        val current = sessionRepository.state.value
        if (current.user.userId != userId) {
            results.tryEmit(ContactUpdateResult("Snackbar_CantApplyTryAgain_Err", false, SnackbarType.ERROR))
            return
        }
        viewModelScope.launch {
            sessionRepository.state.value = current.copy(
                account = SessionAccount(AccountDetails(name, email, phoneNumber, address, country, marketingPermission)),
            )
            results.emit(ContactUpdateResult("Snackbar_SettingUpdated", true, SnackbarType.SUCCESS))
        }
    }
}
