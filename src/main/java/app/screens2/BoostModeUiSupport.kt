package app.screens2

import androidx.compose.runtime.Composable
import app.listitem.ResourceIcon
import app.ui8.BulletListItemData

/** A bullet of an information card: [text] beside the [icon]. */
fun bulletItem(text: String, icon: ResourceIcon): BulletListItemData = BulletListItemData(text, icon)

/** The drawable [iconRes] as a list icon, its colour left to the caller (no tint). */
fun resourceIcon(iconRes: Int): ResourceIcon = ResourceIcon(iconRes, null)

/**
 * The app's alert dialog, called as `AlertDialog.show(...)`: drawn by [AppAlertDialog]. The object stands
 * as AlertDialog2 under the typealias AlertDialog, as the JVM class app.screens2.AlertDialog is
 * AlertDialog.kt's file facade.
 */
typealias AlertDialog = AlertDialog2

object AlertDialog2 {
    /**
     * Shows the dialog while [isVisible]: [title] over [body], the dismiss button
     * ([dismissButtonText], [onDismiss]) and the confirm button ([confirmButtonText], [onConfirm]).
     */
    @Composable
    fun show(
        isVisible: Boolean,
        title: String,
        body: String,
        dismissButtonText: String?,
        onDismiss: () -> Unit,
        confirmButtonText: String,
        onConfirm: () -> Unit,
        onDismissRequest: () -> Unit,
    ) {
        AppAlertDialog(
            showAlert = isVisible,
            title = title,
            message = body,
            negativeButtonLabel = dismissButtonText,
            onClickNegativeAction = onDismiss,
            positiveButtonLabel = confirmButtonText,
            onClickPositiveAction = onConfirm,
            onDismissRequest = onDismissRequest,
        )
    }
}

/** The category's code name as the provisioning configuration spells it (the entry's name). */
val app.appliance23.ApplianceCategory2.codeName: String
    get() = name

/** Whether the first connection way (Bluetooth) is offered for the setup. */
val appliance.config.JsonConnectionOptions.primaryEnabled: Boolean
    get() = bluetooth

/** Whether the second connection way (Wi-Fi) is offered for the setup. */
val appliance.config.JsonConnectionOptions.secondaryEnabled: Boolean
    get() = wifi
