package app.di.definitions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.editing.RoutineEditor
import I7.RoutineSupport

/**
 * The routine sheet in compiled form, as app/navigation9/SheetRoute.kt calls it ([composer],
 * [changed] and the [defaults] mask last; every value is passed): it shows [RoutineSheetContent].
 */
fun RoutineSheet(
    editor: RoutineEditor, support: RoutineSupport, controller: NavController, title: String, content: (Any?, Any?) -> Any?,
    onEvent: (Any?) -> Any?, setSheetState: (Any?) -> Any?, onToggle: () -> Any?, dismissVisible: Boolean,
    onDismissChange: (Any?) -> Any?, onReset: () -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    val body: @Composable () -> Unit = {
        RoutineSheetContent(editor, support, title, content, onEvent, setSheetState, onToggle, dismissVisible, onDismissChange, onReset)
    }
    composer.startReplaceGroup(1830281597)
    composableLambdaInstance(1830281597, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

/**
 * The routine action being edited: the sheet's [title], the action's name, whether the appliance
 * supports it, the [content] handed in, a back row ([onToggle]), a row that opens the sheet
 * ([setSheetState]), the save row ([onEvent] with the action), the delete row ([onReset]) and the
 * dismiss switch ([dismissVisible], [onDismissChange]).
 */
@Composable
fun RoutineSheetContent(
    editor: RoutineEditor,
    support: RoutineSupport,
    title: String,
    content: (Any?, Any?) -> Any?,
    onEvent: (Any?) -> Any?,
    setSheetState: (Any?) -> Any?,
    onToggle: () -> Any?,
    dismissVisible: Boolean,
    onDismissChange: (Any?) -> Any?,
    onReset: () -> Any?,
) {
    val row = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, modifier = Modifier.fillMaxWidth().clickable { onToggle() }.padding(vertical = 8.dp))
        Text(editor.name, modifier = row)
        if (support == RoutineSupport.Unsupported) Text(ResourceStrings.resolve(Keys.of("Routine_Action_Unsupported")), modifier = row)
        content(currentComposer, 0)
        Text(ResourceStrings.resolve(Keys.of("Routine_Action_Edit")), modifier = Modifier.fillMaxWidth().clickable { setSheetState(true) }.padding(vertical = 8.dp))
        Text(ResourceStrings.resolve(Keys.of("Save_Button")), modifier = Modifier.fillMaxWidth().clickable { onEvent(editor) }.padding(vertical = 8.dp))
        Text(ResourceStrings.resolve(Keys.of("Delete_Button")), modifier = Modifier.fillMaxWidth().clickable { onReset() }.padding(vertical = 8.dp))
        Row(modifier = row) {
            Text(ResourceStrings.resolve(Keys.of("Routine_Action_Dismiss")), modifier = Modifier.weight(1f))
            Switch(checked = dismissVisible, onCheckedChange = { onDismissChange(it) })
        }
    }
}
