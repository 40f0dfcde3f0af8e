/*
 * Draws an appliance's detail screen for callers that pass the composer explicitly.
 * applianceDetail turns a null modifier into the plain Modifier and hands the composable Detail to
 * compose. compose casts the composable lambda to its compiled form, which takes a Composer and an
 * Int, and invokes it. Detail builds the rows from one status model.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import details.DetailedAppliance
import kotlin.jvm.functions.Function1
import labels.Labels

/** The appliance detail screen, called with an explicit composer. */
object ApplianceDetailScreens {

    /**
     * The detail screen of [appliance]: a back button (it hands the appliance to [onBack]), the
     * appliance's name, its run state and its alerts (a label key is its entry's name).
     */
    @JvmStatic
    fun applianceDetail(
        modifier: Modifier?,
        navController: NavHostController,
        appliance: DetailedAppliance,
        onBack: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) = compose(composer, changed) { Detail(modifier ?: Modifier, appliance, onBack) }

    @Composable
    private fun Detail(modifier: Modifier, appliance: DetailedAppliance, onBack: Function1<Any?, Any?>) {
        // The status model is fetched once per composition; the name, the run state and every
        // alert row read from it.
        val model = appliance.statusModel()
        Column(modifier.fillMaxWidth()) {
            IconButton(onClick = { onBack.invoke(appliance) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(model.getApplianceName(), Modifier.padding(horizontal = 16.dp))
            // The status value's enum name is the label key, just as each alert's alarm type name
            // is below.
            Text(Labels.forKey(model.getOperatingState().status.name), Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            model.statuses.forEach { alert ->
                Text(Labels.forKey(alert.alarmType.name), Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
        }
    }

    /**
     * The call ORs 1 into changed, so 0 reaches the body as 1 and 4 as 5.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
