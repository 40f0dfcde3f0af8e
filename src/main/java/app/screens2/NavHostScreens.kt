/*
 * Draws an add-water drawer sheet, hosts navigation graphs, and reworks appliance entry, program
 * selection and result lists. The composables use the Compose calling convention: an explicit
 * Composer, change bitmasks, and a restart group that re-invokes the function through updateScope.
 * NavHostFromRoute picks values for arguments the defaults mask marks as omitted and remembers a
 * graph built from the route and builder. It then passes the graph to NavHost, which delegates to
 * NavHostBridge. The list helpers match entries to components by id, put user-selected entries
 * first, and renumber result items with one counter that runs through all sections and groups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.screens2

import adapters.ComposeBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import org.koin.java.KoinJavaComponent
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.LifecycleOwner
import appliance.ApplianceResources
import components.ApplianceComponent
import components.SelectionSource
import theme.AppTheme
import entries.ComponentEntry
import entries.OptionEntry
import entries.UnitEntry
import entries.WidgetEntry
import images.AppImages
import model.Entry
import operation.OperationStatus
import programs.ProgramSelectionState
import programs.ProgramSelectionViewModel
import programs.ProgramToggle
import results.ActionItem
import results.ChoiceGroup
import results.ChoiceItem
import results.DetailItem
import results.ItemGroup
import results.LabelItem
import results.LinkItem
import results.ResultItem
import results.ResultNode
import results.ResultSection
import results.ToggleItem
import results.ValueItem
import strings.TextRepository
import core.TextResolver
import app.api.TextKey
import texts.AppTexts
import tokens.Dimensions
import theme.Radii
import tokens.TextStyles
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.Spacers
// Column with a handle bar, the header, the body text and an image.
fun drawAddWaterContent(
    changed: Int,
    bodyText: String,
    drawerImageToken: String,
    composer: Composer,
    useLargeSpacing: Boolean
) {
    // The changed mask gives each parameter three bits: bodyText in bits 1–3, drawerImageToken in
    // 4–6 and useLargeSpacing in 7–9. Bit 0 forces a recompose. Where the caller left a slot at
    // zero, the composer is asked, and the slot is filled with 4 (changed) or 2 (same).
    composer.startRestartGroup(-1738128175)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(bodyText)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(drawerImageToken)) 32 else 16)
    }
    val flags = if ((changed and 0x180) == 0) {
        dirty or (if (composer.changed(useLargeSpacing)) 256 else 128)
    } else {
        dirty
    }
    // Skips the content when none of the inputs changed
    if ((flags and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val repository = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<TextRepository>(TextRepository::class, null, null) as TextRepository
        val horizontalAlignment = Alignment.CenterHorizontally
        val modifier = Modifier
        // A column measure policy that stacks children from the top and centres them horizontally.
        val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        // Emits the layout node. It is created on first insertion and reused afterwards, and the
        // measure policy, composition locals and modifier are written into it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Writes the key hash to the node only on insertion or when it differs from the remembered
        // hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).topSpacing(), composer, 0)
        // The handle bar: a fixed-size box with rounded corners, filled with the theme's handle
        // colour.
        ComposeBridge.Box(
            modifier
                .width(Dp((AppTheme.tokens.dimensions as Dimensions).handleWidth()))
                .height(Dp((AppTheme.tokens.dimensions as Dimensions).handleHeight()))
                .clip(RoundedCornerShape(Dp((AppTheme.tokens.radii as Radii).cornerRadius())))
                .background(AppTheme.colors(composer).handleColor(), RectangleShape),
            composer,
            0
        )
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).smallSpacing(), composer, 0)
        // Header text resolved from the AddWater_Header key in the title style.
        AppTexts.AppText(
            null,
            TextResolver.resolve(TextKey.of("AddWater_Header")),
            null,
            (AppTheme.tokens.textStyles as TextStyles).title(),
            AppTheme.colors(composer).titleColor(),
            0,
            0.0f,
            0.0,
            0,
            0,
            0.0f,
            0.0,
            composer,
            0,
            0,
            4069
        )
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).headerSpacing(), composer, 0)
        // The last flags argument shifts bodyText's change bits from bits 1–3 up to bits 4–6, the
        // slot of AppText's second parameter, so AppText learns whether the body text changed.
        AppTexts.AppText(
            modifier.padding(
                horizontal = Dp((AppTheme.tokens.dimensions as Dimensions).horizontalPadding())
            ),
            bodyText,
            null,
            (AppTheme.tokens.textStyles as TextStyles).body(),
            AppTheme.colors(composer).bodyColor(),
            0,
            0.0f,
            0.0,
            3,
            2,
            0.0f,
            0.0,
            composer,
            ((flags shl 3) and 0x70) or 0x30000000,
            0,
            3300
        )
        // The gap above the image is largeSpacing when useLargeSpacing is true, otherwise
        // smallSpacing.
        Spacers.vertical(
            if (useLargeSpacing) {
                (AppTheme.tokens.dimensions as Dimensions).largeSpacing()
            } else {
                (AppTheme.tokens.dimensions as Dimensions).smallSpacing()
            },
            composer,
            0
        )
        val fillWidth = modifier.fillMaxWidth(1.0f)
        val contentScale = ContentScale.Crop
        // The image fills the width and is cropped, and the header text serves as its description.
        // The flags shift drawerImageToken's bits 4–6 down to 1–3, the slot of TokenImage's first
        // parameter.
        AppImages.TokenImage(
            drawerImageToken,
            TextResolver.resolve(TextKey.of("AddWater_Header")),
            fillWidth,
            null,
            0L,
            contentScale,
            null,
            composer,
            ((flags shr 3) and 0xe) or 0x30180,
            88
        )
        // Two bottom spacers in a row, so the gap below the image is twice bottomSpacing.
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).bottomSpacing(), composer, 0)
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).bottomSpacing(), composer, 0)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    // The scope is null when nothing in the group can be invalidated. Otherwise the lambda reruns
    // this function alone with the same arguments and bit 0 set.
    if (scope != null) {
        scope.updateScope { c, _ -> drawAddWaterContent(updateChangedFlags(changed or 1), bodyText, drawerImageToken, c, useLargeSpacing) }
    }
}

// Binds the view model store and the graph to the controller, then hosts the composable and dialog destinations.
fun NavHost(
    navController: NavHostController,
    graph: NavGraph,
    modifier: Modifier,
    contentAlignment: Alignment,
    enterTransition: Function1<*, *>,
    exitTransition: Function1<*, *>,
    popEnterTransition: Function1<*, *>,
    popExitTransition: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    // navigation-compose's own NavHost does all of this (the controller members it uses are
    // private to the library): it binds the view model store and the graph to the controller
    // and hosts the composable and dialog destinations with these transitions.
    NavHostBridge.NavHost(
        navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
        popEnterTransition, popExitTransition, composer, changed
    )
}

/**
 * Builds a NavGraph from startDestination, route and builder, then hosts it through NavHost. In
 * defaults, a set bit marks an argument as omitted. Bit 2 (value 4) is modifier, 8
 * contentAlignment, 16 route, 32 to 256 the four transitions.
 */
