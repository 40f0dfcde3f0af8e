package app.navigation9

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of a Kotlin caller's navigate(route, options), of kind [kind]: kind 11
 * (back to "home" from an appliance that is gone) clears the back stack up to and including "home",
 * as app.di6.DispatchingLambda kinds 17 and 18 do. The generic form that the flows and semantics
 * callers build is ModuleInitializer.
 */
class ModuleInitializer2(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            11 -> builder.popUpTo("home") { inclusive = true }
        }
    }
}
