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
import helpers.KeyHashUpdater
import lambdas.ComposableLambda2
import layouts.ArrangementPresets
import ui.layout.BoxMeasurePolicy
import ui.layout.LayoutConstraints
import layouts.RowMeasurePolicy
import node.NodeOps
import runtime.NodeUpdater
import runtime.UiComposer
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import care.scheduler.Alignments
import care.scheduler.ModifierCompanion
import care.scheduler.ModifierMaterializer
import util.DoubleMath
import widgets.BulletText

class IntroItem : ComposableLambda2 {
    /**
     * This is 0 for the divider form and 1 for the intro text form. It is set only by the
     * constructor that was used.
     */
    @JvmField val variant: Int
    @JvmField val beforeMap: Boolean

    /**
     * labelResolver and statusHelper are not stored; only the choice of constructor matters, and
     * it selects variant 1.
     */
    constructor(labelResolver: LabelResolver, beforeMap: Boolean, statusHelper: VacuumStatusHelper) {
        variant = 1
        this.beforeMap = beforeMap
    }

    constructor(beforeMap: Boolean) {
        variant = 0
        this.beforeMap = beforeMap
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                scope as LazyItemScope
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (beforeMap) {
                    val modifier = androidx.compose.foundation.layout.c_2.e(ModifierCompanion.instance, 1.0f)
                    val measurePolicy = BoxMeasurePolicy.create(Alignments.boxContentAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeOps.factory
                    // A node is created on first insertion and reused afterwards. The setters
                    // below must follow before end(true) closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, measurePolicy, composer)
                    NodeUpdater.set(NodeOps.setLocals, locals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    // Refresh the node's key hash when inserting or when it changed
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeOps.setModifier, materialized, composer)
                    DividerComposable.render(null, 0L, composer, 0, 3)
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                scope as LazyItemScope
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val beforeMap = this.beforeMap
                    val string =
                        ResourceStrings.localized(Keys.of(if (beforeMap) "BeforeSpot_Header" else "CreateMap_Header"))
                    // The intro text is built as one string: intro, blank line, accuracy note,
                    // blank line, then the five bullet entries. DescriptionParser then splits it
                    // back into an intro and items.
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
                    val description = DescriptionParser.parse(sb.toString())
                    val modifierCompanion = ModifierCompanion.instance
                    // The column measure policy must be remembered before the node starts, because
                    // it takes the composer.
                    val columnPolicy = LayoutConstraints.rememberConstraints(
                        ArrangementPresets.vertical,
                        Alignments.columnHorizontalAlignment,
                        composer,
                        0
                    )
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(modifierCompanion, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, columnPolicy, composer)
                    NodeUpdater.set(NodeOps.setLocals, locals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeOps.setModifier, materialized, composer)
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
                    val introModifier = androidx.compose.foundation.layout.a_2.q(
                        modifierCompanion,
                        0.0f,
                        (AppTheme.current.spacing as AppSpacing).itemSpacing(),
                        0.0f,
                        0.0f,
                        13
                    )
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
                    // The bullet rows sit in a replace group, so a changed number of items does
                    // not disturb the slots that follow. It is closed by end(false) after the
                    // loop.
                    composer.startReplaceGroup(-761672704)
                    // Each item opens its own row node, and that node is closed by end(true) at
                    // the bottom of the loop. An empty list emits no rows.
                    for (item in description.items) {
                        val bullet = item.bullet
                        val rowModifier = androidx.compose.foundation.layout.a_2.q(
                            modifierCompanion,
                            0.0f,
                            (AppTheme.current.spacing as AppSpacing).lineSpacing(),
                            0.0f,
                            0.0f,
                            13
                        )
                        val rowPolicy = RowMeasurePolicy.create(
                            ArrangementPresets.horizontal,
                            Alignments.rowVerticalAlignment,
                            composer,
                            0
                        )
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocals()
                        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                        val rowFactory = NodeOps.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(NodeOps.setMeasurePolicy, rowPolicy, composer)
                        NodeUpdater.set(NodeOps.setLocals, rowLocals, composer)
                        val rowSetKeyHash = NodeOps.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        NodeUpdater.set(NodeOps.setModifier, rowMaterialized, composer)
                        BulletText.render(bullet, AppTheme.colors(composer).secondaryText(), null, composer, 0, 4)
                        // Only the start padding is set, which indents the text past the bullet.
                        // The mask 14 leaves the other sides at their defaults.
                        val textModifier = androidx.compose.foundation.layout.a_2.q(
                            modifierCompanion,
                            (AppTheme.current.spacing as AppSpacing).indentSpacing(),
                            0.0f,
                            0.0f,
                            0.0f,
                            14
                        )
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
                        composer.end(true)
                    }
                    composer.end(false)
                    // This closes the column node opened before the header.
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