fun NavHostFromRoute(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier,
    contentAlignment: Alignment,
    route: String?,
    enterTransition: Function1<*, *>,
    exitTransition: Function1<*, *>,
    popEnterTransition: Function1<*, *>,
    popExitTransition: Function1<*, *>,
    builder: Function1<NavGraphBuilder, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(410432995)
    val actualModifier = if ((defaults and 4) != 0) {
        Modifier
    } else {
        modifier
    }
    // Alignment, route and each transition come from the arguments unless the matching bit of
    // defaults marks them as not supplied, in which case these fixed values are used.
    val alignment = if ((defaults and 8) != 0) Alignment.Center else contentAlignment
    val actualRoute = if ((defaults and 16) != 0) null else route
    // navigation-compose's default NavHost transitions: a 700 ms fade in and a 700 ms fade out.
    val defaultEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn(animationSpec = tween(700)) }
    val defaultExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut(animationSpec = tween(700)) }
    // With defaults 0x1E0 (32+64+128+256), all four transitions become the 700 ms fades.
    val enter: Function1<*, *> = if ((defaults and 32) != 0) defaultEnter else enterTransition
    val exit: Function1<*, *> = if ((defaults and 64) != 0) defaultExit else exitTransition
    // Pop transitions fall back to the already-resolved enter and exit, not to the fades directly.
    // A supplied enterTransition is therefore reused for pop-enter when popEnterTransition is
    // omitted.
    val popEnter: Function1<*, *> = if ((defaults and 128) != 0) enter else popEnterTransition
    val popExit: Function1<*, *> = if ((defaults and 256) != 0) exit else popExitTransition
    // Clears bits 22–27, the change slots of popEnterTransition and popExitTransition.
    val maskedChanged = changed and 0xf03fffff.toInt()
    composer.startReplaceableGroup(1618982084)
    // Uses or rather than || so that every changed() call runs. Each call records its value in the
    // slot table, and skipping one would misalign the slots read on the next composition.
    val graphChanged = composer.changed(actualRoute) or composer.changed(startDestination) or composer.changed(builder)
    var rememberedGraph = composer.rememberedValue()
    // The graph is rebuilt only on first composition (Composer.Empty) or when route,
    // startDestination or builder changed. Otherwise the remembered graph is reused.
    if (graphChanged || rememberedGraph === Composer.Empty) {
        val graphBuilder = NavGraphBuilder(navController.navigatorProvider, startDestination, actualRoute)
        builder.invoke(graphBuilder)
        rememberedGraph = graphBuilder.build()
        composer.updateRememberedValue(rememberedGraph)
    }
    composer.endReplaceGroup()
    val graph = rememberedGraph as NavGraph
    // Shifting by three moves the enter and exit slots (bits 16–21) down to NavHost's slots 4 and
    // 5 (bits 13–18). This is needed because NavHost has no route parameter.
    val shifted = maskedChanged shr 3
    // Modifier bits (0x380) and alignment bits (0x1c00) are passed in place, while 0x48 is set for
    // the controller and graph slots.
    NavHost(
        navController,
        graph,
        actualModifier,
        alignment,
        enter,
        exit,
        popEnter,
        popExit,
        composer,
        (changed and 0x380) or 0x48 or (changed and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000)
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Recomposition replays the function with the caller's original arguments and the same
        // defaults mask, so the fallbacks are chosen again.
        scope.updateScope { c, _ ->
            NavHostFromRoute(
                navController, startDestination, actualModifier, contentAlignment, route, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, builder, c, updateChangedFlags(changed or 1), defaults
            )
        }
    }
}

