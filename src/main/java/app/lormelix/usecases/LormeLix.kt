/*
 * Pairs an appliance with one program option in a single value.
 */
package app.lormelix.usecases

import app.appliance13.ApplianceModel
import options.ApplianceOption

internal data class LormeLix(
    val appliance: ApplianceModel,
    val programOption: ApplianceOption
)
