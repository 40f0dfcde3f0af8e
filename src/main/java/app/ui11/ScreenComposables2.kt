/*
 * Compose UI for a survey and feedback flow, plus a helper that reads an OS description from JSON.
 * NavHostScreen collects the view model's state and passes its current value into the toolbar and
 * submit slots of a FullPanel. Back navigation is wired to the panel's close action. TaskCard
 * draws one task as a clickable card whose colours follow the task's enabled flag. FeedbackScreen
 * stacks a title, a select-all label, the item list and a text field, and routes clicks and edits
 * back to the view model.
 */
@file:JvmName("ScreenComposables2")
package app.ui11

import app.meltezo.TaskOrderTag
import app.feedback6.SurveyViewModel
import app.feedback6.SurveyState
import app.task.TaskItem
import labels.Labels
import app.labels.LabelKey
import app.ui10.IconView
import app.connectivity2.LabelResolver
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.snackbar.AppSnackbarHost as SnackbarContent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import theme.AppTheme
@Composable
fun NavHostScreen(navController: NavController, viewModel: SurveyViewModel) {

    // Reading observed.value inside the toolbar and submit lambdas makes those slots recompose
    // whenever uiState emits a new state.
    val observed = viewModel.uiState.collectAsState()
    // This is not wrapped in remember, so a new LabelResolver is built on every recomposition.
    val resolver = LabelResolver()

    // The key is the constant true, so the effect starts once when the screen enters composition
    // and is cancelled when it leaves. It is not relaunched on recomposition.
    LaunchedEffect(true) {
        SchedulerNotUsedJob(viewModel)
    }
    // remember keeps the same host state across recompositions, so queued snackbars are not lost.
    val hostState = remember { SnackbarHostState() }

    val modifier = Modifier.imePadding()
    val backgroundColor = AppTheme.colors.background
    val contentColor = AppTheme.colors.onBackground
    val gradient = AppTheme.gradients.primary
    val modeColors = ModeColors(contentColor, backgroundColor, gradient)

    // Closing the panel pops the navigation back stack.
    val actionHandler = ActionHandler(navController::popBackStack)


    FullPanel(
        modifier = modifier,
        onClose = actionHandler,
        snack = { SnackbarContent(hostState) },
        colorMode = modeColors,
        insets = NoInsets,
        toolBarContent = { ToolbarComposable(resolver, observed.value, viewModel) },
        submit = { SubmitButtonComposable(resolver, observed.value, viewModel) },
    )
}

@Composable
fun TaskCard(modifier: Modifier, taskContent: TaskItem, onClick: (TaskItem) -> Unit, onEnabled: (Boolean) -> Unit) {
    // The clip comes before clickable and background in the chain, so both the ripple and the card
    // colour are cut to the rounded corners.
    val modifier2 = modifier.clip(RoundedCornerShape(Dimens.radius.card))
    // The click passes the whole TaskItem, not only its id, to the caller.
    val callback = { onClick(taskContent) }
    Column(
        modifier = Modifier
            .then(modifier2)
            .clickable(onClick = callback)
            .background(AppTheme.colors.cardBackground, RectangleShape),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading icon and its 16dp start padding are drawn only when the item names an
            // icon; otherwise the row starts directly with the title.
            if (taskContent.iconName != "") {
                val modifier3 = Modifier.padding(start = 16.dp)
                val drawableName = taskContent.iconName
                val painter = painterResource(ImageResources.drawableId(drawableName))
                // SrcIn keeps the drawable's shape but replaces its colour: accent while the task
                // is enabled, secondary text colour while it is disabled.
                val iconColor: ColorFilter = if (taskContent.isEnabled) {
                    ColorFilter.tint(AppTheme.colors.accent, BlendMode.SrcIn)
                } else {
                    ColorFilter.tint(AppTheme.colors.textSecondary, BlendMode.SrcIn)
                }
                IconView(modifier3, painter = painter, colorFilter = iconColor)
            }
            // The switch only displays isEnabled and reports the new value through onEnabled. The
            // card never changes the flag itself, so the caller must update the item for the
            // switch to move.
            ListRow(
                headline = RowText(taskContent.title),
                trailing = RowSwitch(checked = taskContent.isEnabled, onCheckedChange = onEnabled),
            )
        }
        val modifier6 = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .testTag("TaskCard task name")
        val label = taskContent.name
        // The name's colour follows the same enabled and disabled split as the icon tint.
        AppText(modifier6, label, null, AppTheme.typography.subtitle, if (taskContent.isEnabled) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary)
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        ) {
            for (timeSlot in taskContent.settingPreviews) {
                // Ranged settings are hidden for the final ECP task
                if (taskContent.task.orderTag != TaskOrderTag.ECP_END || !timeSlot.text.contains("-", false)) {
                    val a = Modifier.padding(bottom = 8.dp)
                    Row(
                        modifier = Modifier.then(a),
                    ) {
                        val drawableName1 = timeSlot.iconName
                        val painterResource3 = painterResource(ImageResources.drawableId(drawableName1))
                        val tintColor = AppTheme.colors.textSecondary
                        IconView(
                            Modifier.padding(end = 12.dp).align(Alignment.CenterVertically),
                            16.dp,
                            painterResource3,
                            timeSlot.iconDescription,
                            ColorFilter.tint(tintColor, BlendMode.SrcIn),
                        )
                        // The tag includes the preview text so tests can target each row; two
                        // previews with equal text get the same tag.
                        val modifier5 = Modifier.testTag("TaskCard task setting_" + timeSlot.text)
                        // mergeDescendants is false, so this text node carries its own description
                        // rather than absorbing its children.
                        val modifier4 = modifier5.semantics(mergeDescendants = false) {
                            contentDescription = timeSlot.text
                        }
                        AppText(modifier4, timeSlot.text, null, AppTheme.typography.caption, AppTheme.colors.textSecondary)
                    }
                }
            }
        }
    }
}

