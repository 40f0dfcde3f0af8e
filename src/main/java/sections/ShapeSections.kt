package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.ui4.ButtonDataContainer
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.drying.sync.DorreVoViewModel
import app.internal.MelroZaModel
import appliance.ApplianceItemData
import care.history.CareHistorySummaryViewState
import care.history.HistorySummaryViewModel
import kotlin.jvm.functions.Function1
import labels.Labels

// The sections of the appliance screen's list (app.appliance.ui4.ApplianceShapeContent), as item
// lambdas in compiled form: (LazyItemScope, Composer, changed flags).

/** The route of the dryer sync screen (app.appliance.ui4.NavigationAction, step 0). */
private const val SYNC_ROUTE = "toDorreVoSyncScreen"

/** The route of the care program history (the care graph's careProgramHistoryView). */
private const val HISTORY_ROUTE = "careProgramHistoryView"

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/**
 * SectionContent in the shape that ApplianceShapeContent builds (the
 * first-commit [SectionContent] is a composable of another shape). [kind] 24: the screen's header
 * ([first] the NavController, [second] the navigation callback): a back button and a settings
 * button, which hands the NavController to the callback. 25: the sync section ([first] the
 * LabelResolver, [second] the NavController): a button opening the dryer sync screen. 23: the
 * view's own section ([first] its label key, [second] the ButtonDataContainer): its title.
 */
class SectionContent2(val kind: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer, (changed as Number).toInt()) { Content() }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when (kind) {
            24 -> {
                val navController = first as NavController
                val onNavigate = second as Function1<Any?, Any?>
                Row(Modifier.fillMaxWidth()) {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    IconButton(onClick = { onNavigate.invoke(navController) }) { Icon(Icons.Filled.Settings, contentDescription = null) }
                }
            }
            25 -> {
                val labels = first as LabelResolver
                val navController = second as NavController
                Button(onClick = { navController.navigate(SYNC_ROUTE) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(labels.label("DorreVoSync"))
                }
            }
            23 -> {
                val section = first as String?
                if (section != null) Text(Labels.forKey(section), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
    }
}

/**
 * The controls item of the appliance screen in clickable card mode ([kind] 7): the dryer sync
 * card: the sync's state from [dorreVoViewModel]; a tap opens the sync screen.
 */
class ControlsContent(
    val dorreVoViewModel: DorreVoViewModel,
    val trackingDispatcher: TrackingDispatcher,
    val appliance: ApplianceItemData,
    val navController: NavController,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer, (changed as Number).toInt()) {
            Column(Modifier.fillMaxWidth().clickable { navController.navigate(SYNC_ROUTE) }.padding(16.dp)) {
                Text(appliance.statusModel().getApplianceName())
                Text(Labels.forKey("DorreVoSync"), Modifier.padding(top = 4.dp))
            }
        }
        return Unit
    }
}

/**
 * The details items of the appliance screen. [kind] 16 ([first] the NavController, [second] the
 * status model, [third] the appliance): the appliance's alerts, each under its label key (its
 * entry's name). 15 (the history, built with the appliance, the history summary view model and
 * the NavController): the summary's state (loading, its error) and a row opening the care program
 * history.
 */
class DetailsContent(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Function3<Any?, Any?, Any?, Any?> {

    constructor(appliance: ApplianceItemData, historySummaryViewModel: HistorySummaryViewModel, navController: NavController, kind: Int) :
        this(kind, navController, historySummaryViewModel, appliance)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer, (changed as Number).toInt()) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        when (kind) {
            16 -> {
                val model = second as MelroZaModel
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    model.statuses.forEach { alert -> Text(Labels.forKey(alert.alarmType.name), Modifier.padding(vertical = 4.dp)) }
                }
            }
            15 -> {
                val navController = first as NavController
                val viewModel = second as HistorySummaryViewModel
                val state by viewModel.state.collectAsState()
                val summary = state as? CareHistorySummaryViewState
                Column(Modifier.fillMaxWidth().clickable { navController.navigate(HISTORY_ROUTE) }.padding(16.dp)) {
                    Text(Labels.forKey(HISTORY_ROUTE))
                    if (summary?.isLoading == true) CircularProgressIndicator(Modifier.padding(top = 8.dp))
                    summary?.errorMessage?.let { Text(it, Modifier.padding(top = 4.dp)) }
                }
            }
        }
    }
}
