package app.care.di

import app.composables.OvenCookingViewModel
import app.di.DependencyScope

abstract class CareModule {
    companion object {
        /** Module with a factory definition for [OvenCookingViewModel] in the root scope. */
        @JvmField
        val module: mE.a_2 = mE.a_2(false).also { module ->
            val definition = iE.a_2(
                pE.a_2.c,
                OvenCookingViewModel::class,
                { OvenCookingViewModel() },
                iE.b_2.Factory
            )
            // Registered as a factory, so each lookup builds a new view model instead of sharing
            // one.
            DependencyScope.registerFactory(definition, module)
        }
    }
}
