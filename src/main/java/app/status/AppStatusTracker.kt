package app.status

/**
 * A dependency of the session manager (N9.SessionManager, app.di3.DefinitionFactory index 11): the tracker of the app's status.
 * The tree names it only as a type taken from Koin.
 */
interface AppStatusTracker
