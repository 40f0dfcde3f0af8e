package app.cleaning5

import cleaning.Alignment
import cleaning.CleaningRepetition
import cleaning.CleaningStatus
import cleaning.FeatureKey2
import cleaning.Gravity2
import app.wellbeing.network.QueryResult

/**
 * How one kind of robot cleaner turns the user's choices into the command it is sent
 * ([CleaningStrategyFactory] picks the strategy of an appliance type).
 */
interface ApplianceDisconnect {
    /** The command for a control-bar [command], given the chosen cleaning option and the robot's state. */
    fun forCommand(command: FeatureKey2, cleaningOption: CleaningRepetition, state: CleaningStatus): QueryResult

    /** The command that sets the area to clean. */
    fun forArea(): QueryResult

    /** The command that sets the mopping mode. */
    fun forMoppingMode(moppingMode: Alignment): QueryResult

    /** The command that sets the vacuum (suction) mode. */
    fun forVacuumMode(vacuumMode: Gravity2): QueryResult
}
