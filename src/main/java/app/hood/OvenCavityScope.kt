/*
 * Resolves a CavityStateHolder from Koin at construction, passing the given oven and cavity as
 * parameters; the parameters stay in scope, but the resolved holder is not stored.
 */
package app.hood

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.programs.CavityStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class OvenCavityScope : KoinComponent {
    val scope: ParametersHolder

    constructor(oven: OvenStatus, cavity: OvenCavity) {
        scope = parametersOf(
            oven,
            cavity,
        )
        get<CavityStateHolder> { scope }
    }
}
