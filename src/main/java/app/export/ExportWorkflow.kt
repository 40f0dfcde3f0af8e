/*
 * Holds the repositories that the export coroutines use and runs two sequences that emit actions
 * to the collector. runRegionSync makes sure a country list exists and, if the user's country is
 * not in it, chooses a replacement. runExportFlow saves the chosen country with its terms. On
 * success it updates analytics and session state and signals ExportDone on the sink; on failure it
 * asks for a terms change or signals ExportRetry. ExportStartCoroutine also reads settings and
 * exportRepo directly.
 */
package app.export

import account.model.AccountPreferences
import app.provisioning3.LoadCountriesDone
import app.account2.SetLegalUrls2
import app.actions3.SetCountry
import app.actions3.UpdateCountry
import app.analytics.Analytics
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.connection.ConnectionState
import app.connectivity2.FeatureToggleManager
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import app.country.Country
import app.countrychange.CountryChanged
import app.countrychange.user
import app.export.effect.ExportDone
import app.export.effect.ExportRetry
import app.flow3.ConfigSource
import app.home.HomeLoadingState
import app.household.ui.ChangeCountryRequestAction
import app.household.ui.ChangeTermsAction
import app.household.ui.FinishLoadAction
import app.household.ui.SetPrimaryButtonProgress
import app.localization.CountryRepository2
import app.regionsync.RegionSyncDone
import app.shoppingcart.TokenStore
import app.ui11.OptionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ExportWorkflow(
    val configSource: ConfigSource,
    val exportRepo: TrackingDispatcher,
    val sessionIdCache: AuthRepository,
    val settings: FeatureToggleManager,
    val userRepo: CountryRepository2,
    val analytics: Analytics,
    val tokenStore: TokenStore,
) {
    suspend fun runRegionSync(
        collector: FlowCollector<Any?>,
        appState: AppState,
    ) {
        val state = appState.coreState
        val existing = state.countries.list

        // An empty list triggers a fetch. A failed or empty response returns at once, so nothing
        // is emitted, not even RegionSyncDone.
        val fallbackList = if (existing.isEmpty()) {
            val response = userRepo.fetchCountries()
            val fallback = response.data
            if (response.success && fallback != null && fallback.isNotEmpty()) {
                collector.emit(LoadCountriesDone(fallback))
                fallback
            } else {
                return
            }
        } else {
            existing
        }

        val selectedCountry = state.user.country
        // If the user's country is in the list, the sync returns without emitting RegionSyncDone.
        val contains = fallbackList.contains(selectedCountry)
        if (contains) {
            return
        }

        val queuedCountry = state.onboarding.pendingCountry

        // A pending onboarding country goes out as UpdateCountry, which ExportStartCoroutine
        // routes to runExportFlow.
        if (queuedCountry != null) {
            collector.emit(UpdateCountry(queuedCountry))
        } else {
            val cachedCountry = sessionIdCache.getCachedCountry()
            val resolvedCountry = Country.findCountry(cachedCountry, fallbackList)
            // The cached country is tried first and the default code second. If neither is in the
            // list, a null country is sent.
            val geoCountry = if (resolvedCountry == null) {
                Country.findCountry(CountryRepository2.defaultCountryCode(), fallbackList)
            } else {
                resolvedCountry
            }
            collector.emit(ChangeCountryRequestAction(geoCountry))
        }
        collector.emit(RegionSyncDone)
    }

    internal suspend fun runExportFlow(
        collector: FlowCollector<Any?>,
        appState: AppState,
        action: UpdateCountry,
        sink: MutableSharedFlow<Any>,
    ) {
        val region = action.country
        val terms = OptionUtils.termsFor(region.code)
        val prefs = AccountPreferences(
            country = region,
            terms = terms,
        )
        val state = appState.coreState

        val result = configSource.savePreferences(prefs)
        if (state.user.trackCountryChange) {
            // CountryChanged is emitted whenever tracking is on, whether or not the save
            // succeeded.
            collector.emit(CountryChanged(region))
        }

        if (result.success) {
            val cc = prefs.country?.code ?: ""
            val currentCountryDetails = state.user.country
            // Read from state before SetCountry is emitted below, so this is the business region
            // of the current country; empty if unknown.
            val workflowName = currentCountryDetails?.businessRegion?.id() ?: ""

            analytics.setUserProperty("country", cc)
            analytics.setUserProperty("business_region", workflowName)

            cacheSessionId(collector)
            collector.emit(SetCountry(region))
            collector.emit(SetLegalUrls2(appState.coreState.onboarding.legalUrls))
            collector.emit(FinishLoadAction)

            val isEmpty = appState.wellbeingPurifierState.connectivity.monitor.state() == ConnectionState.MISSING_COUNTRY

            // When the connection monitor reports MISSING_COUNTRY, the flow waits one second
            // before signalling ExportDone.
            if (isEmpty) {
                delay(1000L)
            }

            sink.emit(ExportDone)
            return
        } else {
            collector.emit(SetPrimaryButtonProgress(false))
        }

        val errorCode = result.errorResponse?.oneAccountError
        // Only this exact error code leads to ChangeTermsAction; any other code, or none, signals
        // ExportRetry.
        val isCasError = errorCode == "cas_1415"

        if (isCasError) {
            collector.emit(ChangeTermsAction(region))
        } else {
            sink.emit(ExportRetry)
        }
    }

    /**
     * Clears the token, stops the home loading state and writes to the session cache in secure
     * mode. It runs on the success path, before SetCountry is emitted.
     */
    suspend fun cacheSessionId(collector: FlowCollector<Any?>) {
        tokenStore.setToken(null)
        collector.emit(HomeLoadingState(false))
        sessionIdCache.cache.put(StorageMode.Secure, "AuthRepoInAppPurchaseSessionIdCacheKey")
    }
}
