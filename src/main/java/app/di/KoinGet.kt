package app.di

import org.koin.java.KoinJavaComponent

/**
 * The instance of [T] that the app's global Koin holds (no qualifier, no parameters), for code
 * outside any Koin component, such as the oven cavity's state (`app.di.get<FeatureToggleManager>()`).
 */
inline fun <reified T : Any> get(): T = KoinJavaComponent.getKoin().get(T::class, null, null)
