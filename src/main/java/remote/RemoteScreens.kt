/*
 * Builds the remote-control screens for a dehumidifier task (fan speed, mode and status option
 * lists), an empty-feed placeholder and a five-star rating row, each driven directly through a
 * Composer. The three task screens follow one path: resolve an ActionViewModel from the current
 * ViewModelStoreOwner, safe-cast the task's state and device, then pass a title, an option list,
 * the current value and a remembered click callback to OptionScreens.optionListScreen. Each
 * composable opens a restart group and closes it on every return path, registering an update block
 * so the runtime can run it again. The helpers at the end turn option values and UserSelection
 * strings into ReportComponent subclasses and ControlCommand pairs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package remote

import app.actions2.ActionViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import componentvalue.OptionKey
import commands.CommandEntry
import options.ApplianceOption2 as OptionSetting
import app.appliance17.ControlCommand
import app.task3.DehumTaskProperties
import remote.Dimens
import remote.DependencyContext
import app.core.ViewModelFactories as ViewModelExtras
import app.di.definitions.ViewModelResolver
import remote.FanSpeed
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import remote.ComposeHelpers
import remote.PointerInputs
import androidx.compose.foundation.interaction.InteractionSource
import app.connectivity2.LabelResolver
import app.dorrevo.DorreVoTexts as LabelTexts
import remote.ModeRepository
import remote.RemoteOptions
import app.product.ProductLine
import flow.coroutine.RatingBarLambda as RatingBarRestart
import remote.RatingDrag
import remote.RatingSync
import app.di10.ScopeRegistry
import remote.ComposableRestart
import androidx.compose.runtime.Composer
import app.text.StringComposables
import app.di.ViewModelFactories as InjectionScopes
import remote.RemoteItemClick
import remote.ScreenRestart
import app.appliance.settings.UserSelection
import remote.SemanticsLambda
import app.alerts.BooleanComponent
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.ListComponent
import app.alerts.ReportComponent
import app.alerts.StringComponent
import remote.StarClick
import androidx.compose.ui.text.style.TextAlign
import app.task.TaskItem
import app.api.Keys
import remote.Spacing
import remote.Typography
import app.lambda.ViewModelStoreProvider as ViewModelOwners
import wellbeing.AirMode
import wellbeing.WellbeingDehumidifier
import remote.FeedLayout
import remote.OptionScreens
import designsystem.Resources

/**
 * Shows the fan-speed choices of a dehumidifier task. The current fan speed is the selected item,
 * and the current mode's placeholder text is passed along. Draws nothing when the task has no
 * dehumidifier state or device.
 */
