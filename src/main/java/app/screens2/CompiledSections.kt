package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.feed.model.WeightGuideData
import app.filter3.StepDetail
import theme.AppTheme
import app.ui11.AppText as Text

// The bodies of the sections that app.coroutine7.DispatchLambda reaches in app.screens2's files
// (SettingsSection.kt, SnackBarHost.kt, RemoteModeCard.kt).

/** The weight guide: its header where it has one, then each guideline's title over its content. */
@Composable
internal fun WeightGuideRows(data: WeightGuideData) {
    Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.mediumLarge)) {
        if (data.hasHeaderText) Text(text = data.headerText, style = AppTheme.typography.title)
        data.listOfGuidelines.forEach { guideline ->
            Text(text = guideline.title, style = AppTheme.typography.subtitle)
            Text(text = guideline.content, style = AppTheme.typography.body)
        }
    }
}

/** [state]'s snackbar host, showing [message] once for each new text (none when it is empty). */
@Composable
internal fun SnackBarMessageHost(state: SnackBarState, message: String) {
    LaunchedEffect(message) {
        if (message.isNotEmpty()) state.hostState.showSnackbar(message)
    }
    SnackBarHost(state.hostState)
}

/** One step of a filter's instructions: its tab title where it has one over its description. */
@Composable
internal fun StepDetailCard(step: StepDetail, labels: LabelResolver) {
    Column(modifier = Modifier.padding(AppTheme.spacing.mediumLarge)) {
        step.tabTitle?.let { Text(text = labels.getString(it), style = AppTheme.typography.subtitle) }
        Text(text = labels.getString(step.stepDescription), style = AppTheme.typography.body)
    }
}
