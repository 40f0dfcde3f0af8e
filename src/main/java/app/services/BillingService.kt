package app.services

import app.oven.entity.Program
import app.oven.entity.TargetTemperatureC
import app.oven.entity.TargetTemperatureF
import appliance.oven.CookingItem
import app.capabilities.cache.CapabilitiesRepository
import app.capabilities.cache.StoreSettings
import app.oven2.OvenOptions
import kotlinx.coroutines.runBlocking

/**
 * The temperatures an oven offers for a program, as the oven temperature screen reads them (it
 * resolves one per oven status through Koin, with the status as the parameter): from the min, the
 * max and the step of the program's target temperature capability, in Fahrenheit or in Celsius;
 * where the cavity lists no programs, from the oven's own target temperature capability.
 * (The name is the one the temperature screen's collector gives it.)
 */
class BillingService {
    /**
     * The temperatures that [program] offers among a cavity's programs ([steps]), in Fahrenheit
     * when [fahrenheit]; none when the cavity does not offer the program or gives no range for it.
     */
    fun get(applianceId: String, steps: List<Program>, program: CookingItem, fahrenheit: Boolean): List<Int> {
        if (steps.isEmpty() && !fahrenheit) return ovenTemperatures(applianceId)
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

    /**
     * The temperatures in Celsius of oven [applianceId] where its cavity lists no programs (the app
     * store's oven carries none): the range of the oven's own "targetTemperatureC" capability, as
     * the oven screen's controls read it (app.oven2.OvenOptions); none without one.
     */
    private fun ovenTemperatures(applianceId: String): List<Int> {
        val repository = runCatching { app.di.get<StoreSettings>() as CapabilitiesRepository }.getOrNull() ?: return emptyList()
        val json = runBlocking {
            runCatching { repository.getCapabilities(applianceId, true, null).getOrNull()?.stringCapabilitiesMap }.getOrNull()
        }
        val range = OvenOptions.fromCapabilities(json).temperature ?: return emptyList()
        return (range.min..range.max step range.step.coerceAtLeast(1)).toList()
    }
}
