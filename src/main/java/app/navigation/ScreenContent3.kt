package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.devices.DeviceSource
import components.AppButton

/**
 * The button bar content of the consent contact-info section (app.screens2.ConsentsContactInfoContent):
 * one button showing the contact [value] that opens it. [kind] is the build's merged lambda number.
 */
class ScreenContent3(
    val labelResolver: LabelResolver,
    val textKey: TextKey,
    val deviceSource: DeviceSource,
    val value: String,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        val context = LocalContext.current
        AppButton(text = value) {
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
