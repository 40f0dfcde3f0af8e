/*
 * Holds the code snippets that the component previews display under each variant. Each value is a
 * composable ColumnScope lambda built by sample, which renders its string as-is in a monospace
 * Text.
 */
package app.ui7

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/*
 * The code samples the component previews show under each variant (in a card), as the preview
 * page's own text.
 */

private fun sample(code: String): @Composable ColumnScope.() -> Unit = { Text(code, fontFamily = FontFamily.Monospace) }

/** The section title variants' samples. */
object SectionTitleSamples {
    /**
     * The strings are shown verbatim, so they only match the real SectionTitle call while kept in
     * step by hand; the escaped quotes render as literal quotes.
     */
    val titleOnly = sample("SectionTitle(title = \"Section Title\")")
    val titleWithInfo = sample("SectionTitle(title = \"Section Title\", info = \"Short info\")")
    /**
     * The info argument and the action kind combine freely: no action, switch, button or icon,
     * each with or without info, giving these eight samples.
     */
    val titleWithInfoAndSwitch = sample("SectionTitle(title = \"Section Title\", info = \"Short info\", action = SectionTitleSwitch(checked) { })")
    val titleWithSwitch = sample("SectionTitle(title = \"Section Title\", action = SectionTitleSwitch(checked) { })")
    val titleWithButton = sample("SectionTitle(title = \"Section Title\", action = SectionTitleButton { })")
    val titleWithInfoAndButton = sample("SectionTitle(title = \"Section Title\", info = \"Short info\", action = SectionTitleButton { })")
    val titleWithIcon = sample("SectionTitle(title = \"Section Title\", action = SectionTitleIconButton { })")
    val titleWithInfoAndIcon = sample("SectionTitle(title = \"Section Title\", info = \"Short info\", action = SectionTitleIconButton { })")
}

/** The card variants' samples. */
object CardSamples {
    /**
     * Three card samples: a clickable config, a plain layout config, and a layout config with an
     * explicit Arrangement.Start.
     */
    val clickable = sample("AppCard(config = ClickableCardConfig(type) { }) { }")
    val plain = sample("AppCard(config = CardLayoutConfig(type)) { }")
    val aligned = sample("AppCard(config = CardLayoutConfig(type, Arrangement.Start)) { }")
}
