package advisorui

import advisor.ui.CareAdvisorViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import appliance.ApplianceItemData
import carewash.CareWashViewModel
import kotlin.jvm.functions.Function1

/** The care advisor's item of the appliance screen, called with an explicit composer. */
object AdvisorRenderer {

    /**
     * The care advisor's entry: its title and intro text and its "get started" button, shown while
     * [visible]. The button is enabled unless the appliance's controls are [locked]; it hands the
     * [appliance] to [onAction] and opens the advisor's first screen (ToCareAdvisorIntro, as the
     * care control screen does).
     */
    @JvmStatic
    fun render(
        modifier: Modifier,
        careWashViewModel: CareWashViewModel,
        careAdvisorViewModel: CareAdvisorViewModel,
        appliance: ApplianceItemData,
        visible: Boolean,
        locked: Boolean,
        onAction: Function1<Any?, Any?>,
        navController: NavController,
        labelResolver: LabelResolver,
        composer: Composer,
        changed: Int,
    ) = compose(composer, changed) {
        if (visible) {
            AdvisorEntry(modifier, careAdvisorViewModel, appliance, locked, onAction, navController, labelResolver)
        }
    }

    @Composable
    private fun AdvisorEntry(
        modifier: Modifier,
        advisor: CareAdvisorViewModel,
        appliance: ApplianceItemData,
        locked: Boolean,
        onAction: Function1<Any?, Any?>,
        navController: NavController,
        labels: LabelResolver,
    ) {
        Surface(modifier = modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(advisor.titleText.ifEmpty { labels.label("CareAdvisor_Title") })
                Text(advisor.bodyText, modifier = Modifier.padding(vertical = 8.dp))
                Button(
                    onClick = {
                        onAction.invoke(appliance)
                        navController.navigate("ToCareAdvisorIntro")
                    },
                    enabled = !locked,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(advisor.getStartedText.ifEmpty { labels.label("GetStarted_Button") }) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
