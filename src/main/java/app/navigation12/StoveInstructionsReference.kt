/*
 * Builds the voice-command reference for the product named by the SelectProduct_Stove key. It
 * resolves that name through the LabelResolver and passes it to UiHelpers3.buildProductCommands.
 * With it go five accessory keys, twelve appliance keys, the resolver and the appliance type. List
 * order is kept exactly as written, since the lists are passed through without sorting.
 */
package app.navigation12

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import app.ui10.UiHelpers3

object StoveInstructionsReference {
    /**
     * Only productName is resolved eagerly here, so a missing product label shows up at this call,
     * while missing command labels depend on how buildProductCommands uses the resolver.
     */
    operator fun invoke(
        labels: LabelResolver,
        applianceType: String
    ) = UiHelpers3.buildProductCommands(
        productName = labels.getString2(Keys.keyOf("SelectProduct_Stove")),
        accessoryCommands = listOf(
            Keys.keyOf("Voice_Command_Cooktop_OnQuestion"),
            Keys.keyOf("Voice_Command_Cooktop_FanSpeed_High"),
            Keys.keyOf("Voice_Command_Cooktop_ChildLock_On"),
            Keys.keyOf("Voice_Command_Hob_Sound_Question"),
            Keys.keyOf("Voice_Command_Hob_Childlock_Question")
        ),
        applianceCommands = listOf(
            Keys.keyOf("Voice_Command_FanSpeed"),
            Keys.keyOf("Voice_Command_FanSpeed_Increase"),
            Keys.keyOf("Voice_Command_FanSpeed_Decrease"),
            Keys.keyOf("Voice_Command_Temperature_Increase"),
            Keys.keyOf("Voice_Command_Temperature_Decrease"),
            Keys.keyOf("Voice_Command_FanSpeed_Question"),
            Keys.keyOf("Voice_Command_State_Question"),
            Keys.keyOf("Voice_Command_HoodHob_Fan_On"),
            Keys.keyOf("Voice_Command_HoodHob_Fan_Off"),
            Keys.keyOf("Voice_Command_Hob_Sound_On"),
            Keys.keyOf("Voice_Command_Hob_Sound_Off"),
            Keys.keyOf("Voice_Command_HoodHob_Fan_Question")
        ),
        labelResolver = labels,
        applianceType = applianceType
    )
}
