/*
 * Turns incoming actions into flows of follow-up actions and effects for the app session. handle
 * sorts each action by type. Auth, region and privacy actions go to handler objects built for that
 * call, progress actions become progress effects, and everything else goes to the country
 * selection path. Selecting a country may first fetch the region config and then emits the
 * selection results. Applying a country updates analytics and feature flags before it emits
 * completion. The only mutable state is the deactivated-account flag read by handleAccountResult.
 */
package app.export

import kotlinx.coroutines.flow.MutableSharedFlow
import app.account.AccountRepository
import alerts.AlertType
import alerts.ShowAlert
import app.analytics.AnalyticsTracker
import api.ApiResult
import localization.localizedString
import auth.SessionExpired
import consent.ConsentActionHandler
import consentstore.ConsentStore
import core.BackendEnvironment
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager as FeatureFlags
import core.FirebaseAnalyticsToggle
import core.LogArea
import core.Logger
import core.WorkScheduler
import core.WorkType
import countrysetup.CountryPropertiesUpdated
import countrysetup.SetCountryLoading
import dto.RegionConfigDto
import environment.BackendRegion
import errors.ApiErrorType
import interactor.AppInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import logging.logMessage
import mapping.toRegionConfig
import app.wellbeing.reducer.Action2 as Action
import mvi.Interactor
import mvi.UnlinkChildAccountProcessor
import network.BaseUrlRepository
import preferences.AppPreferences
import privacy.PrivacyAction
import app.profile.ProfileRepository
import progress.SetProgress
import progress.ShowProgress
import region.RegionActionHandler
import regions.RegionConfigRepository
import session.ApplyCountry
import session.ApplyRegionConfig
import app.auth.AuthAction
import session.ContinueAfterCountrySelection
import session.CountrySelectionFinished
import session.NavigateAfterCountrySet
import session.ProgressAction
import session.RegionAction
import session.SelectCountry
import session.ShowErrorDialog
import session.ShowGenericAccountError
import session.StartProgress
import session.StopProgress
import signin.SetCountryCode
import signout.SignOutUser
import token.AccessTokenProvider
import tracking.TrackingPermissionManager
import user.UserSession

/**
 * Most constructor dependencies are only passed on to the handlers that handle builds for each
 * action, so these instances are shared across calls.
 */