fun fanSpeedScreen(
    task: TaskItem?,
    onNavBack: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1910829586)
    // Builds the change mask for task. The caller's bits are used when it already set them;
    // otherwise the instance is compared, giving 4 when it changed and 2 when it is the same.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(task)) 4 else 2) or changed
    } else {
        changed
    }
    // The same check for onNavBack, in the next slot: 32 when changed, 16 when unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNavBack)) 32 else 16)
    }
    // Masking with 0x13 keeps the "same" bits of both parameters plus bit 1. The result equals 18
    // (2 + 16) only when neither parameter changed, and only then may the body be skipped.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(-1614864554)
        // A ViewModelStoreOwner must be provided above this screen; without one the screen fails
        // at once instead of creating a view model with no store.
        val owner = ViewModelOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: CreationExtras = ViewModelExtras.defaultExtras(owner)
        val scope = InjectionScopes.current(composer)
        // Looks up the ActionViewModel in the owner's store with the default creation extras and
        // the current injection scope, so repeated compositions get the same instance.
        val viewModel = ViewModelResolver.resolve(
            ActionViewModel::class, owner.viewModelStore, null, extras, null, scope, null,
        ) as ActionViewModel
        composer.endReplaceGroup()
        // Both casts are safe: a task of another kind yields null here instead of throwing.
        val properties = task?.state as? DehumTaskProperties
        val device = task?.device as? WellbeingDehumidifier
        if (properties == null) {
            // Early exits must still close the restart group and register a restart block;
            // otherwise the group stack is unbalanced and the screen is never re-run once the task
            // becomes valid.
            composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 10)
            return
        }
        if (device == null) {
            composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 11)
            return
        }
        // Converts each supported fan speed of the device into an option before the model-specific
        // list is built. The model code may be null when the device has no info.
        val fanSpeeds = device.fanSpeeds.map { FanSpeed.toOption(it) }
        val title = Keys.textKey("Remote_FanSpeed_NoPlaceholder")
        val items = RemoteOptions.fanSpeedOptions(device.info?.modelCode, fanSpeeds)
        val placeholderText = properties.mode.placeholderText()
        composer.startReplaceGroup(-1559983636)
        // The click callback is rebuilt only when the view model or task instance changes.
        // Otherwise the stored lambda is reused, so the option list receives an identical callback
        // and can skip.
        val invalid = composer.changedInstance(viewModel) or composer.changedInstance(task)
        var onItemClicked = composer.rememberedValue()
        if (invalid || onItemClicked === Composer.Empty) {
            onItemClicked = RemoteItemClick(viewModel, task, 13)
            composer.updateRememberedValue(onItemClicked)
        }
        @Suppress("UNCHECKED_CAST")
        val onRemoteItemClicked = onItemClicked as (Any?) -> Unit
        composer.endReplaceGroup()
        // Shifting the mask by 15 and keeping 0x380000 moves onNavBack's change bits (0x70) into
        // the slot that optionListScreen reads for its seventh parameter. For example, an
        // unchanged onNavBack (16) becomes 0x80000, and task's bits fall outside the mask.
        OptionScreens.optionListScreen(
            title, items, properties.fanSpeed, placeholderText, null, null, onNavBack, onRemoteItemClicked,
            composer, (dirty shl 15) and 0x380000, 48,
        )
    }
    // Lets the runtime re-invoke this screen when it recomposes.
    composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 12)
}

/**
 * Shows the mode choices of a dehumidifier task, with the current mode selected. It follows the
 * same view-model, cast and early-exit rules as the fan-speed screen.
 */
fun modeScreen(
    task: TaskItem?,
    onNavBack: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-97230081)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(task)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNavBack)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val rootScope = (DependencyContext.container().scopeRegistry as ScopeRegistry).rootScope
        val modeRepository = rootScope.get(ModeRepository::class, null, null) as ModeRepository
        composer.startReplaceableGroup(-1614864554)
        val owner = ViewModelOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: CreationExtras = ViewModelExtras.defaultExtras(owner)
        val scope = InjectionScopes.current(composer)
        val viewModel = ViewModelResolver.resolve(
            ActionViewModel::class, owner.viewModelStore, null, extras, null, scope, null,
        ) as ActionViewModel
        composer.endReplaceGroup()
        val properties = task?.state as? DehumTaskProperties
        val device = task?.device as? WellbeingDehumidifier
        if (properties == null) {
            composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 6)
            return
        }
        if (device == null) {
            composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 8)
            return
        }
        // Yushan models filter all modes by the current air mode and use the device's fallback
        // list when no air mode is set. Every other model shows device.modes unchanged.
        val items = if (device.info?.modelCode == ProductLine.Yushan.code()) {
            val airMode = properties.airMode
            if (airMode != null) {
                ModeRepository.availableModes(device.allModes, airMode, emptyList())
            } else {
                device.fallbackModes
            }
        } else {
            device.modes
        }
        val title = Keys.textKey("Remote_Mode_Title")
        composer.startReplaceGroup(2123267528)
        val invalid = composer.changedInstance(viewModel) or composer.changedInstance(task)
        var onItemClicked = composer.rememberedValue()
        if (invalid || onItemClicked === Composer.Empty) {
            onItemClicked = RemoteItemClick(viewModel, task, 12)
            composer.updateRememberedValue(onItemClicked)
        }
        @Suppress("UNCHECKED_CAST")
        val onRemoteItemClicked = onItemClicked as (Any?) -> Unit
        composer.endReplaceGroup()
        OptionScreens.optionListScreen(
            title, items, properties.mode, null, null, null, onNavBack, onRemoteItemClicked,
            composer, (dirty shl 15) and 0x380000, 56,
        )
    }
    composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 9)
}

