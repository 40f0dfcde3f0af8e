package app.container

import org.koin.core.Koin

/** The container the robot task mapper resolves its services from: the app's Koin. */
class DependencyContainer(val koin: Koin) {
    /** The service of [type]. */
    fun <T : Any> get(type: Class<T>): T = koin.get(type.kotlin)
}
