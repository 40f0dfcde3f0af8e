package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.api.Keys
import app.appliance.model.Appliance
import app.ui11.composeInline
import localization.Localizer
import theme.AppTheme
import updates.UpdatesState

/** The software update rows of an appliance's settings, in compiled form (their callers pass the Composer). */
object UpdateRows {
    /** The row that opens the appliance's software updates ([onClick]). */
    @JvmStatic
    fun otaRow(appliance: Appliance, localizer: Localizer, onClick: Function0<*>, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Text(
                localizer.getString(Keys.keyOf("FirmwareUpdates_Header")),
                Modifier.fillMaxWidth().clickable { onClick() }
                    .padding(horizontal = AppTheme.tokens.spacing.horizontalPadding, vertical = AppTheme.tokens.spacing.itemSpacing),
            )
        }
    }

    /** The row that tells of an available update ([state]); a tap runs [onClick]. */
    @JvmStatic
    fun statusRow(state: UpdatesState, localizer: Localizer, onClick: Function0<*>, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column(
                Modifier.fillMaxWidth().clickable { onClick() }
                    .padding(horizontal = AppTheme.tokens.spacing.horizontalPadding, vertical = AppTheme.tokens.spacing.itemSpacing)
            ) {
                Text(localizer.getString(Keys.keyOf("UpdateAvailable_Title")))
                state.version?.let { Text(it, style = AppTheme.typography.titleSmall) }
            }
        }
    }
}