/**
 * Lays out the empty-feed view: a scrollable column that fills the screen and centres its children
 * horizontally, spaced by the theme's item spacing. The animation comes first and the header and
 * body text follow.
 */
fun feedContent(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1350867002)
    // The function has no parameters, so it is skipped only when the caller marks nothing as
    // changed and the composer allows skipping.
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = FeedLayout.scrollable(
            Modifier.fillMaxSize(),
            FeedLayout.scrollState(composer),
        )
        val measurePolicy = ComposeBridge.columnMeasurePolicy(
            Arrangement.spacedBy(Dp((Dimens.theme.spacing as Spacing).itemSpacing())),
            Alignment.CenterHorizontally,
            composer,
            48,
        )
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        // Opens the layout node. A new node is created while inserting; on recomposition the
        // existing node is reused. Children must be emitted between this call and endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash is remembered in the slot table and pushed to the node only on
        // insert or when it differs, which avoids a node update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        // The modifier is set last, after measure policy, composition locals and key hash.
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        emptyFeedAnimation(0, composer)
        emptyStateText(0, composer)
        composer.endNode()
    }
    composer.endRestartGroup()?.updateBlock = ComposableRestart(changed, 27)
}

/**
 * Plays the empty-feed Lottie animation in a fixed 217 by 86 dp box. It has no parameters, so it
 * recomposes only when forced.
 */
fun emptyFeedAnimation(changed: Int, composer: Composer) {
    composer.startRestartGroup(668002940)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = Modifier.width(217.dp).height(86.dp)
        LottieAnimations.animation(
            Int.MAX_VALUE, modifier, "lottie_empty_feed", null, null, null, null, null, composer, 54, 248,
        )
    }
    composer.endRestartGroup()?.updateBlock = ComposableRestart(changed, 28)
}

/**
 * Draws a row of five tappable star icons that keeps its own rating state. The state starts from
 * rating, follows later values of rating, and reports taps and drags through onRatingChanged.
 */
