package app.effects

import app.connectivity2.LabelResolver
import app.snackbar.SnackbarMessage

/** The one-off effects of an appliance's meatball menu screen. */
sealed class MenuEffect {
    /** The appliance has no user manual to open. */
    object NoUserManualFound : MenuEffect()

    /** The appliance was removed; the screen leaves. */
    object ApplianceDeleted : MenuEffect()

    /** Ask before removing the appliance. */
    object ShowRemoveDialog : MenuEffect()

    /** Ask before resetting the appliance. */
    object ShowResetDialog : MenuEffect()
}

/** Acts on one [effect] of the meatball menu screen; [NoScreenEffect] and unknown effects do nothing. */
fun handleMenuEffect(
    effect: Any?,
    showSnackbar: (String) -> Unit,
    labelResolver: LabelResolver,
    noUserManualFound: () -> Unit,
    onApplianceDelete: () -> Unit,
    showRemoveDialog: () -> Unit,
    showResetDialog: () -> Unit,
) {
    when (effect) {
        is SnackbarMessage -> showSnackbar(effect.message)
        MenuEffect.NoUserManualFound -> noUserManualFound()
        MenuEffect.ApplianceDeleted -> onApplianceDelete()
        MenuEffect.ShowRemoveDialog -> showRemoveDialog()
        MenuEffect.ShowResetDialog -> showResetDialog()
        else -> Unit
    }
}
