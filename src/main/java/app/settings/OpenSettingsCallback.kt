package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * The confirm button of SignInContent's location dialogs: closes the dialog ([visible]) and opens
 * the phone's settings, the app's own page for a denied permission (kind 1) or the location
 * settings where location is switched off (kind 2).
 */
class OpenSettingsCallback(
    private val context: Context,
    private val visible: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (visible as MutableState<Any?>).value = false
        val intent = if (kind == 2) {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
