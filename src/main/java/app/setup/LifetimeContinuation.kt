package app.setup

import app.api.TextKey

/**
 * The content of the setup's "permissions needed" screen, as the setup screen contents build it
 * (app.provisioning4.SetupScreenContents.createGroup): the header and body text, the permissions
 * to ask for, the intro with its icon, title, body and help text, the data privacy disclosure
 * title, the button text, and the flags that screen shows.
 */
data class LifetimeContinuation(
    val header: TextKey,
    val permissionsRequiredText: TextKey,
    val permissionsList: List<PermissionListItem>,
    val introIcon: String,
    val introTitle: TextKey,
    val introContent: TextKey,
    val introHelpText: TextKey,
    val disclosureTitle: TextKey,
    val buttonText: TextKey,
    val hasMissingMandatoryPermission: Boolean,
    val isCameraPermissionGranted: Boolean,
    val isLoading: Boolean,
    val hasUnreadNotifications: Boolean,
)
