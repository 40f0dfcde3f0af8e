/*
 * Renders the recalibration section. Variant 0 draws only a divider. Any other variant draws two
 * intro paragraphs, five bulleted reasons and a closing paragraph. All text is looked up through
 * ResourceStrings by key, and spacing, type and colour come from AppTheme.
 */
@file:JvmName("RecalibrateContentLambda")
package app.settings.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.ResourceStrings
import theme.AppTheme
import app.ui11.AppText
import components.AppDivider as DividerComposable

@Composable
fun RecalibrateContentLambda(variant: Int) {
  // Every nonzero variant, not only 1, takes the content branch.
  if (variant == 0) {
    DividerComposable()
  } else {
    // Bulleted list of reasons to recalibrate
    Column {
      // The first paragraph gets vertical padding to separate it from what comes before, while the
      // second only pads below to set the gap to the first bullet.
      AppText(
        modifier = Modifier.padding(vertical = AppTheme.dimensions.paragraphSpacing),
        text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_Body_1")),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary
      )
      AppText(
        modifier = Modifier.padding(bottom = AppTheme.dimensions.itemSpacing),
        text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_Body_2")),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary
      )
      // Each bullet row pairs a literal bullet glyph, padded on both sides, with its text, which
      // pads below to space the rows.
      Row {
        AppText(
          modifier = Modifier.padding(horizontal = AppTheme.dimensions.bulletSpacing),
          text = "•",
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
        AppText(
          modifier = Modifier.padding(bottom = AppTheme.dimensions.itemSpacing),
          text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_Lost")),
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
      }
      Row {
        AppText(
          modifier = Modifier.padding(horizontal = AppTheme.dimensions.bulletSpacing),
          text = "•",
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
        AppText(
          modifier = Modifier.padding(bottom = AppTheme.dimensions.itemSpacing),
          text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_Uneven")),
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
      }
      Row {
        AppText(
          modifier = Modifier.padding(horizontal = AppTheme.dimensions.bulletSpacing),
          text = "•",
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
        AppText(
          modifier = Modifier.padding(bottom = AppTheme.dimensions.itemSpacing),
          text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_Avoid")),
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
      }
      Row {
        AppText(
          modifier = Modifier.padding(horizontal = AppTheme.dimensions.bulletSpacing),
          text = "•",
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
        AppText(
          modifier = Modifier.padding(bottom = AppTheme.dimensions.itemSpacing),
          text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_DoesntClean")),
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
      }
      Row {
        AppText(
          modifier = Modifier.padding(horizontal = AppTheme.dimensions.bulletSpacing),
          text = "•",
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
        // This last bullet has no bottom padding; the gap comes from the closing paragraph's top
        // padding instead.
        AppText(
          text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_KeepsCleaning")),
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary
        )
      }
    }
    // This paragraph sits outside the Column, so it is emitted into whatever layout calls this
    // composable, after the Column rather than inside it.
    AppText(
      modifier = Modifier.padding(top = AppTheme.dimensions.itemSpacing),
      text = ResourceStrings.getString2(Keys.keyOf("Recalibrate_Level")),
      style = AppTheme.typography.body,
      color = AppTheme.colors.textPrimary
    )
  }
}
