package program

import app.appliance.model.Appliance

/** What an option row of a cooker's option list stands for. */
enum class OptionType {
    /** The appliance's own controls. */
    Controls,

    /** The detergent dispenser (Pelrovo). */
    Pelrovo,
}

/** One row of a cooker's option list: its [type] and the [title] it shows. */
data class PresentableOption(val type: OptionType, val title: String)

/** The option list of the cooker [appliance] as its options screen shows it. */
class CookerImage(val appliance: Appliance)
