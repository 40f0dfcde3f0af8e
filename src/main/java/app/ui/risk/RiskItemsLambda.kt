/*
 * Draws a three-argument composable body whose variant picks the content. Variant 0 draws a
 * full-width divider, then a padded column with one label-and-value block for each Dimensions
 * entry whose value is not blank. Any other variant draws a padded card around a ContentLambda
 * built from the held CareViewModel and ViewMapper, unless Compose may skip it. Both branches take
 * the Composer from the second argument, and only the card branch reads the third as change flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.risk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.pricing.Dimensions
import cards.CardStyle
import cards.Cards
import app.cards.DefaultCardKind
import app.care.actions.CareViewModel
import app.connectivity2.ResourceStrings
import app.scheduler.info.SemanticsMapper
import app.temperature.ContentLambda
import theme.AppTheme
import app.ui11.AppText
import app.viewmapper.ViewMapper
import app.widgets.Dividers

/**
 * The fields are typed Any? and cast inside invoke, so each variant must get matching objects:
 * variant 0 needs a Dimensions in content, and any other variant needs a CareViewModel in content
 * and a ViewMapper in labels. A mismatch makes the cast throw during composition.
 */
internal class RiskItemsLambda : (Any?, Any?, Any?) -> Any? {
    private val variant: Int
    private val content: Any?
    private val labels: Any?

    constructor(variant: Int, content: Any?, labels: Any?) {
        this.variant = variant
        this.content = content
        this.labels = labels
    }

    /**
     * Returns Unit on every path, and p1 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val base = Modifier
                // The divider is emitted before the column node starts, so it sits above the
                // column as a sibling, not as its first child.
                Dividers.divider(base.fillMaxWidth(1.0f).padding(horizontal = AppTheme.dimens.screenPadding()), null, null, 0L, composer, 0, 14)
                val columnModifier = base.padding(AppTheme.dimens.spacingMedium())
                val arrangement = Arrangement.Top
                val alignment = Alignment.Start
                // Each node here is built the same way: measure policy, key hash, locals and
                // materialized modifier are captured, and then a reusable node is created on first
                // insertion or reused afterwards. The endNode at the end of the branch closes it.
                val measurePolicy = columnMeasurePolicy(arrangement, alignment, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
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
                // The key hash is stored and applied only on insertion or when it differs from the
                // remembered one, so an unchanged node gets no extra update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // This group wraps the loop. The per-entry group opened inside it is entered even
                // for blank entries, so every entry owns exactly one group.
                composer.startReplaceGroup(-165418832)
                val dimensions = content as Dimensions
                dimensions.entries().forEachIndexed { index, entry ->
                    composer.startReplaceGroup(-165416727)
                    // Entries without a value are not shown.
                    if (!entry.value.isBlank()) {
                        composer.startReplaceGroup(-552081954)
                        var semanticsBlock = composer.rememberedValue()
                        // The slot holds Composer.Empty only on first composition, so
                        // SemanticsMapper(18) is built once and the remembered instance is reused
                        // afterwards.
                        if (semanticsBlock == Composer.Empty) {
                            semanticsBlock = SemanticsMapper(18)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
                        composer.endReplaceGroup()
                        // Passing true merges descendants, so the label and value texts below form
                        // one semantics node.
                        val rowModifier = base.semantics(true, properties).fillMaxWidth(1.0f).wrapContentHeight()
                        val itemPolicy = columnMeasurePolicy(Arrangement.Top, alignment, composer, 0)
                        val itemKeyHash = composer.compoundKeyHash
                        val itemLocalMap = composer.currentCompositionLocalMap
                        val itemModifier = composer.materializeModifier(rowModifier)
                        val itemFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(itemFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(itemPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(itemLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setItemKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != itemKeyHash) {
                            composer.updateRememberedValue(itemKeyHash)
                            composer.apply(itemKeyHash, setItemKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(itemModifier, ComposeUiNode.SetModifier)
                        val labelKey = entry.kind.labelKey()
                        val label = ResourceStrings.getString(labelKey)
                        val labelColor = AppTheme.colors(composer).textPrimary()
                        AppText.text(null, label, null, AppTheme.typography.titleStyle(), labelColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069)
                        // A small gap separates label from value, while the medium gap below
                        // separates whole entries.
                        Spacer(base.height(AppTheme.dimens.spacingSmall()), composer)
                        val valueColor = AppTheme.colors(composer).textPrimary()
                        val valueStyle = AppTheme.typography.bodyStyle()
                        AppText.text(null, entry.value, null, valueStyle, valueColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069)
                        composer.startReplaceGroup(-433094524)
                        // The last entry with a value gets no trailing spacer; blank entries after
                        // it are skipped and do not count.
                        if (index != dimensions.entries().indexOfLast { !it.value.isBlank() }) {
                            // Example: with four entries where only 0 and 2 have values,
                            // indexOfLast gives 2, so entry 0 gets this spacer and entry 2 does
                            // not.
                            Spacer(base.height(AppTheme.dimens.spacingMedium()), composer)
                        }
                        composer.endReplaceGroup()
                        // Closes the item node. This call is inside the non-blank branch, so only
                        // shown entries emit a node.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when flag bit 0x01 is clear, bit 0x10 is set and the composer allows
                // skipping; otherwise the card is redrawn.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val kind = DefaultCardKind
                    val style = CardStyle(kind)
                    val cardModifier = Modifier.padding(AppTheme.dimens.spacingMedium())
                    val viewMapper = labels as ViewMapper
                    val careModel = content as CareViewModel
                    // The card body is wrapped by composableLambda under a fixed key with tracking
                    // on, and ContentLambda receives the view model and the ViewMapper.
                    Cards.card(cardModifier, style, false, composableLambda(composer, 1518593816, true, ContentLambda(27, careModel, viewMapper)), composer, 3072, 4)
                }
                return Unit
            }
        }
    }
}
