/*
 * Draws a row with a title and an optional description stacked at the start, both in one colour.
 * At its end sits a spinner or a switch, chosen by the trailing state's loading flag.
 */
package listitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui11.AppText
import theme.AppColor
import theme.AppTheme
import trailing.SwitchTrailing

/**
 * A list item with a switch at its end: its title ([tittle]) over its description ([desc]), in
 * [color], and the switch ([trailing]).
 */
@Composable
fun SwitchListItem(
    modifier: Modifier = Modifier,
    tittle: String,
    desc: String?,
    color: AppColor,
    trailing: SwitchTrailing,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text column the width left after the spacer and the switch, so long
        // text wraps instead of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = tittle, style = AppTheme.typography.body, color = color.color())
            if (desc != null) {
                AppText(text = desc, style = AppTheme.typography.caption, color = color.color())
            }
        }
        Spacer(Modifier.width(AppTheme.spacing.medium))
        // While loading, a spinner the size of medium spacing takes the switch's place, so there
        // is no switch to tap until loading ends.
        if (trailing.loading) {
            CircularProgressIndicator(modifier = Modifier.size(AppTheme.spacing.medium))
        } else {
            Switch(
                checked = trailing.checked,
                onCheckedChange = trailing.onCheckedChange,
                enabled = trailing.enabled,
            )
        }
    }
}
