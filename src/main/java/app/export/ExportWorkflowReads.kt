package app.export

import app.appliance32.WellbeingPurifierState
import app.connection.ConnectionStateMonitor
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.connectivity2.StorageMode
import app.country.Country
import app.localization.CountryRepository2
import app.state.ConfigCountries
import app.state.CoreState
import geo.CountryZone

/** The countries of the configuration as [ExportWorkflow] reads them ([CountryList.list]). */
class CountryList(val list: List<Country>)

/** The configuration's countries that the store holds. */
val CoreState.countries: CountryList
    get() = CountryList(configState.countries)

/**
 * What the account flow holds while the user signs up or chooses a country: the country chosen
 * there ([pendingCountry], null: none) and its legal addresses ([legalUrls]).
 */
class OnboardingInfo(val pendingCountry: Country?, val legalUrls: app.legal.LegalInformationUrls)

/** The account flow's country and legal addresses. */
val CoreState.onboarding: OnboardingInfo
    get() = OnboardingInfo(accountFlowState.country, accountFlowState.legalInformationUrls)

/** The market zone of the country, under the name the analytics report it by. */
val Country.businessRegion: CountryZone
    get() = zone

/** The zone's id: its name. */
fun CountryZone.id(): String = name

/** The country code to fall back on: the one of the device's network or locale. */
fun CountryRepository2.Companion.defaultCountryCode(): String = CountryRepository2.detectCountryCode()

/** The app's connectivity as the purifier state's readers see it: its [monitor]. */
class PurifierConnectivity(val monitor: ConnectionStateMonitor)

/** The app's connectivity ([ConnectionStateMonitor.shared]). */
val WellbeingPurifierState.connectivity: PurifierConnectivity
    get() = PurifierConnectivity(ConnectionStateMonitor.shared)

/** Writes an empty entry at [key] of [mode] (a new session starts without an id). */
fun CacheManager.put(mode: StorageMode, key: String): Boolean =
    putCached(mode, key, "", String::class)

/**
 * Makes the signed-in user with [email] the toggle user (as app.integrity.UserContextUpdater does),
 * keeping the country of the toggle user before, else the device's.
 */
fun FeatureToggleManager.updateEmail(email: String) {
    val country = user?.getAttribute("Country") as? String ?: java.util.Locale.getDefault().country
    user = com.configcat.User.newBuilder().email(email).country(country).build(email)
}
