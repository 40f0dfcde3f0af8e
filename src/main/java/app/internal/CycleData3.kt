package app.internal

import app.overlay.ConnectivityTrigger
import app.overlay.DialogStep
import app.overlay.NfcTag
import app.overlay.OverlayHeader
import app.overlay.ScreenIcon

/**
 * The content of an appliance dialog shown over its screen (how to allow remote control, what to
 * do about an alarm, what to do before a machine clean): the picture at its top, its header and
 * description, its numbered instructions or troubleshooting steps, its result line and its button.
 * Beside the component data [CycleData] (the shape app/provisioning4/SetupScreenContents.kt builds).
 */
data class CycleData3(
    val headerMedia: OverlayHeader? = null,
    val header: String = "",
    val description: String = "",
    val instructions: List<DialogStep> = emptyList(),
    val troubleshootingSteps: List<NfcTag> = emptyList(),
    val resultIcon: ScreenIcon? = null,
    val buttonText: String? = null,
    val buttonAction: ConnectivityTrigger? = null,
)
