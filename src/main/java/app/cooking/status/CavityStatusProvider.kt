/*
 * Holds an oven status and one cavity position, exposing the position through a read-only getter
 * over the private property.
 */
package app.cooking.status

import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import app.connectivity2.LabelResolver
import org.koin.core.component.KoinComponent

class CavityStatusProvider(
    resources: LabelResolver,
    val oven: OvenStatus,
    private val cavityPosition: CavityPosition,
): KoinComponent {
    /** The cavity this provider reports on. */
    val position: CavityPosition get() = cavityPosition
}
