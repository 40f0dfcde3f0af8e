package app.overlay

import app.api.TextKey
import app.api.keyOf
import app.connectivity2.LabelResolver
import app.internal.StringFormatter

/** The picture at the top of an appliance dialog (the remote-control and troubleshooting overlays). */
sealed interface OverlayHeader

/** An animation, by its asset name. */
data class HeaderAnimation(val animationName: String) : OverlayHeader

/** An image, by its asset name, shown at [width] x [height] where given (its own size otherwise). */
data class HeaderImage(val imageName: String, val width: Int?, val height: Int?) : OverlayHeader

/** One troubleshooting step of a dialog: its [title] and [body] text. */
data class NfcTag(val title: String, val body: String)

/** The result line of a dialog: its [text] and the [icon] shown beside it (none when null). */
data class ScreenIcon(val text: String, val icon: String? = null) {
    companion object {
        /** No result text and no icon. */
        @JvmField
        val DEFAULT = ScreenIcon("")
    }
}

/** What a dialog's button does. */
enum class ConnectivityTrigger {
    CONTACT_US,
}

/** One numbered instruction step of a dialog ([number] counts from 1) and its [text]. */
data class DialogStep(val number: Int, val text: String)

/**
 * The instruction steps of the dialogs that tell how to allow remote control on an appliance (one
 * list per kind of appliance panel) and of the before-machine-clean dialog. No file gives the
 * steps' texts: each step's text key is the list's name as the code spells it and the step's
 * number ("poneTft_1" ...), placeholders.
 */
object DialogSteps {
    private fun key(list: String, step: Int): TextKey = keyOf("${list}_$step")

    private fun step(list: String, step: Int): DialogStep =
        DialogStep(step, StringFormatter.formatText(key(list, step)))

    private fun step(list: String, step: Int, labels: LabelResolver): DialogStep =
        DialogStep(step, key(list, step).resolve(labels))

    fun poneTft(step: Int, labels: LabelResolver): DialogStep = step("poneTft", step, labels)

    fun threeTimeTouchScreen(step: Int): DialogStep = step("threeTimeTouchScreen", step)

    fun twoTimeTouchScreen(step: Int): DialogStep = step("twoTimeTouchScreen", step)

    fun poneStyleButton(step: Int): DialogStep = step("poneStyleButton", step)

    fun hoodStyleButton(step: Int): DialogStep = step("hoodStyleButton", step)

    fun hwooahStyle(step: Int): DialogStep = step("hwooahStyle", step)

    fun twoKeyStyle(step: Int): DialogStep = step("twoKeyStyle", step)

    fun beforeMachineClean(step: Int, labels: LabelResolver): DialogStep = step("beforeMachineClean", step, labels)
}
