package app.fridge.control

import app.logging5.LoggerFactory

/**
 * A boost update that succeeded, as app.boost2.ViewStateUpdater checks for it and answers it by
 * navigating: the success that ApplianceSettingsSync publishes for a boost
 * ([UpdateSucceeded]) is one.
 */
abstract class BoostNavigation : LoggerFactory
