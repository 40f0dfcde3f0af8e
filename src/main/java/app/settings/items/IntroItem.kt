/*
 * Supplies the content of lazy-list items as a three-argument composable lambda that takes the
 * item scope, the composer and the changed flags. The UI it emits depends on variant, which the
 * chosen constructor fixes. Variant 0 emits a full-width box holding a divider when beforeMap is
 * true, and nothing otherwise. Variant 1 joins localized header, intro and tip strings, parses
 * them into an intro and bullet items, and emits a column with a headline, the intro and one row
 * per item. Every node follows the same composer sequence: start a reusable node, create or reuse
 * it, set the measure policy, composition locals, key hash and modifier, emit the children, then
 * end the node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import app.dalvolia.VacuumStatusHelper
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.ui11.AppText
import app.ui11.BooleanConverter
import app.ui11.DescriptionParser
import app.ui11.DividerComposable
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import util.DoubleMath
import widgets.BulletText

class IntroItem : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the one-argument constructor and to 1 by the three-argument one. Any value other
     * than 0 takes the variant 1 branch in invoke.
     */
    @JvmField val variant: Int
    /**
     * True selects the BeforeSpot header and intro keys, and false selects CreateMap_Header and
     * BeforeMap_Intro. In variant 0 it decides whether anything is emitted at all.
     */
    @JvmField val beforeMap: Boolean

    /**
     * Only beforeMap is kept from these arguments. The resolver and the status helper are not
     * stored.
     */
    constructor(labelResolver: LabelResolver, beforeMap: Boolean, statusHelper: VacuumStatusHelper) {
        variant = 1
        this.beforeMap = beforeMap
    }

    constructor(beforeMap: Boolean) {
        variant = 0
        this.beforeMap = beforeMap
    }

    /**
     * The arguments arrive untyped and are cast to LazyItemScope, Composer and Number. An argument
     * of any other type throws ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips only when bit 4 of changed is set and bit 0 is clear. For example, changed
                // = 16 masks to 16 and skips if the composer is skipping, while 17 masks to 17 and
                // always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (beforeMap) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // A box policy with top-start alignment for the container that holds the
                    // divider.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A reusable node lets the composer recycle the node in this slot. On first
                    // insertion a new node is built from the factory, and otherwise the existing
                    // one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node's properties are written in this order before any child is emitted,
                    // so the divider is composed into a fully configured parent.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Refresh the node's key hash when inserting or when it changed
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The divider is the box's only child. The endNode that follows closes the
                    // node opened above.
                    DividerComposable.render(null, 0L, composer, 0, 3)
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val beforeMap = this.beforeMap
                    // For the header key, true gives BeforeSpot_Header and false gives
                    // CreateMap_Header.
                    val string =
                        ResourceStrings.localized(Keys.of(if (beforeMap) "BeforeSpot_Header" else "CreateMap_Header"))
                    // builderOf receives the chosen intro string and a blank-line separator. The
                    // accurate-map paragraph, another separator and five tip strings added through
                    // BooleanConverter.appendAll follow it.
                    val sb = DoubleMath.builderOf(
                        ResourceStrings.localized(
                            Keys.of(
                                if (beforeMap) {
                                    "BeforeSpot_Intro"
                                } else {
                                    "BeforeMap_Intro"
                                }
                            )
                        ),
                        "\n\n"
                    )
                    sb.append(ResourceStrings.localized(Keys.of("BeforeSpot_AccurateMap")))
                    sb.append("\n\n")
                    BooleanConverter.appendAll(
                        sb,
                        ResourceStrings.localized(Keys.of("BeforeSpot_Charger")),
                        ResourceStrings.localized(Keys.of("BeforeSpot_CleanFloor")),
                        ResourceStrings.localized(Keys.of("BeforeSpot_Block")),
                        ResourceStrings.localized(Keys.of("BeforeMap_Furniture")),
                        ResourceStrings.localized(Keys.of("BeforeMap_AvoidRoom"))
                    )
                    // The parsed result supplies description.intro for the paragraph and
                    // description.items, each with a bullet and a text, for the rows below.
                    val description = DescriptionParser.parse(sb.toString())
                    val modifierCompanion = Modifier
                    // A column policy that stacks children from the top, aligned to the start
                    // edge. The column itself uses the bare Modifier.
                    val columnPolicy = ComposeBridge.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The headline shows the header string in headline typography, with 0L passed
                    // in the color position.
                    AppText.render(
                        null,
                        string,
                        null,
                        (AppTheme.current.typography as AppTypography).headline(),
                        0L,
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
                        4085
                    )
                    // Top padding of itemSpacing separates the intro from the headline, and the
                    // intro is drawn in the secondary text color.
                    val introModifier = modifierCompanion.padding(top = Dp((AppTheme.current.spacing as AppSpacing).itemSpacing()))
                    val introColor = AppTheme.colors(composer).secondaryText()
                    AppText.render(
                        introModifier,
                        description.intro,
                        null,
                        null,
                        introColor,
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
                        4076
                    )
                    // The loop sits in its own replace group, so a changing number of rows stays
                    // inside it. The endReplaceGroup after the loop must close this group before
                    // the column's endNode.
                    composer.startReplaceGroup(-761672704)
                    // An empty items list emits no rows, which leaves only the headline and the
                    // intro.
                    for (item in description.items) {
                        val bullet = item.bullet
                        // Each row gets top padding of lineSpacing and a row policy that lays its
                        // children out from the start edge, aligned to the top.
                        val rowModifier = modifierCompanion.padding(top = Dp((AppTheme.current.spacing as AppSpacing).lineSpacing()))
                        val rowPolicy = ComposeBridge.rowMeasurePolicy(
                            Arrangement.Start,
                            Alignment.Top,
                            composer,
                            0
                        )
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        val rowFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, rowSetKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                        // The bullet comes first, then the item text indented by indentSpacing,
                        // both in the secondary text color.
                        BulletText.render(bullet, AppTheme.colors(composer).secondaryText(), null, composer, 0, 4)
                        val textModifier = modifierCompanion.padding(start = Dp((AppTheme.current.spacing as AppSpacing).indentSpacing()))
                        val textColor = AppTheme.colors(composer).secondaryText()
                        AppText.render(
                            textModifier,
                            item.text,
                            null,
                            null,
                            textColor,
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
                            4076
                        )
                        // Each row's node is closed inside its own iteration, so the rows are
                        // siblings within the column rather than nested.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the column node opened at the start of this branch.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
