/*
 * Holds Compose screens for tank settings and a save/cancel page, plus a gesture modifier and a
 * JSON parser for Frustration. TankSettingsScreen collects view state from the Pelrovo view model,
 * passes its isConfigured flag to the panel, and hands tank side and detergent mode to
 * TankSettingsContent. SaveCancelScaffold keeps one remembered SaveCancelState whose enabled flag
 * drives both of its buttons. parseFrustration reads the "type" array into a Frustration and
 * rethrows the listed parse failures as JsonParseException.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.pelrovo.ui2.PelrovoStateViewModel
import ui.button.StableButtonData2 as StableButtonData
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.ui11.AppText
import app.screens2.HorizontalSpacer
import controls.Toggle as SettingRowContent
import gestures.GestureState
import com.datadog.android.rum.model.ActionEvent.Frustration
import com.datadog.android.rum.model.ActionEvent.Type as FrustrationType
import navigation.onStop
import org.koin.androidx.compose.koinViewModel
import app.ui5.FullPanel
import panel.PanelPadding
import savecancel.SaveCancelState
import scaffold.FloorplannerScaffold
import app.galrora.DetergentMode
import app.galrora.TankSide
import theme.AppTheme
import viewstate.collectViewState

/**
 * Tank and settings UI screens.
 */
object TankScreens {

    /**
     * The view model comes from Koin unless a caller passes one.
     */
    @Composable
    fun TankSettingsScreen(
        navController: NavController,
        tankType: TankSide,
        pelrovoMode: DetergentMode,
        viewModel: PelrovoStateViewModel = koinViewModel()
    ) {
        val flowState = collectViewState(viewModel)

        // Gives the panel its own semantics node without merging descendant semantics into it.
        val modifier = Modifier.semantics(mergeDescendants = false) { }
        val spacing = AppTheme.values.spacing.small
        // The same small theme spacing pads all four sides of the content.
        FullPanel(
            modifier = modifier,
            scrollable = true,
            isConfigured = flowState.value.isConfigured,
            onBack = onStop(navController::popBackStack, null),
            contentPadding = PanelPadding(PaddingValues(spacing, spacing, spacing, spacing)),
            content = { TankSettingsContent(tankType, pelrovoMode) }
        )
    }

    @Composable
    fun SwitchSettingRow(modifier: Modifier, checked: Boolean, text: String, onCheckedChange: (Boolean) -> Unit) {
        // The toggle comes first, then the label, with 4 dp on each side of the label; items are
        // centred vertically.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange is forwarded as given, so the caller owns the checked state.
            SettingRowContent(checked = checked, onCheckedChange = onCheckedChange)
            HorizontalSpacer(4.dp)
            AppText(
                text = text,
                style = AppTheme.values.typography.body,
                color = AppTheme.colors.secondaryText
            )
            HorizontalSpacer(4.dp)
        }
    }

    @JvmStatic
    @Composable
    fun SaveCancelScaffold(navController: NavController) {
        val context = LocalContext.current
        // Remembered across recompositions; both buttons read its enabled flag, so they are
        // enabled or disabled together.
        val state = remember { mutableStateOf(SaveCancelState(true, false)) }

        val cancelButton = StableButtonData(
            text = "Cancel",
            enabled = state.value.enabled,
            onClick = { onCancelClick(context) }
        )

        val saveButton = StableButtonData(
            text = "Save",
            enabled = state.value.enabled,
            onClick = { onSaveClick(context) }
        )

        // The buttons and the shared state go to SaveCancelButtons, and the back icon uses the
        // same NavController.
        FloorplannerScaffold(
            navController = navController,
            navigationIcon = { BackButton(navController) },
            content = { SaveCancelButtons(cancelButton, saveButton, state) }
        )
    }

    /**
     * Adds pointer input handling driven by [state].
     */
    fun Modifier.withState(state: GestureState): Modifier {
        // pointerInput is keyed on Unit, so gesture detection keeps running across recompositions
        // with the state it started with.
        return this.then(
            Modifier.pointerInput(Unit) { detectGestures(state) }
        )
    }

    /**
     * Parses a [Frustration] from its JSON form.
     */
    fun parseFrustration(jsonObject: JsonObject): Frustration {
        try {
            // "type" must be a JSON array; each element is read as a string and converted in
            // order.
            val jsonArray = jsonObject.get("type").asJsonArray
            val type = ArrayList<FrustrationType>(jsonArray.size())
            for (element in jsonArray) {
                type.add(FrustrationType.fromJson(element.asString))
            }
            return Frustration(type)
        } catch (e: IllegalStateException) {
            // All three caught failures become a JsonParseException with the same message, keeping
            // the cause.
            throw JsonParseException("Unable to parse json into type Frustration", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Frustration", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Frustration", e)
        }
    }
}
