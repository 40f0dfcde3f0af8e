/*
 * Supplies the content of one lazy-list item on a zone screen, in two layouts chosen by kind. Each
 * layout opens a column node, places one Section whose content is ZoneSectionContent built from
 * the same fields plus the kind, and closes the column. Kind 0 fills the available space and
 * leaves 128 dp below. Kind 1 spans the full width, wraps its height and adds a default body text
 * after the column. Every field is passed on unchanged to ZoneSectionContent.
 */
package app.commands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.connectivity2.ResourceStrings
import core.ScreenController
import designsystem.DefaultSurface
import designsystem.Section
import designsystem.SectionStyle
import input.NameInputState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController as Navigator
import store.Store
import app.api.TextKey
import theme.AppTheme
import app.ui11.AppText
import zone.Zone

/**
 * The kind depends only on which public constructor is called. Both take the same values, in
 * different argument order.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ZoneListItemLambda private constructor(
    val kind: Int,
    val screenController: ScreenController,
    val items: List<*>,
    val zone: Zone,
    val canEdit: Boolean,
    val store: Store,
    val scope: CoroutineScope,
    val nameInput: NameInputState,
    val navigator: Navigator,
    val onZoneSelected: (Any?) -> Any?
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Putting screenController first selects kind 1, the width-filling layout with the extra text.
     */
    constructor(
        screenController: ScreenController,
        items: List<*>,
        zone: Zone,
        canEdit: Boolean,
        store: Store,
        scope: CoroutineScope,
        nameInput: NameInputState,
        navigator: Navigator,
        onZoneSelected: (Any?) -> Any?
    ) : this(1, screenController, items, zone, canEdit, store, scope, nameInput, navigator, onZoneSelected)

    /**
     * Putting items first selects kind 0, the layout that fills the available space.
     */
    constructor(
        items: List<*>,
        zone: Zone,
        canEdit: Boolean,
        screenController: ScreenController,
        store: Store,
        scope: CoroutineScope,
        nameInput: NameInputState,
        navigator: Navigator,
        onZoneSelected: (Any?) -> Any?
    ) : this(0, screenController, items, zone, canEdit, store, scope, nameInput, navigator, onZoneSelected)

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The masked flags are tested with 0x11. When the result is 16 and the composer
                // allows skipping, the item keeps its previous UI.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 128 dp bottom padding leaves empty space below the section inside the
                    // item.
                    val modifier = Modifier.fillMaxSize().padding(bottom = 128.dp)
                    // Column layout node
                    val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node is created on first insertion and reused afterwards. The key hash
                    // below is re-applied only when it changes.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val style = SectionStyle(DefaultSurface, null, 6)
                    // The section gets a null modifier, so only the column's modifier decides its
                    // size.
                    Section(
                        null,
                        style,
                        false,
                        composableLambda(composer, -596369524, true, ZoneSectionContent(
                                items, zone, canEdit, screenController, store, scope, nameInput, navigator,
                                onZoneSelected, 0
                            )),
                        composer,
                        3072,
                        5
                    )
                    // Closing the column here leaves the section as the item's only content for
                    // kind 0.
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = Modifier
                    // fillMaxWidth(1.0f) takes the full width, and wrapContentHeight lets the
                    // column be only as tall as its section.
                    val modifier = baseModifier.fillMaxWidth(1.0f).wrapContentHeight()
                    // Column layout node
                    val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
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
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val style = SectionStyle(DefaultSurface, null, 6)
                    Section(
                        null,
                        style,
                        false,
                        composableLambda(composer, 1087218832, true, ZoneSectionContent(
                                items, zone, canEdit, screenController, store, scope, nameInput, navigator,
                                onZoneSelected, 1
                            )),
                        composer,
                        3072,
                        5
                    )
                    // The column closes before the text, so the text becomes the next child of the
                    // item rather than part of the column.
                    composer.endNode()
                    // Built from the plain base Modifier with only top spacing, so the text does
                    // not inherit the column's width and height modifiers. It uses the theme's
                    // body style in the secondary text colour.
                    AppText(
                        baseModifier.padding(top = AppTheme.spacing.itemSpacing),
                        ResourceStrings.get(TextKey.of("Maps_CleanZone_Default_Body")),
                        null,
                        AppTheme.typography.body,
                        AppTheme.colors(composer).textSecondary,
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
                        4068
                    )
                }
            }
        }
    }
}
