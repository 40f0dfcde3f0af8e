/*
 * Draws either an overview list or the room map, chosen by which constructor built the object. The
 * list form emits a padded column with a label-and-value block for every Overview entry, plus an
 * optional title and fixed-size remote image. A divider follows outside the column when the items
 * or the Dimensions have content. The map form turns the box constraints into pixels, has the
 * RoomMapEditor compute a viewport and stores it in the shared MutableState only when it differs.
 * It then draws zone layers from MapLayers, followed by zone labels, actions, the overlay and, in
 * Normal mode, edit handles.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.risk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.pricing.Dimensions
import app.pricing.Overview
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.map.MapLayers
import app.map.MapMode
import app.map.MapViewState
import app.map3.RoomMapEditor
import app.mapui.MapCallbacks
import app.scheduler.info.SemanticsMapper
import theme.AppTheme
import app.ui11.ActionButtonsKt
import app.ui11.AppText
import app.ui11.EditActionsUi
import app.ui11.MapOverlays as MapScreens
import app.ui11.ScreenComposables
import app.ui10.TankLabelScreens
import app.ui11.UiListUtils
import app.visuals.RemoteImages
import app.visuals.Viewports
import wellbeing.WellbeingStateBase
import app.widgets.Dividers

// Two modes selected by variant: 0 is the item list, 1 is the map content.
internal class RiskLevelLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set to 1 by the map constructor and to 0 by the list constructor. invoke treats any value
     * other than 0 as the map form.
     */
    private val variant: Int
    /**
     * These generic fields change meaning with the form. In the list form they hold the items,
     * Dimensions, Overview, title text, image name and LabelResolver. In the map form they hold
     * the editor, MapMode, MapLayers, MapCallbacks, WellbeingStateBase and the MapViewState
     * holder.
     */
    private val source: Any?
    private val mode: Any?
    private val details: Any?
    private val extra: Any?
    private val subject: Any?
    private val showHeader: Boolean
    /**
     * In the map form, this receives each changed viewport and is read back for the overlay and
     * handle scales.
     */
    private val holder: Any?

    constructor(
        mapEditor: RoomMapEditor, mapMode: MapMode, layers: MapLayers, callbacks: MapCallbacks,
        wellbeing: WellbeingStateBase, showHeaderFlag: Boolean, viewState: MutableState<MapViewState>,
    ) {
        variant = 1
        this.source = mapEditor
        this.mode = mapMode
        this.details = layers
        this.extra = callbacks
        this.subject = wellbeing
        this.showHeader = showHeaderFlag
        this.holder = viewState
    }

    constructor(
        items: List<*>, dimensions: Dimensions, overview: Overview,
        showHeaderFlag: Boolean, titleText: String, imageUrl: String, labels: LabelResolver,
    ) {
        variant = 0
        this.source = items
        this.mode = dimensions
        this.details = overview
        this.showHeader = showHeaderFlag
        this.extra = titleText
        this.subject = imageUrl
        this.holder = labels
    }

    /**
     * p2 must be the Composer in both forms. p1, as the BoxWithConstraintsScope, and p3, as change
     * flags, are read only in the map form.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val base = Modifier
                val columnModifier = base.padding(AppTheme.dimens.spacingMedium())
                val arrangement = Arrangement.Top
                val alignment = Alignment.Start
                // The outer column is created on insertion and reused otherwise, with the key hash
                // applied only when new or changed. The endNode after the header block closes it,
                // so the header sits inside the column.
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
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-165709104)
                val overview = details as Overview
                // Every Overview entry is drawn, blank values included, and each gets its own
                // replace group and merged-semantics column.
                overview.entries().forEachIndexed { index, entry ->
                    composer.startReplaceGroup(-552374594)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock == Composer.Empty) {
                        // Built on first composition, when the slot holds Composer.Empty, and
                        // reused afterwards.
                        semanticsBlock = SemanticsMapper(17)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
                    composer.endReplaceGroup()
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
                    Spacer(base.height(AppTheme.dimens.spacingSmall()), composer)
                    val valueColor = AppTheme.colors(composer).textPrimary()
                    val valueStyle = AppTheme.typography.bodyStyle()
                    AppText.text(null, entry.value, null, valueStyle, valueColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069)
                    composer.startReplaceGroup(-433389032)
                    // A spacer follows each entry except the last by position. With three entries,
                    // entries 0 and 1 get one and entry 2 does not.
                    if (index != overview.entries().lastIndex) {
                        Spacer(base.height(AppTheme.dimens.spacingMedium()), composer)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-165661824)
                // This group is entered whether or not showHeader holds. The title text comes from
                // extra and the image name from subject.
                if (showHeader) {
                    Spacer(base.height(AppTheme.dimens.spacingMedium()), composer)
                    val titleColor = AppTheme.colors(composer).textPrimary()
                    val titleStyle = AppTheme.typography.titleStyle()
                    AppText.text(null, extra as String, null, titleStyle, titleColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069)
                    val imageModifier = base.size(200.dp)
                    val contentScale = androidx.compose.ui.layout.ContentScale.Fit
                    val tint = androidx.compose.ui.graphics.Color.Transparent
                    RemoteImages.image("CDI_IAP_Risk_Level_Images", subject as String, imageModifier, null, tint, contentScale, null, composer, 221574, 72)
                }
                composer.endReplaceGroup()
                // Closes the column, so the divider below is drawn after it as a sibling.
                composer.endNode()
                // Example: an empty items list together with Dimensions that has no entries draws
                // no divider; either one having content draws it.
                if ((source as Collection<*>).isNotEmpty() || (mode as Dimensions).hasEntries()) {
                    Dividers.divider(base.padding(horizontal = AppTheme.dimens.screenPadding()), null, null, 0L, composer, 0, 14)
                }
                return Unit
            }
            else -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Example: when the mask-6 bits are unset, dirty gains 2 if the scope is unchanged
                // and 4 if it changed. With 0x10 set and 0x01 clear, an unchanged scope gives 0x12
                // and may skip. A changed scope leaves 0x02 clear and forces a redraw.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val densityLocal = LocalDensity
                    // Sizes are the box constraints converted with the current density, and the
                    // center is half of each. At density 2, a 360 by 640 dp box gives 720 by 1280
                    // px and a center of 360, 640.
                    val widthPx = with(composer.consume(densityLocal)) { scope.maxWidth.toPx() }
                    val heightPx = with(composer.consume(densityLocal)) { scope.maxHeight.toPx() }
                    val centerX = with(composer.consume(densityLocal)) { scope.maxWidth.toPx() } / 2.0f
                    val centerY = with(composer.consume(densityLocal)) { scope.maxHeight.toPx() } / 2.0f
                    val editor = source as RoomMapEditor
                    val viewport = editor.computeViewport(widthPx, heightPx, centerX, centerY, true)
                    @Suppress("UNCHECKED_CAST")
                    val viewState = holder as MutableState<MapViewState>
                    // The state is written only when Viewports.isSame reports a difference.
                    // Recomposing with the same constraints therefore leaves the state and its
                    // readers untouched.
                    if (!Viewports.isSame(viewState.value.viewport, viewport)) {
                        viewState.value = viewState.value.copy(viewport = viewport)
                    }
                    val editorMode = editor.mode
                    // While a zone is being edited it is left out of the drawn zones.
                    val zones = if (editorMode != MapMode.EditAvoidZone && editorMode != MapMode.EditCleanZone) {
                        editor.mapData.zones
                    } else {
                        // selectedZone is read for each zone. With none selected, nothing is
                        // removed; otherwise only the zone whose id matches is dropped.
                        editor.mapData.zones.filter { zone ->
                            val selected = editor.selectedZone
                            selected == null || selected.id != zone.id
                        }
                    }
                    // Each kept zone is paired with its shape once, and labels and actions share
                    // these pairs.
                    val zoneShapes = zones.map { zone -> Pair(zone, TankLabelScreens.shapeOf(zone)) }
                    val mapMode = mode as MapMode
                    val liveMode = MapMode.Live
                    val overlayModes = listOf(liveMode, MapMode.History)
                    val isOverlayMode = overlayModes.contains(mapMode)
                    val layers = details as MapLayers
                    val baseZones = layers.baseZones
                    // In Live or History, base zones are drawn as Normal with live zones on top as
                    // Live. Other modes draw only base zones in the current mode. Separate replace
                    // groups keep the two branches apart when the mode switches.
                    if (isOverlayMode) {
                        composer.startReplaceGroup(-935712080)
                        ScreenComposables.zoneLayer(baseZones, MapMode.Normal, composer, 48)
                        ScreenComposables.zoneLayer(layers.liveZones, liveMode, composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-935573386)
                        ScreenComposables.zoneLayer(baseZones, mapMode, composer, 0)
                        composer.endReplaceGroup()
                    }
                    val callbacks = extra as MapCallbacks
                    UiListUtils.zoneLabels(zoneShapes, callbacks, composer, 0)
                    ActionButtonsKt.zoneActions(zoneShapes, callbacks, composer, 0)
                    val wellbeing = subject as WellbeingStateBase
                    val overlayTitle = wellbeing.title()
                    // Read after the possible write above, so it reflects the newly computed
                    // viewport.
                    val scale = viewState.value.viewport.scaleX
                    MapScreens.mapOverlay(overlayTitle, layers.marker, showHeader, scale, composer, 0)
                    // Handles appear only in Normal mode, where zones is the editor's unfiltered
                    // list. They are drawn with the highlighted zone and both viewport scales.
                    if (mapMode == MapMode.Normal) {
                        val scaleX = viewState.value.viewport.scaleX
                        val scaleY = viewState.value.viewport.scaleY
                        EditActionsUi.editHandles(zones, editor.highlightedZone, scaleX, scaleY, wellbeing, composer, 0)
                    }
                }
                return Unit
            }
        }
    }
}
