package app.hood

import appliance.oven.OvenStatus
import org.koin.core.component.KoinComponent

/**
 * Has no members of its own and only holds the oven status for Koin-based lookups.
 */
internal class OvenComponent(
    private val oven: OvenStatus
) : KoinComponent
