package app.galririx

import app.capabilities2.AirDirectionType
import app.capabilities2.FlapOscillate
import app.capabilities2.FlapPosition
import app.capabilities2.SwingPosition
import app.capabilities2.WellbeingAcOption

/**
 * The air direction settings of an air conditioner: the vane angles and swing modes it offers, the
 * angle it reports, whether it swings, the ways it can be set, whether they can be changed and the
 * swing mode asked for.
 */
data class AirDirectionNotes(
    val angles: List<FlapPosition>,
    val modes: List<SwingPosition>,
    val angle: Int?,
    val swing: FlapOscillate,
    val options: List<WellbeingAcOption>,
    val enabled: Boolean,
    val mode: SwingPosition?,
) {
    /** What the air direction is set to: the swing mode while it swings, else the vane angle; null when neither is known. */
    fun selectedOption(): Choice? =
        when {
            swing == FlapOscillate.ON -> (mode ?: modes.firstOrNull())?.let { Choice(it) }
            angle != null -> angles.firstOrNull { it.getValue() == angle }?.let { Choice(it) }
            else -> null
        }

    /** One selected air direction: a swing mode or a vane angle. */
    data class Choice(val value: AirDirectionType)
}
