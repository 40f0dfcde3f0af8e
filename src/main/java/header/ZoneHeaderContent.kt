/*
 * Lays out a zone header as a column of the zone's name over a row of buttons, composed through
 * composeInto with the composer and change flags the caller passes. canEdit picks which buttons
 * appear, and each button hands its callback on unchanged, so the caller decides what editing,
 * saving or cancelling does.
 */
package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.api.Keys
import app.button.ButtonStyle
import app.connectivity2.ResourceStrings
import app.navigation9.composeInto
import app.ui11.AppText
import app.ui11.Button
import core.ScreenController
import theme.AppTheme
import zone.Zone

/**
 * The header section of a zone screen (app.commands.DeleteZoneContent): the [zone]'s name, and,
 * while the zone is edited ([canEdit]), its cancel ([onCancel]) and save ([onSave]) buttons,
 * otherwise its edit button ([onEdit]).
 */
class ZoneHeaderContent(
    val canEdit: Boolean,
    val screenController: ScreenController,
    val zone: Zone,
    val onEdit: () -> Unit,
    val onCancel: () -> Unit,
    val onSave: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeInto(composer, changed) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The title is the zone's stored name, while the button labels are resolved from
                // label keys at each composition.
                AppText(text = zone.name, style = AppTheme.typography.title)
                Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)) {
                    // While editing, cancel comes before save in the subtle style and save uses
                    // the emphasis style; otherwise only the edit button shows.
                    if (canEdit) {
                        Button(title = ResourceStrings.getString2(Keys.keyOf("Cancel_Button")), kind = ButtonStyle.SUBTLE, action = onCancel)
                        Button(title = ResourceStrings.getString2(Keys.keyOf("Save_Button")), kind = ButtonStyle.EMPHASIS, action = onSave)
                    } else {
                        Button(title = ResourceStrings.getString2(Keys.keyOf("Edit_Button")), kind = ButtonStyle.SUBTLE, action = onEdit)
                    }
                }
            }
        }
    }
}
