package presentation

import program.CookerImage
import program.OptionType
import program.PresentableOption

/**
 * The rows of the cooker's option list: its controls, under the appliance's name. No extra or
 * hidden options are known for a cooker, so [includeExtras] and [includeHidden] add none.
 */
@Suppress("UNUSED_PARAMETER")
fun CookerImage.toPresentableOptions(includeExtras: Boolean, includeHidden: Boolean): List<PresentableOption> =
    listOf(PresentableOption(OptionType.Controls, appliance.name))
