/*
 * Provides two composable layouts for a device's detail section. DeviceSectionContent places a
 * pager of device pages above either a page indicator or a spacer. DeviceSectionContentAlt stacks
 * a details list, toggles and actions, all taken from an ApplianceCapabilities and an
 * ApplianceDetails.
 */
package app.device.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.dehumidifier.DehumidifierFilterSet
import app.appliance13.ApplianceDetails as ApplianceDetails
import app.device.pages.devicePage
import app.filter.FilterType
import app.format.ValueFormatter
import androidx.navigation.NavController
import app.result.ApplianceCapabilities
import theme.AppTheme
import app.ui.panels.detailsActions
import app.ui.panels.detailsList
import app.ui.panels.detailsToggles
import app.ui10.devicePager
import app.ui10.pagerIndicator
import wellbeing.WellbeingDehumidifier

@Composable
fun DeviceSectionContent(
    pagerState: PagerState,
    filterSet: DehumidifierFilterSet,
    filterType: FilterType,
    count: Int,
    navigator: NavController,
    viewModel: ActionViewModel,
    device: WellbeingDehumidifier
) {
    Column {
        // With the indicator shown, the weights 10f and 1f give the pager 10/11 of the column
        // height. With the spacer shown, the pager fills whatever height the fixed spacer leaves.
        devicePager(
            pagerState,
            Modifier.weight(10f),
            Alignment.Top,
            content = { page -> devicePage(page, viewModel, filterSet, filterType, navigator, device) }
        )
        // The page indicator is only shown when there is more than one page
        if (count > 1) {
            // The -8dp offset draws the indicator 8dp higher without changing the slot it takes in
            // the column.
            pagerIndicator(
                pagerState,
                Modifier.align(Alignment.CenterHorizontally).offset(y = -(8.dp)).weight(1f)
            )
        } else {
            // For a count of 0 or 1, a spacer of the theme spacing height keeps a bottom gap in
            // place of the indicator.
            Spacer(Modifier.height(AppTheme.defaultConstraints.spacing.dp))
        }
    }
}

@Composable
fun DeviceSectionContentAlt(
    state: ApplianceCapabilities,
    title: String,
    item: ApplianceDetails,
    count: Int,
    formatter: ValueFormatter,
    viewModel: ActionViewModel,
    labelResolver: LabelResolver
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val details = state.details
        val resolver = state.capabilityResolver
        // Editing availability comes from resolving details.capabilities through the state's
        // capability resolver. The same resolution is repeated for the toggles below.
        detailsList(
            state.items,
            title,
            item.type,
            count,
            formatter,
            viewModel,
            state.isEditable,
            resolver.resolve(details.capabilities).isAvailable
        )
        // isOnline is nullable: the == true check turns null into false, and the same result fills
        // two parameters.
        detailsToggles(
            item,
            count,
            formatter,
            viewModel,
            resolver.resolve(details.capabilities).isAvailable,
            item.isOnline == true,
            item.isOnline == true,
            labelResolver
        )
        // The actions block comes last in the column and needs no capability or online flags.
        detailsActions(item, count, formatter, viewModel, labelResolver)
    }
}
