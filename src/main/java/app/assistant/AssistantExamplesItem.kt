/*
 * Renders one item of the assistant examples section inside a lazy list, choosing its content by
 * kind. Kind 0 draws a section header. Any other value draws two text paragraphs in the theme's
 * text style and primary text colour. Every string is looked up through ResourceStrings by key.
 */
package app.assistant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import theme.AppTheme
import app.ui10.SectionHeader
import app.ui11.AppText

class AssistantExamplesItem(labelResolver: LabelResolver, private val kind: Int) {
  @Composable operator fun LazyItemScope.invoke() {
      val theme = AppTheme.AppThemeDefaults
    // Only 0 is matched, so every other kind, negatives included, falls to the two-paragraph
    // branch.
    when (kind) {
        0 -> {
          val paddingModifier = Modifier.padding(top = theme.spacing.bottom)
          val text = ResourceStrings.getString2(Keys.keyOf("GoogleAssistant_Examples_Header"))
          SectionHeader(paddingModifier, text)
        }
        else -> {
          // Both paragraphs get the same top and horizontal padding, so they line up with each
          // other.
          val paddingModifier = Modifier.padding(top = theme.spacing.textTop()).padding(horizontal = theme.spacing.horizontal)
          val text = ResourceStrings.getString2(Keys.keyOf("WaterHardness_Description"))
          val style = theme.theme.textStyle()
          AppText(modifier = paddingModifier, text = text, style = style, color = AppTheme.colors.primaryText)
          val textModifier = Modifier.padding(top = theme.spacing.textTop()).padding(horizontal = theme.spacing.horizontal)
          val textValue = ResourceStrings.getString2(Keys.keyOf("WaterHardness_Measure_Body"))
          val textStyle = theme.theme.textStyle()
          AppText(modifier = textModifier, text = textValue, style = textStyle, color = AppTheme.colors.primaryText)
        }
    }
  }
}
