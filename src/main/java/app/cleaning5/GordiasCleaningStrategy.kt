/*
 * Turns Gordias cleaning controls into QueryResult payloads: commands become an action string, and
 * mopping and vacuum modes become mop-level and suction values encoded for WellbeingGordias, while
 * area requests get a default QueryResult.
 */
package app.cleaning5

import app.appliance.model.ApplianceType
import cleaning.Alignment
import cleaning.CleaningRepetition
import cleaning.CleaningStatus
import cleaning.FeatureKey2
import cleaning.Gravity2
import app.wellbeing.network.QueryResult

class GordiasCleaningStrategy : ApplianceDisconnect {

    override fun forCommand(
        command: FeatureKey2,
        cleaningOption: CleaningRepetition,
        state: CleaningStatus,
    ): QueryResult =
        QueryResult(
            action = when (command) {
                // Cybele appliances share this class, but the start command is encoded for
                // WellbeingGordias in every case.
                FeatureKey2.Play -> cleaningOption.startCommand(ApplianceType.WellbeingGordias)
                FeatureKey2.Pause -> "pauseClean"
                FeatureKey2.Resume -> "resumeClean"
                // Cancel sends stopClean while the robot is going home or at a pit stop; in any
                // other state it sends the robot to its charger.
                FeatureKey2.Cancel -> if (state == CleaningStatus.GoingHome || state == CleaningStatus.PitStop)
                    "stopClean" else "startGoToCharger"
            },
        )

    override fun forArea(): QueryResult = QueryResult()

    override fun forMoppingMode(moppingMode: Alignment): QueryResult =
        QueryResult(mopLevel = moppingMode.apiValue(ApplianceType.WellbeingGordias, false))

    override fun forVacuumMode(vacuumMode: Gravity2): QueryResult =
        QueryResult(suction = vacuumMode.apiValue(ApplianceType.WellbeingGordias))
}