@Composable
fun FeedbackScreen(
    viewModel: SurveyViewModel,
    state: SurveyState,
    labelResolver: LabelResolver,
) {
    // The flag is read at click time by the list and given to the text field. In this code it is
    // only ever reset to false.
    val showConfirmation = remember { mutableStateOf(false) }
    val textState = remember { mutableStateOf(false) }
    val appSpacingValue = AppTheme.spacing.sectionGap
    val padding1 = Modifier
        .padding(top = appSpacingValue)
        .padding(horizontal = AppTheme.spacing.screenHorizontal)
    val label1 = Labels.text(LabelKey.of("Feed_ScheduleSurvey_Title"))

    AppText(
        padding1,
        label1,
        null,
        AppTheme.typography.title,
        AppTheme.colors.textPrimary,
        textAlign = TextAlign.Start,
    )
    val appSpacingValue2 = AppTheme.spacing.itemGap
    val padding2 = Modifier
        .padding(top = appSpacingValue2)
        .padding(horizontal = AppTheme.spacing.screenHorizontal)
    val label2 = Labels.text(LabelKey.of("Survey_SelectAll"))
    AppText(
        padding2,
        label2,
        null,
        AppTheme.typography.action,
        AppTheme.colors.accent,
        textAlign = TextAlign.Start,
    )

    // Feedback List
    val appSpacingValue3 = AppTheme.spacing.sectionGap
    val padding3 = Modifier.padding(top = appSpacingValue3)
    // Each click forwards the clicked item together with showConfirmation's value at the moment of
    // the click.
    ScreenComposables2Items(
        0,
        { viewModel.onItemClick(it, showConfirmation.value) },
        padding3,
        state.items,
    )

    val padding4 = Modifier
        .padding(top = AppTheme.spacing.fieldGap)
        .padding(horizontal = AppTheme.spacing.screenHorizontal)
    // The field shows state.feedbackText, and every edit goes to viewModel.onTextChange. The text
    // is not held locally, so it updates only when the view model emits new state.
    TextField(
        padding4,
        LabelKey.of("MoreFeedback_ProgramAssistant_Label"),
        state.feedbackText,
        showConfirmation.value,
        viewModel::onTextChange,
        remember<(Boolean) -> Unit> {
            {
                // The remembered lambda keeps one identity across recompositions. It captures the
                // remembered state holders, so it always flips textState and then clears
                // showConfirmation.
                textState.value = !textState.value
                showConfirmation.value = false
            }
        },
    )
}

/**
 * The result carries only the code and the message.
 */
fun createException(code: ErrorCode, message: String, previous: CodedException): Exception {
    return CodedException(code, message)
}

/**
 * Every field is read as a string, including version_major, so no numeric conversion happens here.
 */
private fun parseOs(jsonObject: JsonObject): Os {
    try {
        // get returns null for a missing key, and calling asString on that null throws
        // NullPointerException.
        val name = jsonObject.get("name").asString
        val version = jsonObject.get("version").asString
        val versionMajor = jsonObject.get("version_major").asString
        return Os(name, version, versionMajor)
    } catch (e: IllegalStateException) {
        // IllegalStateException, NumberFormatException and NullPointerException are all rethrown
        // as JsonParseException with the original as its cause, so callers handle a single
        // exception type. Any other exception passes through unchanged.
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }
}
