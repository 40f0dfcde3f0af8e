package app.provisioning4

import app.api.keyOf
import app.internal.CycleData3
import app.internal.StringFormatter
import app.overlay.ScreenIcon

/**
 * The remote-control dialog of the appliance with [pnc] where one of its own replaces the dialog
 * of its panel kind: no file lists such appliances, so none (null, placeholder).
 */
fun StringFormatter.getReturnValue(pnc: String): CycleData3? = null

/** The remote-control dialog of an appliance whose panel kind has no dialog of its own. */
fun StringFormatter.defaultRemoteControlOverlay(): CycleData3 =
    CycleData3(
        header = formatText(keyOf("AllowAppControl_Header")),
        description = formatText(keyOf("AllowAppControl_Description")),
        resultIcon = ScreenIcon(formatText(keyOf("AllowAppControl_Result_PhoneIcon")), "iconPhone"),
    )