class SessionManager2(
    private val accountRepository:         AccountRepository,
    private val regionConfigRepository:    RegionConfigRepository,
    private val profileRepository:         ProfileRepository,
    private val analyticsTracker:          AnalyticsTracker,
    private val firebaseAnalyticsToggle:   FirebaseAnalyticsToggle,
    private val consentStore:              ConsentStore,
    private val trackingPermissionManager: TrackingPermissionManager,
    private val accessTokenProvider:       AccessTokenProvider,
    private val appPreferences:            AppPreferences,
    private val backendEnvironment:        BackendEnvironment,
    private val featureFlags:              FeatureFlags,
    private val baseUrlRepository:         BaseUrlRepository,
    private val logger:                    Logger,
    private val workScheduler:             WorkScheduler,
) : UnlinkChildAccountProcessor {

    // The deactivated account alert is only shown once per instance.
    private var deactivatedAccountShown = false

    /**
     * The cast to AppInteractor is unconditional, so any other Interactor type throws before a
     * flow is returned. The returned flow is cold and does nothing until collected. A new handler
     * instance is built for every auth, region or privacy action, so no handler state carries over
     * from one action to the next.
     */
    override suspend fun handle(interactor: Interactor, action: Action, state: MutableSharedFlow<Any?>): Flow<Any?> {
        val appInteractor = interactor as AppInteractor
        return flow {
            when (action) {
                is AuthAction -> emitAll(
                    AuthActionHandler(
                        accountRepository,
                        firebaseAnalyticsToggle,
                        accessTokenProvider,
                        featureFlags,
                        profileRepository,
                        analyticsTracker,
                        appPreferences,
                    ).handle(action, appInteractor, state)
                )
                is RegionAction -> emitAll(
                    RegionActionHandler(accountRepository, regionConfigRepository)
                        .handle(action, appInteractor, state)
                )
                is PrivacyAction -> emitAll(
                    ConsentActionHandler(firebaseAnalyticsToggle, consentStore, trackingPermissionManager, 0)
                        .handle(action)
                )
                is ProgressAction -> emitAll(handleProgress(action))
                else -> emitAll(handleSessionAction(action, appInteractor, state))
            }
        }
    }

    /**
     * StartProgress emits ShowProgress and StopProgress emits SetProgress(false); any other
     * ProgressAction subtype emits nothing.
     */
    private suspend fun handleProgress(action: ProgressAction): Flow<Any?> = flow {
        when (action) {
            is StartProgress -> emit(ShowProgress)
            is StopProgress -> emit(SetProgress(false))
        }
    }

    /**
     * Only SelectCountry and ApplyCountry produce output, and any other action gives an empty
     * flow. The flow's own collector is passed down so that the helpers emit straight into it.
     */
    private suspend fun handleSessionAction(action: Action, interactor: AppInteractor, state: MutableSharedFlow<Any?>): Flow<Any?> = flow {
        when (action) {
            is SelectCountry -> selectCountry(this, action)
            is ApplyCountry -> applyCountry(this, interactor, action)
        }
    }

    internal suspend fun selectCountry(collector: FlowCollector<Any?>, action: SelectCountry) {
        // The region config result, either ApplyRegionConfig or an error dialog, is emitted before
        // the country code. The whole fetch is skipped when the country, its region or the region
        // code is null.
        action.country?.region?.code?.let { fetchRegionConfig(collector, it) }
        // A null country still emits an empty country code, followed by both completion actions.
        collector.emit(SetCountryCode(action.country?.code ?: ""))
        collector.emit(CountrySelectionFinished)
        collector.emit(ContinueAfterCountrySelection)
    }

    /**
     * featureFlags.setCountry runs before the Firebase analytics flag is read and applied, so the
     * flag is read after the country is set.
     */
    internal suspend fun applyCountry(collector: FlowCollector<Any?>, session: UserSession, action: ApplyCountry) {
        val regionCode = action.country?.region?.code ?: ""
        analyticsTracker.setUserProperty("country", regionCode)
        // A missing business location or details sets the property to an empty string.
        val businessRegion = session.currentAccount().businessLocation?.details?.regionName() ?: ""
        analyticsTracker.setUserProperty("business_region", businessRegion)
        featureFlags.setCountry(action.country?.code ?: "")
        val firebaseEnabled = featureFlags.isEnabled(FeatureFlag.FLAG_CA_FIREBASE_ANALYTICS_ENABLED)
        firebaseAnalyticsToggle.setEnabled(firebaseEnabled)
        collector.emit(CountryPropertiesUpdated)
        collector.emit(SetCountryLoading(false))
        // Without navigateAfterDelay the flow ends once loading is cleared. With it, the flow
        // suspends for 2000 ms and then emits NavigateAfterCountrySet. Because delay is
        // cancellable, cancelling the collection during the wait means no navigation is emitted.
        if (!action.navigateAfterDelay) return
        delay(2000L)
        collector.emit(NavigateAfterCountrySet)
    }

    /**
     * The outcome depends on the error code. UNAUTHORIZED emits SessionExpired. A null code,
     * including a result with no error, or any code other than FORBIDDEN emits
     * ShowGenericAccountError. FORBIDDEN with errorCode "cas_1424" signs the user out, and any
     * other FORBIDDEN emits nothing.
     */
    internal suspend fun handleAccountResult(collector: FlowCollector<Any?>, result: ApiResult, session: UserSession) {
        val code = result.error?.code
        if (code != null && code == ApiErrorType.UNAUTHORIZED.code) {
            collector.emit(SessionExpired)
            return
        }
        if (code == null || code != ApiErrorType.FORBIDDEN.code) {
            collector.emit(ShowGenericAccountError)
            return
        }
        // "cas_1424" marks a deactivated account
        if (result.error?.errorCode != "cas_1424" || deactivatedAccountShown) return
        // The flag is set before anything is emitted, so every later deactivated result on this
        // instance returns early.
        deactivatedAccountShown = true
        collector.emit(ShowAlert(AlertType.DEACTIVATED_ACCOUNT))
        // If the user has no home location, the sign-out action carries an empty code.
        collector.emit(SignOutUser(session.currentUser().homeLocation?.code ?: ""))
        workScheduler.enqueue(WorkType.CleanUpAfterSignedOutUser)
    }

    /**
     * The refresh is skipped only when a stored URL exists, its region code parses to a
     * BackendRegion and the update flag is off. For example, a stored URL with an unrecognised
     * region code still triggers an update.
     */
    internal suspend fun refreshBaseUrls(countryCode: String) {
        val oldUrl = backendEnvironment.storage.getStoredBaseUrl()
        val oldRegion = BackendRegion.fromCode(backendEnvironment.storage.getRegionCode())
        val updateRequested = featureFlags.isEnabled(FeatureFlag.FLAG_UPDATE_BASEURLS_DATE)
        if (oldUrl != null && oldRegion != null && !updateRequested) return
        val repository = baseUrlRepository
        val token = accessTokenProvider.getAccessToken()
        repository.updateBaseUrls(token, countryCode)
        featureFlags.onBaseUrlsUpdated()
        val newUrl = backendEnvironment.storage.getBaseUrl()
        val newRegion = BackendRegion.fromCode(backendEnvironment.storage.getRegionCode())
        // Because && binds tighter than ||, the log is written only when a previous URL existed
        // and changed, or a previous region existed and changed. A first fetch with no stored
        // values logs nothing.
        if (oldUrl != null && oldUrl != newUrl || oldRegion != null && oldRegion != newRegion) {
            val message = "User had Wrong Url or Region:\n old url = $oldUrl, new url = $newUrl,\n oldRegion = $oldRegion, newRegion = $newRegion"
            logMessage(logger, message, LogArea.ConsumerAccount, 4)
        }
    }

    /**
     * On success the data is cast to RegionConfigDto, so any other payload type throws. The mapped
     * config is emitted as ApplyRegionConfig. Any failure emits a generic localized error dialog
     * and nothing is retried.
     */
    suspend fun fetchRegionConfig(collector: FlowCollector<Any?>, regionCode: String) {
        val result = regionConfigRepository.fetchRegionConfig(regionCode)
        if (result.isSuccess) {
            val config = toRegionConfig(result.data as RegionConfigDto)
            collector.emit(ApplyRegionConfig(config))
            return
        }
        collector.emit(
            ShowErrorDialog(
                localizedString("Error_SomethingWentWrong_Title"),
                localizedString("Error_SomethingWentWrong_Body"),
            )
        )
    }
}
