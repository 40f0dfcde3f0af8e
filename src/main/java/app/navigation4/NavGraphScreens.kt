package app.navigation4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.appliance.detail.ApplianceDetail
import app.appliance9.ApplianceScreens
import app.appliance9.RecalibrateScreen
import app.care.actions.CareViewModel
import app.care.debugmenu.AppState
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodFilterViewState
import app.expert.tips.ExpertTips
import app.feed8.SectionLoader
import app.filter.ui.FridgePresenter
import app.filter3.HobFilterViewModel
import app.filter3.HobFilterViewState
import app.robot.zones.CleaningZone
import app.snackbar.SnackbarController
import app.ui11.composeInline
import app.ui11.invokeContent
import app.wrapper.HeaderRouter
import sanity.model.ArticleData

// The destinations and pages that NavGraphLambda's kinds draw, in the form in which its written-out
// bodies call them (the Composer passed explicitly). Each draws through app.ui11.composeInline.

/** A back row over a destination. */
object RouteScreens {
    /** A back button that runs [onBack]. */
    fun withBackAction(navController: NavHostController, onBack: () -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
    }
}

/** The appliance context a remote screen reads from the app state. */
object AppStateMappers {
    /** The app state itself: the remote screen reads what it needs from it. */
    fun toApplianceContext(state: AppState): AppState = state
}

/** The remote control destination of an appliance. */
object RemoteScreens {
    /**
     * The remote screen of appliance [applianceId] (the hob's expanded view): the hob's screen,
     * [HobScreen], which follows the hob in the app store itself ([context], the app state when the
     * graph was built, is not read); [onBack] leaves it.
     */
    fun applianceScreen(navController: NavHostController, applianceId: String, context: Any?, onBack: () -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            HobScreen(navController, applianceId, onBack)
        }
    }
}

/** The weight adjuster of the weight screen. */
object WeightControls {
    /** [weightState] between a minus ([onDecrease]) and a plus ([onIncrease]) button. */
    fun weightAdjuster(modifier: Modifier?, weightState: Any, onDecrease: () -> Unit, onIncrease: () -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                OutlinedButton(onClick = onDecrease) { Text("\u2212") }
                Text(weightState.toString(), style = MaterialTheme.typography.titleLarge)
                OutlinedButton(onClick = onIncrease) { Text("+") }
            }
        }
    }
}

/** Seen only as a type (casts, parameters, type checks) in NavGraphLambda.kt; it declares nothing of its own. */
class ResourceScreens

/** The feed's section destination. */
object ScreenHelpers {
    /** The section that [loader] loads; its view state is drawn by the feed's own screens, so this holds the back button. */
    fun sectionScreen(navController: NavHostController, resources: ResourceScreens, loader: SectionLoader, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
    }
}

