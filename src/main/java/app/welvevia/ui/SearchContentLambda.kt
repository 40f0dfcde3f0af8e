/*
 * Draws one of four list pieces in Compose, chosen by variant: a tip section's item rows, a card
 * with title, body and button, a heading tile, or an editor entry row. The model and callbacks are
 * cast to the types each variant needs. Each click handler is kept in the composer's remembered
 * slot and is rebuilt only when its inputs change. The card nests another instance with variant 0
 * as its button content, so its item rows draw inside the button.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.welvevia.ui

import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import buttons.AppButton
import buttons.ButtonConfig
import buttons.LinkVariant
import common.renderTile
import app.ui11.AppText
import app.ui11.resolveDrawableId
import editor.EditorItem
import editoractions.ApplianceStep
import editorui.EditorController
import app.ui.actions.ApplianceLambda
import app.feed.ui.ItemClickAction
import app.listitem.BadgeContent
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import shared.Divider
import theme.AppTheme
import tips.TipSection
import tipsui.TipsController

class SearchContentLambda(
    private val model: Any,
    private val callbacks: Any,
    private val position: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing is drawn again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Variants 0 to 2 need a TipSection model and a TipsController; any other value needs an
        // EditorItem and an EditorController, or the cast throws ClassCastException.
        when (variant) {
            0 -> renderItems(composer)
            1 -> renderCard(composer)
            2 -> renderTitle(composer)
            else -> renderEditorEntry(composer)
        }
    }

    private fun renderItems(composer: Composer) {
        val section = model as TipSection
        // An empty item list draws nothing.
        section.items.forEachIndexed { index, item ->
            val title = ItemTitle(item.title)
            val badge = BadgeContent(resolveDrawableId(item.iconType), null)
            // Every row but the last gets a divider: with three items, indices 0 and 1 show one
            // and index 2 does not.
            val showDivider = index != section.items.lastIndex
            composer.startReplaceGroup(-727675475)
            val controller = callbacks as TipsController
            // The non-short-circuit or calls changed for all three keys on every pass, so the
            // composer's slots stay in step; with || a true first key would skip the later calls.
            val invalid = composer.changed(controller) or composer.changed(position) or composer.changed(index)
            var onClick = composer.rememberedValue()
            // The click lambda is rebuilt when controller, position or index changed, or on first
            // composition when nothing is stored yet.
            if (invalid || onClick == Composer.Empty) {
                onClick = ApplianceRequest(controller, position, index)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            renderTile(
                null, false, null, title, null, null, null, null, badge, null, showDivider, null,
                onClick as () -> Unit, composer, 0, 0, 2807,
            )
        }
    }

    private fun renderCard(composer: Composer) {
        val modifier = Modifier
        // Column layout node holding the card's texts and button
        val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        // A layout node with column measuring is created when inserting and reused otherwise; it
        // stays open until endNode at the end of this method.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only on insert or when it differs from the stored
        // value, so unchanged passes skip the call.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val section = model as TipSection
        val titleStyle = AppTheme.defaults.typography.title()
        val titleColor = AppTheme.colors(composer).onSurface
        composer.startReplaceGroup(-1167742943)
        // The title's semantics are replaced by a lambda built from the section, rebuilt only when
        // the section changes.
        val invalid = composer.changed(section)
        var titleSemantics = composer.rememberedValue()
        if (invalid || titleSemantics == Composer.Empty) {
            titleSemantics = ApplianceLambda(21, section)
            composer.updateRememberedValue(titleSemantics)
        }
        composer.endReplaceGroup()
        AppText(
            modifier.clearAndSetSemantics(titleSemantics as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit), section.title, null, titleStyle, titleColor,
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
        )
        Divider(AppTheme.defaults.spacing.medium(), composer, 0)
        val bodyStyle = AppTheme.defaults.typography.body()
        val bodyColor = AppTheme.colors(composer).onSurfaceVariant
        AppText(
            null, section.body, null, bodyStyle, bodyColor,
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069,
        )
        // The medium Divider comes between title and body, the small one between body and button.
        Divider(AppTheme.defaults.spacing.small(), composer, 0)
        val buttonConfig = ButtonConfig(LinkVariant, null, 6)
        AppButton(
            null, buttonConfig, false,
            composableLambda(composer, -259403847, true, SearchContentLambda(section, callbacks, position, 0)),
            composer, 3072, 5,
        )
        composer.endNode()
    }

    private fun renderTitle(composer: Composer) {
        val section = model as TipSection
        val title = ItemTitle(section.heading)
        val description = ItemDescription(section.description)
        composer.startReplaceGroup(-494383439)
        val controller = callbacks as TipsController
        val invalid = composer.changed(controller) or composer.changed(position)
        var onClick = composer.rememberedValue()
        // The handler is rebuilt only when the controller or position changes; the constant 3 is
        // passed unchanged to ItemClickAction.
        if (invalid || onClick == Composer.Empty) {
            onClick = ItemClickAction(controller, position, 3)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        renderTile(
            null, false, null, title, description, null, null, null, null, null, false, null,
            onClick as () -> Unit, composer, 0, 0, 4071,
        )
    }

    private fun renderEditorEntry(composer: Composer) {
        val entry = model as EditorItem
        val title = ItemTitle(entry.title)
        // The row is enabled unless the entry is marked disabled.
        val enabled = !entry.isDisabled
        val iconId = resolveDrawableId(entry.iconType)
        val tint = AppTheme.colors(composer).primary
        val badge = BadgeContent(iconId, tint)
        // The badge uses the theme's primary color and is shown only when the entry asks for its
        // icon.
        val shownBadge = if (entry.showIcon) badge else null
        composer.startReplaceGroup(-800073332)
        val controller = callbacks as EditorController
        // The click handler depends only on the controller and position, so changes to the entry
        // alone keep the stored handler.
        val invalid = composer.changed(controller) or composer.changed(position)
        var onClick = composer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = ApplianceStep(controller, position, 0)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        renderTile(
            null, enabled, null, title, null, null, null, null, null, shownBadge, false, null,
            onClick as () -> Unit, composer, 0, 0, 3573,
        )
    }
}
