/*
 * One permission entry; it counts as mandatory unless built with mandatory = false, and because
 * granted is a var, changing it changes the equals and hashCode results.
 */
package app.setup

import app.api.TextKey
import app.permissions.PermissionType

data class PermissionListItem(
    val type: PermissionType,
    var granted: Boolean,
    val imageToken: String? = null,
    val textKey: TextKey? = null,
    val descriptionKey: TextKey? = null,
    val mandatory: Boolean = true
)
