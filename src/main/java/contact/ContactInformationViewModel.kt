package contact

import account.model.AccountPreferences
import account.model.Address
import account.model.PhoneNumber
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

/**
 * The contact information screen's model: loads the account's contact details from the account service
 * (app.account2.AccountDetailsClient) and saves the changed ones through its partial user update
 * (authentication.request.UpdateUserRequest: name, country, mobile number, address). The account service's update
 * carries no e-mail address, so the form shows it without changing it. Without a client (a model made with no
 * service) the edit stays in memory.
 */
class ContactInformationViewModel(
    val sessionRepository: ContactSessionRepository = ContactSessionRepository(),
    private val client: app.account2.AccountDetailsClient? = null,
) : ViewModel() {
    private val results = MutableSharedFlow<ContactUpdateResult>(extraBufferCapacity = 1)
    val updateResults: Flow<ContactUpdateResult> = results.asSharedFlow()

    /** The account as the service last gave it (its other phone numbers and address parts are kept on save). */
    private var account: AccountPreferences? = null

    init {
        if (client != null) viewModelScope.launch {
            val answer = client.fetchAccount()
            val loaded = answer.data
            if (answer.success && loaded != null) {
                account = loaded
                sessionRepository.state.value = ContactSession(SessionUser(loaded.userId.orEmpty()), SessionAccount(detailsOf(loaded)))
            }
        }
    }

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
            val before = current.account.details
            val after = AccountDetails(name, before.email, phoneNumber, address, country, marketingPermission)
            val saved = client == null || client.updateUser(updateOf(before, after, account)).success
            if (!saved) {
                results.emit(ContactUpdateResult("Snackbar_CantApplyTryAgain_Err", false, SnackbarType.ERROR))
                return@launch
            }
            sessionRepository.state.value = current.copy(account = SessionAccount(after))
            results.emit(ContactUpdateResult("Snackbar_SettingUpdated", true, SnackbarType.SUCCESS))
        }
    }

    companion object {
        private const val MOBILE = "Mobile"

        /** The contact details the screen shows for the account service's [account]. */
        fun detailsOf(account: AccountPreferences) = AccountDetails(
            name = listOfNotNull(account.givenName, account.familyName).filter { it.isNotBlank() }.joinToString(" "),
            email = account.email.orEmpty(),
            phoneNumber = account.phoneNumbers?.firstOrNull { it.type.equals(MOBILE, ignoreCase = true) }?.number.orEmpty(),
            address = account.address?.street.orEmpty(),
            country = account.country?.countryCode.orEmpty(),
            marketingPermission = !account.enabledMarketingChannels.isNullOrEmpty(),
        )

        /**
         * The partial update that turns [before] into [after]: only the changed fields are set. The name's first word is
         * the first name, the rest the last name; the mobile number replaces the account's mobile entry and keeps its
         * other numbers; the address text is the street, the other parts of [account]'s address stay.
         */
        fun updateOf(before: AccountDetails, after: AccountDetails, account: AccountPreferences?): authentication.request.UpdateUserRequest {
            val name = after.name.trim().split(Regex("\\s+"), limit = 2)
            val phone = after.phoneNumber.trim()
            val street = after.address.trim()
            val old = account?.address
            return authentication.request.UpdateUserRequest(
                firstName = name[0].takeIf { after.name != before.name },
                lastName = name.getOrElse(1) { "" }.takeIf { after.name != before.name },
                countryCode = after.country.trim().uppercase().takeIf { after.country != before.country },
                phoneNumbers = if (after.phoneNumber == before.phoneNumber) null else
                    account?.phoneNumbers.orEmpty().filterNot { it.type.equals(MOBILE, ignoreCase = true) } +
                        listOfNotNull(PhoneNumber(MOBILE, phone).takeIf { phone.isNotEmpty() }),
                address = if (after.address == before.address) null else
                    Address(street, old?.contactCareOf, old?.zipCode, old?.apartmentNumber, old?.city, old?.state),
            )
        }
    }
}
