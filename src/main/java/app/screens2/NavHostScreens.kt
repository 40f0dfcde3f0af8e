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
import app.screens2.x0_2
import app.screens2.y0_2
import app.screens2.z0_2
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
    composer.startRestartGroup(-1738128175)
    // Each parameter has a three-bit slot in changed: bodyText in bits 1-3, drawerImageToken in
    // bits 4-6 and useLargeSpacing in bits 7-9. A slot that is still zero is filled here with 4
    // when the composer reports the value as changed and 2 when it is the same, so a new bodyText
    // adds 4 and an unchanged one adds 2.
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
        val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).topSpacing(), composer, 0)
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
        AppImages.TokenImage(
            drawerImageToken,
            TextResolver.resolve(TextKey.of("Oven_RcDisabled_Body")),
            fillWidth,
            null,
            0L,
            contentScale,
            null,
            composer,
            ((flags shr 3) and 0xe) or 0x30180,
            88
        )
        // The two bottom spacers together give twice the bottom spacing below the image.
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).bottomSpacing(), composer, 0)
        Spacers.vertical((AppTheme.tokens.dimensions as Dimensions).bottomSpacing(), composer, 0)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the caller's changed value, not the computed flags, so a
        // restart recomputes the slots from scratch.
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
    composer.startRestartGroup(-1818191915)
    val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
    val viewModelStoreOwner = ComposeBridge.currentViewModelStoreOwner(composer, 0)
        ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
    val navViewModelStore = viewModelStoreOwner.viewModelStore
    // The ViewModelStore can only be replaced while the back queue is empty. Once entries exist, a
    // different store throws instead of being swapped.
    val sameStore = navController.q == x0_2.l(navViewModelStore)
    val backQueue = navController.g
    if (!sameStore) {
        if (!backQueue.isEmpty()) {
            throw IllegalStateException("ViewModelStore should be set before setGraph call")
        }
        navController.q = x0_2.l(navViewModelStore)
    }
    val sameGraph = navController.c == graph
    val navigatorProvider = navController.w
    if (!sameGraph) {
        val oldGraph = navController.c
        val navigatorStates = navController.x
        if (oldGraph != null) {
            // The loop runs over a copy of the keys, so calls in the body can change n without a
            // ConcurrentModificationException. Every navigator state has d set to true only for
            // the duration of the B call.
            for (id in ArrayList(navController.n.keys)) {
                for (state in navigatorStates.values) {
                    (state as S2.q_2).d = true
                }
                val restored = navController.B(id, null, z0_2.e(S2.b_2.r))
                for (state in navigatorStates.values) {
                    (state as S2.q_2).d = false
                }
                if (restored) {
                    navController.w(id, true, false)
                }
            }
            // After handling the keys of n, w is called with the old graph's y before the new
            // graph is assigned.
            navController.w(oldGraph.y, true, false)
        }
        navController.c = graph
        val savedState = navController.d
        if (savedState != null) {
            val navigatorNames = savedState.getStringArrayList("android-support-nav:controller:navigatorState:names")
            if (navigatorNames != null) {
                for (name in navigatorNames) {
                    navigatorProvider.b(name)
                    savedState.getBundle(name)
                }
            }
        }
        val backStackStates = navController.e
        val context = navController.a
        // The saved back stack is restored at most once, because e is cleared after use. A saved
        // destination that the new graph cannot resolve throws instead of being dropped.
        if (backStackStates != null) {
            for (parcelable in backStackStates) {
                val state = parcelable as S2.o_2
                val destinationId = state.d
                val destination = navController.e(destinationId)
                if (destination == null) {
                    val displayName = y0_2.d(context, destinationId)
                    throw IllegalStateException(
                        "Restoring the Navigation back stack failed: destination $displayName cannot be found from the current destination ${navController.j()}"
                    )
                }
                val entry = state.a(context, destination, navController.m(), navController.q)
                val navigator = navigatorProvider.b(destination.a)
                // Navigator states are created lazily and cached in x, so each navigator gets one
                // state shared by all of its entries.
                var navigatorState = navigatorStates.get(navigator)
                if (navigatorState == null) {
                    navigatorState = S2.q_2(navController, navigator)
                    navigatorStates.put(navigator, navigatorState)
                }
                backQueue.addLast(entry)
                (navigatorState as S2.q_2).f(entry)
                val parent = entry.d.d
                if (parent != null) {
                    navController.o(entry, navController.g(parent.y))
                }
            }
            navController.E()
            navController.e = null
        }
        val navigators = navigatorProvider.a.toMap().values
        val unattached = ArrayList<S2.X_2>()
        for (navigator in navigators) {
            // Only navigators whose b is still false are given a state. Setting b to true means a
            // later graph change does not attach them again.
            if (!(navigator as S2.X_2).b) {
                unattached.add(navigator)
            }
        }
        for (navigator in unattached) {
            var navigatorState = navigatorStates.get(navigator)
            if (navigatorState == null) {
                navigatorState = S2.q_2(navController, navigator)
                navigatorStates.put(navigator, navigatorState)
            }
            navigator.a = navigatorState as S2.q_2
            navigator.b = true
        }
        // Start-up navigation runs only when a graph is set and nothing was restored. Otherwise
        // c() is called on the existing back stack.
        if (navController.c != null && backQueue.isEmpty()) {
            // f is set to true after a deep link is handled, so the launching intent is acted on
            // only once.
            if (!navController.f) {
                val activity = navController.b
                if (activity != null) {
                    val intent = activity.intent
                    if (intent != null) {
                        val extras = intent.extras
                        var deepLinkIds: IntArray? = if (extras != null) {
                            // A malformed extra is logged and treated as if the intent carried no
                            // deep-link ids.
                            try {
                                extras.getIntArray("android-support-nav:controller:deepLinkIds")
                            } catch (e: Exception) {
                                Log.e("NavController", "handleDeepLink() could not extract deepLink from $intent", e)
                                null
                            }
                        } else {
                            null
                        }
                        var deepLinkArgs: ArrayList<Parcelable>? =
                            extras?.getParcelableArrayList<Parcelable>("android-support-nav:controller:deepLinkArgs")
                        val globalArgs = Bundle()
                        val deepLinkExtras = extras?.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (deepLinkExtras != null) {
                            globalArgs.putAll(deepLinkExtras)
                        }
                        // Without explicit ids, the intent itself is matched against the graph.
                        // The matched arguments go into globalArgs, and deepLinkArgs is cleared so
                        // that per-entry arguments cannot override them.
                        if (deepLinkIds == null || deepLinkIds.isEmpty()) {
                            val currentGraph = navController.c!!
                            val match = currentGraph.t(P9.b_2(intent))
                            if (match != null) {
                                val matchedDestination = match.a
                                deepLinkIds = matchedDestination.o(null)
                                val matchingArgs = matchedDestination.k(match.d)
                                if (matchingArgs != null) {
                                    globalArgs.putAll(matchingArgs)
                                }
                                deepLinkArgs = null
                            }
                        }
                        if (deepLinkIds != null && deepLinkIds.isNotEmpty()) {
                            var parentGraph = navController.c
                            var invalidDestination: String? = null
                            // This first pass only checks the id chain: the first id must be the
                            // root graph's y, and each later id is looked up in the current
                            // parent. When an id names a graph that is not last, the parent
                            // descends through nested start graphs along Z. The first id that
                            // cannot be resolved stops the loop.
                            for (index in deepLinkIds.indices) {
                                val destinationId = deepLinkIds[index]
                                val node: S2.E_2? = if (index == 0) {
                                    if (navController.c!!.y == destinationId) navController.c else null
                                } else {
                                    parentGraph!!.y(destinationId, true)
                                }
                                if (node == null) {
                                    invalidDestination = y0_2.d(context, destinationId)
                                    break
                                }
                                if (index != deepLinkIds.size - 1 && node is S2.G_2) {
                                    var current: S2.G_2 = node
                                    while (current.y(current.Z, true) is S2.G_2) {
                                        current = current.y(current.Z, true) as S2.G_2
                                    }
                                    parentGraph = current
                                }
                            }
                            if (invalidDestination == null) {
                                // Every per-destination bundle carries the launching intent under
                                // this key.
                                globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                                val count = deepLinkIds.size
                                val args = arrayOfNulls<Bundle>(count)
                                // Each bundle gets the shared arguments first and then its own
                                // entry from deepLinkArgs, so per-entry values win on equal keys.
                                for (index in 0 until count) {
                                    val arguments = Bundle()
                                    arguments.putAll(globalArgs)
                                    if (deepLinkArgs != null) {
                                        val entryArgs = deepLinkArgs[index] as Bundle?
                                        if (entryArgs != null) {
                                            arguments.putAll(entryArgs)
                                        }
                                    }
                                    args[index] = arguments
                                }
                                val flags = intent.flags
                                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK and 0x8000 is
                                // FLAG_ACTIVITY_CLEAR_TASK. This branch runs only for NEW_TASK
                                // without CLEAR_TASK.
                                val newTask = 0x10000000 and flags
                                if (newTask != 0 && (flags and 0x8000) == 0) {
                                    // Restarts the task so the deep link gets its own back stack
                                    intent.addFlags(32768)
                                    val taskStackBuilder = TaskStackBuilder(context)
                                    var component = intent.component
                                    if (component == null) {
                                        component = intent.resolveActivity(taskStackBuilder.d.packageManager)
                                    }
                                    if (component != null) {
                                        taskStackBuilder.d(component)
                                    }
                                    taskStackBuilder.a.add(intent)
                                    taskStackBuilder.h()
                                    // The current activity is finished with no transition
                                    // animation, so only the rebuilt task is visible.
                                    activity.finish()
                                    activity.overridePendingTransition(0, 0)
                                } else if (newTask != 0) {
                                    // With both NEW_TASK and CLEAR_TASK set, the stack is first
                                    // popped to the root graph if needed. Then every id in the
                                    // chain is navigated to in order, with its own arguments.
                                    if (!backQueue.isEmpty()) {
                                        navController.w(navController.c!!.y, true, false)
                                    }
                                    for (index in deepLinkIds.indices) {
                                        val destinationId = deepLinkIds[index]
                                        val arguments = args[index]
                                        val node = navController.e(destinationId)
                                            ?: throw IllegalStateException(
                                                "Deep Linking failed: destination ${y0_2.d(context, destinationId)} cannot be found from the current destination ${navController.j()}"
                                            )
                                        navController.p(node, arguments, z0_2.e(A6.a_2(11, node, navController)))
                                    }
                                    navController.f = true
                                } else {
                                    // Without NEW_TASK, earlier ids are used only to find the
                                    // parent graph, and navigation happens once, to the last id.
                                    var parent = navController.c
                                    for (index in deepLinkIds.indices) {
                                        val destinationId = deepLinkIds[index]
                                        val arguments = args[index]
                                        val node: S2.E_2? = if (index == 0) {
                                            navController.c
                                        } else {
                                            parent!!.y(destinationId, true)
                                        }
                                        if (node == null) {
                                            throw IllegalStateException(
                                                "Deep Linking failed: destination " + y0_2.d(context, destinationId) +
                                                    " cannot be found in graph " + parent
                                            )
                                        }
                                        if (index != deepLinkIds.size - 1) {
                                            if (node is S2.G_2) {
                                                var current: S2.G_2 = node
                                                while (current.y(current.Z, true) is S2.G_2) {
                                                    current = current.y(current.Z, true) as S2.G_2
                                                }
                                                parent = current
                                            }
                                        } else {
                                            navController.p(
                                                node,
                                                arguments,
                                                S2.M_2(false, false, navController.c!!.y, true, false, 0, 0)
                                            )
                                        }
                                    }
                                    navController.f = true
                                }
                            } else {
                                Log.i(
                                    "NavController",
                                    "Could not find destination $invalidDestination in the navigation graph, ignoring the deep link from $intent"
                                )
                                // When an id in the chain is unknown, the deep link is logged and
                                // ignored, and the start graph is shown instead.
                                navController.p(navController.c!!, null, null)
                            }
                        } else {
                            navController.p(navController.c!!, null, null)
                        }
                    } else {
                        navController.p(navController.c!!, null, null)
                    }
                } else {
                    navController.p(navController.c!!, null, null)
                }
            } else {
                navController.p(navController.c!!, null, null)
            }
        } else {
            navController.c()
        }
    } else {
        // When the graph is unchanged, nodes from graph are written into the current node table by
        // key. Only a non-negative position is written, so keys the current table lacks are
        // skipped.
        val newNodes = graph.Y
        val size = newNodes.f()
        for (index in 0 until size) {
            val node = newNodes.g(index) as S2.E_2
            val key = navController.c!!.Y.d(index)
            val currentNodes = navController.c!!.Y
            if (currentNodes.a) {
                X.o_2.a(currentNodes)
            }
            val position = Y.a_2.a(currentNodes.r, key, currentNodes.d)
            if (position >= 0) {
                currentNodes.g[position] = node
            }
        }
        // Points every back stack entry at the matching destination of the updated graph
        for (item in backQueue) {
            val entry = item as S2.n_2
            val hierarchy = TB.k_2.y(y0_2.e(entry.d))
            val reversed = UB.i_2(hierarchy)
            var newDestination: S2.E_2 = navController.c!!
            val iterator = reversed.iterator()
            while (true) {
                val listIterator = (iterator as J0.B_2).d as ListIterator<*>
                if (!listIterator.hasPrevious()) {
                    break
                }
                val destination = listIterator.previous() as S2.E_2
                // The walk follows each entry's hierarchy from the root down. The !! below throws
                // if a destination of an existing entry is missing from the updated graph.
                if (destination == navController.c && newDestination == graph || newDestination !is S2.G_2) {
                    continue
                }
                newDestination = (newDestination as S2.G_2).y(destination.y, true)!!
            }
            entry.d = newDestination
        }
    }
    // Without a "composable" navigator, nothing is drawn. Only a restart scope is registered, and
    // dialogs are not hosted either.
    val composeNavigator = navigatorProvider.b("composable") as? T2.i_2
    if (composeNavigator == null) {
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(T2.w_2(
                navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, changed, 1
            ))
        }
        return
    }
    // The first argument is true only when the composable navigator's back stack holds more than
    // one entry.
    FA.a_2.a(
        (y0.d_2.y(composeNavigator.b().e, null, composer, 8, 1).value as List<*>).size > 1,
        B6.a_2(29, navController),
        composer,
        0,
        0
    )
    y0.d_2.c(lifecycleOwner, A6.a_2(12, navController, lifecycleOwner), composer)
    val saveableStateHolder = sw.q3_2.d(composer)
    val visibleEntriesState = y0.d_2.y(navController.k, null, composer, 8, 1)
    composer.startReplaceableGroup(-492369756)
    // These slots are created only on the first composition, when the stored value is still the
    // Composer.Empty sentinel. Later passes reuse the same state object and map, so entryStates survives
    // recomposition.
    var rememberedEntries = composer.rememberedValue()
    val empty = Composer.Empty
    if (rememberedEntries === empty) {
        rememberedEntries = y0.d_2.G(T2.z_2(0, visibleEntriesState))
        composer.updateRememberedValue(rememberedEntries)
    }
    composer.endReplaceGroup()
    val visibleEntries = rememberedEntries as State<*>
    val backStackEntry = (visibleEntries.value as List<*>).lastOrNull() as NavBackStackEntry?
    composer.startReplaceableGroup(-492369756)
    var rememberedMap = composer.rememberedValue()
    if (rememberedMap === empty) {
        rememberedMap = LinkedHashMap<Any?, Any?>()
        composer.updateRememberedValue(rememberedMap)
    }
    composer.endReplaceGroup()
    val entryStates = rememberedMap as MutableMap<Any?, Any?>
    composer.startReplaceableGroup(1822177954)
    // When there is no visible entry, no transition, content or dispose effect is set up.
    if (backStackEntry != null) {
        composer.startReplaceableGroup(1618982084)
        // The enter transition is rebuilt only when the navigator or either enter transition
        // changes. The exit transition below follows the same rule with the exit pair.
        val enterChanged = composer.changed(composeNavigator) or composer.changed(popEnterTransition) or composer.changed(enterTransition)
        var rememberedEnter = composer.rememberedValue()
        if (enterChanged || rememberedEnter === empty) {
            rememberedEnter = T2.y_2(composeNavigator, popEnterTransition, enterTransition, 0)
            composer.updateRememberedValue(rememberedEnter)
        }
        composer.endReplaceGroup()
        val finalEnter = rememberedEnter as Function1<*, *>
        composer.startReplaceableGroup(1618982084)
        val exitChanged = composer.changed(composeNavigator) or composer.changed(popExitTransition) or composer.changed(exitTransition)
        var rememberedExit = composer.rememberedValue()
        if (exitChanged || rememberedExit === empty) {
            rememberedExit = T2.y_2(composeNavigator, popExitTransition, exitTransition, 1)
            composer.updateRememberedValue(rememberedExit)
        }
        composer.endReplaceGroup()
        val finalExit = rememberedExit as Function1<*, *>
        val transition = a0.q0_2.c(backStackEntry, "entry", composer, 56)
        app.ui10.S3_2.a(
            transition,
            modifier,
            J1.j(entryStates, composeNavigator, finalEnter, finalExit, visibleEntries, 2),
            contentAlignment,
            T2.t_2.d,
            G0.g.b(-1440061047, T2.u_2(0, saveableStateHolder, visibleEntries), composer),
            composer,
            ((changed shr 3) and 0x70) or 0x36000 or (changed and 0x1c00),
            0
        )
        y0.d_2.g(
            transition.c(),
            transition.d.value,
            T2.v_2(transition, entryStates, visibleEntries, composeNavigator, null),
            composer
        )
        composer.startReplaceableGroup(511388516)
        // The dispose lambda is recreated only when visibleEntries or the navigator changes.
        val disposeChanged = composer.changed(visibleEntries) or composer.changed(composeNavigator)
        var rememberedDispose = composer.rememberedValue()
        if (disposeChanged || rememberedDispose === empty) {
            rememberedDispose = A6.a_2(13, visibleEntries, composeNavigator)
            composer.updateRememberedValue(rememberedDispose)
        }
        composer.endReplaceGroup()
        y0.d_2.c(true, rememberedDispose as Function1, composer)
    }
    composer.endReplaceGroup()
    // Without a "dialog" navigator, the composable content above is still shown, but no dialogs
    // are hosted.
    val dialogNavigator = navigatorProvider.b("dialog") as? T2.p_2
    if (dialogNavigator == null) {
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(T2.w_2(
                navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, changed, 2
            ))
        }
        return
    }
    T2.n_2.a(dialogNavigator, composer, 0)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(T2.w_2(
            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
            popEnterTransition, popExitTransition, changed, 0
        ))
    }
}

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
    // Bit 4 of defaults marks the modifier, the third parameter, as not supplied. In that case the
    // empty modifier is used.
    val actualModifier = if ((defaults and 4) != 0) {
        Modifier
    } else {
        modifier
    }
    // Alignment and all four transitions are taken from these fixed values, not from the
    // arguments.
    val alignment = Alignment.Center
    // navigation-compose's default NavHost transitions: a 700 ms fade in and a 700 ms fade out.
    val defaultEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn(animationSpec = tween(700)) }
    val defaultExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut(animationSpec = tween(700)) }
    val maskedChanged = changed and 0xf03fffff.toInt()
    composer.startReplaceableGroup(1618982084)
    // The graph is rebuilt only when startDestination or builder changes. The builder runs against
    // a fresh graph builder each time.
    val graphChanged = composer.changed(null) or composer.changed(startDestination) or composer.changed(builder)
    var rememberedGraph = composer.rememberedValue()
    if (graphChanged || rememberedGraph === Composer.Empty) {
        val graphBuilder = NavGraphBuilder(navController.navigatorProvider, startDestination, null)
        builder.invoke(graphBuilder)
        rememberedGraph = graphBuilder.build()
        composer.updateRememberedValue(rememberedGraph)
    }
    composer.endReplaceGroup()
    val graph = rememberedGraph as NavGraph
    val shifted = maskedChanged shr 3
    NavHost(
        navController,
        graph,
        actualModifier,
        alignment,
        defaultEnter,
        defaultExit,
        defaultEnter,
        defaultExit,
        composer,
        (changed and 0x380) or 0x48 or (changed and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000)
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            NavHostFromRoute(
                navController, startDestination, actualModifier, alignment, null, defaultEnter, defaultExit,
                defaultEnter, defaultExit, builder, c, updateChangedFlags(changed or 1), defaults
            )
        }
    }
}

