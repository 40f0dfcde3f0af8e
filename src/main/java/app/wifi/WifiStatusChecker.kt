package app.wifi

import app.connectivity2.FeatureToggleManager

/**
 * The Wi-Fi setup's network dependency as the Wi-Fi step checks it before reading the phone's
 * Wi-Fi state: the same object the setup screens read the router QR toggle from
 * (app.plan.cache.WifiSetupUiProvider's networkRepoLazy).
 */
typealias WifiStatusChecker = FeatureToggleManager
