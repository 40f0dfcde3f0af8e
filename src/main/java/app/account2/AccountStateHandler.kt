/*
 * Handles one account-flow event per instance, reading the current app state and calling
 * repositories held by the view model, then emits follow-up events to a collector. Several events
 * chain through the same handler: a confirmed country probe caches the found country and can
 * trigger a legal-documents request, and a failed country fetch after registration leads back to
 * the probe. One-off UI messages and completion or existing-account effects go to the shared sink
 * instead of the collector.
 */
package app.account2

import app.provisioning3.SetAccountAlertState as AccountAlert
import app.provisioning3.AccountError as AlertType
import app.api.Keys
import app.care.debugmenu.AppState
import callbacks.GigyaResultCallback
import consent.MarketingChannel as ConsentChannel
import country.Country
import app.ui10.cache
import extensions.trackScreen
import forms.ClearForm
import helpers.createConsent
import helpers.termsInfoFor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.localization.CountryRepository2
import mappers.toLegalInformation
import navigation.Screen
import app.connectivity2.StorageMode
import profile.ConsentPolicy
import app.auth.gigya.ProfileField
import profile.Terms
import profile.TermsVersion
import registration.AccountCreated
import registration.CountryFetchFailed
import registration.DuplicateEmail
import registration.ShowError
import request.RegistrationRequest
import signin.PrefillSignIn
import app.wellbeing.reducer.Action2
import tracking.AccountErrorEvent
import care.scheduler.UiMessage
import account.model.AreaUnit
import account.model.DistanceUnit
import account.model.TemperatureUnit
import session.UnitPreferences
import account.model.VolumeUnit
import account.model.MassUnit as WeightUnit

/**
 * Holds a single event, so each event needs its own handler, while the view model, state snapshot
 * and sink can be shared between handlers.
 */
