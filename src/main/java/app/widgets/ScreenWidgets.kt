@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.widgets

import android.content.Context
import androidx.compose.foundation.Image
import org.koin.core.context.GlobalContext
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.alerts.AlertViewState
import app.api.TextKey
import app.ui11.composeInline
import localization.Localizer
import theme.AppTheme
import widgets.drawableIdByName

/** An illustration by its drawable's [name] (lower case); nothing where the app has no such drawable. */
object AnimatedIllustration {
    @JvmStatic
    fun show(name: String, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            val id = if (name.isEmpty()) 0 else drawableIdByName(name.lowercase())
            if (id != 0) Image(painterResource(id), contentDescription = null)
        }
    }
}

/** Icons by name, in the app's resources (the application context from Koin). */
object IconLookup {
    /** The drawable named [name], null where the app has none. */
    @JvmStatic
    fun find(name: String): Int? {
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return null
        return context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
    }
}

/** The screen's size class. */
object ScreenClass {
    /** Whether the screen is at least 600 dp wide. */
    @JvmStatic
    fun isWide(composer: Composer): Boolean = composer.consume(LocalConfiguration).screenWidthDp >= 600
}

/** Status views: a loading spinner, an alert banner. */
object StatusViews {
    @JvmStatic
    fun spinner(modifier: Modifier?, color: Long, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        composeInline(composer, changed) {
            if (color == 0L) CircularProgressIndicator(modifier ?: Modifier)
            else CircularProgressIndicator(modifier ?: Modifier, color = Color(color.toULong()))
        }
    }

    @JvmStatic
    fun banner(localizer: Localizer, state: AlertViewState, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val dismiss = localizer.getString(TextKey.of("Dismiss"))
        composeInline(composer, changed) {
            Column {
                Text(state.title, color = AppTheme.colors.textPrimary)
                Text(state.message, color = AppTheme.colors.textPrimary)
                TextButton(onClick = onDismiss) { Text(dismiss) }
            }
        }
    }
}

/** A text in compiled form: [text] in [style] and [color], at most [maxLines] lines (0: no limit). */
object TextViews {
    @JvmStatic
    fun text(
        modifier: Modifier?, text: String, a3: Any?, style: TextStyle?, color: Color, a6: Int, a7: Float, a8: Double,
        maxLines: Int, a10: Int, a11: Float, a12: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            Text(
                text, modifier ?: Modifier, color = color, style = style ?: TextStyle.Default,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
