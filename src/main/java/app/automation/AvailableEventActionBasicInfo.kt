/*
 * Pairs an action's icon and title text key with its command kind.
 */
package app.automation

import app.api.TextKey

data class AvailableEventActionBasicInfo(
    val icon: String,
    val titleKey: TextKey,
    val type: CommandKind
)
