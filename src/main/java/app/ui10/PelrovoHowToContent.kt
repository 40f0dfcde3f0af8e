/*
 * Builds the how-to instructions screen. HowToScreen reads the instructions from its view model,
 * logs a screen view and places HowToSteps inside a panel with a back top bar. HowToScaffold lays
 * out another variant with a snackbar host drawn over its content. The two boolean states that
 * HowToScaffold remembers feed both its content and the snackbar host, and setFlagState and
 * setEnabledState write such states. Two separate helpers turn a Gson object into a DdSession and
 * find a cursor column by its plain or quoted name.
 */
@file:JvmName("PelrovoHowToContent")
package app.ui10

import com.datadog.android.rum.model.ActionEvent
import android.database.Cursor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.settings.pelrovo.PelrovoScreen as ScreenName
import app.analytics.ScreenTrackingInfo
import app.api.Keys
import app.ui5.CustomInsets
import app.ui5.FullPanel as PanelContainer
import app.pelrovo.PelrovoSteps
import app.pelrovo.ui2.PelrovoInstructionsViewModel
import app.snackbar.AppSnackbarHost
import app.components.ButtonContent
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.navigation3.collectAsStateFromFlow
import theme.AppTheme
import app.topbar.rememberBackTopBar
import app.ui11.AppText
import app.ui11.ProductInfoScaffold
import app.analytics.TrackScreenView as TrackEvent
import app.widgets.rememberScreenScrollState
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun HowToSteps(steps: PelrovoSteps?, languageService: LabelResolver) {
    Column {
        val title = ResourceStrings.getString(Keys.textKey("TurnOnPelrovo_HowTo_Title"))
        // clearAndSetSemantics replaces the text's own semantics, so accessibility services read
        // the title only through this description.
        AppText(
            modifier = Modifier.fillMaxWidth().clearAndSetSemantics { contentDescription = title },
            text = title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.primary
        )
        Spacer(Modifier.size(AppTheme.spacing.large))
        AppText(
            modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
            text = ResourceStrings.getString(Keys.textKey("TurnOnPelrovo_Intro")),
            style = AppTheme.typography.body,
            color = AppTheme.colors.secondary
        )
        Spacer(Modifier.size(AppTheme.spacing.section))
        // With null steps, only the title and the intro are drawn.
        val stepList = steps?.steps
        if (stepList != null) {
            for (step in stepList) {
                // Merging descendants makes the number and the text one accessibility node; the
                // number's description comes from stepDescription, which receives both the step
                // and the whole list.
                Row(
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val numberModifier = Modifier.semantics {
                        contentDescription = stepDescription(languageService, step, stepList)
                    }
                    ButtonContent(step.number, modifier = numberModifier)
                    AppText(
                        modifier = Modifier.padding(start = AppTheme.spacing.medium),
                        text = ResourceStrings.getString(step.text),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.secondary
                    )
                }
                Spacer(Modifier.size(AppTheme.spacing.small))
            }
        }
    }
}

@Composable
fun HowToScreen(
    viewModel: PelrovoInstructionsViewModel = koinViewModel(),
    languageService: LabelResolver = koinInject(),
    navController: NavController
) {
    // Only the instructions field of the collected state is used, and each new state value
    // recomposes this screen with the new steps.
    val steps = collectAsStateFromFlow(viewModel).value.instructions
    val trackingInfo = ScreenTrackingInfo(ScreenName.PelrovoSettingsHowToTurnOn, null)
    // screen_name and screen_class both carry the same screen name.
    TrackEvent(
        AnalyticsEvent(
            4,
            "screen_view",
            mapOf(
                "screen_name" to trackingInfo.screenName,
                "screen_class" to trackingInfo.screenName
            )
        )
    )
    // Going back pops this screen off the navigation back stack.
    val topBar = rememberBackTopBar(onBack = navController::popBackStack)
    val screenPadding = AppTheme.spacing.screen
    PanelContainer(
        topBar = topBar,
        insets = CustomInsets(PaddingValues(screenPadding)),
        content = {
            HowToSteps(steps, languageService)
        }
    )
}

@Composable
fun HowToScaffold(navController: NavController) {
    val scrollState = rememberScreenScrollState()
    val snackbarHostState = remember { SnackbarHostState() }
    // These two states are handed to the content, which may change them, and are read by the
    // snackbar host below, so any change recomposes the host.
    val flag = remember { mutableStateOf(false) }
    val enabled = remember { mutableStateOf(false) }
    ProductInfoScaffold(
        navController = navController,
        topBar = { BackTopBar(navController) },
        scrollable = false,
        content = { HowToScaffoldContent(scrollState, flag, enabled, snackbarHostState, false) }
    )
    // The host is placed after the scaffold in a full-size Box, so it is drawn on top of the
    // scaffold and pinned to the bottom center.
    Box(Modifier.fillMaxSize()) {
        AppSnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter),
            flag.value,
            enabled = enabled.value
        )
    }
}

fun setFlagState(flag: MutableState<Boolean>, value: Boolean) {
    // Writing the value notifies every composable that read it, such as the snackbar host in
    // HowToScaffold.
    flag.value = value
}

fun setEnabledState(enabled: MutableState<Boolean>, value: Boolean) {
    enabled.value = value
}

fun parseDdSession(jsonObject: JsonObject): ActionEvent.DdSession {
    // Gson's get returns null for a missing plan key, which leads to a NullPointerException, and
    // asString on a non-primitive throws IllegalStateException; each caught failure is rethrown as
    // JsonParseException with the cause kept.
    return try {
        val plan = jsonObject.get("plan").asString
        ActionEvent.DdSession(ActionEvent.Plan.fromJson(plan))
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    }
}

fun findColumnIndex(cursor: Cursor, name: String): Int {
    // getColumnIndex gives -1 when no column matches. The name is then retried in backticks, so id
    // becomes `id`, and getColumnIndexOrThrow throws IllegalArgumentException if that name is
    // missing too.
    val columnIndex = cursor.getColumnIndex(name)
    if (columnIndex >= 0) {
        return columnIndex
    }
    // Falls back to the backtick-quoted column name
    return cursor.getColumnIndexOrThrow("`$name`")
}

/** The how-to steps of [state] (app.coroutine7.DispatchLambda kind 13): its steps, as [HowToSteps] draws them. */
@Composable
fun HowToSteps(state: app.pelrovo.PelrovoHowToState, languageService: LabelResolver) = HowToSteps(state.steps, languageService)
