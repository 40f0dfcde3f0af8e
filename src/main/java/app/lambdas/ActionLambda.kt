/*
 * Packs three unrelated callbacks into one function object, chosen by the type code. Code 0 routes
 * a tapped sensor either to a pollen info screen or to the item-click callback. Code 1 fills a
 * ConstraintLayout constrain block for a checkout row, and any other code logs a task opening and
 * navigates to an appliance's task screen. The four untyped slots are cast differently in each
 * branch, so a caller must fill them to match the code it passes, or the first call fails with a
 * ClassCastException.
 */
package app.lambdas

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.actions2.ActionViewModel
import app.airpurifier.ui.Zone
import checkout.CheckoutStep
import app.coldstorage.FoodProgramMode
import app.consent.onboarding.FillElementCompanion
import wellbeing.SensorType
import app.flags.FlagKey
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.navigateToRoute as navigate
import app.task.ApplianceHolder
import app.ui.components.logTaskOpened
import kotlin.jvm.internal.Ref.BooleanRef

class ActionLambda(
    private val target: Any?,
    private val value: Any?,
    private val source: Any?,
    private val ctx: Any?,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val s = p1 as SensorType
                val b = target as BooleanRef
                // Pollen redirection applies only while the shared flag is set and the zone state
                // currently reads OUTDOOR; in every other case the tapped sensor goes straight to
                // the click callback.
                if (b.element && (source as MutableState<*>).value == Zone.OUTDOOR) {
                    val k = when (s) {
                        SensorType.PollenTree -> FlagKey.TREE_POLLEN
                        SensorType.PollenGrass -> FlagKey.GRASS_POLLEN
                        SensorType.PollenWeed -> FlagKey.WEED_POLLEN
                        else -> null
                    }
                    // Non-pollen sensors under the outdoor flag are passed on
                    // to onItemClick.
                    if (k != null) (ctx as FillElementCompanion?)?.openPollenInfo(k)
                    else (value as ((SensorType) -> Unit)?)?.invoke(s)
                } else {
                    (value as ((SensorType) -> Unit)?)?.invoke(s)
                }
            }
            1 -> {
                val scope = p1 as ConstrainScope
                val above = target as ConstrainedLayoutReference
                scope.top.linkTo(above.bottom)
                scope.bottom.linkTo(scope.parent.bottom)
                val before = value as ConstrainedLayoutReference
                scope.start.linkTo(before.end)
                // In the InCart step the row ends at the start of the reference held in ctx,
                // leaving room for it; in any other step it stretches to the parent's end.
                val endAnchor = if (source as CheckoutStep == CheckoutStep.InCart) {
                    (ctx as ConstrainedLayoutReference).start
                } else {
                    scope.parent.end
                }
                scope.end.linkTo(endAnchor)
                // fillToConstraints makes the width span exactly the gap between the start and end
                // links set above.
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                val holder = target as ApplianceHolder
                // Without an appliance the call returns before logging or navigating.
                val appliance = holder.appliance ?: return
                val manager = appliance.type()
                val vm = source as ActionViewModel
                val ctrl = value as NavController
                // A fridge needs a task id to navigate at all. With a food program name as well it
                // opens the program route, with only the task id it opens the holiday-mode route,
                // and with neither it does nothing, not even logging.
                if (manager.isFridge()) {
                    val program = (holder.mode as? FoodProgramMode)?.program?.name
                    val taskId = holder.taskId
                    val hasTask = taskId != null
                    if (program != null && hasTask) {
                        logTaskOpened(vm, holder.analyticsName(), appliance.id)
                        val id = appliance.id
                        // Uri.Builder percent-encodes each query value; for example, applianceId
                        // A1, program Fresh and task T1 build
                        // jalreFenViewRoute?applianceId=A1&selectedFoodProgram=Fresh&taskId=T1.
                        val route = Uri.Builder().path("jalreFenViewRoute")
                            .appendQueryParameter("applianceId", id)
                            .appendQueryParameter("selectedFoodProgram", program)
                            .appendQueryParameter("taskId", taskId ?: "")
                            .build().toString()
                        ctrl.navigate(route)
                    } else if (hasTask) {
                        logTaskOpened(vm, holder.analyticsName(), appliance.id)
                        val id = appliance.id
                        val route = Uri.Builder().path("jalreFenViewHolidayModeRoute")
                            .appendQueryParameter("applianceId", id)
                            .appendQueryParameter("taskId", taskId ?: "")
                            .build().toString()
                        ctrl.navigate(route)
                    }
                } else {
                    logTaskOpened(vm, holder.analyticsName(), appliance.id)
                    // Non-fridge appliances always log and navigate, even without a task id, in
                    // which case the route ends in a bare slash.
                    ctrl.navigate("manageTaskViewRoute/" + holder.taskId.orEmpty())
                }
            }
        }
    }
}
