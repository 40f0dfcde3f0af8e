package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import infocards.InfoCardData

// What ProductInfoScreensKt.kt (the product information screen and the app's screen scaffold)
// calls under the names it gives them, in the compiled form it calls them.

/** Information cards. */
object InfoCards {
    /**
     * The card of [data]: its title, subtitle and, with a button title, a button that calls the
     * data's click action; on [modifier] (the default where [defaults] bit 1 asks for it).
     * [onDismiss] is not used by the cards that call this form.
     */
    @JvmStatic
    fun infoCard(
        modifier: Modifier?,
        data: InfoCardData,
        @Suppress("UNUSED_PARAMETER") onDismiss: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composeInline(composer, changed) {
            Card(base.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(data.title)
                    data.subtitle?.let { Text(it) }
                    val buttonTitle = data.buttonTitle
                    if (buttonTitle != null) {
                        Button(onClick = { data.onClick?.invoke() }) { Text(buttonTitle) }
                    }
                }
            }
        }
    }
}

/** The pages of a tab row. */
object TabPages {
    /**
     * The page [content] (a composable lambda object) of the selected tab, in a box on
     * [pageModifier]; the other slots (the pager's state, its outer modifier, its key and flags)
     * are not used by the tab rows that call this form.
     */
    @JvmStatic
    fun tabBody(
        @Suppress("UNUSED_PARAMETER") state: Any?,
        @Suppress("UNUSED_PARAMETER") modifier: Modifier?,
        pageModifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") key: Any?,
        @Suppress("UNUSED_PARAMETER") userScrollEnabled: Boolean,
        content: Any?,
        @Suppress("UNUSED_PARAMETER") page: Int,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        composeInline(composer, changed) {
            Box(pageModifier ?: Modifier) { invokeContent(content, currentComposer, 0) }
        }
    }
}

/** Modifier.clip in the form of a call on an object. */
object ModifierClips {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** Modifier.fillMaxWidth in the form of a call on an object. */
object ModifierSizes {
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

/** Screen tracking in the compiled form. */
object ScreenTracking {
    /** Reports the screen view [event] once when the screen enters the composition. */
    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, composer: Composer, changed: Int) {
        composeInline(composer, changed) { app.analytics.TrackScreenView(event) }
    }
}

/** The routes that open an appliance's own screen. */
object ViewChartsAction {
    /** The expanded view of [appliance] ([buildExpandedRoute]); null where it has none. */
    @JvmStatic
    fun routeFor(appliance: Appliance?, source: app.appliance12.ApplianceListSource?): String? =
        buildExpandedRoute(appliance, source)
}

/**
 * The material Scaffold in the compiled form the app's screen scaffold calls (its parameters in
 * order: modifier, scaffold state, top bar, bottom bar, snackbar host, floating action button and
 * its position and docking, drawer content, gestures, shape, elevation and colours, background and
 * content colours, content). Zero colours and null slots take the scaffold's defaults.
 */
fun ScaffoldCompiled(
    modifier: Modifier?,
    @Suppress("UNUSED_PARAMETER") scaffoldState: Any?,
    topBar: Any?,
    bottomBar: Any?,
    snackbarHost: Any?,
    floatingActionButton: Any?,
    @Suppress("UNUSED_PARAMETER") floatingActionButtonPosition: Int,
    @Suppress("UNUSED_PARAMETER") isFloatingActionButtonDocked: Boolean,
    @Suppress("UNUSED_PARAMETER") drawerContent: Any?,
    @Suppress("UNUSED_PARAMETER") drawerGesturesEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") drawerShape: Any?,
    @Suppress("UNUSED_PARAMETER") drawerElevation: Float,
    @Suppress("UNUSED_PARAMETER") drawerBackgroundColor: Long,
    @Suppress("UNUSED_PARAMETER") drawerContentColor: Long,
    @Suppress("UNUSED_PARAMETER") drawerScrimColor: Long,
    backgroundColor: Long,
    contentColor: Long,
    content: Any?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
) {
    composeInline(composer, changed) {
        val background = if (backgroundColor == 0L) androidx.compose.material.MaterialTheme.colors.background else Color(backgroundColor.toULong())
        val foreground = if (contentColor == 0L) androidx.compose.material.contentColorFor(background) else Color(contentColor.toULong())
        androidx.compose.material.Scaffold(
            modifier = modifier ?: Modifier,
            topBar = { invokeContent(topBar, currentComposer, 0) },
            bottomBar = { invokeContent(bottomBar, currentComposer, 0) },
            snackbarHost = { state ->
                if (snackbarHost != null) invokeContent(snackbarHost, state, currentComposer, 0)
                else androidx.compose.material.SnackbarHost(state)
            },
            floatingActionButton = { invokeContent(floatingActionButton, currentComposer, 0) },
            backgroundColor = background,
            contentColor = foreground,
        ) { padding ->
            invokeContent(content, padding, currentComposer, 0)
        }
    }
}

/** Goes to [route] with the options [builder] sets; the route is handed on as given (a null one fails). */
fun androidx.navigation.NavController.navigate(route: String?, builder: (androidx.navigation.NavOptionsBuilder) -> Unit) {
    navigate(requireNotNull(route), builder)
}
