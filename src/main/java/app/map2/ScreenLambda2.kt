/*
 * Packs three unrelated composable bodies behind one function type, chosen by kind. Kind 0 is a
 * padded card whose content is a SectionContentLambda. Kind 1 is a full-width column holding a
 * divider and a fiscal-code form field between two spacers. Kind 2 is a map canvas that fits the
 * editor's transform to the available box and draws layers, room labels, chargers and the robot.
 * Each secondary constructor fixes the kind and stores its eight arguments into arg0–arg7 in its
 * own order, and invoke casts them back by slot, so constructors and invoke must change together.
 * Kind 2 may also write a new transform into the shared MapViewState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.map2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.ui.actions.Spacer
import app.ui.actions.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import app.ui.actions.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import app.actions2.ActionViewModel
import app.address.AddressField as AddressFieldType
import app.billing.BillingFormState
import cards.CardStyle
import cards.CardDefaults as DefaultCardType
import app.cards.appCard
import app.cleaning.CleaningPath
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.delivery.form.FieldEventLambda
import tokens.Dimensions
import app.input.AutofillKind
import app.mapdata.MapContent
import app.mapedit.MapEditorState
import app.maplayers.MapLayer
import app.mapscreen.MapScreenState
import app.map.MapMode
import app.mapview.MapViewState
import app.robot.CleanMode
import app.robot.RobotState
import app.screens2.sectionDivider
import app.sections.SectionContentLambda
import theme.AppTheme
import app.ui10.formTextField
import app.ui10.isSameTransform
import app.ui11.drawChargers
import app.ui11.drawMapLayers
import app.ui11.drawRobot
import app.ui11.drawRoomLabels
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

/**
 * The slots are untyped, so a cast in invoke fails with ClassCastException if a slot holds a
 * different type than its branch expects.
 */
