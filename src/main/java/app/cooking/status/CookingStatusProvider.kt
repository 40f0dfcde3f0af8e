/*
 * Declares a Koin-aware holder built from a label resolver, cavity, DelayTimeText, validator, oven
 * and cavity position; only the resolver, DelayTimeText, oven and position are kept as properties.
 */
package app.cooking.status

import app.connectivity2.LabelResolver
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity as Cavity
import appliance.oven.OvenStatus
import org.koin.core.component.KoinComponent
import ovens.CavityValidator

class CookingStatusProvider(
    private val applianceContext: LabelResolver,
    cavity: Cavity,
    private val coordinator: DelayTimeText,
    validator: CavityValidator,
    private val oven: OvenStatus,
    private val cavityPosition: CavityPosition
) : KoinComponent
