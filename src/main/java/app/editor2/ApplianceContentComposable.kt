/*
 * Lays out the map editor's settings sheet as a full-width column whose content depends on
 * mapEditMode. ZoneEditor stacks three setting items: ComposeScreenLambda, ZoneEditorContent and
 * SettingsContent. RoomCleanEditor stacks two: WheretoCleanContent and RoomCleanSettingsContent.
 * Every other mode leaves the column empty. The caller's state holders and callbacks are passed
 * straight to the child composables, and this function keeps no state of its own.
 */
package app.editor2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.care.cycle.SettingsContent
import app.care.debugmenu.AppState
import app.cleaning.RoomCleanSettingsContent
import app.connectivity2.LabelResolver
import app.feed10.ComposeScreenLambda
import app.map.MapEditMode
import app.appliance.nav.ZoneEditorContent
import androidx.navigation.NavController
import theme.AppTheme
import app.ui.item.SettingItem
import app.ui.item.SettingItemStyle
import app.ui.item.SettingItemType
import app.settings.items.WheretoCleanContent

@Composable
fun ApplianceContentComposable(
    mapEditMode: MapEditMode,
    user: AppState,
    labels: LabelResolver,
    title: String,
    navController: NavController,
    subtitle: String?,
    isEnabled: Boolean,
    viewModel: ActionViewModel,
    setSheetState: (Boolean) -> Unit,
    state: MutableState<*>,
    sheetState: MutableState<*>,
    isRoomEnabled: Boolean,
    onDismiss: () -> Unit,
    count: Int,
) {
    // wrapContentHeight(Alignment.Top) sizes the column to its children and keeps them at the top
    // when the parent offers more height.
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top)) {
        // state, sheetState, title and isEnabled are read only in ZoneEditor, while user,
        // isRoomEnabled, onDismiss and count are read only in RoomCleanEditor.
        when (mapEditMode) {
            MapEditMode.ZoneEditor -> {
                SettingItem(
                    Modifier.padding(bottom = AppTheme.spacing.sectionGap),
                    SettingItemStyle(SettingItemType.Default),
                ) {
                    ComposeScreenLambda(labels, title, navController, subtitle)
                }
                SettingItem(
                    Modifier.padding(bottom = AppTheme.spacing.sectionGap),
                    SettingItemStyle(SettingItemType.Default),
                ) {
                    ZoneEditorContent(labels, isEnabled, viewModel, setSheetState, state)
                }
                // The last item has no bottom padding, so the section gap separates items without
                // trailing after the final one.
                SettingItem(style = SettingItemStyle(SettingItemType.Default)) {
                    SettingsContent(labels, sheetState)
                }
            }

            MapEditMode.RoomCleanEditor -> {
                // An empty rooms list passes null; a null rooms list passes null as
                // firstRoom.
                val firstRoom = user.cleanArea.rooms?.firstOrNull()
                SettingItem(
                    Modifier.padding(bottom = AppTheme.spacing.sectionGap),
                    SettingItemStyle(SettingItemType.Default),
                ) {
                    WheretoCleanContent(labels, firstRoom, isRoomEnabled, navController, subtitle)
                }
                SettingItem(style = SettingItemStyle(SettingItemType.Default)) {
                    RoomCleanSettingsContent(labels, onDismiss, viewModel, setSheetState, count)
                }
            }

            else -> {

            }
        }
    }
}