class ScreenLambda2 private constructor(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
) : (Any?, Composer, Int) -> Unit {

    /**
     * Kind 2 keeps its arguments in declaration order, from editor in arg0 through viewState in
     * arg7.
     */
    constructor(
        editor: MapEditorState,
        robotState: RobotState,
        mapContent: MapContent,
        cleaningPath: CleaningPath?,
        mode: MapMode,
        scale: Ref.FloatRef,
        screenState: MapScreenState,
        viewState: MutableState<MapViewState>,
    ) : this(
        2,
        editor,
        robotState,
        mapContent,
        cleaningPath,
        mode,
        scale,
        screenState,
        viewState,
    )

    /**
     * Kind 0 reorders its arguments: items in arg0, hoverState in arg1, expandedState in arg2,
     * dismissState in arg3, focusManager in arg4, actions in arg5, indexState in arg6 and
     * selectionState in arg7.
     */
    constructor(
        items: List<*>,
        selectionState: MutableState<*>,
        focusManager: FocusManager,
        actions: ActionViewModel,
        hoverState: MutableState<*>,
        expandedState: MutableState<*>,
        indexState: MutableIntState,
        dismissState: MutableState<*>,
    ) : this(
        0,
        items,
        hoverState,
        expandedState,
        dismissState,
        focusManager,
        actions,
        indexState,
        selectionState,
    )

    /**
     * Kind 1 stores formState in arg0, keyboardTypeFor in arg1, label in arg2, placeholder in
     * arg3, onValueChange in arg4, field in arg5, onFocusChange in arg6 and optionsFor in arg7.
     */
    constructor(
        formState: BillingFormState,
        optionsFor: KFunction<*>,
        keyboardTypeFor: KFunction<*>,
        label: String,
        placeholder: String,
        onValueChange: KFunction<*>,
        field: SelleZaFieldUiModel,
        onFocusChange: KFunction<*>,
    ) : this(
        1,
        formState,
        keyboardTypeFor,
        label,
        placeholder,
        onValueChange,
        field,
        onFocusChange,
        optionsFor,
    )

    /**
     * Only kind 2 reads t1, as a BoxWithConstraintsScope. Kinds 0 and 1 ignore it, never consult
     * changed, and do not skip.
     */
    override fun invoke(t1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The card gets the theme's horizontal contentPadding and a CardStyle over the
                // default card type. Its content receives all eight row arguments, so the section
                // list shares the same selection, hover, expanded, index and dismiss states as the
                // caller.
                val cardModifier = Modifier.padding(horizontal = (AppTheme.dimensions as Dimensions).contentPadding)
                val cardType = DefaultCardType
                val cardStyle = CardStyle(cardType, null, 6)
                val actions = arg5 as ActionViewModel
                val dismissState = arg3 as MutableState<*>
                val items = arg0 as List<*>
                val selectionState = arg7 as MutableState<*>
                val focusManager = arg4 as FocusManager
                val hoverState = arg1 as MutableState<*>
                val expandedState = arg2 as MutableState<*>
                val indexState = arg6 as MutableIntState
                appCard(
                    cardModifier,
                    cardStyle,
                    false,
                    rememberComposableLambda(
                        -1943199676,
                        true,
                        SectionContentLambda(
                            items,
                            selectionState,
                            focusManager,
                            actions,
                            hoverState,
                            expandedState,
                            indexState,
                            dismissState,
                        ),
                        composer,
                    ),
                    composer,
                    3072,
                    4,
                )
            }
            1 -> {
                // The column node is emitted by hand. Its measure policy, composition locals,
                // compound key hash and materialized modifier are set between startReusableNode
                // and endNode, and every child emitted before endNode lands inside it.
                val columnModifier = Modifier.fillMaxWidth(1f).wrapContentHeight()
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // A new node is created only on first insertion; on later passes the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is remembered, so it is pushed to the node only when inserting or
                // when it differs from the stored value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                sectionDivider(
                    Modifier.padding(horizontal = (AppTheme.dimensions as Dimensions).dividerPadding),
                    null,
                    null,
                    0L,
                    composer,
                    0,
                    14,
                )
                Spacer(Modifier.height((AppTheme.dimensions as Dimensions).spacing), composer, 0)
                val fieldModifier = Modifier.padding(horizontal = (AppTheme.dimensions as Dimensions).spacing)
                val fiscalCode = (arg0 as BillingFormState).fiscalCode
                val fieldType = AddressFieldType.FiscalCode
                // fieldType is fixed to FiscalCode, so this mapping yields USER_NAME here. Because
                // the when has no else branch, it must stay exhaustive over AddressField.
                val autofillKind = when (fieldType) {
                    AddressFieldType.Email -> AutofillKind.EMAIL
                    AddressFieldType.FirstName -> AutofillKind.USER_NAME
                    AddressFieldType.LastName -> AutofillKind.USER_NAME
                    AddressFieldType.Line1 -> AutofillKind.ADDRESS
                    AddressFieldType.Line2 -> AutofillKind.ADDRESS
                    AddressFieldType.City -> AutofillKind.ADDRESS
                    AddressFieldType.Province -> AutofillKind.ADDRESS
                    AddressFieldType.PostalCode -> AutofillKind.USER_NAME
                    AddressFieldType.IsPortugeseTaxPayer -> AutofillKind.NONE
                    AddressFieldType.FiscalCode -> AutofillKind.USER_NAME
                    AddressFieldType.VatNumber -> AutofillKind.USER_NAME
                    AddressFieldType.UseAsBillingAddress -> AutofillKind.NONE
                    AddressFieldType.BillingCountry -> AutofillKind.ADDRESS
                    AddressFieldType.PhoneNumber -> AutofillKind.PHONE_NUMBER
                }
                // Options and keyboard type come from calling the stored function references with
                // the field type. The results must be a List and a KeyboardType, or the casts
                // throw.
                val options = (arg7 as (AddressFieldType) -> Any?).invoke(fieldType) as List<*>
                val keyboardType = (arg1 as (AddressFieldType) -> Any?).invoke(fieldType) as KeyboardType
                // Each of the three callbacks is remembered in its own replace group and rebuilt
                // only when its handler reference or the field instance changes. They differ only
                // by handler and by the trailing number passed to FieldEventLambda.
                composer.startReplaceGroup(22791295)
                val valueHandler = arg4 as KFunction<*>
                val valueHandlerChanged = composer.changed(valueHandler)
                val field = arg5 as SelleZaFieldUiModel
                val valueInvalid = valueHandlerChanged or composer.changedInstance(field)
                var onValueChange = composer.rememberedValue()
                val empty = Composer.Empty
                if (valueInvalid || onValueChange == empty) {
                    onValueChange = FieldEventLambda(valueHandler, field, 12)
                    composer.updateRememberedValue(onValueChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(22803227)
                val focusHandler = arg6 as KFunction<*>
                val focusInvalid = composer.changed(focusHandler) or composer.changedInstance(field)
                var onFocusChange = composer.rememberedValue()
                if (focusInvalid || onFocusChange == empty) {
                    onFocusChange = FieldEventLambda(focusHandler, field, 13)
                    composer.updateRememberedValue(onFocusChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(22810335)
                // onDone is keyed on and built from the value-change handler rather than a handler
                // of its own, with 14 as its number.
                val doneInvalid = composer.changed(valueHandler) or composer.changedInstance(field)
                var onDone = composer.rememberedValue()
                if (doneInvalid || onDone == empty) {
                    onDone = FieldEventLambda(valueHandler, field, 14)
                    composer.updateRememberedValue(onDone)
                }
                composer.endReplaceGroup()
                formTextField(
                    fieldModifier,
                    arg2 as String,
                    arg3 as String,
                    null,
                    false,
                    options,
                    onValueChange as Function1<*, *>,
                    fiscalCode,
                    false,
                    false,
                    true,
                    keyboardType,
                    null,
                    true,
                    autofillKind,
                    onFocusChange as Function1<*, *>,
                    null,
                    null,
                    onDone as Function1<*, *>,
                    null,
                    composer,
                    0,
                    3078,
                    725784,
                )
                Spacer(Modifier.height((AppTheme.dimensions as Dimensions).spacing), composer, 0)
                // Closes the column node opened by startReusableNode; anything emitted after this
                // falls outside the column.
                composer.endNode()
            }
            else -> {
                val scope = t1 as BoxWithConstraintsScope
                // Bits 1–3 describe the scope. When they are unknown the composer is asked, with 4
                // meaning changed and 2 meaning unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // The value 18 (2|16) means the scope is unchanged, bit 4 is set and the lowest
                // bit is clear; only then can the map be skipped.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val localDensity = LocalDensity
                    // Pixel sizes use the current density. For example, a 360 dp by 640 dp box at
                    // density 2 gives 720 by 1280 px and a centre of 360, 640.
                    val widthPx = composer.consume(localDensity).run { scope.maxWidth.toPx() }
                    val heightPx = composer.consume(localDensity).run { scope.maxHeight.toPx() }
                    val centerX = composer.consume(localDensity).run { scope.maxWidth.toPx() } / 2f
                    val centerY = composer.consume(localDensity).run { scope.maxHeight.toPx() } / 2f
                    val robotState = arg1 as RobotState
                    val exploreClean = CleanMode.ExploreClean
                    val isExploreClean = robotState.cleanMode == exploreClean
                    val editor = arg0 as MapEditorState
                    val transform = editor.computeTransform(widthPx, heightPx, centerX, centerY, isExploreClean)
                    val viewState = arg7 as MutableState<MapViewState>
                    // The shared view state is replaced only when isSameTransform reports a
                    // difference, so an unchanged transform does not produce a new MapViewState
                    // copy on every pass.
                    if (!isSameTransform(viewState.value.transform, transform)) {
                        viewState.value = viewState.value.copy(transform = transform)
                    }
                    // Layers, carpets, doors, bounds, labels and chargers come from the mapContent
                    // argument, while avoid zones, virtual walls and rooms are read from
                    // editor.mapContent.
                    val mapContent = arg2 as MapContent
                    // While an avoid zone is being edited, the selected one is left out of the map layers.
                    val avoidZones = if (editor.mode == MapMode.EditAvoidZone) {
                        // A zone is matched by comparing the selected zone's zoneId string with
                        // the string form of the zone's id. With no selection, every zone is kept.
                        editor.mapContent.avoidZones.filter { zone ->
                            val selectedZone = editor.selectedZone()
                            if (selectedZone != null) {
                                selectedZone.zoneId != zone.id.toString()
                            } else {
                                true
                            }
                        }
                    } else {
                        editor.mapContent.avoidZones
                    }
                    // Likewise for the virtual wall that is being edited.
                    val virtualWalls = if (editor.mode == MapMode.EditVirtualWall) {
                        // A wall is dropped only when some wall is selected and its id equals this
                        // wall's id.
                        editor.mapContent.virtualWalls.filter { wall ->
                            val selectedWall = editor.selectedWall
                            !(selectedWall != null && selectedWall.id == wall.id)
                        }
                    } else {
                        editor.mapContent.virtualWalls
                    }
                    val cleaningPath = arg3 as CleaningPath?
                    val path = cleaningPath?.points ?: editor.defaultPath()
                    val scaleRef = arg5 as Ref.FloatRef
                    val mode = arg4 as MapMode
                    drawMapLayers(
                        mapContent.layers,
                        avoidZones,
                        virtualWalls,
                        path,
                        mode,
                        scaleRef.element,
                        mapContent.carpets,
                        mapContent.doors,
                        mapContent.bounds,
                        mapContent.labels,
                        composer,
                        0,
                    )
                    // Both label colours are read from the theme on every pass, whether or not
                    // room names are shown.
                    val labelBackground = AppTheme.colors(composer).labelBackground
                    val labelText = AppTheme.colors(composer).labelText
                    val layerVisibility = (arg6 as MapScreenState).layers
                    // The replace group wraps the conditional, so showing or hiding room names
                    // changes only this group's contents.
                    composer.startReplaceGroup(1910879091)
                    if (layerVisibility.isVisible(MapLayer.RoomName)) {
                        val showFloorType = layerVisibility.isVisible(MapLayer.FloorType)
                        // Rooms are labelled only in the Normal, MergingRooms, MapLayers and
                        // RoomSelected modes; any other mode passes an empty list.
                        val rooms = when (editor.mode) {
                            MapMode.Normal,
                            MapMode.MergingRooms,
                            MapMode.MapLayers,
                            MapMode.RoomSelected -> editor.mapContent.rooms
                            else -> emptyList()
                        }
                        val labelScale = scaleRef.element
                        // The zoom here and the scale values below are read after the possible
                        // update above, so they reflect the transform computed in this pass.
                        val zoom = viewState.value.transform.zoom
                        val context = composer.consume(LocalContext)
                        drawRoomLabels(
                            rooms,
                            labelScale,
                            zoom,
                            editor.roomSelection,
                            context,
                            labelBackground,
                            labelText,
                            showFloorType,
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    val chargerScale = viewState.value.transform.scale
                    // Chargers also receive the layer visibility and the mode argument, and the
                    // robot is drawn from robotState.position together with mapContent.dock.
                    drawChargers(mapContent.chargers, chargerScale, layerVisibility, arg4 as MapMode, composer, 0)
                    val robotScale = viewState.value.transform.scale
                    drawRobot(robotState.position, mapContent.dock, false, robotScale, composer, 384)
                }
            }
        }
    }
}
