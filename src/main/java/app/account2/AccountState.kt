package app.account2

import account.model.Address2
import account.model.MeasurementUnits
import account.model.PhoneNumber
import account.model.Terms
import account.model.UserIdentity
import app.api.TextKey
import app.legal.LegalInformationUrls
import app.wellbeing.reducer.State

/**
 * Immutable screen state for the account area; reducers replace it through copy rather than
 * mutating it.
 */
data class AccountState (
        val loadProgress: Boolean,
        val saveProgress: Boolean,
        val email: String?,
        val country: Country?,
        val enabledMarketingChannels: List<MarketingChannel>?,
        val name: String,
        val familyName: String?,
        val phoneNumbers: List<PhoneNumber>?,
        val address: Address2?,
        val identities: List<UserIdentity?>?,
        @JvmField val measurementUnits: MeasurementUnits?,
        @JvmField val firmwareUpdates: Boolean,
        val terms: Terms?,
        val legalInformationUrls: LegalInformationUrls,
        val errorTitle: TextKey?,
        val errorDescription: TextKey?,
        val showRefreshScreen: Boolean,
        val userId: String?,
        /** The account's e-mail belongs to an existing user (UserAlreadyExists). */
        val userAlreadyExists: Boolean = false,
        /** The account lacks fields that the account service requires (AccountIsMissingRequiredFields). */
        val missingRequiredFields: Boolean = false,
): State {
    /**
     * Always includes the separating space, so a null familyName gives "Ann " with a trailing
     * space.
     */
    fun getFullName(): String = "${name} ${familyName ?: ""}"

    /** The copy that Java callers make with the first eighteen fields; the two flags carry over. */
    fun copy(
        loadProgress: Boolean, saveProgress: Boolean, email: String?, country: Country?,
        enabledMarketingChannels: List<MarketingChannel>?, name: String, familyName: String?,
        phoneNumbers: List<PhoneNumber>?, address: Address2?, identities: List<UserIdentity?>?,
        measurementUnits: MeasurementUnits?, firmwareUpdates: Boolean, terms: Terms?,
        legalInformationUrls: LegalInformationUrls, errorTitle: TextKey?, errorDescription: TextKey?,
        showRefreshScreen: Boolean, userId: String?,
    ): AccountState = AccountState(
        loadProgress, saveProgress, email, country, enabledMarketingChannels, name, familyName, phoneNumbers,
        address, identities, measurementUnits, firmwareUpdates, terms, legalInformationUrls, errorTitle,
        errorDescription, showRefreshScreen, userId, userAlreadyExists, missingRequiredFields,
    )
    /**
     * Returns the first phone whose type matches "Mobile" in any case, or "" when the list is null
     * or has no match.
     */
    fun getMobilePhoneNumber(): String = phoneNumbers?.find { it.type.equals("Mobile", ignoreCase = true) }?.number ?: ""

    /** The account's country, under the name the locale lookups give it (its region). */
    val region: Country?
        get() = country
}
