package app.galririx

import app.api.TextKey
import app.capabilities2.FlapOscillate
import app.capabilities2.FlapPosition
import app.capabilities2.SwingPosition

/**
 * Represents a guide for selecting and displaying the air direction state.
 * Can be converted to a Presentable object for UI rendering.
 *
 * @param fixedPositionItems A list of fixed position air direction items.
 * @param swingPositionItems A list of swing position air direction items.
 * @param flapPosition The current flap position, representing which vane setting is active.
 * @param flapOscillate The current flap oscillation setting (ON, OFF, NOT_SET).
 * @param tabs A list of tabs representing an air direction type (fixed/swing).
 * @param areListItemsEnabled A flag indicating whether the lists for fixed and swing should be rendered with their associated air directions or rendered as disabled.
 * @param explanation A TextKey associated with the air direction list of items.
 */
data class AirDirection(
    val fixedPositionItems: List<FlapPosition>,
    val swingPositionItems: List<SwingPosition>,
    val flapPosition: Int?,
    val flapOscillate: FlapOscillate,
    val tabs: List<AirTab>,
    val areListItemsEnabled: Boolean,
    val explanation: TextKey?
) {
    /**
     * Converts an AirDirection instance to an Presentable format suitable for consumption by the UI.
     *
     * @return An AirDirectionPresentable object containing the current air direction, or null if no valid air direction can be determined.
     */
    fun toPresentable(): AirDirectionPresentable? {
        // Local copy so the lambdas below can compare against the property without it being
        // shadowed by their parameter name.
        val safeFlapPosition = flapPosition
        // Matches an exact position value first, then any position whose allowed values contain
        // it, else NOT_SET.
        val selectedFlapPosition =
            FlapPosition.values().firstOrNull { flapPosition -> flapPosition.getValue() == safeFlapPosition}
                ?: FlapPosition.values().firstOrNull { flapPosition ->
                    flapPosition.allowedValues().contains(safeFlapPosition)
                }
                ?: FlapPosition.NOT_SET

        val airDirectionType = when (flapOscillate) {
            FlapOscillate.NOT_SET -> null
            else -> {
                // Disabled lists yield no presentable, whatever the oscillation setting.
                if (areListItemsEnabled) {
                    when (flapOscillate) {
                        FlapOscillate.ON -> {
                            swingPositionItems.firstOrNull {
                                it.getFlapPosition() == selectedFlapPosition
                            } ?: swingPositionItems.lastOrNull()
                        }
                        FlapOscillate.OFF -> {
                            fixedPositionItems.firstOrNull {
                                it == selectedFlapPosition
                            } ?: fixedPositionItems.lastOrNull()
                        }
                        FlapOscillate.NOT_SET -> null
                    }
                } else {
                    null
                }
            }
        }

        return airDirectionType?.let { AirDirectionPresentable(it) }
    }
}
