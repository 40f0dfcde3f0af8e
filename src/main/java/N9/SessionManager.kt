package N9

import C7.FlowStore
import app.auth.gigya.GigyaInitializer
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingDispatcher
import app.localization.CountryRepository
import app.status.AppStatusTracker
import c8.SessionStore
import d8.ConfigStore
import Ml.CartGateway
import t9.StateUpdater

/**
 * The session manager of the store's handler list (app.di3.DefinitionFactory, index 11), with the
 * dependencies that the definition gives it. The tree uses it only as that list's first item;
 * app.export.SessionManager3 is the session handling that the running store has.
 */
internal class SessionManager(
    val flowStore: FlowStore,
    val configStore: ConfigStore,
    val countryRepository: CountryRepository,
    val sessionStore: SessionStore,
    val trackingDispatcher: TrackingDispatcher,
    val appStatusTracker: AppStatusTracker,
    val stateUpdater: StateUpdater,
    val authRepository: AuthRepository,
    val cartGateway: CartGateway,
    val apiClient: ApiClient,
    val featureToggles: FeatureToggleManager,
    val gigyaInitializer: GigyaInitializer,
    val logger: DatadogLogger,
    val scheduledWork: ScheduledWorkHolder,
)