class AccountStateHandler(
    private val event: Action2,
    private val viewModel: PhoneNumberRouter,
    private val state: AppState,
    private val sink: MutableSharedFlow<Any>
) {

    /**
     * Dispatches on the event's type; every branch either emits further events or returns early
     * without emitting anything.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any>
    ) {
        when (event) {
            is LogIn -> {
                // Clears the consent flag and cached country on the auth repository before
                // verifying, so values from an earlier session are not carried into this login.
                val authRepository = viewModel.authRepository
                authRepository.isConsentGranted = false
                authRepository.cachedCountry = ""
                val result = authRepository.verifyCredentials(
                    viewModel.countryRepository.getCountry(), event.token
                )
                // Close a Gigya session that is still open
                if (viewModel.authRepository.gigyaClient?.gigya?.isLoggedIn() == true) {
                    // Runs before the result check, so an open Gigya session is logged out whether
                    // or not verification succeeded.
                    viewModel.authRepository.gigyaClient?.gigya?.let { gigya ->
                        if (gigya.isLoggedIn()) {
                            gigya.logout(GigyaResultCallback(null, 2))
                        }
                    }
                }
                // A failed verification ends silently: no event is emitted and onCompleted is not
                // called.
                if (!result.isSuccess) return
                collector.emit(CredentialsVerified)
                viewModel.flowCallbacks.onCompleted()
            }

            is ProbeParameterKey -> {
                // Tries the cached country first, then the detected country code; if neither
                // matches a configured country the branch returns with nothing emitted.
                val countries = state.countryConfig.countries
                val validCountry = Country.find(
                    viewModel.countryRepository.getCachedCountry(), countries
                ) ?: Country.find(CountryRepository2.detectCountryCode(), countries)
                ?: return
                // Emitting FeatureKey2 makes this handler persist the country code if it differs
                // from the cached one.
                collector.emit(FeatureKey2(validCountry))
                viewModel.flowCallbacks.onCountrySelected(validCountry.code, event.confirmed)
                val flowState = state.accountFlowState
                // Legal documents are requested only once per flow: not when a request was already
                // made or consent already exists.
                if (!flowState.legalRequested && flowState.consent == null) {
                    collector.emit(Cavity)
                }
            }

            is FeatureKey2 -> {
                // A null country or null code skips the write; the existing cached value is left
                // in place.
                if (event.country?.code != viewModel.countryRepository.getCachedCountry()) {
                    event.country?.code?.let {
                        viewModel.countryRepository.storage.cache(
                            StorageMode.PersistentForever, "AuthRepoCountryCacheKey", it, String::class
                        )
                    }
                }
            }

            is WellbeingDehumidifierAlertEntity -> {
                // Re-runs the country probe with confirmed set to true.
                collector.emit(ProbeParameterKey(true))
            }

            is Cavity -> {
                // A missing country and a failed response both fall through to the error path
                // below; success emits legal information before consent and returns.
                val country = state.accountFlowState.country
                if (country != null) {
                    val response = viewModel.legalRepository.getLegalDocuments(country.code)
                    if (response.isSuccess) {
                        val legalInformation = toLegalInformation(response.data)
                        val consent = createConsent(legalInformation, country, true)
                        collector.emit(SetLegalInformation(legalInformation))
                        collector.emit(SetConsent(consent))
                        return
                    }
                }
                sink.emit(UiMessage.GenericError)
                collector.emit(LegalInformationUnavailable)
            }

            is CavityMode -> {
                val flowState = state.accountFlowState
                val languages = viewModel.localeProvider.currentLanguages()
                val countryCode = flowState.country?.code ?: ""
                // The check ignores case, so "US" and "us" both get imperial units, while an empty
                // code gets metric.
                val measurementSystem = if (countryCode.lowercase() == "us") {
                    UnitPreferences(
                        DistanceUnit.Miles, TemperatureUnit.Fahrenheit,
                        AreaUnit.SquareFeet, WeightUnit.Pound,
                        VolumeUnit.FluidOunce
                    )
                } else {
                    UnitPreferences.metric()
                }

                val consent = flowState.consent
                // Channels are recomputed only when the consent's acceptance differs from the
                // saved value; a null consent gives a null acceptance, which differs from any
                // non-null saved value.
                val selectedChannels = if (consent?.isAccepted != flowState.savedConsent) {
                    val channels = flowState.consentChannels.map { it.name }.toMutableSet()
                    val lowered = countryCode.lowercase()
                    // au and nz start with every channel, other countries with e-mail only
                    val defaults = if (lowered == "au".lowercase() || lowered == "nz".lowercase()) {
                        ConsentChannel.entries
                    } else {
                        listOf(ConsentChannel.EMAIL)
                    }
                    val defaultNames = defaults.map { it.name }
                    // Accepted consent adds the defaults to the existing channels, for example all
                    // channels for "AU" or just EMAIL for "DE"; otherwise the set ends up empty.
                    if (consent != null && consent.isAccepted) {
                        channels.addAll(defaultNames)
                    } else {
                        channels.clear()
                    }
                    channels
                } else {
                    null
                }

                val termsInfo = termsInfoFor(countryCode)
                val terms = Terms(TermsVersion(termsInfo.termsVersion, termsInfo.privacyVersion))
                val requiredFields = flowState.requiredFields
                // Only the fields the registration asks for are sent
                val consentList = if (ProfileField.ToSOneApp in requiredFields && selectedChannels != null) {
                    selectedChannels.toMutableList()
                } else {
                    null
                }
                val acceptedTerms = if (ProfileField.ToSOneApp in requiredFields) terms else null
                val country = if (ProfileField.Country in requiredFields) countryCode else null
                val units = if (ProfileField.Country in requiredFields) measurementSystem else null
                val firstName = if (ProfileField.FirstName in requiredFields) flowState.firstName else null
                val lastName = if (ProfileField.LastName in requiredFields) "." else null
                // Computed from the country code on every request, unlike the fields above that
                // depend on requiredFields.
                val explicitConsent = ConsentPolicy.requiresExplicitConsent(countryCode)
                val dataSourceCode = if (ProfileField.DataSourceCode in requiredFields) 640 else null
                val language = if (ProfileField.Languages in requiredFields) languages else null
                val request = RegistrationRequest(
                    language, country, firstName, lastName, acceptedTerms,
                    consentList, explicitConsent, units, dataSourceCode
                )

                // Registers with the credentials held in the flow state.
                val result = viewModel.countryRepository.registrationApi.register(flowState.credentials, request)
                if (result.isSuccess) {
                    // After a successful registration the country is read back from the profile;
                    // an unknown code removes the cached country, and the following FeatureKey2
                    // with null writes nothing.
                    val countryResponse = viewModel.countryRepository.profileApi.fetchCountryCode()
                    if (countryResponse.isSuccess) {
                        val resolvedCountry = Country.find(
                            countryResponse.data?.countryCode, state.countryConfig.countries
                        )
                        if (resolvedCountry == null) {
                            viewModel.countryRepository.storage.remove(
                                StorageMode.PersistentForever, "AuthRepoCountryCacheKey"
                            )
                        }
                        collector.emit(FeatureKey2(resolvedCountry))
                        sink.emit(RegistrationCompletedEffect)
                        collector.emit(ClearForm)
                        collector.emit(AccountAlert(AlertType.DUPLICATE_ACCOUNT))
                        collector.emit(
                            AccountErrorEvent(
                                state.accountFlowState.country, state.registration.journey,
                                "Conflicting accounts"
                            )
                        )
                        // Reads the country from the state at emission time, not from the resolved
                        // country above.
                        collector.emit(AccountCreated(state.accountFlowState.country?.code))
                    } else {
                        // When the country cannot be fetched, the registration screen is tracked,
                        // then after a 200 ms delay the flow returns to the country probe.
                        collector.emit(CountryFetchFailed)
                        viewModel.analytics.trackScreen(
                            Screen.REGISTRATION.tracking.value,
                            state.registration.flowName,
                            state.registration.entryPoint
                        )
                        delay(200)
                        collector.emit(WellbeingDehumidifierAlertEntity)
                    }
                    // Both success outcomes return here, so the error-code mapping below runs only
                    // for failed registrations.
                    return
                }

                // A null error or missing code goes to the else branch.
                when (result.error?.code) {
                    "cas_1408" -> {
                        // Emits the duplicate-email events, prefills sign-in with the event's
                        // details and sends the existing-account effect to the sink.
                        collector.emit(DuplicateEmail)
                        collector.emit(ExistingAccountDetected)
                        collector.emit(PrefillSignIn(event.details))
                        sink.emit(ExistingAccountEffect)
                    }

                    "cas_1413" -> {
                        collector.emit(
                            AccountErrorEvent(
                                state.accountFlowState.country, state.registration.journey,
                                "Account locked"
                            )
                        )
                        // The locked case shows a localized sign-in error after tracking the
                        // failure.
                        collector.emit(ShowError(Keys.of("SignIn_AccountLocked_Error")))
                    }

                    else -> {
                        collector.emit(
                            AccountErrorEvent(
                                state.accountFlowState.country, state.registration.journey,
                                "Unknown error on account registration"
                            )
                        )
                        // Any other code is tracked as an unknown registration error and shows the
                        // generic error title.
                        collector.emit(ShowError(Keys.of("Error_SomethingWentWrong_Title")))
                    }
                }
            }

            else -> {}
        }
    }

}
