/*
 * Immutable control row: icon, title key, value, enabled flag and kind.
 */
package app.appliance.control

import app.api.TextKey

data class ControlData(
    val icon: String,
    val title: TextKey,
    val value: String,
    val isEnabled: Boolean,
    val type: MenuOptionKindD
)