fun ratingBar(
    modifier: Modifier?,
    numberOfStars: Int,
    rating: Int,
    onRatingChanged: (Int) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-709576165)
    var dirty = changed or 0x36
    // Rating change bits: 256 when the value changed, 128 when it is the same.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(rating)) 256 else 128)
    }
    // Callback change bits: 2048 when a new instance was passed, 1024 when it is the same.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRatingChanged)) 2048 else 1024)
    }
    var starCount = numberOfStars
    val resultModifier: Modifier?
    if ((dirty and 0x493) != 1170 || !composer.skipping) {
        val defaultModifier = Modifier
        composer.startReplaceGroup(1581602329)
        var ratingState = composer.rememberedValue()
        val empty = Composer.Empty
        if (ratingState === empty) {
            // The state is created from rating only on first composition and survives
            // recompositions, so a tap changes the displayed stars without waiting for the caller.
            ratingState = mutableIntStateOf(rating)
            composer.updateRememberedValue(ratingState)
        }
        val currentRating = ratingState as MutableIntState
        composer.endReplaceGroup()
        val ratingKey: Int? = rating
        composer.startReplaceGroup(1581604447)
        // True only when rating was found changed (256). It forces a new sync block, so the effect
        // below gets fresh code when the rating key restarts it.
        val ratingChanged = (dirty and 0x380) == 256
        var syncEffect = composer.rememberedValue()
        if (ratingChanged || syncEffect === empty) {
            syncEffect = RatingSync(currentRating, rating, null)
            composer.updateRememberedValue(syncEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val syncBlock = syncEffect as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        // Keeps the displayed rating in sync when the caller passes a new one.
        ComposeBridge.LaunchedEffect(ratingKey, syncBlock, composer, 0)
        composer.startReplaceGroup(1581608668)
        val callbackBits = dirty and 0x1c00
        // The drag handler is rebuilt when the callback changes, so drag results never go to a
        // stale onRatingChanged.
        val dragInvalid = ((dirty and 0x70) == 32) or ((callbackBits == 2048) or composer.changed(24))
        var dragHandler = composer.rememberedValue()
        if (dragInvalid || dragHandler === empty) {
            val handler = RatingDrag(onRatingChanged, currentRating, 24, 5, null)
            composer.updateRememberedValue(handler)
            dragHandler = handler
        }
        @Suppress("UNCHECKED_CAST")
        val dragBlock = dragHandler as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        // Attaches the remembered drag block as a pointer-input gesture handler on the whole row.
        val rowModifier = PointerInputs.pointerInput(defaultModifier, Unit, dragBlock)
        val measurePolicy = ComposeBridge.rowMeasurePolicy(
            Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            Alignment.CenterVertically,
            composer,
            0,
        )
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Filled stars use this fixed colour, and empty stars use the theme's inactive star
        // colour.
        val enabledColor = Color(4293178648L)
        val disabledColor = Dimens.colors(composer).starInactive()
        composer.startReplaceGroup(-417185262)
        var number = 1
        // Emits stars numbered 1 through 5 and stops after 5. A star is filled when its number is
        // at most the current rating; with rating 3, stars 1 to 3 are filled and 4 and 5 are not.
        while (true) {
            val selected = number <= currentRating.intValue
            val color = if (selected) {
                enabledColor
            } else {
                disabledColor
            }
            composer.startReplaceGroup(-417168039)
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = ComposeHelpers.rememberInteractionSource(composer)
            }
            val interactionSource = remembered as InteractionSource
            composer.endReplaceGroup()
            composer.startReplaceGroup(-417174832)
            // Each star's click lambda is rebuilt when the callback changes or when the star
            // number stored for this slot differs.
            val clickInvalid = (callbackBits == 2048) or composer.changed(number)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === empty) {
                onClick = StarClick(onRatingChanged, number, currentRating, 8)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onStarClick = onClick as () -> Unit
            composer.endReplaceGroup()
            // selectable gives each star its selected state for accessibility and makes the whole
            // icon clickable, with no indication supplied.
            val starModifier = defaultModifier.selectable(
                selected, interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource?, null, true, null, onStarClick,
            )
            // SrcIn keeps the icon's shape and replaces its pixels with the chosen colour, so one
            // drawable serves both filled and empty stars.
            val tint = ColorFilter.tint(color, BlendMode.SrcIn)
            Images.image(starModifier, 24, Resources.painter(2131166743, composer, 0), null, tint, composer, 0, 8)
            if (number == 5) {
                break
            }
            number++
        }
        composer.endReplaceGroup()
        composer.endNode()
        // These values go into the restart block, so a later re-run uses the star count and
        // modifier this pass actually used.
        starCount = 5
        resultModifier = defaultModifier
    } else {
        composer.skipToGroupEnd()
        // When skipped, the caller's own modifier is passed on to the restart block unchanged.
        resultModifier = modifier
    }
    // The restart block captures the original changed mask, not dirty, so the next run recomputes
    // all change bits itself.
    composer.endRestartGroup()?.updateBlock =
        RatingBarRestart(resultModifier, starCount, rating, onRatingChanged, changed)
}

/**
 * Draws the centred header and body text of the empty feed inside a padded column, merged into one
 * accessibility node.
 */
