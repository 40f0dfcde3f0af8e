package app.auth

/**
 * The sign-in state's reducer, as the core state's reducer (app.state.StateReducer) is built with
 * it; StateReducer reduces the sign-in state itself, so this carries nothing of its own.
 */
class AuthReducer