/**
 * Returns the first entry whose component id matches, but only if it is a UnitEntry. A match of
 * another type yields null even when a later entry would qualify. Every element must be a
 * ComponentEntry, or the cast throws.
 */
fun findUnitEntry(component: ApplianceComponent, list: List<Entry>): UnitEntry? {
    val match = list.firstOrNull { (it as ComponentEntry).componentId() == component.id() }
    return match as? UnitEntry
}

/**
 * Same lookup as findUnitEntry, returning the match only if it is a WidgetEntry.
 */
fun findWidgetEntry(component: ApplianceComponent, list: List<Entry>): WidgetEntry? {
    val match = list.firstOrNull { (it as ComponentEntry).componentId() == component.id() }
    return match as? WidgetEntry
}

/**
 * True only for the Running and Paused statuses.
 */
fun isRunningOrPaused(resources: ApplianceResources): Boolean {
    return resources.operationState().status == OperationStatus.Running ||
        resources.operationState().status == OperationStatus.Paused
}

// Puts the user-selected entries, reset to their default values, in front of all other entries.
fun reorderUserSelectionsLast(list: ArrayList<*>, resources: ApplianceResources): List<*> {
    // When the operation is inactive, the same list is returned untouched.
    if (resources.operationState().isActive()) {
        // Elements that are not ComponentEntry instances never count as user selections and end up
        // among the others. Both filters keep the original order.
        val userSelections = list.filter { element ->
            val componentEntry = (element as Entry) as? ComponentEntry
            componentEntry?.descriptor()?.selection?.source == SelectionSource.UserSelections
        }
        val resetSelections = userSelections.map { element ->
            var entry = element as Entry
            // Unit and option entries go back to their default value, and any other user-selected
            // entry is kept as it is.
            if (entry is UnitEntry) {
                entry = entry.withValue(entry.defaultValue)
            } else if (entry is OptionEntry) {
                entry = entry.withValue(entry.defaultValue)
            }
            entry
        }
        val others = list.filterNot { element ->
            val componentEntry = (element as Entry) as? ComponentEntry
            componentEntry?.descriptor()?.selection?.source == SelectionSource.UserSelections
        }
        // For example, [A user, B, C user] becomes [A reset, C reset, B].
        return resetSelections + others
    }
    return list
}

