package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.container.ButtonBarConfig

/** The icon of an empty card: [painter] at [size] dp, through [colorFilter]. */
internal object EmptyCardIcons {
    @Composable
    fun Icon(modifier: Modifier = Modifier, size: Int, painter: Painter, colorFilter: ColorFilter? = null) {
        Image(painter = painter, contentDescription = null, modifier = modifier.size(size.dp), colorFilter = colorFilter)
    }
}

/** The container of an empty card: its parts centred one under the other, inside the bar's padding. */
internal object EmptyCardBars {
    @Composable
    fun ButtonBar(modifier: Modifier, config: ButtonBarConfig, content: @Composable ColumnScope.() -> Unit) {
        Column(
            modifier = modifier.padding(config.innerPadding.value),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}
