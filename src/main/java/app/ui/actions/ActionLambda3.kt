package app.ui.actions

import androidx.navigation.NavController

/**
 * Clicks that open another screen, by the [kind] its callers give, beside the [ActionLambda] and
 * [ActionLambda2] of other shapes: 13 is the contact information form's dial
 * code, which opens the country list of the phone number ("edit_phone_number_select_country").
 */
class ActionLambda3(private val navController: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> navController.navigate("edit_phone_number_select_country")
        }
    }
}
