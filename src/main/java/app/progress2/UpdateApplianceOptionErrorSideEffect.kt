/*
 * Option error effect carrying a text key; unlike OptionUpdated, optionId may be null.
 */
package app.progress2

import app.api.TextKey
import capability.ApplianceCode
import app.care2.ApplianceOptionEffect
import sn.BaseSingleton

data class UpdateApplianceOptionErrorSideEffect(
    override val optionId: ApplianceCode?,
    val errorKey: TextKey
) : BaseSingleton(), ApplianceOptionEffect
