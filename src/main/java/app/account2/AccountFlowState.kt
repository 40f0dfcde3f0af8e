package app.account2

import app.api.TextKey
import app.legal.LegalInformation
import app.legal.LegalInformationUrls
import app.wellbeing.reducer.State
import country.Country

/**
 * Flow state holds the country as nullable, and legal URLs as required while legal information
 * itself is nullable; alreadyAddedMarketingChannels is a List here, while the action supplies an
 * ArrayList.
 */
data class AccountFlowState(@JvmField val saveProgress: Boolean, @JvmField val country: Country?, val email: String, val name: String, val familyName: String?, val password: String, val isValid: Boolean, val errorTitle: TextKey?, val errorDescription: TextKey?, val legalInformationUrls: LegalInformationUrls, @JvmField val legalInformation: LegalInformation?, @JvmField val isLegalInformationProgress: Boolean, val isUserAlreadyExists: Boolean, val regToken: String?, val missingFields: List<*>, val alreadyAddedMarketingChannels: List<*>, val isMarketingAlreadyChecked: Boolean?, val actionsPerformedForCountry: Boolean, val gigyaInitialized: Boolean,
    /** The legal check for the country is done (GetFirmwareUpdatesDone) and found legal items to show. */
    val legalItemsAvailable: Boolean = false,
    /** The legal check for the country is done. */
    val legalCheckDone: Boolean = false,
    /** The registration ended with an error that is shown. */
    val hasError: Boolean = false,
) : State
