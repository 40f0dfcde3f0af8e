package app.ui.screen

/**
 * An action a settings screen shows in answer to an app event (app.settings.ShowTimeSettings,
 * ShowClearedSettings, [NoScreenAction]); it declares nothing of its own.
 */
interface BaseSingleton
