package C7

/**
 * A dependency of the session manager (N9.SessionManager, app.di3.DefinitionFactory index 11): the app's flow store.
 * The tree names it only as a type taken from Koin.
 */
interface FlowStore
