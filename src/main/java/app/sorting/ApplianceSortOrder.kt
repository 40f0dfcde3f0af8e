package app.sorting

import app.appliance.model.Appliance

/**
 * The order the appliance list is sorted in (coroutine.GetAppliancesCoroutine, through
 * app.comparison.ApplianceComparator): by name, ignoring case, then by id (no file gives another
 * order).
 */
class ApplianceSortOrder {
    fun compare(a: Appliance, b: Appliance): Int =
        compareValuesBy(a, b, { it.name.lowercase() }, { it.id })
}
