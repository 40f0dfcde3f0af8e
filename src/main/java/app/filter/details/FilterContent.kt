package app.filter.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.filter.FilterType
import app.ui.list.ListTrailing
import app.ui11.FilterMaintenanceSection
import app.ui11.FilterTypeDescription
import theme.AppTheme

/** A filter's remaining life as a bar with its percentage. */
@Composable
fun FilterLifetimeIndicator(lifetime: FilterLifetime) {
    Column(horizontalAlignment = Alignment.End) {
        LinearProgressIndicator(
            progress = { lifetime.remainingPercent.coerceIn(0, 100) / 100f },
            modifier = Modifier.width(64.dp),
            color = AppTheme.colors.accent,
        )
        Text(text = "${lifetime.remainingPercent}%", color = AppTheme.colors.onSurface)
    }
}

/** The lifetime card's row: the filter's lifetime label beside the [trailing] indicator. */
@Composable
fun FilterLifetimeContent(
    filterDetails: FilterDetails,
    @Suppress("UNUSED_PARAMETER") labelResolver: LabelResolver,
    trailing: ListTrailing,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = filterDetails.lifetime?.label ?: filterDetails.title,
            color = AppTheme.colors.onSurface,
        )
        trailing.content()
    }
}

/** The instructions card: the filter's title and its numbered steps. */
@Composable
fun FilterInstructionsContent(
    filterDetails: FilterDetails,
    instructions: FilterInstructions,
    @Suppress("UNUSED_PARAMETER") labelResolver: LabelResolver,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = filterDetails.title, color = AppTheme.colors.textPrimary)
        instructions.steps.forEachIndexed { index, step ->
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "${index + 1}. $step",
                color = AppTheme.colors.onSurface,
            )
        }
    }
}

/**
 * The maintenance card: the filter's title and a button ([buttonTitle]) that opens the filter's
 * maintenance screen. No file names that screen's route, so it is the call's own name with the
 * appliance and filter (a placeholder); the button does nothing while the
 * navigation graph has no such route.
 */
@Composable
fun FilterMaintenanceContent(
    appliance: Appliance,
    navController: NavController,
    filterType: FilterType,
    buttonTitle: String,
    isHumidifier: Boolean,
    isMultiLayer: Boolean,
    @Suppress("UNUSED_PARAMETER") labelResolver: LabelResolver,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val kind = when {
                    isHumidifier -> "clean"
                    isMultiLayer -> "multiLayer"
                    else -> "change"
                }
                val route = "FilterMaintenance/${appliance.id}/${filterType.name}/$kind"
                if (navController.graph.findNode(route) != null) {
                    navController.navigate(route)
                }
            },
        ) {
            Text(text = buttonTitle)
        }
    }
}

/**
 * The body of a filter's meatball menu: the filter's description (with its lifetime and
 * instructions where known) and the maintenance section. The active filter, the webshop flag,
 * the analytics and the view model are passed on for the screen's later parts and not read here.
 */
@Composable
fun MeatballMenuContent(
    filterType: FilterType,
    @Suppress("UNUSED_PARAMETER") activeFilter: Any?,
    filterDetails: FilterDetails,
    @Suppress("UNUSED_PARAMETER") hasWebshop: Boolean,
    appliance: Appliance,
    labelResolver: LabelResolver,
    navController: NavController,
    @Suppress("UNUSED_PARAMETER") analytics: AnalyticsTracker,
    @Suppress("UNUSED_PARAMETER") viewModel: ActionViewModel,
) {
    Column {
        FilterTypeDescription(
            filterType = filterDetails,
            isSmall = false,
            hasDetail = true,
            labelResolver = labelResolver,
        )
        FilterMaintenanceSection(
            appliance = appliance,
            labelResolver = labelResolver,
            navController = navController,
            filterType = filterType,
        )
    }
}
