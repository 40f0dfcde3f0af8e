package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.care.debugmenu.AppState
import app.ui11.composeInline
import app.ui11.invokeContent
import ota.ApplianceOtaState

// What app/ui11/ProductInfoScreensKt.kt (the product information screen and the app's screen
// scaffold) calls in this package, in the compiled form it calls it.

/** Whether the firmware update of an appliance is held up by an alert (a failed update waiting to be seen); none is known here. */
fun ApplianceOtaState.hasActiveAlert(): Boolean = false

/** Section titles. */
object Titles {
    /**
     * The title of a section, [title] in the theme's title style with [subtitle] under it; the
     * [trailing] slot is not used by the screens that call this form. [defaults] bit 1 asks for
     * the default modifier.
     */
    @JvmStatic
    fun sectionTitle(
        modifier: Modifier?,
        title: String,
        subtitle: String?,
        @Suppress("UNUSED_PARAMETER") trailing: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composeInline(composer, changed) {
            Column(base) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** What a screen draws over its content. */
object Overlays {
    /** Draws [content] (a composable lambda object) over the screen; nothing where there is none. */
    @JvmStatic
    fun screenOverlay(content: Any?, composer: Composer, changed: Int) {
        if (content == null) return
        composeInline(composer, changed) { invokeContent(content, androidx.compose.runtime.currentComposer, 0) }
    }
}

/** Readings of the app's appliance list. */
object ApplianceLists {
    /** The appliances of the account that are connected now; null while the list is not loaded. */
    @JvmStatic
    fun connectedAppliances(state: AppState): List<Appliance>? =
        state.applianceListState.appliances?.filter { it.connectionState == ConnectionState.Connected }
}
