/*
 * Reports a finished drag as the appliance id, the zone map id as an Int, and the start and end
 * positions of the move.
 */
package app.lorlator

import app.appliance.model.Appliance
import app.zones.ZoneMap
import org.burnoutcrew.reorderable.ItemPosition as ApplianceWrapper

class RangeChangeCallback(
    private val range: ZoneMap?,
    private val onMove: (String, Int, Int, Int) -> Unit,
    private val appliance: Appliance,
    val index: Int
) : (ApplianceWrapper, ApplianceWrapper) -> Unit {
    override operator fun invoke(from: ApplianceWrapper, to: ApplianceWrapper) {
        // Does nothing if there is no zone map or it has no id, so a move with either missing is
        // dropped without any report.
        if (range != null) {
            val id = range.id
            if (id != null) {
                onMove.invoke(
                    appliance.id,
                    id.toInt(),
                    from.index,
                    to.index
                )
            }
        }
    }
}