/**
 * Toggles the program named by this toggle and sends the new list to the view model. A program
 * that is not found skips the guard, and the list is sent unchanged.
 */
fun ProgramToggle.updateProgramSelection(viewModel: ProgramSelectionViewModel) {
    val name = programName
    val program = (viewModel.state().value as ProgramSelectionState).programs.firstOrNull { it.program.name() == name }
    // Deselection is blocked only when at most one program is selected. For example, with programs
    // A and B where only A is selected, toggling A sends op.ProgramSelectionUpdate(14) and leaves the selection
    // unchanged.
    if (program?.selected == true) {
        val selected = (viewModel.state().value as ProgramSelectionState).programs.filter { it.selected }
        // The last selected program cannot be deselected
        if (selected.size <= 1) {
            viewModel.update(op.ProgramSelectionUpdate(14))
            return
        }
    }
    // Only the matching program flips, and only when selectable is true. If it is not selectable,
    // the list is still sent, with no change.
    val programs = (viewModel.state().value as ProgramSelectionState).programs.map { item ->
        if (name == item.program.name() && selectable) {
            item.copy(selected = !item.selected)
        } else {
            item
        }
    }
    viewModel.update(Ci.ProgramSelectionListUpdate(11, programs))
}

// Assigns consecutive indexes to the items of all sections, continuing the count inside groups.
fun reindexNodes(result: List<ResultSection>): ArrayList<ResultSection> {
    // A single index runs across all sections and is never reset per section.
    val sections = ArrayList<ResultSection>()
    var index = 0
    for (section in result) {
        val items = ArrayList<ResultNode>()
        for (item in section.items) {
            var updated: ResultNode = item
            if (updated is ToggleItem) {
                updated = updated.copy(index = index)
            } else if (updated is ValueItem) {
                updated = updated.copy(index = index)
            } else if (updated is ChoiceItem) {
                updated = updated.copy(index = index)
            } else if (updated is LabelItem) {
                updated = updated.copy(index = index)
            } else if (updated is ActionItem) {
                updated = updated.copy(index = index)
            } else if (updated is DetailItem) {
                updated = updated.copy(index = index)
            } else if (updated is ItemGroup) {
                // A group does not take an index of its own: its children take index to next−1.
                // Setting index to next−1 lets the index++ below land on next. For [toggle, group
                // of 3, label], this gives toggle 0, children 1–3 and label 4. An empty group
                // takes no index.
                val (reindexed, next) = reindexNodesRecursive(index, listOf(updated))
                index = next - 1
                val first = reindexed[0]
                // The call returns a bare group built from items only, so only its items are
                // copied into the existing group, which keeps its other fields.
                if (first is ItemGroup) {
                    updated = updated.copy(items = first.items)
                }
            } else if (updated is LinkItem) {
                updated = updated.copy(index = index)
            } else if (updated is ChoiceGroup) {
                val (reindexed, next) = reindexNodesRecursive(index, listOf(updated))
                index = next - 1
                val first = reindexed.firstOrNull()
                if (first is ChoiceGroup) {
                    updated = updated.copy(items = first.items)
                }
            }
            // Node types not listed above are kept unchanged but still take one index.
            items.add(updated)
            index++
        }
        sections.add(section.copy(items = items))
    }
    return sections
}

