package app.comparison

import app.appliance.model.Appliance
import app.sorting.ApplianceSortOrder

/** Orders the appliance list as [order] gives it. */
class ApplianceComparator(private val order: ApplianceSortOrder) : Comparator<Appliance> {
    override fun compare(a: Appliance, b: Appliance): Int = order.compare(a, b)
}
