/*
 * Provides Compose screens for an appliance, small navigation helpers, and a builder of
 * kotlinx-datetime parser structures for space-padded numbers. DrainInstructionsScreen reads the
 * appliance map from the view model's repository and either shows a panel or replaces itself with
 * the appliance menu. ApplianceScreen hands its view model's navigation event to
 * handleNavigationEffect, which performs it and clears the flag. buildRangePattern nests several
 * buildRepeatPart results into alternatives, so one field can be parsed at several widths. The
 * suppression at the top lets the code reach the library's internal parser classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.screens2

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import appliance.ApplianceViewModel
import welvemex.WelveMexViewModel
import welvemex.WelveMexViewModelImpl
import scaffold.AppScaffold
import common.navigateReplacing
import app.capabilities2.WellbeingAc as HepaApplianceState
import kotlinx.coroutines.flow.asStateFlow
import app.connectivity2.localized
import kotlinx.datetime.internal.format.parser.AssignableField
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.datetime.internal.format.parser.UnsignedIntConsumer
import kotlinx.datetime.internal.format.parser.concat
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel
import app.screens2.NavigationPanels as ComposeUtils
import app.connectivity2.LabelResolver as ResourceResolver
import app.screens2.NavigationPanelStyle as PanelStyle
import topbar.BackHandlerState as NavigateBack
import topbar.TopBarType

/**
 * Drain instructions screen for an appliance.
 * Goes to the appliance menu instead when the appliance has no drain instructions.
 */
@Composable
fun DrainInstructionsScreen(navController: NavController, applianceId: String?) {
    val objCtActionVm: ApplianceViewModel = koinViewModel()
    val resourceResolver: ResourceResolver = koinInject()
    // The flow is collected as Compose state, so each new appliance snapshot recomposes the screen
    // and re-runs the lookup below.
    val applianceStates by objCtActionVm.repository.applianceStates.asStateFlow().collectAsState()
    // The safe cast yields null both when no entry matches the id and when the entry is another
    // appliance type, so both cases take the redirect below.
    val hepaAppliance = applianceStates.data.appliances[applianceId] as? HepaApplianceState
    val drainInstructions = hepaAppliance?.drainInstructions
    if (hepaAppliance == null || drainInstructions == null) {
        // Navigation is a side effect, so it runs inside LaunchedEffect rather than directly in
        // composition; the Unit key makes it run once while this branch stays in composition.
        LaunchedEffect(Unit) { navController.navigateReplacing("appliance_menu") }
        // Returning early keeps the panel from being built with a null appliance or null
        // instructions.
        return
    }

    // Here drainInstructions and hepaAppliance are smart-cast to non-null by the check above.
    ComposeUtils.FullPanel(
        topBarType = TopBarType.CENTRED,
        topBarTitle = resourceResolver.localized("DrainIntructions_Header"),
        navigateBack = NavigateBack(navController::popBackStack),
        style = PanelStyle.Default,
        content = {
            DrainInstructionsContent(
                drainInstructions = drainInstructions,
                resourceResolver = resourceResolver,
                navController = navController,
                state = hepaAppliance,
            )
        },
    )
}

/**
 * Appliance menu screen.
 */
@Composable
fun ApplianceScreen(navController: NavController) {
    val resourceResolver: ResourceResolver = koinInject()
    val menuViewModel: WelveMexViewModel = viewModel<WelveMexViewModelImpl>()
    val uiState = menuViewModel.uiState

    // Called on every composition, before the scaffold is built.
    menuViewModel.handleNavigationEffect(navController)

    AppScaffold(
        topBar = { WelveMexTopBar(menuViewModel) },
        content = { WelveMexContent(uiState, menuViewModel) },
        scrollable = true,
        bottomBar = { WelveMexFooter(resourceResolver) },
    )
}

fun toDeepLinkUri(route: String?): String {
    return if (route != null) "android-app://androidx.navigation/$route" else ""
}

/**
 * Example: an ID such as 0x7F010001 is looked up by name, while 42 or any negative Int skips the
 * lookup and comes back as its decimal text.
 */
fun resourceIdToName(context: Context, resId: Int): String {
    // Only values above 0x00FFFFFF can be resource IDs
    return if (resId > 0x00FFFFFF) {
        try {
            context.resources.getResourceName(resId)
        } catch (e: Resources.NotFoundException) {
            // Fall back to the raw ID if the resource is not found
            resId.toString()
        }
    } else {
        // Anything else is just returned as a string
        resId.toString()
    }
}

/**
 * Sequence starting at this destination, followed by each parent in turn.
 */
fun NavDestination.asNavigationState(): Sequence<NavDestination> {
    // The sequence is lazy and ends after the first destination whose parent is null, so a
    // top-level destination yields only itself.
    return generateSequence(this) { it.parent }
}

/**
 * Performs the navigation requested by the view model's navigation event during
 * composition and then marks the event as handled.
 */
@Composable
private fun WelveMexViewModel.handleNavigationEffect(navController: NavController) {
    val state = navigationEvent
    // While navigate is false the function does nothing.
    if (state.navigate) {
        // An empty route is treated as a request to go back rather than to a destination.
        if (state.route.isEmpty()) {
            navController.popBackStack()
        } else if (state.replace) {
            // The replace flag chooses navigateReplacing over a plain navigate, with the route
            // passed unchanged.
            navController.navigateReplacing(state.route)
        } else {
            navController.navigate(state.route)
        }
        // Reset the event so it is handled only once
        navigationEventState.value = state.copy(navigate = false)
    }
}

