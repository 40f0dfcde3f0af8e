package C7

/**
 * A dependency of the session manager (N9.SessionManager, app.di3.DefinitionFactory index 11): the navigator of the app's flows.
 * The tree names it only as a type taken from Koin.
 */
interface FlowNavigator
