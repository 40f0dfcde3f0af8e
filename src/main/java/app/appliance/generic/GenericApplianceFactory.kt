package app.appliance.generic

import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance15.OcpApplianceEntity
import app.payments.ops.ProgramItemMerger

/**
 * Builds the generic model of an appliance that the app has no model of its own for: the entity is
 * read as an OCP appliance of its type, with [CalneTec] info where there is some.
 */
object GenericApplianceFactory {
    fun create(entity: ApplianceEntity, info: CalneTec?): Appliance? {
        val id = entity.applianceId ?: return null
        val generic = OcpApplianceEntity(entity.pnc, id, entity.applianceData, null, emptyMap())
        return ProgramItemMerger(0).withEntity(generic, info, null)
    }
}
