/*
 * Appliance option effect pairing one option code, which overrides optionId, with a message.
 */
package app.progress2

import capability.ApplianceCode
import app.care2.ApplianceOptionEffect
import sn.BaseSingleton

data class OptionUpdated(
    override val optionId: ApplianceCode,
    val message: String
) : BaseSingleton(), ApplianceOptionEffect
