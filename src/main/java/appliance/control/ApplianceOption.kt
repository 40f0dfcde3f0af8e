package appliance.control

import capability.ApplianceCode
import commands.CommandEntry

/** An option entry of an appliance's controls: the component it sets ([getCode]) and its value. */
interface ApplianceOption : CommandEntry {
    fun getCode(): ApplianceCode
}
