package app.features

import app.navigation.ActionFactory

/**
 * The Wi-Fi setup's action source as the Wi-Fi step checks it before showing a setup dialog: the
 * same object that builds the setup screens' actions (app.plan.cache.WifiSetupUiProvider's
 * featureFlagsLazy).
 */
typealias DialogFactory = ActionFactory
