package app.provisioning3

/**
 * The app core's reducer, as the core state's reducer (app.state.StateReducer) is built with it;
 * StateReducer reduces the app core itself, so this carries nothing of its own.
 */
class AppCoreReducer
