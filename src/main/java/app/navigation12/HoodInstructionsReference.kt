/*
 * Builds the voice-command reference for the product named by the SelectProduct_Hood key. It
 * follows the same pattern as the other instruction references: the product name is resolved
 * through the LabelResolver, while both command lists stay as keys. Those lists, the resolver and
 * the appliance type then go to UiHelpers3.buildProductCommands.
 */
package app.navigation12

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import app.ui10.UiHelpers3

object HoodInstructionsReference {
    /**
     * Several fan-speed and question keys here also appear in the stove list, so renaming one of
     * those shared keys affects both products.
     */
    operator fun invoke(
        labels: LabelResolver,
        applianceType: String
    ) = UiHelpers3.buildProductCommands(
        productName = labels.getString2(Keys.keyOf("SelectProduct_Hood")),
        accessoryCommands = listOf(
            Keys.keyOf("Voice_Command_Hood_On"),
            Keys.keyOf("Voice_Command_Hood_FanSpeed_Increase"),
            Keys.keyOf("Voice_Command_Hood_Light_Off"),
            Keys.keyOf("Voice_Command_Hood_Light_On"),
            Keys.keyOf("Voice_Command_Hood_Light_Question")
        ),
        applianceCommands = listOf(
            Keys.keyOf("Voice_Command_TurnOff"),
            Keys.keyOf("Voice_Command_FanSpeed"),
            Keys.keyOf("Voice_Command_FanSpeed_Increase"),
            Keys.keyOf("Voice_Command_FanSpeed_Decrease"),
            Keys.keyOf("Voice_Command_Variable_OnQuestion"),
            Keys.keyOf("Voice_Command_FanSpeed_Question"),
            Keys.keyOf("Voice_Command_HoodHob_Fan_On"),
            Keys.keyOf("Voice_Command_HoodHob_Fan_Off"),
            Keys.keyOf("Voice_Command_HoodHob_Fan_Question")
        ),
        labelResolver = labels,
        applianceType = applianceType
    )
}
