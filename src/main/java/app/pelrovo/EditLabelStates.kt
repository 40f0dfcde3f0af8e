package app.pelrovo

/**
 * [EditLabelState] in the compiled call form that app.hood.ui.ApplianceDisconnect (kind 6) uses:
 * the label, whether saving it is enabled, and the defaults mask of the compiled call (2: the
 * progress flag, the second parameter, keeps its default).
 */
fun EditLabelState(tankLabel: String, saveLabelButtonEnabled: Boolean, defaults: Int): EditLabelState =
    if (defaults and 2 != 0) {
        EditLabelState(tankLabel = tankLabel, saveLabelButtonEnabled = saveLabelButtonEnabled)
    } else {
        EditLabelState(tankLabel, saveLabelButtonEnabled, saveLabelButtonEnabled)
    }
