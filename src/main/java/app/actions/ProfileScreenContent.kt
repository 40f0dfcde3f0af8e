package app.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import app.map.cleaning.FloorMaterial
import app.map.cleaning.SetFloorMaterialAction
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body of the edit-floor-material screen: the field over [floorMaterial] (the room's floor
 * material, [material] when the screen opened; the map command takes it as a free string) and the
 * save button, usable once it changed; saving sends the material of the chosen room of the robot
 * [category] (the screen's route argument) and leaves the screen when done, or shows the error
 * snackbar when the robot refuses it.
 */
@Composable
fun ProfileScreenContent(
    labels: LabelResolver,
    material: String,
    actionViewModel: ActionViewModel,
    category: String,
    coroutineScope: CoroutineScope,
    snackbarState: SnackbarController,
    navController: NavController,
    floorMaterial: MutableState<String>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = floorMaterial.value,
            onValueChange = { floorMaterial.value = it },
            singleLine = true,
            label = { Text(labels.getString("Map_EditFloorMaterial")) },
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            enabled = floorMaterial.value.isNotBlank() && floorMaterial.value != material,
            onClick = {
                actionViewModel.dispatch(
                    SetFloorMaterialAction(category, FloorMaterial(floorMaterial.value.trim())) { inFlight, done ->
                        when {
                            done -> coroutineScope.launch { navController.popBackStack() }
                            !inFlight -> snackbarState.showSnackbar(LogLevel2.ERROR, labels.getString("Error_SomethingWentWrong_Title"))
                        }
                    }
                )
            },
        ) {
            Text(labels.getString("Save_Button"))
        }
    }
}
