/*
 * Brings an appliance cavity in line with a recipe entry by chaining resolveEntry, checkThreshold,
 * computeTimeout and retryIfChanged, which compare the program, target temperature and target
 * duration in turn. Each step reads the current value from the appliance flows and skips its own
 * write when the value already matches, passing straight to the next step. When a step does write,
 * the later steps run only after a ProbeResultSuccess, and the caller gets that write's result
 * rather than any later one.
 */
package app.flow8

import app.checkout.models.ApplianceLookup
import app.dispatch.SourceDispatch
import app.oven.entity.Program
import app.support.ProbeResultSuccess
import app.support.Suspendable
import app.timer2.SearchRepository
import app.timer2.TargetDurationUpdater
import app.ui11.BooleanConverter
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import appliance.programs.OvenProgramsUseCase
import recipe.RecipeInfo as ApplianceDisconnect
import kotlinx.coroutines.flow.firstOrNull

class SourceResolver(
    val api: OvenProgramsUseCase,
    val source: ApplianceLookup,
    val store: SearchRepository,
    val sink: TargetDurationUpdater,
    val fallback: SettingsViewModel,
) {
    /**
     * Only the first emission is read; the result is null if the flow ends empty or carries no
     * programs value.
     */
    suspend fun fetchByName(applianceName: String, mode: CavityPosition): CookingItem? {
        return (DelegatingCollector(
            api.observePrograms(applianceName, mode.name), 0
        ).firstOrNull() as app.support.ValueSupplier<*>?)?.get().let { it as appliance.oven.OvenPrograms? }?.selectedProgram
    }

    /**
     * A missing appliance, cavity or duration reads as 0, so a wanted value of 0 counts as already
     * set.
     */
    suspend fun fetchCount(applianceName: String, mode: CavityPosition): Int {
        val status = SourceDispatch(
            source.getAppliance(applianceName), 10
        ).firstOrNull()?.data
        return BooleanConverter.unboxOrZero(status?.cavityFor(mode)?.targetDuration)
    }

    suspend fun fetchLength(applianceName: String, mode: CavityPosition): Int {
        val status = SourceDispatch(
            source.getAppliance(applianceName), 11
        ).firstOrNull()?.data
        return BooleanConverter.unboxOrZero(status?.cavityFor(mode)?.targetTemperature?.value())
    }

    suspend fun resolveEntry(
        applianceName: String, disconnect: ApplianceDisconnect,
        mode: CavityPosition, strict: Boolean,
    ): Suspendable {
        val current = fetchByName(applianceName, mode)
        // The name match is exact and case-sensitive, and a null current program never matches, so
        // the save then runs.
        if (current?.name.equals(disconnect.kind.name, ignoreCase = false)) {
            return checkThreshold(applianceName, disconnect, mode, strict)
        }
        val result = api.saveProgram(
            applianceName, Program(disconnect.kind, emptyList()), mode
        )
        if (result is ProbeResultSuccess) {
            checkThreshold(applianceName, disconnect, mode, strict)
        }
        return result as Suspendable
    }

    suspend fun retryIfChanged(i: Int, mode: CavityPosition, applianceName: String): Suspendable {
        val current = fetchCount(applianceName, mode)
        if (current == i) return ProbeResultSuccess
        return sink.updateTargetDuration(i, mode, applianceName)
    }

    suspend fun checkThreshold(
        applianceName: String, disconnect: ApplianceDisconnect,
        mode: CavityPosition, strict: Boolean,
    ): Suspendable {
        val current = fetchLength(applianceName, mode)
        // A missing first threshold gives a target of 0, and toInt drops any fraction.
        val target = BooleanConverter.unboxOrZero(disconnect.thresholds.getOrNull(0)?.toInt())
        if (current == target) return computeTimeout(applianceName, disconnect, mode)

        val result = store.search(applianceName, target, mode, strict)
        if (result is ProbeResultSuccess) {
            computeTimeout(applianceName, disconnect, mode)
        }
        return result
    }

    suspend fun computeTimeout(
        applianceName: String, disconnect: ApplianceDisconnect, mode: CavityPosition,
    ): Suspendable {
        if (!disconnect.enabled) {
            val minutes = disconnect.timeouts.getOrNull(0)
            // The first timeout is taken as minutes, so 1.5 becomes 90 seconds; a missing timeout
            // gives 0.
            val seconds = if (minutes != null) (minutes * 60L).toInt() else 0
            return retryIfChanged(seconds, mode, applianceName)
        }
        val result = fallback.settings.updateTimeout(
            applianceName, disconnect.kind.name, disconnect.timeouts.getOrNull(0) ?: 0f
        )
        if (result is ProbeResultSuccess) {
            // After a successful timeout update, the target duration is brought to 0.
            retryIfChanged(0, mode, applianceName)
        }
        return result
    }
}
