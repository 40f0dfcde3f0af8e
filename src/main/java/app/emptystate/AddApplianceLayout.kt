package app.emptystate

import androidx.compose.runtime.Composable
import app.provisioning.ui.ProvisioningInstructions

/**
 * The "add an appliance" block of an empty list (feed, tasks): title, description and the two
 * actions. The same block as [ProvisioningInstructions.AddApplianceLayout], under the names the
 * empty-list screens give its parts.
 */
@Composable
fun AddApplianceLayout(
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    title: String,
    titleTestTag: String = "",
    description: String,
    descriptionTestTag: String,
) {
    ProvisioningInstructions.AddApplianceLayout(
        onAddAppliance = primaryAction,
        onLater = secondaryAction,
        header = title,
        headerTestTag = titleTestTag,
        body = description,
        bodyTestTag = descriptionTestTag,
    )
}
