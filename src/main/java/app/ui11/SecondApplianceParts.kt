package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.home.NavBarTransform
import app.home.PagerLayoutState
import app.setup.AppliancePageModel
import app.setup.SecondApplianceFound
import app.setup2.CloseSetupEffect
import app.setup2.ContinueSetup
import app.setup2.DismissAction
import app.setup2.GoBackToConnecting
import app.setup2.NewNetworkSelected
import theme.AppTheme

/** The nav bar of the appliances found stands over the pager. */
val SecondApplianceFound.navBarTransform: NavBarTransform
    get() = NavBarTransform.Overlay

/** The screen's layout state: loading and back disabled as the step says. */
fun SecondApplianceFound.layoutState(): PagerLayoutState = PagerLayoutState(isLoading, isBackDisabled)

/** Back on the setup: to the connecting step where the setup holds appliances found, else the setup closes. */
fun ActionViewModel.onBackPressed(hasProvisioningItems: Boolean) {
    if (hasProvisioningItems) dispatch(GoBackToConnecting()) else dispatch(CloseSetupEffect())
}

/**
 * The bottom of the appliances-found screen: the page dots (more than one appliance), the add
 * button for the [appliance] on the current page, and the other-network and do-not-show buttons
 * where the step names them. All are off while the step loads.
 */
@Composable
fun ApplianceNavBar(
    pagerState: PagerState,
    labelResolver: LabelResolver,
    screenState: SecondApplianceFound,
    viewModel: ActionViewModel,
    appliance: Appliance,
) {
    val enabled = !screenState.isLoading
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.screenHorizontal, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (pagerState.pageCount > 1) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                repeat(pagerState.pageCount) { page ->
                    val color = if (page == pagerState.currentPage) AppTheme.colors.accent else AppTheme.colors.disabled
                    Row(modifier = Modifier.size(8.dp).background(color, CircleShape)) {}
                }
            }
        }
        Button(
            onClick = { viewModel.dispatch(ContinueSetup(appliance.id)) },
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().testTag("New appliance found add button"),
        ) {
            Text(labelResolver.getString(screenState.buttonTextKey))
        }
        screenState.secondaryButtonTextKey?.let { key ->
            TextButton(onClick = { viewModel.dispatch(NewNetworkSelected) }, enabled = enabled) {
                Text(labelResolver.getString(key))
            }
        }
        screenState.hideApplianceButtonTextKey?.let { key ->
            TextButton(onClick = { viewModel.dispatch(DismissAction) }, enabled = enabled) {
                Text(labelResolver.getString(key))
            }
        }
    }
}

/** The pane behind the nav bar: the step's header over a pager of the appliances found, each its name and body text. */
@Composable
fun ApplianceBackgroundPane(
    labelResolver: LabelResolver,
    screenState: SecondApplianceFound,
    pagerState: PagerState,
    viewModel: ActionViewModel,
    appliance: Appliance,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = AppTheme.spacing.screenHorizontal),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = labelResolver.getString(screenState.headerTextKey),
            style = AppTheme.typography.title,
            modifier = Modifier.padding(top = 24.dp),
        )
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
            val model = screenState.pageModels.getOrNull(page) as? AppliancePageModel
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (model != null) {
                    if (model.shouldShowApplianceName) {
                        Text(text = model.appliance.name.ifEmpty { model.defaultName }, style = AppTheme.typography.subtitle)
                    }
                    Text(text = labelResolver.getString(model.bodyTextKey), style = AppTheme.typography.body)
                }
            }
        }
    }
}
