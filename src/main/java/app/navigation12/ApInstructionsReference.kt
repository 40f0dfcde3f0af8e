/*
 * Builds the voice-command reference for the product named by the SelectProduct_AirPurifier key.
 * Invoking the object resolves only that product name through the given LabelResolver. It then
 * hands the name, two unresolved lists of command keys, the resolver and the appliance type to
 * UiHelpers3.buildProductCommands.
 */
package app.navigation12

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import app.ui10.UiHelpers3

object ApInstructionsReference {
    /**
     * The operator lets callers write ApInstructionsReference(labels, type); the result type is
     * whatever buildProductCommands returns.
     */
    operator fun invoke(
        labels: LabelResolver,
        applianceType: String
    ) = UiHelpers3.buildProductCommands(
        productName = labels.getString2(Keys.keyOf("SelectProduct_AirPurifier")),
        accessoryCommands = listOf(
            Keys.keyOf("Voice_Command_PurifierOn"),
            Keys.keyOf("Voice_Command_PurifierOff")
        ),
        applianceCommands = listOf(
            Keys.keyOf("Voice_Command_SetMode_Variable"),
            Keys.keyOf("Voice_Command_FanSpeed"),
            Keys.keyOf("Voice_Command_FanSpeed_Increase"),
            Keys.keyOf("Voice_Command_FanSpeed_Decrease"),
            Keys.keyOf("Voice_Command_Variable_OnQuestion"),
            Keys.keyOf("Voice_Command_Mode_Question"),
            Keys.keyOf("Voice_Command_FanSpeed_Question"),
            Keys.keyOf("Voice_Command_AirQuality_Question")
        ),
        labelResolver = labels,
        applianceType = applianceType
    )
}
