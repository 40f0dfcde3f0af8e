@file:JvmName("HoodFilterGuideScreens")
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.connectivity2.LogTag
import app.dispatch.HoodFilterGuideViewModel
import app.dispatch.HoodFilterGuideViewState
import app.guide.GuideConfig
import kotlinx.coroutines.launch

/**
 * The hood filter guide (app/country/select/ComposeCallBridge.java, default kind): the hood's name and filter
 * reminder threshold from [state], and a next button that turns the [pager] to its next page while [isEnabled] and
 * the hood is reachable.
 */
@Composable
fun HoodFilterGuideContent(
    viewModel: HoodFilterGuideViewModel,
    state: HoodFilterGuideViewState,
    config: GuideConfig?,
    isEnabled: Boolean,
    labels: LogTag,
    pager: PagerState,
) {
    val scope = rememberCoroutineScope()
    Column {
        Text(state.hoodName)
        Text(state.reminderThresholdHour)
        Button(
            onClick = { scope.launch { pager.animateScrollToPage(pager.currentPage + 1) } },
            enabled = isEnabled && !state.progress && !state.isApplianceUnavailable,
        ) { Text("›") }
    }
}
