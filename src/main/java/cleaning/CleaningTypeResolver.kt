/*
 * Turns a raw string into a CleaningType and builds the selectable cleaning-type options, whose
 * clickability depends on the combined-actions flag.
 */
package cleaning

import app.filter.CleaningOption
import app.ui11.StringNormalizer

public object CleaningTypeResolver {
    /**
     * Uppercases each candidate's a() and compares it to the normalized input, so a null input
     * never matches and yields NotSet, and the first match in c() order wins.
     */
    public fun findCleaningType(`value`: String?): CleaningType {
        val cleaningType = CleaningType.c().firstOrNull { type ->
            type.a().uppercase() == `value`?.let { StringNormalizer.e(it) }
        }
        return cleaningType ?: CleaningType.NotSet
    }

    public fun buildCleaningOptions(
        vacuumAndStationActionsEnabled: Boolean?,
        excludeSmart: Boolean,
    ): List<CleaningOption> {
        val cleaningTypes = listOf(
            CleaningType.Vacuum,
            CleaningType.Mop,
            CleaningType.VacuumAndMop,
            CleaningType.VacuumFirstThenMop,
            CleaningType.Smart,
        )
        val visibleCleaningTypes = if (excludeSmart) {
            cleaningTypes.filter { cleaningType -> cleaningType != CleaningType.Smart }
        } else {
            cleaningTypes
        }
        // Example: a null flag with excludeSmart true gives four options in list order, and only
        // Vacuum is clickable, since null is not treated as enabled.
        return visibleCleaningTypes.map { cleaningType ->
            CleaningOption(
                id = cleaningType,
                label = cleaningType.e(),
                textColor = cleaningType.b(vacuumAndStationActionsEnabled),
                style = cleaningType.d(),
                isClickable = vacuumAndStationActionsEnabled == true ||
                    cleaningType == CleaningType.Vacuum ||
                    cleaningType == CleaningType.Smart,
            )
        }
    }
}
