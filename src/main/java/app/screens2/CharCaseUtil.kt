package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.listitem.ListItemPosition
import app.ui11.resolveDrawableId
import java.util.Locale
import java.util.function.Supplier

/**
 * Character case helpers under the name their compiled callers use.
 */
object CharCaseUtil {
    /**
     * The first character of a word as String.capitalize writes it: a lower-case letter in title
     * case for the default locale, any other character unchanged (for `replaceFirstChar`).
     */
    @JvmStatic
    fun capitalize(c: Char): String = if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()

    /**
     * The drawable named [icon] and [text] beside it, in [textStyle] and the packed colour [color],
     * the row calling [onClick] (the compiled form that app.compose.ComposableIconCall restarts).
     */
    @JvmStatic
    @Composable
    fun drawIcon(modifier: Modifier, text: String, icon: String, textStyle: TextStyle, color: Long, onClick: () -> Unit) {
        val tint = Color(color.toULong())
        Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(resolveDrawableId(icon)), contentDescription = null, tint = tint)
            Text(text = text, style = textStyle, color = tint)
        }
    }

    /**
     * [primaryText] over [secondaryText], each in its own style and packed colour, the column
     * calling [onClick] (the compiled form that app.compose.ComposableTwoTextCall restarts).
     */
    @JvmStatic
    @Composable
    fun drawTwoTexts(
        modifier: Modifier,
        primaryText: String,
        secondaryText: String,
        primaryStyle: TextStyle,
        secondaryStyle: TextStyle,
        primaryColor: Long,
        secondaryColor: Long,
        onClick: () -> Unit,
    ) {
        Column(modifier = modifier.clickable(onClick = onClick)) {
            Text(text = primaryText, style = primaryStyle, color = Color(primaryColor.toULong()))
            Text(text = secondaryText, style = secondaryStyle, color = Color(secondaryColor.toULong()))
        }
    }

    /**
     * Where the entry at [index] of [list] stands in its group, which decides its corners and
     * divider: alone, first, last or in between.
     */
    @JvmStatic
    fun positionOf(index: Int, list: List<*>): ListItemPosition = when {
        list.size <= 1 -> ListItemPosition.SINGLE
        index == 0 -> ListItemPosition.TOP
        index == list.lastIndex -> ListItemPosition.BOTTOM
        else -> ListItemPosition.MIDDLE
    }

    /**
     * The title of the option [value] of [items] (app.feed.ui.DryingOptionsContent's rows): no
     * file gives the options' names, so the title is the value itself as text, the same for each
     * list that holds it.
     */
    @JvmStatic
    fun forItem(value: Int, items: List<Int>): String = if (value in items) value.toString() else ""

    /**
     * Whether the entry at [index] of [list] has another after it, so that its tile draws a divider
     * (app.navigation4.DrainInstructionsContent reads it with get()).
     */
    @JvmStatic
    fun boundedIndex(index: Int, list: List<*>): Supplier<Boolean> = Supplier { index < list.lastIndex }
}
