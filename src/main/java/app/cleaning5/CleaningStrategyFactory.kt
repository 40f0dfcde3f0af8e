/*
 * Maps an appliance type to its payload builder: Gordias and Cybele share Koin's Gordias strategy,
 * Midas gets Koin's Midas strategy, and other types get a kind-1 Midas instance returning default
 * QueryResults.
 */
package app.cleaning5

import app.appliance.model.ApplianceType
import org.koin.core.context.GlobalContext

object CleaningStrategyFactory {

    @JvmStatic
    fun forAppliance(applianceType: ApplianceType): ApplianceDisconnect =
        when (applianceType) {
            ApplianceType.WellbeingGordias,
            ApplianceType.WellbeingCybele,
            -> GlobalContext.get().get<GordiasCleaningStrategy>()

            ApplianceType.WellbeingMidas -> GlobalContext.get().get<MidasCleaningStrategy>()

            else -> MidasCleaningStrategy(1)
        }
}
