package app.services

import app.oven.entity.Program
import app.oven.entity.TargetTemperatureC
import app.oven.entity.TargetTemperatureF
import appliance.oven.CookingItem

/**
 * The temperatures an oven offers for a program, as the oven temperature screen reads them (it
 * resolves one per oven status through Koin, with the status as the parameter): from the min, the
 * max and the step of the program's target temperature capability, in Fahrenheit or in Celsius.
 * (The name is the one the temperature screen's collector gives it.)
 */
class BillingService {
    /**
     * The temperatures that [program] offers among a cavity's programs ([steps]), in Fahrenheit
     * when [fahrenheit]; none when the cavity does not offer the program or gives no range for it.
     */
    fun get(applianceId: String, steps: List<Program>, program: CookingItem, fahrenheit: Boolean): List<Int> {
        val capabilities = steps.firstOrNull { it.targetDurationEntry == program }?.affectedCapabilities ?: return emptyList()
        val range = if (fahrenheit) {
            capabilities.filterIsInstance<TargetTemperatureF>().firstOrNull()
        } else {
            capabilities.filterIsInstance<TargetTemperatureC>().firstOrNull()
        } ?: return emptyList()
        val min = range.thirdCount ?: return emptyList()
        val max = range.secondCount ?: return emptyList()
        val step = range.fourthCount?.takeIf { it > 0 } ?: 1
        return (min..max step step).toList()
    }
}
