/*
 * Callback whose branch is chosen by kind: it sets navigation options, rewrites an appliance's
 * delta details, or marks a semantics node as a heading. The three strings take a different role
 * in each branch, and p1 must have the type its branch casts to.
 */
package app.common.effect

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.popUpTo
import app.screens2.Appliance
import kotlin.Any
import kotlin.Any as ApplianceDetails
import app.screens2.DeltaApplianceDetails
import app.remote.LambdaDispatcher

internal class NavigationAction(
    private val base: String,
    private val kind: Int,
    private val expandable: String,
    private val key: String,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope: NavOptionsBuilder = p1 as NavOptionsBuilder
                scope.launchSingleTop = true
                // Pops back to the route base/expandable/key, so "a", "b", "c" gives "a/b/c".
                scope.popUpTo("$base/$expandable/$key", LambdaDispatcher(28))
                return Unit
            }
            1 -> {
                val appliance: Appliance = p1 as Appliance
                val details: ApplianceDetails? = appliance.details
                val deltaApplianceDetails: DeltaApplianceDetails? = (details as? DeltaApplianceDetails)
                // Only delta details are rewritten, using base as model name and expandable as
                // variant, with key as display name; any other appliance is returned unchanged.
                return if (deltaApplianceDetails != null) {
                    appliance.copy(
                        details = deltaApplianceDetails.copy(modelName = base, variant = expandable),
                        displayName = key,
                    )
                } else {
                    appliance
                }
            }
            else -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                receiver.heading()
                // A blank base falls back to "expandable, key", e.g. "b, c".
                receiver::contentDescription.set(
                    if (base.isBlank()) "$expandable, $key" else base,
                )
                return Unit
            }
        }
    }
}