fun emptyStateText(changed: Int, composer: Composer) {
    composer.startRestartGroup(-609539190)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Gets the injection scope. The LabelResolver is resolved from it only on first
        // composition or when the scope changes, and is reused otherwise.
        val scope = ComposeHelpers.injectionScope(composer, -1168520582, composer, 855681850)
        val invalid = composer.changed(null) or composer.changed(scope)
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        if (invalid || remembered === empty) {
            remembered = scope.get(LabelResolver::class, null, null)
            composer.updateRememberedValue(remembered)
        }
        // These two calls balance the groups opened around the scope lookup. Removing either
        // leaves the slot table unbalanced.
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        val labelResolver = remembered as LabelResolver
        val defaultModifier = Modifier
        // Horizontal and vertical padding both come from the theme spacing, so the text never
        // touches the screen edges.
        val paddedModifier = defaultModifier.padding(
            Dp((Dimens.theme.spacing as Spacing).horizontalPadding()),
            Dp((Dimens.theme.spacing as Spacing).verticalPadding()),
        )
        composer.startReplaceGroup(-21148704)
        var semanticsBlock = composer.rememberedValue()
        if (semanticsBlock === empty) {
            // The semantics block is created once and then reused. Passing true merges the
            // children, so screen readers announce header and body together.
            semanticsBlock = SemanticsLambda(18)
            composer.updateRememberedValue(semanticsBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val properties = semanticsBlock as (Any?) -> Unit
        composer.endReplaceGroup()
        val modifier = paddedModifier.semantics(true, properties as SemanticsPropertyReceiver.() -> Unit)
        val measurePolicy = ComposeBridge.columnMeasurePolicy(
            Arrangement.spacedBy(Dp((Dimens.theme.spacing as Spacing).itemSpacing())),
            Alignment.CenterHorizontally,
            composer,
            48,
        )
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Test tags let UI tests find the header and description without matching on translated
        // text.
        val titleModifier = defaultModifier.testTag("FeedView title text")
        // The header is looked up through the injected LabelResolver, while the body below uses
        // LabelTexts with a text key; the two strings come from different lookup paths.
        val title: String = StringComposables.text(labelResolver, "Feed_EmptyState_Header")
        val titleStyle = (Dimens.theme.typography as Typography).headline()
        ComposeBridge.Text(
            title, titleModifier, Dimens.colors(composer).textPrimary(), 0L, null, null, null, 0L, null,
            TextAlign.Center, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016,
        )
        val bodyModifier = defaultModifier.testTag("FeedView description text")
        val body: String = LabelTexts.text(Keys.textKey("Feed_EmptyState_Body"))
        val bodyStyle = (Dimens.theme.typography as Typography).body()
        ComposeBridge.Text(
            body, bodyModifier, Dimens.colors(composer).textSecondary(), 0L, null, null, null, 0L, null,
            TextAlign.Center, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016,
        )
        composer.endNode()
    }
    composer.endRestartGroup()?.updateBlock = ComposableRestart(changed, 29)
}

/**
 * Shows the air-mode choices of a dehumidifier task, titled by the device's program kind. When the
 * task has no air mode, Complete is shown as selected.
 */
fun statusScreen(
    task: TaskItem?,
    onNavBack: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1426261947)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(task)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNavBack)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val rootScope = (DependencyContext.container().scopeRegistry as ScopeRegistry).rootScope
        val modeRepository = rootScope.get(ModeRepository::class, null, null) as ModeRepository
        composer.startReplaceableGroup(-1614864554)
        val owner = ViewModelOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: CreationExtras = ViewModelExtras.defaultExtras(owner)
        val scope = InjectionScopes.current(composer)
        val viewModel = ViewModelResolver.resolve(
            ActionViewModel::class, owner.viewModelStore, null, extras, null, scope, null,
        ) as ActionViewModel
        composer.endReplaceGroup()
        val properties = task?.state as? DehumTaskProperties
        val device = task?.device as? WellbeingDehumidifier
        if (properties == null) {
            composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 13)
            return
        }
        if (device == null) {
            composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 14)
            return
        }
        // Falls back to Complete so the list always has a selected value.
        val airMode = properties.airMode ?: AirMode.Complete
        val title = RemoteOptions.title(device.programKind)
        composer.startReplaceGroup(1211386884)
        val invalid = composer.changedInstance(viewModel) or composer.changedInstance(task)
        var onItemClicked = composer.rememberedValue()
        if (invalid || onItemClicked === Composer.Empty) {
            onItemClicked = RemoteItemClick(viewModel, task, 11)
            composer.updateRememberedValue(onItemClicked)
        }
        @Suppress("UNCHECKED_CAST")
        val onRemoteItemClicked = onItemClicked as (Any?) -> Unit
        composer.endReplaceGroup()
        OptionScreens.optionListScreen(
            title, device.modes, airMode, null, null, null, onNavBack, onRemoteItemClicked,
            composer, (dirty shl 15) and 0x380000, 56,
        )
    }
    composer.endRestartGroup()?.updateBlock = ScreenRestart(task, onNavBack, changed, 7)
}

