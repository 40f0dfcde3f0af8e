package app.di

import org.koin.core.Koin
import org.koin.java.KoinJavaComponent

/** The global Koin container, for code outside a KoinComponent. */
object ServiceLocator {
    fun koin(): Koin = KoinJavaComponent.getKoin()
}
