/*
 * Renders the delayed-start screen from a DelayedStartViewState. The header and the start-at
 * section are drawn by DelayStartScreens, and a padded hour and minute time picker is added below
 * them.
 */
package delayedstart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.screens2.DelayStartScreens
import app.ui10.TimePickerSection
import theme.AppTheme

@Composable
internal fun DelayedStartHeader(state: DelayedStartViewState, labelResolver: LabelResolver) {
    DelayStartScreens.header(state, labelResolver)
}

@Composable
internal fun DelayedStartContent(state: DelayedStartViewState, labelResolver: LabelResolver) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DelayStartScreens.startAtSection(state, labelResolver)
        // The picker appears only after the view model has built both hour and minute wheel data;
        // while either is null, only the start-at section is shown.
        if (state.hours != null && state.minutes != null) {
            TimePickerSection(
                Modifier.padding(
                    start = AppTheme.spacing.horizontalPadding(),
                    top = AppTheme.spacing.topPadding(),
                    end = AppTheme.spacing.horizontalPadding(),
                    bottom = AppTheme.spacing.bottomPadding()
                ),
                hoursData = state.hours,
                minsData = state.minutes,
                isPickerClickable = !state.progress
            )
        }
    }
}
