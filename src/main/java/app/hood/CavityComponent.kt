/*
 * Gives one oven status and cavity pair its own OvenController, resolved from Koin with both
 * passed as parameters.
 */
package app.hood

import app.appliance7.OvenController
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

internal class CavityComponent(
    formatter: TimeFormatter,
    resolver: LabelResolver,
    private val oven: OvenStatus,
    private val cavity: OvenCavity
) : KoinComponent {

    /**
     * Resolved eagerly at construction, so the constructor throws if Koin has no matching
     * definition.
     */
    private val controller: OvenController = getKoin().get { parametersOf(oven, cavity) }

}
