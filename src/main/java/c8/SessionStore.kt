package c8

/**
 * A dependency of the session manager (N9.SessionManager, app.di3.DefinitionFactory index 11): the store of the signed-in session.
 * The tree names it only as a type taken from Koin.
 */
interface SessionStore
