package app.dalvolia

import app.api.TextKey
import wellbeing.ConnectionStatusLevel
import wellbeing.SensorErrorCode
import wellbeing.SupportLinkType
import wellbeing.WellbeingPurifierError

/**
 * A purifier error under the parameter names the air dimension builders of this package give it:
 * [body] is its description, [showButton], [buttonText] and [linkType] its call to action.
 */
fun WellbeingPurifierError(
    state: ConnectionStatusLevel,
    id: SensorErrorCode,
    message: TextKey,
    body: TextKey,
    showButton: Boolean = false,
    buttonText: TextKey? = null,
    linkType: SupportLinkType? = null,
): WellbeingPurifierError = WellbeingPurifierError(
    state = state,
    id = id,
    message = message,
    description = body,
    showCallToAction = showButton,
    ctaButtonTitle = buttonText,
    ctaType = linkType,
)
