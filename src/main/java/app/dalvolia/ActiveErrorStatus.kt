package app.dalvolia

import wellbeing.ActiveStatusResolver
import wellbeing.ConnectionStatus2
import wellbeing.PurifierErrorCode

/** The status of [errorCode] among an appliance's active error codes: active when it is one of them. */
internal fun ActiveStatusResolver.resolveStatus(activeErrors: List<PurifierErrorCode>, errorCode: PurifierErrorCode): ConnectionStatus2 =
    if (errorCode in activeErrors) ConnectionStatus2.Active else ConnectionStatus2.InActive
