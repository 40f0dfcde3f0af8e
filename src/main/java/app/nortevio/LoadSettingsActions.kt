package app.nortevio

/**
 * What the Welve Via settings-loading screen's coroutines are handed (FetchSettingsCoroutine,
 * SendApplianceCoroutine): the screen's view model, [WelveViaLoadSettingsViewModel], whose
 * settings and retry streams they collect after casting to it. The view model adds no members
 * through it.
 */
interface LoadSettingsActions
