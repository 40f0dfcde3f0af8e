package selfclean

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.cleaning.ui.SelfCleanButton
import app.cleaning.ui.SelfCleanStart
import app.connectivity2.LabelResolver
import app.result.RvcApplianceController
import cleaning.ApplianceWrapper

/**
 * The bottom bar of the robot's self-clean sheet (app.cleaning.ui.CleanSheetContent): the button
 * that asks the station for the action of the chosen tab ([selectedTab]) and closes the sheet.
 */
@Suppress("UNUSED_PARAMETER")
class SelfCleanContent(
    private val limitHeight: Boolean,
    private val controller: RvcApplianceController,
    private val labels: LabelResolver,
    private val actions: ActionViewModel,
    private val robot: ApplianceWrapper,
    private val setSheetState: (Boolean) -> Unit,
    private val navigator: NavController,
    private val selectedTab: MutableIntState,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        SelfCleanButton(labels.getString(Keys.keyOf("RVC_Start_Header")), SelfCleanStart(actions, robot, selectedTab, setSheetState))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
