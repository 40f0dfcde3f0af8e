package app.ui11

import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.feed7.FeedListItem
import app.feedback6.SurveyState
import app.feedback6.SurveyViewModel

/** The leading part of a feed list row: the item's icon (its text is the row's title). */
@Composable
fun ListItemContent(item: FeedListItem) {
    renderStatus(item.icon)
}

/** The feed survey's submit button, in the bottom bar of its panel. */
@Composable
fun SurveySubmitButton(viewModel: SurveyViewModel, state: SurveyState, labelResolver: LabelResolver) {
    SubmitButtonComposable(labelResolver, state, viewModel)
}
