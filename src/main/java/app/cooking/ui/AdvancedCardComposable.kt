/*
 * Builds two pieces of a cooking appliance card as composable lambdas, and the constructor used
 * decides which one. Kind 0 emits a column node that holds a header label and a temperature
 * control. Kind 1 draws an expandable section header with a remembered toggle action. Both take
 * the composer and a flags integer as their two arguments and read everything else from fields
 * captured at construction, cast to the type each kind expects. Remembered objects live in replace
 * groups, so they survive recomposition and are rebuilt only when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.cooking.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.di.lambdas.SemanticsBlock2 as SemanticsBlock
import common.Alpha
import common.Texts
import controls.TemperatureControlConfig
import layouts.ColumnMeasurePolicies
import options.Selection
import palette.ColorPalette
import app.theme.tokens.Spacing
import runtimeutil.NodeUpdater
import app.connectivity2.LabelResolver
import labels.Labels
import settings.SectionState
import app.actions2.ActionViewModel
import app.api.Keys
import theme.AppTheme
import toggles.ToggleLambda
import uimodifiers.ModifierMaterializer
import uinodes.UiNodeSetters
import widgets.ExpandableHeader
import widgets.TemperatureControl

class AdvancedCardComposable : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                // The whole body is skipped when the low two bits of the flags equal 2 and the
                // composer allows skipping. For example, flags 6 gives 6 and 3 = 2, so it may
                // skip, while flags 1 gives 1 and always recomposes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    composer.startReplaceGroup(-1641707882)
                    // On first composition the slot holds Composer.Empty, so the semantics block
                    // is created once and stored. Later passes reuse the stored instance, which
                    // keeps the column modifier equal between recompositions.
                    var semanticsBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (semanticsBlock == empty) {
                        semanticsBlock = SemanticsBlock(29)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.endReplaceGroup()
                    val columnModifier = modifier.semantics(
                        false,
                        semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                    )

                    // Column node holding the title and the temperature control
                    val measurePolicy = ColumnMeasurePolicies.of(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, the locals and the materialized modifier are read before the
                    // node starts, because they describe the current composition position and are
                    // then written into the node.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materializedModifier = ModifierMaterializer.materialize(columnModifier, composer)
                    val factory = UiNodeSetters.constructor
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node at this position is reused and only updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, measurePolicy, composer)
                    NodeUpdater.set(UiNodeSetters.setLocals, locals, composer)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written on first insert, or when it differs from the
                    // remembered one, so an unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    NodeUpdater.set(UiNodeSetters.setModifier, materializedModifier, composer)

                    val titleKey = Keys.textKey("TargetTemperature_Long_Header")
                    val labels = state as LabelResolver
                    val title = Labels.text(titleKey)
                    // isLastIconButton acts as the enabled flag. It picks full or 0.4 alpha for
                    // the title and the tag suffix, so a title X gives the tag CardControlAdvanced
                    // title_X_disabled when it is false.
                    val enabled = isLastIconButton
                    val stateSuffix = if (enabled) "_enabled" else "_disabled"
                    Texts.label(
                        Alpha.of(modifier, if (enabled) 1.0f else 0.4f)
                            .focusable()
                            .testTag("CardControlAdvanced title_" + title + stateSuffix),
                        title,
                        null,
                        (AppTheme.defaults.colors as ColorPalette).primaryText(),
                        AppTheme.typography(composer).headerStyle(),
                        0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                        composer,
                        0, 0, 4068
                    )
                    val controlModifier = modifier
                        .padding(top = (AppTheme.defaults.spacing as Spacing).medium())
                        .fillMaxWidth(1.0f)
                    val values = items as List<*>
                    // An empty item list is replaced by a single 0, so the control always receives
                    // at least one value.
                    val list = if (values.isEmpty()) listOf(0) else values
                    // extra must be non-null when this runs, because the cast to Int fails on
                    // null.
                    val value = extra as Int
                    composer.startReplaceGroup(-357323159)
                    // The degree formatter depends only on the label resolver. It is rebuilt when
                    // that resolver changes and is otherwise reused from the remembered slot.
                    val labelsChanged = composer.changed(labels)
                    var formatter = composer.rememberedValue()
                    if (labelsChanged || formatter == empty) {
                        formatter = SemanticsLabelSetter(labels, 0)
                        composer.updateRememberedValue(formatter)
                    }
                    composer.endReplaceGroup()
                    // The config bundles the current value, the value list, the enabled and
                    // interaction flags, the formatter and two callbacks. onClick and
                    // supportsExpanding are cast to one-argument functions, which matches what the
                    // first constructor accepts.
                    TemperatureControl.draw(
                        controlModifier,
                        TemperatureControlConfig(
                            value,
                            list,
                            enabled,
                            isDraggable,
                            disableInteraction,
                            formatter as (Any?) -> Any?,
                            onClick as (Any?) -> Any?,
                            supportsExpanding as (Any?) -> Any?,
                            null,
                            528
                        ),
                        composer,
                        0
                    )
                    // Closes the node opened by startReusableNode, so the title and the control
                    // emitted above become its children.
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!(state as SectionState).isRestricted || items != null) {
                    // The toggle is shown only for a draggable header that still allows
                    // interaction.
                    val showsToggle = isDraggable && !disableInteraction
                    val expandedState = supportsExpanding as MutableState<Boolean>
                    // collapsed and expanded are opposite readings of the same state, and both are
                    // passed to the header.
                    val collapsed = !expandedState.value
                    composer.startReplaceGroup(233591489)
                    val enabled = isLastIconButton
                    // The toggle lambda is rebuilt only when enabled or the view model changes.
                    // The expanded state object is passed in as-is, so changes to its value need
                    // no rebuild.
                    val enabledChanged = composer.changed(enabled)
                    val viewModel = extra as ActionViewModel
                    val changed = enabledChanged or composer.changed(viewModel)
                    var toggle = composer.rememberedValue()
                    if (changed || toggle == Composer.Empty) {
                        toggle = ToggleLambda(enabled, viewModel, expandedState, 1)
                        composer.updateRememberedValue(toggle)
                    }
                    composer.endReplaceGroup()
                    val expanded = expandedState.value
                    ExpandableHeader.draw(
                        0,
                        toggle as () -> Any?,
                        onClick as () -> Any?,
                        composer,
                        isLastIconButton,
                        showsToggle,
                        collapsed,
                        expanded,
                        disableInteraction
                    )
                }
                return Unit
            }

        }
    }

    /**
     * Chooses the branch in invoke. The first constructor sets 0 and the second sets 1.
     */
    val kind: Int
    /**
     * Several fields hold different types per kind. state is a LabelResolver or a SectionState,
     * extra is an Int or an ActionViewModel, and supportsExpanding is a function or a
     * MutableState. invoke casts them by kind, so a mismatch throws ClassCastException.
     */
    val state: Any?
    val isLastIconButton: Boolean
    val items: Any?
    val extra: Any?
    val isDraggable: Boolean
    val disableInteraction: Boolean
    val onClick: Function<*>
    val supportsExpanding: Any?

    constructor(
        state: LabelResolver,
        isLastIconButton: Boolean,
        items: List<*>,
        extra: Int?,
        isDraggable: Boolean,
        disableInteraction: Boolean,
        onClick: (Any?) -> Any?,
        supportsExpanding: (Any?) -> Any?
    ) {
        this.kind = 0
        this.state = state
        this.isLastIconButton = isLastIconButton
        this.items = items
        this.extra = extra
        this.isDraggable = isDraggable
        this.disableInteraction = disableInteraction
        this.onClick = onClick
        this.supportsExpanding = supportsExpanding
    }

    constructor(
        state: SectionState,
        items: Selection?,
        isLastIconButton: Boolean,
        isDraggable: Boolean,
        disableInteraction: Boolean,
        extra: ActionViewModel,
        onClick: () -> Any?,
        supportsExpanding: MutableState<*>
    ) {
        this.kind = 1
        this.state = state
        this.items = items
        this.isLastIconButton = isLastIconButton
        this.isDraggable = isDraggable
        this.disableInteraction = disableInteraction
        this.extra = extra
        this.onClick = onClick
        this.supportsExpanding = supportsExpanding
    }

}
