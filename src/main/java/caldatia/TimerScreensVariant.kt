package caldatia

import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.screens2.TimerFanContent

/**
 * The timer screen's lists without the screen's button bar around them (app.timer.ScreenContentLambda's
 * other kind; TimerScreens.displayLists wraps the same content in its button bar).
 */
object TimerScreensVariant {
    @JvmStatic
    @Composable
    fun displayVariant(
        primaryItems: List<Any>,
        secondaryItems: List<Any>,
        tertiaryItems: List<Any>,
        values: List<Any>,
        title: String,
        subtitle: String,
        config: LabelResolver,
        onPrimaryClick: kotlin.jvm.functions.Function2<Int, String, Unit>,
        onSecondaryClick: kotlin.jvm.functions.Function2<Int, String, Unit>,
    ) = TimerFanContent(
        config = config,
        title = title,
        primaryItems = primaryItems,
        tertiaryItems = tertiaryItems,
        onPrimaryClick = onPrimaryClick,
        subtitle = subtitle,
        values = values,
        secondaryItems = secondaryItems,
        onSecondaryToggle = onSecondaryClick,
    )
}