/** The weight guide destination. */
object WeightGuideScreens {
    /** The selected appliance's weight guide. */
    fun weightGuideScreen(navController: NavHostController, weightGuide: Any, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Column(Modifier.fillMaxWidth()) {
                IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Text(weightGuide.toString(), modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/** The appliance detail destination. */
object DetailScreens {
    /** The detail screen of [detail] (which declares nothing to show yet): its back button. */
    fun applianceDetailScreen(navController: NavHostController, detail: ApplianceDetail, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
    }
}

/** The pages of the onboarding pager. */
object PagerPages {
    /** The page at [index] of [items]. */
    fun page(items: List<*>, index: Int, navController: NavController, composer: Composer, changed: Int) {
        val item = items.getOrNull(index)
        composeInline(composer, 0) {
            Text(item?.toString().orEmpty(), modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

/** The care article's sections. */
object CareNavigation {
    /** One section of an article. */
    fun articleSection(resources: ResourceScreens, section: Any?, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Text(section?.toString().orEmpty(), modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

/** An article's sections, under the name the care navigation reads: its tabs. */
val ArticleData.sections: List<Any?>
    get() = tabs

/** The fridge's filter destination. */
object FilterScreens {
    /** The fridge filter screen of [presenter], with its snackbars in [snackbarController]. */
    fun fridgeFilter(presenter: FridgePresenter, snackbarController: SnackbarController, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Column(Modifier.fillMaxWidth()) {}
        }
    }
}

/** Back stack lookups of the care destinations. */
object IceMakerScreenKt {
    /** The entry of [entry]'s parent graph (the one its view models are scoped to); [entry] itself at the top. */
    fun parentEntry(entry: NavBackStackEntry, navController: NavHostController, composer: Composer): NavBackStackEntry {
        val parentId = entry.destination.parent?.id ?: return entry
        return navController.getBackStackEntry(parentId)
    }
}

/** The care destinations' scaffold. */
object CareScreens {
    /** The care screen of [viewModel] around [content] (a composable lambda of no parameter). */
    fun careScaffold(viewModel: CareViewModel, content: Any, composer: Composer, changed: Int) {
        invokeContent(content, composer, 0)
    }
}

/** The hob's filter sheet. */
object HobFilterScreens {
    /** While [isSheetOpen]: a reset button ([onReset]) and a close button ([sheetToggle] false). */
    fun filterSheet(
        viewModel: HobFilterViewModel,
        state: HobFilterViewState,
        isSheetOpen: Boolean,
        onReset: () -> Unit,
        sheetToggle: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, 0) {
            if (isSheetOpen) {
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onReset, modifier = Modifier.fillMaxWidth()) { Text("\u21BA") }
                    TextButton(onClick = { sheetToggle(false) }, modifier = Modifier.fillMaxWidth()) { Text("\u2715") }
                }
            }
        }
    }
}

/** The ice maker's recalibration destination. */
object ScreenComposablesKt {
    /** The recalibration screen of [viewModel] under [header]: its back button. */
    fun recalibrateScreen(navController: NavHostController, viewModel: RecalibrateScreen, header: HeaderRouter, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
    }
}

/** Hands a picked cleaning zone to [callback], run on the main looper after the pick. */
class ZoneSelectionRunnable(
    private val callback: (String, String?, CleaningZone, Boolean) -> Unit,
    private val zoneId: String,
    private val listing: String?,
    private val zone: CleaningZone,
    private val elevated: Boolean,
) : Runnable {
    override fun run() {
        callback(zoneId, listing, zone, elevated)
    }
}

/** The hood filter sheet's dismissal (kind 1): hands the view model nothing to do yet, so the sheet's own toggle closes it. */
class HoodFilterDismissAction(private val viewModel: HoodFilterViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** The hood's filter sheet. */
object NavHostComposable {
    /** The hood filter sheet of [state]: its title and a close button ([onDismiss]). */
    fun hoodFilterSheet(state: HoodFilterViewState, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(state.title, style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onDismiss) { Text("\u2715") }
            }
        }
    }
}

/** The intro pager's pages: 0 the intro, 1 the summary, 2 the turn-off dialog. */
object TurnOffDialog {
    /** The turn-off page ([variant] 0): a button that runs [onConfirm]. */
    fun turnOffPage(variant: Int, onConfirm: () -> Unit, modifier: Modifier?, composer: Composer) {
        composeInline(composer, 0) {
            Button(onClick = onConfirm, modifier = (modifier ?: Modifier).fillMaxWidth()) { Text("\u23FB") }
        }
    }
}

/** The summary page of the intro pager. */
object ApplianceSummary {
    /** The summary of [screens] (which declares nothing to show yet). */
    fun summaryPage(screens: ApplianceScreens, modifier: Modifier?, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Column((modifier ?: Modifier).fillMaxWidth()) {}
        }
    }
}

/** The intro page of the intro pager. */
object ApplianceScreens4 {
    /** The intro page (it declares nothing to show yet). */
    fun introPage(modifier: Modifier?, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Column((modifier ?: Modifier).fillMaxWidth()) {}
        }
    }
}

/** The onboarding pager's items. */
object ScreenRouter {
    /** The pager item [item]; [showDivider] and [modifier] keep their defaults. */
    fun pagerItem(navController: NavController, item: Any?, showDivider: Boolean, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        composeInline(composer, 0) {
            Text(item?.toString().orEmpty(), modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp))
        }
    }
}

/**
 * The care screen's tips content (kind 9): the expert tips of item [itemIndex] / [detailIndex];
 * the tips declare nothing to show yet, so it draws nothing. A composable lambda of no parameter.
 */
class CareTipsContent(
    private val itemIndex: Int?,
    private val detailIndex: Int?,
    private val viewModel: CareViewModel,
    private val tips: ExpertTips?,
    private val navController: NavHostController,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** The filter sheet's expansion key: a filter reset was triggered (the sheet's toggle effect reacts to it). */
val HoodFilterViewState.sheetExpanded: Boolean
    get() = isResetFilterTriggered
