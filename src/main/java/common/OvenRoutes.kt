package common

import androidx.navigation.NavController
import app.viewmodel2.FlowViewModel
import appliance.oven.Oven
import kotlinx.datetime.Instant

/** Opens an oven's cavity. */
object OvenActions {
    fun open(cavity: Any?, dispatcher: FlowViewModel, oven: Oven, navController: NavController) {
        navController.navigate("appliance_card_expanded/ovenExpandedViewRoute/" + oven.id)
    }
}

/** Dates in routes: an instant as its epoch milliseconds. */
object RouteDates {
    fun encode(instant: Instant): String = instant.toEpochMilliseconds().toString()
}