/**
 * Every element checked before a match must be a ComponentEntry, or the cast throws. Only the
 * first entry with the component's id is considered, so null is returned when that entry is not a
 * UnitEntry, even if a later one is.
 */
fun findUnitEntry(component: ApplianceComponent, list: List<Entry>): UnitEntry? {
    val match = list.firstOrNull { (it as ComponentEntry).componentId() == component.id() }
    return match as? UnitEntry
}

fun findWidgetEntry(component: ApplianceComponent, list: List<Entry>): WidgetEntry? {
    val match = list.firstOrNull { (it as ComponentEntry).componentId() == component.id() }
    return match as? WidgetEntry
}

fun isRunningOrPaused(resources: ApplianceResources): Boolean {
    return resources.operationState().status == OperationStatus.Running ||
        resources.operationState().status == OperationStatus.Paused
}

// Puts the user-selected entries, reset to their default values, in front of all other entries.
fun reorderUserSelectionsLast(list: ArrayList<*>, resources: ApplianceResources): List<*> {
    // Reordering happens only while the operation state is active. Otherwise the same list
    // instance is returned unchanged.
    if (resources.operationState().isActive()) {
        val userSelections = list.filter { element ->
            val componentEntry = (element as Entry) as? ComponentEntry
            componentEntry?.descriptor()?.selection?.source == SelectionSource.UserSelections
        }
        // Only UnitEntry and OptionEntry are reset to their default value. Other user-selected
        // entries are moved but keep their value.
        val resetSelections = userSelections.map { element ->
            var entry = element as Entry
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
        // Both parts keep their original relative order.
        return resetSelections + others
    }
    return list
}

fun ProgramToggle.updateProgramSelection(viewModel: ProgramSelectionViewModel) {
    val name = programName
    val program = (viewModel.state().value as ProgramSelectionState).programs.firstOrNull { it.program.name() == name }
    // Deselection is blocked only when at most one program is selected. For example, with programs
    // A and B where only A is selected, toggling A sends op.c_2(14) and leaves the selection
    // unchanged.
    if (program?.selected == true) {
        val selected = (viewModel.state().value as ProgramSelectionState).programs.filter { it.selected }
        // The last selected program cannot be deselected
        if (selected.size <= 1) {
            viewModel.update(op.c_2(14))
            return
        }
    }
    // An item is toggled only if its name matches and the toggle is selectable. For an unknown
    // name the list is sent unchanged, but update is still called.
    val programs = (viewModel.state().value as ProgramSelectionState).programs.map { item ->
        if (name == item.program.name() && selectable) {
            item.copy(selected = !item.selected)
        } else {
            item
        }
    }
    viewModel.update(Ci.a_2(11, programs))
}

// Assigns consecutive indexes to the items of all sections, continuing the count inside groups.
fun reindexNodes(result: List<ResultSection>): ArrayList<ResultSection> {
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
                // A group takes no index of its own: its items take the indexes starting here.
                // next is the first free index after them, and the index++ below makes up for the
                // -1. For example, a group at 3 with two items gives them 3 and 4, and the next
                // sibling gets 5. An empty group uses no index.
                val (reindexed, next) = reindexNodesRecursive(index, listOf(updated))
                index = next - 1
                val first = reindexed[0]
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
            // Items of other types keep their stored index but still use up one position.
            items.add(updated)
            index++
        }
        sections.add(section.copy(items = items))
    }
    return sections
}

// Returns the reindexed nodes together with the next free index.
fun reindexNodesRecursive(startIndex: Int, result: List<ResultNode>): Pair<ArrayList<ResultNode>, Int> {
    var index = startIndex
    val nodes = ArrayList<ResultNode>()
    for (node in result) {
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
        // Groups are rebuilt from their items alone. Items that are none of the listed types keep
        // their index but still advance the count.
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
        if (node is ChoiceGroup) {
            val items = ArrayList<ResultItem>()
            for (item in node.items) {
                var updated: ResultItem = item
                // Only ChoiceItem entries are renumbered. Every item still advances the index, so
                // positions stay aligned with list order.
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
