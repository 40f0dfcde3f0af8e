/*
 * Parses mode text into an ApplianceModeValue by stripping whitespace, uppercasing and matching
 * getApiValue; unmatched or null text gives NotSet.
 */
package wellbeing

import app.appliance.model.ApplianceType
import caldatia.removeWhiteSpaces

object ApplianceModeResolver {

    fun fromName(applianceType: ApplianceType, value: String?) =
        (ApplianceModeValue.values().firstOrNull { it.getApiValue() == value?.removeWhiteSpaces()?.uppercase() }
            ?: ApplianceModeValue.NotSet)
            .takeUnless {
                it == ApplianceModeValue.Off &&
                    applianceType == ApplianceType.WellbeingVerbier
            }
            ?: ApplianceModeValue.OffVariant2

    fun fromNameWithDefaultType(value: String?) =
        fromName(ApplianceType.WellbeingFuji, value)
}
