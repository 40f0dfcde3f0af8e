/*
 * Renders the body of a zone delete screen as one column holding a header section, a content
 * section and a delete confirmation dialog. The column node opens at the start of invoke and
 * closes only after the dialog, so all three are its children. State for each composition is kept
 * in the composer's slot table: an isDeleting flag, a zone effect rebuilt when store, zone or
 * repository change, and three dialog callbacks. showDeleteDialog goes to the content section, the
 * cancel and dismiss actions and the delete action, and its value read here sets whether the
 * dialog is visible.
 */
package app.commands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import components.ConfirmationDialog
import components.RunEffect
import app.device.Analytics
import app.connectivity2.ResourceStrings
import core.ScreenController
import designsystem.DefaultSurface
import designsystem.Section
import designsystem.SectionStyle
import dialogs.DialogStateAction
import effects.ZoneEffect
import events.ZoneEventFactory
import header.ZoneHeaderContent
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController as Navigator
import repository.MapsRepository
import shared.ScreenContentLambda
import state.MapDetailState
import store.Store
import app.api.TextKey
import theme.AppTheme
import zone.Zone

/**
 * Composable body passed around as a plain (Composer, Int) -> Unit. Every input is a val field, so
 * changing an input means building a new instance. canEdit, onEdit, onCancel and onSave reach only
 * the header, and mapState is read only for the dialog message.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class DeleteZoneContent(
    val store: Store,
    val zone: Zone,
    val mapsRepository: MapsRepository,
    val showDeleteDialog: MutableState<Boolean>,
    val screenController: ScreenController,
    val analytics: Analytics,
    val zoneEvents: ZoneEventFactory,
    val scope: CoroutineScope,
    val onZoneDeleted: (Any?, Any?) -> Any?,
    val navigator: Navigator,
    val canEdit: Boolean,
    val onEdit: () -> Unit,
    val onCancel: () -> Unit,
    val onSave: () -> Unit,
    val mapState: MutableState<MapDetailState>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags masked with 3 equal 2 and the composer allows skipping, nothing is
        // emitted and the previous UI stays. Otherwise the whole tree below is recomposed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Column layout node
            val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only when this slot is first inserted; on later passes the
            // existing node at the slot is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered so that it is pushed to the node only on insertion or
            // when it differs from the stored value, not on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Both sections get the same bottom spacing from the theme. The header and content
            // styles are separate but equal instances.
            val headerModifier = modifier.padding(bottom = AppTheme.spacing.sectionSpacing)
            val surface = DefaultSurface
            val headerStyle = SectionStyle(surface, null, 6)
            val screenController = this.screenController
            val zone = this.zone
            val onEdit = this.onEdit
            val canEdit = this.canEdit
            val onCancel = this.onCancel
            val onSave = this.onSave
            // composableLambda with a fixed key keeps the header lambda's identity across
            // recompositions. The header receives the edit flag and the edit, cancel and save
            // callbacks.
            Section(
                headerModifier,
                headerStyle,
                false,
                composableLambda(composer, -1137551587, true, ZoneHeaderContent(canEdit, screenController, zone, onEdit, onCancel, onSave)),
                composer,
                3072,
                4
            )
            // The content section and the dialog are emitted inside the column too; its node is
            // closed after the dialog.
            val contentModifier = modifier.padding(bottom = AppTheme.spacing.sectionSpacing)
            val contentStyle = SectionStyle(surface, null, 6)
            val showDeleteDialog = this.showDeleteDialog
            Section(
                contentModifier,
                contentStyle,
                false,
                composableLambda(composer, 1358323027, true, ScreenContentLambda(screenController, showDeleteDialog, 22)),
                composer,
                3072,
                4
            )
            // Composer.Empty means nothing has been stored in this group yet. The MutableState is
            // therefore created once, on first composition, and the same instance is reused on
            // every later pass.
            composer.startReplaceGroup(1379754050)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = mutableStateOf(false)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val isDeleting = remembered as MutableState<Boolean>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1379755657)
            val store = this.store
            // Kotlin's Boolean or does not short-circuit, so every changedInstance call runs on
            // each pass. The composer records a slot per call, so these calls must keep the same
            // order every time.
            val storeOrZoneChanged = composer.changedInstance(store) or composer.changedInstance(zone)
            val mapsRepository = this.mapsRepository
            val effectKeysChanged = storeOrZoneChanged or composer.changedInstance(mapsRepository)
            var effect = composer.rememberedValue()
            // Example: if only zone is a new instance, effectKeysChanged is true and a new
            // ZoneEffect replaces the remembered one. With all three instances unchanged, the
            // stored effect is reused.
            if (effectKeysChanged || effect === empty) {
                effect = ZoneEffect(store, zone, mapsRepository, null, 3)
                composer.updateRememberedValue(effect)
            }
            val effectBlock = effect as Function1<*, *>
            composer.endReplaceGroup()
            // RunEffect gets the remembered block, so it sees the same instance until store, zone
            // or mapsRepository changes.
            RunEffect(effectBlock, composer, 0)
            // Reading these state values during composition subscribes this content to them, so
            // changing showDeleteDialog, isDeleting or mapState triggers a recomposition.
            val dialogVisible = showDeleteDialog.value
            val title = ResourceStrings.get(TextKey.of("Maps_DeleteZone_Header"))
            // The message is the name of the zone currently selected in mapState, not the name of
            // the zone field.
            val message = mapState.value.selection.zone.name
            val deleting = isDeleting.value
            val deleteText = ResourceStrings.get(TextKey.of("Delete_Button"))
            val cancelText = ResourceStrings.get(TextKey.of("Cancel_Button"))
            composer.startReplaceGroup(1379826090)
            // The cancel and dismiss actions are built only while their slot is empty and are
            // never rebuilt. Each keeps the showDeleteDialog instance from first composition.
            var cancelAction = composer.rememberedValue()
            if (cancelAction === empty) {
                cancelAction = DialogStateAction(7, showDeleteDialog)
                composer.updateRememberedValue(cancelAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onCancelDelete = cancelAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1379775530)
            val zoneOrStoreChanged = composer.changedInstance(zone) or composer.changedInstance(store)
            val analyticsChanged = composer.changedInstance(this.analytics) or zoneOrStoreChanged
            val zoneEvents = this.zoneEvents
            val eventsChanged = analyticsChanged or composer.changedInstance(zoneEvents)
            val scope = this.scope
            // The delete action is rebuilt when any of these inputs changes. onZoneDeleted is
            // compared by equality through changed, and the other inputs by instance.
            val deleteKeysChanged = eventsChanged or composer.changedInstance(scope) or
                composer.changed(onZoneDeleted) or composer.changedInstance(navigator) or
                composer.changedInstance(screenController)
            var deleteAction = composer.rememberedValue()
            if (deleteKeysChanged || deleteAction === empty) {
                val dialogState = this.showDeleteDialog
                val onZoneDeleted = this.onZoneDeleted
                val analytics = this.analytics
                val navigator = this.navigator
                // Receives the dialog state and the remembered isDeleting flag together with
                // navigation, analytics, store and coroutine scope.
                deleteAction = DeleteZoneAction(
                    navigator,
                    onZoneDeleted,
                    analytics,
                    screenController,
                    store,
                    zone,
                    zoneEvents,
                    scope,
                    dialogState,
                    isDeleting
                )
                composer.updateRememberedValue(deleteAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onConfirmDelete = deleteAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1379829194)
            var dismissAction = composer.rememberedValue()
            if (dismissAction === empty) {
                dismissAction = DialogStateAction(8, showDeleteDialog)
                composer.updateRememberedValue(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = dismissAction as () -> Unit
            composer.endReplaceGroup()
            // The dialog reflects showDeleteDialog as read in this pass. Cancel, confirm and
            // dismiss go to the three remembered callbacks, and deleting comes from isDeleting.
            ConfirmationDialog(
                dialogVisible,
                title,
                message,
                deleting,
                cancelText,
                onCancelDelete,
                deleteText,
                onConfirmDelete,
                onDismiss,
                false,
                composer,
                100859904,
                512
            )
            // Closes the column opened by startReusableNode, after all three children have been
            // emitted.
            composer.endNode()
        }
    }
}
