/*
 * Renders a nullable label in one of twelve numbered layouts, plus a fallback for any other
 * number, chosen inside Content from the variant fixed at construction. The layouts differ in
 * container (tile, themed text, auto-sized text, padded label, titled column) and in how they
 * treat a null label: some substitute an empty string, one requires a non-null label, and the rest
 * pass null through.
 */
package app.appliance.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.connectivity2.LabelResolver
import app.listitem.ItemTitle
import app.navigation12.TileTrailing
import app.screens2.ThemedText
import app.ui11.AppLabel
import theme.AppTheme
/**
 * variant is read on every composition of Content, so it alone decides the layout; label may be
 * null, and each branch below decides what that means.
 */
class LocationAirContent(val label: String?, val variant: Int) {

    // The resolver is accepted by callers but not needed for rendering.
    constructor(label: String?, resources: LabelResolver, variant: Int) : this(label, variant)

    // Each variant renders the label in a different layout.
    @Composable
    fun Content() {
        when (variant) {
            // Variant 0 puts the label under the AccessLocationAir_Header title with the
            // access_location_air_24 icon, and shows an empty badge title when label is null.
            0 -> app.ui10.renderTile(
                primaryText = app.connectivity2.ResourceStrings.getString2(app.api.Keys.textKey("AccessLocationAir_Header")),
                badge = ItemTitle(label ?: ""),
                badgeIcon = app.navigation12.BadgeContent(icon = Res.drawable.access_location_air_24, tint = null),
            )
            // Marked as a heading so accessibility services can navigate to it.
            1 -> ThemedText(
                modifier = Modifier.semantics { heading() },
                text = label,
                style = AppTheme.appTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            2 -> ThemedText(
                text = label,
                style = AppTheme.appTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
            )
            3 -> app.ui10.renderTile(
                badge = ItemTitle(label),
            )
            // Variants 4, 5 and 6 produce the same output: the ambient text style, recoloured and
            // given the body typography's weight, style and family, while keeping the ambient font
            // size.
            4 -> app.screens2.StyledText(
                text = label ?: "",
                style = LocalTextStyle.current.copy(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = AppTheme.appTheme.typography.body.fontWeight,
                    fontStyle = AppTheme.appTheme.typography.body.fontStyle,
                    fontFamily = AppTheme.appTheme.typography.body.fontFamily,
                ),
                autoSize = true,
            )
            5 -> app.screens2.StyledText(
                text = label ?: "",
                style = LocalTextStyle.current.copy(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = AppTheme.appTheme.typography.body.fontWeight,
                    fontStyle = AppTheme.appTheme.typography.body.fontStyle,
                    fontFamily = AppTheme.appTheme.typography.body.fontFamily,
                ),
                autoSize = true,
            )
            6 -> app.screens2.StyledText(
                text = label ?: "",
                style = LocalTextStyle.current.copy(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = AppTheme.appTheme.typography.body.fontWeight,
                    fontStyle = AppTheme.appTheme.typography.body.fontStyle,
                    fontFamily = AppTheme.appTheme.typography.body.fontFamily,
                ),
                autoSize = true,
            )
            // Variant 7 requires a non-null label; with null, the !! throws NullPointerException
            // during composition.
            7 -> Text(
                text = label!!,
            )
            8 -> app.ui10.renderTile(
                primaryText = app.connectivity2.ResourceStrings.getString2(app.api.Keys.textKey("Location_Header")),
                badge = ItemTitle(label),
            )
            // Medium spacing on all four sides, since horizontal and vertical use the same token.
            9 -> Box(
                modifier = Modifier.padding(
                    horizontal = AppTheme.appTheme.spacing.medium,
                    vertical = AppTheme.appTheme.spacing.medium,
                )
            ) {
                AppLabel(null, label, AppTheme.appTheme.typography.body, 0, 0.0f, 0.0, 3, 0, 0L)
            }
            10 -> app.ui10.renderTile(
                inline = true,
                badge = ItemTitle(label),
                trailing = TileTrailing(null, true, 6),
            )
            11 -> app.navigation12.HintText(
                text = label,
            )
            else -> Column(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.appTheme.spacing.large),
            ) {
                // Any variant outside 0 to 11, negative values included, lands here: a full-width
                // column holding a titled screen, with label as its second argument.
                app.screens2.titledScreen(null, label, null)
            }
        }
    }
}
