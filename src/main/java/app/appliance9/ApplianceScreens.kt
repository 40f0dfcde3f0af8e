package app.appliance9

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation4.PagerPages

/**
 * Seen as a type (casts, parameters, type checks) in NavGraphLambda.kt; its
 * one page is called in the compiled form by app.welvevia.ui.KindedLambda (kind 4).
 */
class ApplianceScreens {
    companion object {
        /** The page at [index] of the appliance's [steps], as the onboarding pager shows it. */
        @JvmStatic
        fun ApplianceStepPage(steps: List<*>, index: Int, navController: NavController, composer: Composer, changed: Int) =
            PagerPages.page(steps, index, navController, composer, changed)
    }
}
