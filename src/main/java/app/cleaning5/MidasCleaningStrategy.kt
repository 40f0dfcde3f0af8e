/*
 * Builds QueryResult payloads for Midas robots through the ApplianceDisconnect interface. Each
 * method checks kind before it reads its input, so a non-zero instance ignores every command and
 * mode and returns a default QueryResult.
 */
package app.cleaning5

import app.appliance.model.ApplianceType
import cleaning.Alignment
import cleaning.CleaningRepetition
import cleaning.CleaningStatus
import cleaning.FeatureKey2
import cleaning.Gravity2
import app.wellbeing.network.QueryResult

// Kind 0 builds Midas payloads; any other kind builds empty payloads.
class MidasCleaningStrategy(val kind: Int) : ApplianceDisconnect {

    override fun forCommand(
        command: FeatureKey2,
        cleaningOption: CleaningRepetition,
        state: CleaningStatus,
    ): QueryResult =
        when (kind) {
            0 -> QueryResult(
                action = when (command) {
                    // Resume reuses the start command from the repetition option, whereas the
                    // Gordias strategy sends resumeClean.
                    FeatureKey2.Play, FeatureKey2.Resume -> cleaningOption.startCommand(ApplianceType.WellbeingMidas)
                    FeatureKey2.Pause -> "pauseClean"
                    // Cancel while going home sends pauseClean, not stopClean; in any other state,
                    // including a pit stop, it sends the robot to its charger.
                    FeatureKey2.Cancel -> if (state == CleaningStatus.GoingHome) "pauseClean" else "startGoToCharger"
                },
            )
            else -> QueryResult()
        }

    override fun forArea(): QueryResult =
        when (kind) {
            // Kind 0 sets area explicitly to an empty string rather than leaving the QueryResult
            // default.
            0 -> QueryResult(area = "")
            else -> QueryResult()
        }

    override fun forMoppingMode(moppingMode: Alignment): QueryResult =
        when (kind) {
            // The false flag passed here matches the one the Gordias strategy passes for its own
            // type.
            0 -> QueryResult(mopLevel = moppingMode.apiValue(ApplianceType.WellbeingMidas, false))
            else -> QueryResult()
        }

    override fun forVacuumMode(vacuumMode: Gravity2): QueryResult =
        when (kind) {
            0 -> QueryResult(suction = vacuumMode.apiValue(ApplianceType.WellbeingMidas))
            else -> QueryResult()
        }
}
