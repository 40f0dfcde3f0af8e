package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui11.AppText
import appliance.RemoteAppliance
import control.RemoteActions
import remote.RemoteViewModel2
import remote.SheetType

/**
 * The top bar slot of the expanded view (expandedViewScreen): the bar itself is drawn by the
 * collapsing scaffold of [topNavBar]; while a sheet is open ([isSheetVisible]) the system back
 * closes the sheet instead of leaving the screen.
 */
@Composable
fun ExpandedViewTopBar(
    navController: NavController,
    appliance: RemoteAppliance,
    viewModel: RemoteViewModel2,
    isSheetVisible: MutableState<Boolean>,
) {
    BackHandler(enabled = isSheetVisible.value) { isSheetVisible.value = false }
}

/** The expanded view's content: the collapsing [topNavBar] screen of [appliance], keeping the sheet type last chosen. */
@Composable
fun ExpandedViewContent(
    viewModel: RemoteViewModel2,
    navController: NavController,
    appliance: RemoteAppliance,
    remoteActions: RemoteActions,
    showSensorValues: Boolean,
    onMeatballMenuClick: () -> Unit,
    setSheetVisible: (Boolean) -> Unit,
    onOpenSensorValueClick: (String) -> Unit,
) {
    var currentSheetType by remember { mutableStateOf<SheetType?>(null) }
    topNavBar(
        viewModel = viewModel,
        navController = navController,
        appliance = appliance,
        isMeatballEnabled = true,
        showSensorValues = showSensorValues,
        onMeatballMenuClick = onMeatballMenuClick,
        setSheetState = setSheetVisible,
        onCurrentSheetType = { currentSheetType = it },
        onOpenSensorValueClick = onOpenSensorValueClick,
    )
}

/** The large header of the expanded view: the appliance's name. */
@Composable
fun ApplianceHeader(viewModel: RemoteViewModel2, appliance: RemoteAppliance) {
    AppText(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("ApplianceHeader"),
        text = appliance.name,
    )
}

/**
 * The body of the expanded view: a list whose scrolling tells [isHeaderVisible] whether its top is
 * still in view (the inline title shows once it is not); with [showSensorValues], the appliance's
 * entry opens its sensor values ([onOpenSensorValueClick] with the appliance's id).
 */
@Composable
fun ExpandedViewBody(
    showSensorValues: Boolean,
    appliance: RemoteAppliance,
    viewModel: RemoteViewModel2,
    navController: NavController,
    isHeaderVisible: MutableState<Boolean>,
    onOpenSensorValueClick: (String) -> Unit,
    onCurrentSheetType: (SheetType) -> Unit,
    setSheetState: (Boolean) -> Unit,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 }
            .collect { isHeaderVisible.value = it }
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        if (showSensorValues) {
            item {
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOpenSensorValueClick(appliance.identifier.value) }
                        .padding(16.dp)
                        .testTag("ExpandedView sensor values"),
                    text = appliance.name,
                )
            }
        }
    }
}
