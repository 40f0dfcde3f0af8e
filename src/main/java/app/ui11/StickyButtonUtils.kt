/*
 * Renders an emphasis-styled on/off button and holds two small predicates. StickyTurnButton uses
 * isOn to pick both the test tag and the resource key for the label, and forwards clicks to the
 * caller. isBogongWithoutSwing checks an AC type against a capability set, and
 * isNotContinuationByte classifies a raw byte.
 */
@file:JvmName("StickyButtonUtils")
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.capabilities2.CapabilityKey as Capability
import app.connectivity2.ResourceStrings
import wellbeing.WellbeingCapabilities
import acs.AcsType
import app.button.ButtonStyle

@Composable
fun StickyTurnButton(
    isOn: Boolean,
    isDisabled: Boolean,
    isVisible: Boolean,
    buttonClicked: () -> Unit
) {
    // This string is used only as the button's test tag, not as an accessibility description.
    val contentDescription = if (isOn) {
        "StickyContainerContent turn on button"
    } else {
        "StickyContainerContent turn off button"
    }
    // The label comes from a resource string lookup, so the visible wording can change while the
    // test tag stays fixed.
    val turnText = ResourceStrings.getString2(
        if (isOn) {
            Keys.keyOf("Remote_TurnOn")
        } else {
            Keys.keyOf("Remote_TurnOff")
        }
    )

    // isEnabled is the inverse of isDisabled, and the click lambda just forwards to the caller.
    Button(
        modifier = Modifier
            .testTag(contentDescription)
            .padding(
                horizontal = 16.dp
            ),
        displayText = turnText,
        buttonStyle = ButtonStyle.EMPHASIS,
        isVisible = isVisible,
        isEnabled = !isDisabled,
        onClick = { buttonClicked() }
    )
}

/**
 * The result is true only for the Bogong type when neither the horizontal swing nor the ionizer
 * component is present. Any other type returns false whatever its capabilities.
 */
fun AcsType.isBogongWithoutSwing(capabilities: WellbeingCapabilities): Boolean {
    return this == AcsType.Bogong
        && !capabilities.hasComponent(Capability.HorizontalSwing)
        && !capabilities.hasComponent(Capability.Ionizer)
}

// UTF-8 continuation bytes lie in 0x80..0xBF, i.e. -128..-65 as signed bytes.
fun Byte.isNotContinuationByte(): Boolean = this > -65
