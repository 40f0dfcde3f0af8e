/*
 * Wraps one oven status in a component that can reach Koin.
 */
package app.hood

import appliance.oven.OvenStatus
import org.koin.core.component.KoinComponent

internal class OvenComponent(
    val oven: OvenStatus
) : KoinComponent
