package settings

/**
 * Event: a settings screen was left (app.linking.NavigateAction variants 5 to 7 dispatch it before
 * navigating back). One shared instance.
 */
object SettingsAction
