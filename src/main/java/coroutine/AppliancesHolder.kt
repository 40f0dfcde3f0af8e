/*
 * Wraps an appliance list so it can be cached as one typed value.
 */
package coroutine

import app.appliance.model.Appliance

data class AppliancesHolder(
    val appliances: List<Appliance>
)
