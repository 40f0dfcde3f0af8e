package t9

/**
 * A dependency of the session manager (N9.SessionManager, app.di3.DefinitionFactory index 11): what updates the app's state.
 * The tree names it only as a type taken from Koin.
 */
interface StateUpdater
