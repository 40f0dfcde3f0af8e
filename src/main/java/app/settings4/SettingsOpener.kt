/*
 * Function object that dispatches a settings-open event and then opens the system Settings screen.
 * Kind 0 dispatches OpenSettingsEvent and every other value dispatches OpenSettingsAltEvent. Both
 * branches start the same Settings.ACTION_SETTINGS intent.
 */
package app.settings4

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.actions2.ActionViewModel
import app.home.OpenSettingsAltEvent
import app.home.OpenSettingsEvent

class SettingsOpener(
    val viewModel: ActionViewModel,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.dispatch(OpenSettingsEvent())
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            else -> {
                viewModel.dispatch(OpenSettingsAltEvent())
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