/**
 * Converts a command entry into a report component labelled with its definition name. The entry
 * must be an OptionSetting; any other CommandEntry fails the cast and throws.
 */
fun toSettingItem(option: CommandEntry): ReportComponent? {
    val definition = (option as OptionSetting).definition()
    return toValueItem(option.value, definition.name)
}

/**
 * Chooses the component by the value's runtime type, each with an empty third argument. Types not
 * listed, such as Long or Float, or a null value, give null; for example, 5L returns null while 5
 * returns an IntegerComponent.
 */
fun toValueItem(value: Any?, name: String): ReportComponent? {
    return when (value) {
        is String -> StringComponent(name, value, "")
        is Int -> IntegerComponent(name, value, "")
        is Boolean -> BooleanComponent(name, value, "")
        is Double -> DoubleComponent(name, value, "")
        is List<*> -> {
            // The cast to List<String> is unchecked, so element types are not verified here.
            @Suppress("UNCHECKED_CAST")
            ListComponent(name, value as List<String>, "")
        }
        else -> null
    }
}

/**
 * Returns the value of the first selection whose key equals the Program key, or an empty string
 * when there is none.
 */
fun findProgramValue(userSelections: List<UserSelection>): String =
    userSelections
        .find { it.selection == OptionKey.Program.key() }
        ?.value
        ?: ""

/**
 * True when any selection's key equals the key of componentName; an empty list gives false.
 */
fun containsComponent(componentName: OptionKey, items: List<UserSelection>): Boolean =
    items.any { it.selection == componentName.key() }

/**
 * Keeps the input order and pairs each component's label with its payload. The list is sized up
 * front to the input count.
 */
fun toDisplayItems(items: List<ReportComponent>): ArrayList<ControlCommand> =
    items.mapTo(ArrayList<ControlCommand>(items.size)) { ControlCommand(it.label(), it.payload) }

/**
 * Infers each selection's type from its string value, keeping the input order. The exact strings
 * "true" and "false" become booleans; other values become integers, then doubles, then plain
 * strings.
 */
fun parseItems(items: List<UserSelection>): ArrayList<ReportComponent> =
    items.mapTo(ArrayList<ReportComponent>(items.size)) { item ->
        val value = item.value
        // Matching is case-sensitive: "True" is not a boolean and, failing both numeric parses,
        // becomes a StringComponent.
        val isTrue = value == "true"
        val selection = item.selection
        if (!isTrue && value != "false") {
            // Integer parsing is tried before double, so "42" becomes an IntegerComponent while
            // "4.5" and "1e3" become DoubleComponents (4.5 and 1000.0). An empty value ends up as
            // a StringComponent.
            if (value.toIntOrNull() != null) {
                IntegerComponent(selection, value.toInt())
            } else if (value.toDoubleOrNull() != null) {
                DoubleComponent(selection, value.toDouble())
            } else {
                StringComponent(selection, value)
            }
        } else {
            // Only "true" or "false" reach this branch, so toBoolean returns the same result as
            // isTrue.
            BooleanComponent(selection, value.toBoolean())
        }
    }
