/*
 * Holds air-conditioner setting composables and small array helpers. AcSettingsRoute obtains a
 * LearnMoreViewModel from the current ViewModelStoreOwner, collects its state and passes it with a
 * LabelResolver to AcSettingsContent, which shows ArticleContent in a FullPanel. Two
 * EcoSilentSection overloads differ by the type of their state parameter: one draws a ControlCard
 * from PowerModeSetting, the other a row with a switch from OnOffState. The remaining functions
 * compare, print and null-fill array ranges and map a Boolean to a ProgressState.
 */
@file:JvmName("ArrayUtilsKt")
package app.screens2

import app.ui5.FullPanel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner as ViewModelStoreProvider
import androidx.navigation.NavController
import app.setup.ProgressState
import app.display.mode.PowerModeSetting
import acs.AcsType
import app.ui10.TaskComposables
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.navigation4.ScreenType
import app.brightness.OnOffState
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelFactoryDefaults
import app.di.DependencyScope
import learnmore.LearnMoreViewModel
import learnmore.LearnMoreViewState
import app.galririx.AcStatusPresenter

/**
 * The parameter named navController is a Modifier and is passed straight to the card as its
 * modifier.
 */
@Composable
fun EcoSilentSection(
    navController: Modifier, screenType: ScreenType, settings: Boolean, eco: PowerModeSetting, acProject: AcsType, onValueChange: (Int) -> Unit
) {
    val saturation = DependencyScope.resolve<LabelResolver>()
    val state = DependencyScope.resolve<AcStatusPresenter>()
    val label = saturation.getKey(TextKey.textKey("Remote_LorlaTor_SilentEco"))
    // Only AcsType.Bogong gets a formatted description with a value from the presenter's
    // formatter. Every other type gets the fixed AC_EcoCool_Desc string.
    val diff = if (acProject == AcsType.Bogong) state.languageService.format(TextKey.textKey("Eco_Desc_Bogong"), state.formatter.format(24.0).toString())
    else state.languageService.getString(TextKey.textKey("AC_EcoCool_Desc"))

    TaskComposables.ControlCard(
        modifier = navController,
        title = label,
        body = diff,
        theme = screenType.title(),
        trailing = ClickAction(eco.background(), settings, onValueChange)
    )
}

@Composable
fun AcSettingsRoute(navController: NavController) {
    // Fails fast when the composition provides no ViewModelStoreOwner.
    val screenState = ViewModelStoreProvider.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // The owner's default creation extras are used when it offers them, otherwise empty extras.
    val extras = if(screenState is HasDefaultViewModelProviderFactory) { screenState.defaultViewModelCreationExtras }
    else { ViewModelFactoryDefaults.Empty }
    // Scoping to the same owner returns the same view model instance across recompositions.
    val key: LearnMoreViewModel = viewModel(screenState, factory = null, extras = extras)
    // collectAsState recomposes this route on each new state emission.
    val alignment by key.state.collectAsState()
    val locale = DependencyScope.resolve<LabelResolver>()
    AcSettingsContent(navController, alignment, locale)
}

@Composable
fun AcSettingsContent(navController: NavController, viewState: LearnMoreViewState, languageService: LabelResolver) {
    FullPanel(
        title = null,
        onBack = { navController.popBackStack() }
    ) {
        ArticleContent(viewState, languageService)
    }
}

/**
 * Compares the length elements starting at offset with the list. A size mismatch returns false at
 * once. For [a, b, c] with offset 1 and length 2, the result is true only for the list [b, c].
 */
fun Array<Any?>.rangeEqualsImpl(offset: Int, length: Int, array: List<*>): Boolean {
    if (length != array.size) return false
    for (index in 0 until length) if (this[offset + index] != array[index]) return false
    return true
}

fun Array<Any?>.rangeToStringImpl(offset: Int, length: Int, suffix: Collection<*>): String {
    // The capacity is only an initial estimate of three characters per element plus the brackets.
    val sb = StringBuilder(3 * length + 2)
    sb.append('[')
    for (index in 0 until length) {
        if (index > 0) sb.append(", ")
        val element = this[offset + index]
        // Checking identity against suffix prints a collection that contains itself as "(this
        // Collection)" instead of recursing. Two elements 1 and 2 print as "[1, 2]".
        if (element === suffix) sb.append("(this Collection)") else sb.append(element)
    }
    sb.append(']')
    return sb.toString()
}


fun Boolean.toProgressState(): ProgressState {
    // true maps to fiveSegment and false to fourSegment.
    return if (this == true) {
        ProgressState.fiveSegment
    } else {
        ProgressState.fourSegment
    }
}

/**
 * from is inclusive and to is exclusive, so from equal to or greater than to changes nothing.
 */
fun Array<Any?>.fillNullsImpl(from: Int, to: Int) {
    for (index in from until to) {
        this[index] = null
    }
}

/** CheckoutScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun CheckoutScreen(navController: androidx.navigation.NavController, viewModel: app.elvinor.CheckoutViewModel, labels: app.connectivity2.LabelResolver, composer: androidx.compose.runtime.Composer, changed: Int) {
    showPlaceholderScreen("CheckoutScreen", navController, composer, changed)
}

/**
 * The eco silent setting as ComposeCallBridge (kind 2) calls it, with its on/off state: its label and a switch that
 * hands 1 (on) or 0 (off) to [onValueChange] while [isEnabled].
 */
@Composable
fun EcoSilentSection(
    modifier: Modifier,
    screenType: ScreenType,
    isEnabled: Boolean,
    state: OnOffState,
    acType: AcsType,
    onValueChange: (Int) -> Unit,
) {
    // The label comes from a LabelResolver constructed here, not one resolved from DependencyScope
    // as in the other overload.
    androidx.compose.foundation.layout.Row(modifier) {
        androidx.compose.material3.Text(LabelResolver().getString(TextKey.textKey("Remote_LorlaTor_SilentEco")))
        // The switch is checked only for OnOffState.ON, so any other state shows as off. Turning
        // it on sends 1 and turning it off sends 0.
        androidx.compose.material3.Switch(checked = state == OnOffState.ON, onCheckedChange = { onValueChange(if (it) 1 else 0) }, enabled = isEnabled)
    }
}