/**
 * Builds a parser structure for a number of a range of lengths, padded with spaces and
 * optionally prefixed with "-".
 */
internal fun buildRangePattern(
    minTotalRepeats: Int?,
    maxTotalRepeats: Int?,
    maxAllowedAcrossArguments: Int?,
    setter: AssignableField<Any?, Int>,
    name: String,
    hasSpecialArgumentScheme: Boolean,
): ParserStructure<Any?> {
    // How many repetitions we start at
    val minRepeats = (minTotalRepeats ?: 1) + if (hasSpecialArgumentScheme) 1 else 0
    // The maximum allowed for this argument
    val maxAllowedForArgument = maxTotalRepeats?.let { if (hasSpecialArgumentScheme) it + 1 else it } ?: Int.MAX_VALUE
    // A null limit becomes 0, which makes effectiveLimit 0 and sends any non-negative minRepeats
    // to the single-part branch below.
    val maxRepeats = maxAllowedAcrossArguments ?: 0

    // effectiveLimit is the padded width: the number of characters that spaces and digits fill
    // together in the loop below.
    val effectiveLimit = minOf(maxAllowedForArgument, maxRepeats)

    // Example: minTotalRepeats 2, maxTotalRepeats 2, maxAllowedAcrossArguments 4, no special
    // scheme gives minRepeats 2 and effectiveLimit 2, so one part of exactly 2 digits is returned
    // and the padding steps below are not reached.
    return if (minRepeats >= effectiveLimit) {
        buildRepeatPart(hasSpecialArgumentScheme, setter, name, minRepeats, maxAllowedForArgument)
    } else {
        var part = buildRepeatPart(
            hasSpecialArgumentScheme,
            setter,
            name, minRepeats, minRepeats,
        )
        // Each step accepts one more digit, or a space followed by the previous alternatives
        for (i in minRepeats..<effectiveLimit) {
            // Trace with minRepeats 1 and effectiveLimit 3: the first step accepts 2 digits or " "
            // plus 1 digit, the second accepts 3 digits or " " plus that, so every match is 3
            // characters, such as "123", " 12" or "  1". An empty operation list with two
            // follow-ups makes the structure a choice between them.
            part = ParserStructure<Any?>(
                emptyList(),
                listOf(
                    buildRepeatPart(
                        hasSpecialArgumentScheme,
                        setter,
                        name,
                        i + 1,
                        i + 1,
                    ),
                    listOf(ParserStructure<Any?>(listOf(PlainStringParserOperation<Any?>(" ")), emptyList()), part).concat(),
                ),
            )
        }

        // Fixed spaces fill the width this argument cannot reach; with maxRepeats 5 and
        // maxAllowedForArgument 3, two spaces precede the padded part.
        if (maxRepeats > maxAllowedForArgument) {
            part = listOf(
                ParserStructure<Any?>(
                    listOf(
                        PlainStringParserOperation<Any?>(
                            " ".repeat(
                                maxRepeats - maxAllowedForArgument,
                            ),
                        ),
                    ),
                    emptyList(),
                ), part,
            ).concat()
        } else if (maxRepeats != maxAllowedForArgument) {
            // When this argument may be longer than the padded width, an unpadded number of
            // maxRepeats+1 up to maxAllowedForArgument characters is offered as a second choice;
            // without maxTotalRepeats the upper bound is Int.MAX_VALUE.
            part = ParserStructure<Any?>(
                emptyList(),
                listOf(
                    buildRepeatPart(
                        hasSpecialArgumentScheme,
                        setter,
                        name,
                        maxRepeats + 1,
                        maxAllowedForArgument,
                    ),
                    part,
                ),
            )
        }

        part
    }
}

/**
 * Builds one unpadded number, a "-" followed by digits with the special scheme or digits alone
 * otherwise, where min and max count the sign as one character.
 */
private fun buildRepeatPart(
    hasSpecialScheme: Boolean,
    setter: AssignableField<Any?, Int>,
    template: String,
    min: Int,
    max: Int,
): ParserStructure<Any?> {
    // The check requires room for at least one digit after any sign and throws
    // IllegalStateException when max is 0, or 1 with the special scheme.
    check(max >= (if (hasSpecialScheme) 1 else 0) + 1)
    val templateMax = max - if (hasSpecialScheme) 1 else 0
    // Example: special scheme with min 3 and max 3 gives "-" followed by exactly 2 digits.
    val templateMin = min - if (hasSpecialScheme) 1 else 0
    val repeatParts =
        buildList {
            if (hasSpecialScheme) {
                add(PlainStringParserOperation<Any?>("-"))
            }
            // The digit-count bounds go to a single UnsignedIntConsumer inside a number span,
            // together with setter, template and the scheme flag.
            add(
                NumberSpanParserOperation<Any?>(listOf(UnsignedIntConsumer<Any?>(templateMin, templateMax, setter, template, hasSpecialScheme))),
            )
        }
    return ParserStructure<Any?>(
        repeatParts,
        emptyList(),
    )
}
