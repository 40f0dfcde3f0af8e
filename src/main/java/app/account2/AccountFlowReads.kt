package app.account2

import app.auth.gigya.ProfileField
import app.auth.gigya.ProfileFieldCompanion
import app.care.debugmenu.AppState
import app.country.Country
import consent.MarketingChannel
import gigya.sdk.Gigya
import helpers.Consent
import helpers.consentOf
import java.util.Locale
import locale.LocaleProvider

/*
 * The account flow's values under the names AccountStateHandler reads them, from the state the
 * app keeps (AppState, AccountFlowState).
 */

/** Whether the legal documents of the flow's country are being loaded. */
val AccountFlowState.legalRequested: Boolean
    get() = isLegalInformationProgress

/** The consent shown with the loaded legal information; null until it is loaded. */
val AccountFlowState.consent: Consent?
    get() = legalInformation?.let { consentOf(it, country) }

/** The marketing consent the account already holds (null when unknown). */
val AccountFlowState.savedConsent: Boolean?
    get() = isMarketingAlreadyChecked

/** The marketing channels the account already agreed to. */
val AccountFlowState.consentChannels: List<MarketingChannel>
    get() = alreadyAddedMarketingChannels.mapNotNull { channel ->
        channel as? MarketingChannel ?: MarketingChannel.entries.firstOrNull { it.name.equals(channel.toString(), ignoreCase = true) }
    }

/** The profile fields the pending registration asks for. */
val AccountFlowState.requiredFields: Set<ProfileField>
    get() = missingFields.flatMapTo(LinkedHashSet()) { field ->
        if (field is ProfileField) listOf(field) else ProfileFieldCompanion.findMatching(field.toString()).filterIsInstance<ProfileField>()
    }

/** The first name typed into the registration. */
val AccountFlowState.firstName: String
    get() = name

/** The pending registration: its registration token. */
val AccountFlowState.credentials: String?
    get() = regToken

/** The countries the app is configured for. */
data class CountryConfig(val countries: List<Country>)

/** The countries of the app's country configuration. */
val AppState.countryConfig: CountryConfig
    get() = CountryConfig(appCoreState.countries.filterIsInstance<Country>())

/** The registration as analytics tracks it: its [journey], its [flowName] and where it was entered. */
data class RegistrationJourney(val journey: String, val flowName: String, val entryPoint: String)

/** The registration the account flow runs: entered from where the sign-in started. */
val AppState.registration: RegistrationJourney
    get() = RegistrationJourney("CreateAccount", "CreateAccount", signInSource.name)

/** Whether the SDK holds a session. */
fun Gigya.isLoggedIn(): Boolean = isLoggedIn

/** The phone's language (its ISO 639 code). */
fun LocaleProvider.currentLanguages(): String = Locale.getDefault().language
