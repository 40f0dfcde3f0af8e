package app.mapper.washer

import app.appliance.model.Appliance
import app.mapper.ApplianceMapper
import app.mapper.ref.ApplianceRef

/**
 * The mapper of a washing machine: its [appliance] and [applianceRef], the option keys it offers
 * ([optionKeys]) and the programs it treats as steam programs ([steamPrograms]).
 */
class WasherMapper : ApplianceMapper {
    var appliance: Appliance? = null
    var applianceRef: ApplianceRef? = null
    var optionKeys: List<String> = emptyList()
    var steamPrograms: List<String> = emptyList()
}