// Returns the reindexed nodes together with the next free index.
fun reindexNodesRecursive(startIndex: Int, result: List<ResultNode>): Pair<ArrayList<ResultNode>, Int> {
    // Renumbers from startIndex using the same rules as reindexNodes.
    var index = startIndex
    val nodes = ArrayList<ResultNode>()
    for (node in result) {
        // Section items are numbered in order, and nested item groups recurse. Other item types,
        // including choice groups, are kept and still advance the index.
        if (node is ResultSection) {
            val items = ArrayList<ResultNode>()
            for (item in node.items) {
                var updated: ResultNode = item
                if (updated is ToggleItem) {
                    updated = updated.copy(index = index)
                } else if (updated is ValueItem) {
                    updated = updated.copy(index = index)
                } else if (updated is ChoiceItem) {
                    updated = updated.copy(index = index)
                } else if (updated is LabelItem) {
                    updated = updated.copy(index = index)
                } else if (updated is ActionItem) {
                    updated = updated.copy(index = index)
                } else if (updated is ItemGroup) {
                    val (reindexed, next) = reindexNodesRecursive(index, listOf(updated))
                    index = next - 1
                    val first = reindexed[0] as? ItemGroup
                    if (first != null) {
                        updated = updated.copy(items = first.items)
                    }
                } else if (updated is DetailItem) {
                    updated = updated.copy(index = index)
                } else if (updated is LinkItem) {
                    updated = updated.copy(index = index)
                }
                items.add(updated)
                index++
            }
            nodes.add(node.copy(items = items))
            continue
        }
        // Items in a group are numbered directly. The ResultItem list holds no nested groups, so
        // there is no recursion here.
        if (node is ItemGroup) {
            val items = ArrayList<ResultItem>()
            for (item in node.items) {
                var updated: ResultItem = item
                if (updated is ToggleItem) {
                    updated = updated.copy(index = index)
                } else if (updated is ValueItem) {
                    updated = updated.copy(index = index)
                } else if (updated is ChoiceItem) {
                    updated = updated.copy(index = index)
                } else if (updated is LabelItem) {
                    updated = updated.copy(index = index)
                } else if (updated is ActionItem) {
                    updated = updated.copy(index = index)
                } else if (updated is DetailItem) {
                    updated = updated.copy(index = index)
                } else if (updated is LinkItem) {
                    updated = updated.copy(index = index)
                }
                items.add(updated)
                index++
            }
            nodes.add(ItemGroup(items))
            continue
        }
        // Only ChoiceItem entries get a new index, but every item advances the counter. For
        // example, [choice, label, choice] from 5 gives 5 and 7 and returns 8.
        if (node is ChoiceGroup) {
            val items = ArrayList<ResultItem>()
            for (item in node.items) {
                var updated: ResultItem = item
                if (updated is ChoiceItem) {
                    updated = updated.copy(index = index)
                }
                items.add(updated)
                index++
            }
            nodes.add(ChoiceGroup(items))
        }
    }
    return Pair(nodes, index)
}
