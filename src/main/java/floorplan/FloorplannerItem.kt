/*
 * Draws one information tile of the map settings. The caller passes its composer and changed flags
 * to render, which uses composeInto to run the private Tile composable inside them, and a null
 * modifier becomes the plain Modifier. Tile picks the row's colour from colorRole and lays out an
 * optional icon beside a column of title, description and optional label. The row is tappable only
 * when onClick is given.
 */
package floorplan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme as Material
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation9.composeInto
import app.progress.MaterialTheme
import theme.AppTheme

/** An information tile of the map settings (a title over its text), in the compiled form. */
object FloorplannerItem {
    /**
     * `render(modifier, title, description, iconRes, colorRole, label, onClick, composer, changed,
     * defaults)`: the tile on the [colorRole]'s colour (surface or background), with an optional
     * leading icon and a [label] under the text; a tap runs [onClick] when given.
     */
    @JvmStatic
    fun render(
        modifier: Modifier?,
        title: String,
        description: String,
        iconRes: Int?,
        colorRole: MaterialTheme,
        label: String?,
        onClick: (() -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The tile's content is composed only through composeInto with the caller's composer and
        // changed flags, so the tile joins the caller's composition.
        composeInto(composer, changed) {
            Tile(modifier ?: Modifier, title, description, iconRes, colorRole, label, onClick)
        }
    }
}

@Composable
private fun Tile(
    modifier: Modifier,
    title: String,
    description: String,
    iconRes: Int?,
    colorRole: MaterialTheme,
    label: String?,
    onClick: (() -> Any?)?,
) {
    // The when is an expression, so it must cover every MaterialTheme entry: OnSurface gives the
    // surface colour and OnBackground gives the background colour.
    val background = when (colorRole) {
        MaterialTheme.OnSurface -> AppTheme.colors().surface
        MaterialTheme.OnBackground -> AppTheme.colors().background
    }
    // Without onClick, the row gets no clickable modifier, so it has no ripple and no click
    // semantics.
    val clickModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    // Modifier order matters: the background and click area are applied before the 16.dp padding,
    // so the colour and tap target span the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .then(clickModifier)
            .then(Modifier.padding(16.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its 12.dp gap appear only together; with no iconRes, the text starts at the
        // padding edge.
        if (iconRes != null) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.fillMaxWidth()) {
            Text(text = title, style = Material.typography.titleSmall)
            Text(text = description, style = Material.typography.bodyMedium)
            // A null label adds no third line, so the tile shows only its title and description.
            if (label != null) {
                Text(text = label, style = Material.typography.labelMedium)
            }
        }
    }
}
