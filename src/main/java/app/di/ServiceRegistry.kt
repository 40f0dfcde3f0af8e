package app.di

import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/** Looks services up in the app's Koin container. */
class ServiceRegistry {
    fun <T : Any> get(type: KClass<T>): T = GlobalContext.get().get(type)
}
