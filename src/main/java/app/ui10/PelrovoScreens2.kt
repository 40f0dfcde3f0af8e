/*
 * Compose screens for the pelrovo settings flow, plus two small helpers. The settings screen asks
 * its view model to load one tank, reads the resulting UI state, and picks a low or normal screen
 * identity from it for a screen_view analytics event. It then passes the same tank settings to the
 * panel's content and bottom bar. The nav host wraps ShowcasePages in a scaffold that holds its
 * own remembered screen state. The pointer helper follows a single pointer until it is lifted or
 * the long-press timeout expires, and the JSON helper reads a count into a LongTask, rethrowing
 * any read failure as a JsonParseException.
 */
@file:JvmName("PelrovoScreens2")
package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.R
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.pelrovo.ui.PelrovoTankSettingsActions
import app.pelrovo.ui.PelrovoTankSettingsContent
import app.pelrovo.ui2.PelrovoViewModel
import app.galrora.TankSide
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.text.StringComposables
import navigation.rememberBackHandlerState as rememberBackAction
import app.settings.pelrovo.PelrovoScreen
import app.settings.pelrovo.ScreenInfo
import app.feed.ui.ShowcasePages
import theme.AppTheme
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui5.Panel
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.ui11.AppText
import caldatia.ScreenScaffold
import caldatia.TrackAnalyticsEvent
import caldatia.rememberScreenState
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.withTimeout
import com.datadog.android.rum.model.ActionEvent
import org.koin.compose.koinInject

@Composable
fun PelrovoSettingsScreen(
    labelResolver: LabelResolver = koinInject(),
    navController: NavController,
    tankType: TankSide,
    viewModel: PelrovoViewModel,
) {
    // Keyed on Unit, so the load runs once when the screen enters composition, not on every
    // recomposition; a new tankType while the screen stays composed does not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.loadTank(tankType)
    }
    // Until loading fills it, tankSettings is null, so tank and title are null and the normal, not
    // low, screen identity is used.
    val tankSettings = viewModel.uiState.collectAsState().value.tankSettings
    val tank = tankSettings?.tank
    // Example: a loaded tank with isLow true gives PelrovoSettingsTankLow, while a null tank or
    // isLow false gives PelrovoSettingsTank.
    val screen = if (tank != null && tank.isLow) {
        PelrovoScreen.PelrovoSettingsTankLow
    } else {
        PelrovoScreen.PelrovoSettingsTank
    }
    val screenInfo = ScreenInfo(screen, tankType)
    // Both keys carry the same screen name.
    val analyticsEvent = mapOf(
        "screen_name" to screenInfo.name,
        "screen_class" to screenInfo.name,
    )
    TrackAnalyticsEvent(AnalyticsEvent(4, "screen_view", analyticsEvent))
    val title = tank?.name
    // Back pops this navController's stack, and content and bottom bar get the same tankSettings
    // and viewModel, so both render from one state snapshot.
    Panel(
        title = title,
        navigationAction = rememberBackAction(onBack = navController::popBackStack),
        insets = NoInsets,
        bottomBar = {
            PelrovoTankSettingsActions(labelResolver, tankSettings, viewModel)
        },
        content = {
            PelrovoTankSettingsContent(tank, labelResolver, tankSettings, viewModel, tankType)
        },
    )
}

@Composable
fun PelrovoLowDetergentError() {
    // The resolver is used only for the icon's content description; the title and body come from
    // ResourceStrings instead.
    val resolver: LabelResolver = koinInject()
    // mergeDescendants lets accessibility services read the icon description, title and body as
    // one node.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium),
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.medium,
                end = AppTheme.dimens.medium,
                bottom = AppTheme.dimens.large,
            )
            .semantics(mergeDescendants = true) {},
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_stat_critical),
                contentDescription = StringComposables.get(resolver, "AltText_Error"),
                modifier = Modifier.size(AppTheme.dimens.iconSize),
                colorFilter = ColorFilter.tint(AppTheme.colors.error),
            )
            AppText(
                text = ResourceStrings.getString(Keys.textKey("Pelrovo_DetergentLow")),
                style = AppTheme.typography.title,
                color = AppTheme.colors.onSurface,
            )
        }
        AppText(
            text = ResourceStrings.getString(Keys.textKey("PelrovoLow_Body_Error")),
            style = AppTheme.typography.body,
            color = AppTheme.colors.onSurface,
        )
    }
}

@Composable
fun PelrovoNavHost(navController: NavController) {
    // Remembered here and handed to ShowcasePages.render, so the same state survives
    // recompositions of the scaffold.
    val screenState = rememberScreenState()
    ScreenScaffold(
        navController = navController,
        topBar = {
            ShowcasePages.navigate(navController)
        },
        scrollable = false,
        content = {
            ShowcasePages.render(screenState)
        },
    )
}

/**
 * Follows the pointer until it is lifted (returns null) or the long-press timeout elapses,
 * in which case the last tracked change, or [initialDown] if none, is returned.
 */
suspend fun AwaitPointerEventScope.runWithTimeoutOrNull(
    initialDown: PointerInputChange,
): PointerInputChange? {
    var longPress: PointerInputChange? = null
    var currentDown = initialDown
    val timeout = viewConfiguration.longPressTimeoutMillis
    return try {
        // Only a PointerEventTimeoutCancellationException from here counts as a long press. Any other
        // cancellation passes through to the caller.
        withTimeout(timeout) {
            while (true) {
                // Only the change for the tracked pointer id counts; if that pointer is missing
                // from an event, the loop ends as if it had been lifted.
                val change = awaitPointerEvent().changes.firstOrNull { it.id == currentDown.id } ?: break
                if (!change.pressed) break
                // Each still-pressed change becomes the new tracked change, so a timeout returns
                // the most recent position rather than the first.
                currentDown = change
                longPress = change
            }
        }
        // Reached only when the pointer lifted or vanished before the timeout.
        null
    } catch (e: PointerEventTimeoutCancellationException) {
        // Example: if no pressed change for this pointer arrived before the timeout, longPress is
        // still null and initialDown is returned.
        longPress ?: initialDown
    }
}

fun parseLongTask(json: JsonObject): ActionEvent.LongTask {
    try {
        // A missing "count" makes get return null, so the call throws NullPointerException; the
        // three catches below turn each caught failure into one JsonParseException that keeps the
        // cause.
        val count = json.get("count").asLong
        return ActionEvent.LongTask(count)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type LongTask", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type LongTask", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type LongTask", e)
    }
}

/**
 * The pelrovo screens in the compiled form (app.feedback3.ComposeRouter's default kind): the
 * [PelrovoNavHost] on a navigation controller of its own.
 */
fun PelrovoContent(changed: Int, composer: androidx.compose.runtime.Composer) {
    // The nav controller is remembered inside this composition, so each PelrovoContent gets its
    // own controller that survives recompositions.
    app.navigation9.composeInto(composer, changed) {
        PelrovoNavHost(androidx.navigation.compose.rememberNavController())
    }
}
