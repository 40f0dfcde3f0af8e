/*
 * Answers, as a suspending check on an oven status and cavity position, whether the cavity's
 * program passes a capability test. It loads the program's details from the host's program flow
 * and returns true early for a non-assisted item, missing details or the first capability. Only
 * when that test fails does it look the program up again and let the second capability decide.
 */
package app.continuation4

import kotlinx.coroutines.flow.firstOrNull
import app.continuation4.ValueHolder as ApplianceDisconnect
import appliance.oven.WelveViaProgramV2
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import app.oven.entity.ProbeProgramV
import app.oven.entity.ProbeProgramY
import app.oven.entity.Program
import app.continuation4.item

/**
 * True when the cavity does not run an assisted program, when the program's details are
 * unavailable, or when its capabilities include [ProbeProgramV] or [ProbeProgramY].
 */
class ItemPredicateSecond(
    val host: ApplianceDisconnect
) : suspend (OvenStatus, CavityPosition) -> Boolean {

    override suspend fun invoke(
        status: OvenStatus,
        position: CavityPosition
    ): Boolean {

        val aItem = status.cavityFor(position).item

        val d: Program? = if (aItem is WelveViaProgramV2) {

            // firstOrNull takes only the first emission, so a flow that completes empty gives
            // null, which makes the result true.
            host.deviceInfo.observeProgram(status.id, aItem.name).firstOrNull()?.get() as Program?

        } else {
            return true
        }

        if (d == null || d.affectedCapabilities.any { it is ProbeProgramV })
            return true

        return when (
            val bItem = status.cavityFor(position).item
        ) {

            is WelveViaProgramV2 -> {

                // The item and program are fetched again rather than reused. For example,
                // capabilities holding only ProbeProgramY give true, while an empty list gives
                // false.
                val d = host.deviceInfo.observeProgram(status.id, bItem.name).firstOrNull()?.get() as Program?

                if (d == null)
                    true
                else
                    d.affectedCapabilities.any { it is ProbeProgramY }
            }

            else -> true
        }
    }
}
