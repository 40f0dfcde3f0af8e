package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.api.Keys
import app.appliance.model.ApplianceName
import app.cache.TextUtils2
import app.connectivity2.LabelResolver
import app.ui11.TextCodec
import common.RightItemType
import meatball.MeatballOption
import meatball.RoutineListState
import org.koin.core.context.GlobalContext

/*
 * The parts of the filter info screens and the appliance menu of ApplianceScreensKt.kt.
 */

/**
 * One page of a filter's info (what a filter's status gives as TextCodec.getItems()): its picture
 * ([description], a drawable; none when null), [title], its text [lines] and whether it ends the
 * info with a Done button ([showDone]).
 */
data class FilterInfoPage(
    val description: Int?,
    val title: String,
    val lines: List<String> = emptyList(),
    val showDone: Boolean = false,
)

/** The label resolver of the app (Koin's). */
fun LabelResolver.Companion.get(): LabelResolver = GlobalContext.get().get()

/** The picture [resId] (nothing when null), described by [contentDescription] (none when empty). */
@Composable
fun ResourceText(resId: Int?, contentDescription: String, modifier: Modifier = Modifier) {
    if (resId == null) return
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription.ifEmpty { null },
        modifier = modifier,
    )
}

/** The background behind a panel: the theme's background colour. */
@Composable
fun PanelBackground() {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
}

/** Where a stepped screen stands: its step ([current], from 0) of [count] steps. */
class StepState(private val index: MutableIntState, val count: () -> Int) {
    fun current(): Int = index.intValue

    /** Goes on to the next step; stays at the last one. */
    fun next() {
        if (index.intValue < count() - 1) index.intValue = index.intValue + 1
    }
}

/** A step state at the first of [count] steps, kept across recompositions. */
@Composable
fun rememberStepState(count: () -> Int): StepState {
    val index = remember { mutableIntStateOf(0) }
    return remember(index) { StepState(index, count) }
}

/**
 * The pages of a filter's info, one at a time: the page [state] stands at (the Done button of its
 * last page pops the back stack) and, below a page that is not the last, the button to the next one.
 */
@Composable
fun StepList(state: StepState, navController: NavController, api: TextCodec) {
    val pages = api.getItems().orEmpty()
    val page = pages.getOrNull(state.current()) ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        InfoSectionCard(navController, page, true)
        if (state.current() < pages.size - 1) {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                TextButton(onClick = { state.next() }, modifier = Modifier.align(Alignment.Center)) {
                    androidx.compose.material3.Text(LabelResolver.getString(Keys.keyOf("Next_Button")))
                }
            }
        }
    }
}

/** The appliance types of the special family whose menu keeps its product information row (TextUtils2.applianceTypes). */
fun TextUtils2.getApplianceTypes(): List<ApplianceName> = applianceTypes

/**
 * A row of the appliance's meatball menu: [rightItemType] at its end, the text [label], the
 * accessibility text [contentDescription] and what a tap does ([action]).
 */
fun MeatballOption(
    rightItemType: RightItemType,
    label: String,
    contentDescription: String,
    action: RoutineListState,
): MeatballOption = MeatballOption(
    rightItemType = rightItemType,
    action = action,
    text = label,
    accessibilityTag = contentDescription,
    title = label,
)

/** The route id navigation gives [route] (the form NavDestination.createRoute writes). */
fun createRoute(route: String): String = "android-app://androidx.navigation/$route"

/** Navigation options that pop up to the destination [popUpToId], with no pop animations. */
fun NavOptions(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    inclusive: Boolean,
    saveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
): NavOptions = NavOptions(singleTop, restoreState, popUpToId, inclusive, saveState, enterAnim, exitAnim, -1, -1)

/** These options, popping up to [route] instead (its id is the one [createRoute] gives). */
fun NavOptions.withPopUpToRoute(route: String): NavOptions = NavOptions(
    singleTop = shouldLaunchSingleTop(),
    restoreState = shouldRestoreState(),
    popUpToRoute = route,
    popUpToInclusive = isPopUpToInclusive(),
    popUpToSaveState = shouldPopUpToSaveState(),
    enterAnim = enterAnim,
    exitAnim = exitAnim,
    popEnterAnim = popEnterAnim,
    popExitAnim = popExitAnim,
)
