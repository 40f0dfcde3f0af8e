package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType
import components.AppButton
import wellbeing.CleaningMode

/** The design system's button labelled [title] in the colours of [kind]; off while [disabled]; a tap runs [action]. */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    title: String,
    kind: ButtonStyle,
    disabled: Boolean = false,
    action: () -> Unit,
) {
    AppButton(modifier = modifier, text = title, style = kind, enabled = !disabled, onClick = action)
}

/** Shows the generic error ("something went wrong") in the snackbar. */
fun SnackbarController.showError(labelResolver: LabelResolver) {
    show(SnackbarType.ERROR, labelResolver.getString(Keys.keyOf("Error_SomethingWentWrong_Title")))
}

/** The analytics events of the robot's map view. */
object ExpandedViewEvents {
    /** The tap on the save button of a map region, with the region's [cleaningMode] (its name; "" for none). */
    fun createMapRegionSaveTapped(cleaningMode: CleaningMode?): AnalyticsEvent =
        AnalyticsEvent("MapRegionSaveTapped", mapOf("cleaning_mode" to cleaningMode?.name.orEmpty()))
}
