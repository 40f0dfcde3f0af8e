package app.config8

/**
 * What hands out the app's shared coroutine dispatchers ([CommonConfigConstants] is the one
 * instance, registered in the Koin modules).
 */
interface DispatcherProvider
