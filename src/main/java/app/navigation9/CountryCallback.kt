package app.navigation9

import app.actions2.ActionViewModel
import app.country.Country
import app.account2.SetPhoneNumberCountry
import app.screens2.AppNavigation.navigateToEmailOtp
import androidx.navigation.NavHostController

/** Kind 0 applies a picked country, kind 1 passes a string on to [navigateToEmailOtp]. */
class CountryCallback : Function1<Any?, Unit> {
    /**
     * Set by the chosen constructor. Both constructors take the same two types, and only the
     * argument order decides the kind.
     */
    @JvmField val kind: Int
    @JvmField val model: ActionViewModel
    @JvmField val navController: NavHostController
    constructor(model: ActionViewModel, navController: NavHostController) {
        this.kind = 0
        this.model = model
        this.navController = navController
    }
    /**
     * Swapping the argument order selects kind 1.
     */
    constructor(navController: NavHostController, model: ActionViewModel) {
        this.kind = 1
        this.navController = navController
        this.model = model
    }
    override fun invoke(p1: Any?) {
        when (this.kind) {
            // Kind 1 expects a String argument. Anything else fails the cast with
            // ClassCastException.
            1 -> navigateToEmailOtp(navController, model, p1 as String)
            else -> {
                // Kind 0 expects a Country. The country is dispatched first, and navController.popBackStack()
                // is called only after that.
                model.dispatch(SetPhoneNumberCountry(p1 as Country))
                navController.popBackStack()
            }
        }
    }
}
