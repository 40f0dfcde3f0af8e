/*
 * Composables for an intro sheet that pops the navigation back stack and for a zone-overlay
 * indicator chosen by hob settings. Small Modifier helpers handle focus clearing, item pointer
 * input, bounds tracking and list reordering, and a Gson helper turns a JSON object into an
 * ActionEvent.Position. The composables get their text from a LabelResolver and the overlay
 * resolver from Koin. The helpers share no state and can be called in any order.
 */
package app.assisted

import app.api.textKey
import app.ui11.LabelSemantics2 as LabelSemantics
import app.connectivity2.LabelResolver
import app.ui5.NoInsets.INSTANCE as NoInsets
import Pu.SheetPanel
import topbar.ActionHandler
import theme.AppTheme
import drag.ItemPointerHandler
import drag.ItemSpec
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dragdrop.DragDropState
import org.burnoutcrew.reorderable.reorderable
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.mapping2.HobOverlayResolver
import h9.HobSettings
import i9.HobZoneStatus
import com.datadog.android.rum.model.ActionEvent
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.ui10.HobZoneOverlay
import app.ui10.PenguinHobZoneOverlay
import app.ui10.TokenImage
import app.ui11.AppText
import screen.ClearFocusGesture

@Composable
fun CookingNavScreen(
    navController: NavController,
    labelResolver: LabelResolver = koinInject(),
) {
    // The back action pops the nav controller's stack, NoInsets is passed as the insets, and the
    // intro column is the panel's content.
    SheetPanel(
        navigationAction = ActionHandler(navController::popBackStack),
        insets = NoInsets,
        content = { IntroContent(labelResolver) }
    )
}

@Composable
fun IntroContent(labelResolver: LabelResolver) {
    Column {
        TokenImage("OV_AccessMenu", null)
        // remember has no keys, so the header is resolved on first composition and kept even if
        // labelResolver changes later; the same string feeds both the text and its semantics.
        val assistedHeaderText = remember {
            labelResolver.getString(textKey("Assisted_Header"))
        }
        // clearAndSetSemantics drops the text's own semantics and uses the block built from the
        // header string, which is remembered once like the string.
        AppText(
            modifier = Modifier
                .padding(
                    top = AppTheme.spacing.headerTopMargin,
                    start = AppTheme.spacing.horizontalMargin,
                    end = AppTheme.spacing.horizontalMargin
                )
                .clearAndSetSemantics(remember { LabelSemantics(assistedHeaderText, 10) }),
            text = assistedHeaderText,
            style = AppTheme.typography.titleStyle,
            color = AppTheme.colors.primaryTextColor
        )
        // resolveKey can return null, and orEmpty turns that into an empty paragraph instead of
        // passing null.
        AppText(
            modifier = Modifier.padding(
                top = AppTheme.spacing.paragraphSpacing,
                start = AppTheme.spacing.horizontalMargin,
                end = AppTheme.spacing.horizontalMargin
            ),
            text = labelResolver.resolveKey("WelveVia_Intro").orEmpty(),
            style = AppTheme.typography.bodyStyle,
            color = AppTheme.colors.secondaryTextColor
        )
        // The disclaimer is formatted with the resolved appliance button label as its argument.
        AppText(
            modifier = Modifier.padding(
                top = AppTheme.spacing.paragraphSpacing,
                start = AppTheme.spacing.horizontalMargin,
                end = AppTheme.spacing.horizontalMargin
            ),
            text = labelResolver.format(
                textKey("CookingAssistant_Disclaimer"),
                labelResolver.getString(textKey("WelveVia_ApplianceButton"))
            ),
            style = AppTheme.typography.captionStyle,
            color = AppTheme.colors.secondaryTextColor
        )
    }
}

@Composable
fun ApplianceIndicator(padding: Float, state: HobZoneStatus?) {
    if (state == null) return
    val hobSettings = state.hobSettings
    // Resolved from the global Koin context with hobSettings as the parameter on every composition
    // that reaches here; the result is not remembered.
    val overlayResolver: HobOverlayResolver =
        GlobalContext.get().get { parametersOf(hobSettings) }
    // Only the standard layout and the PENGUIN model have zone overlays.
    if (hobSettings.isStandardLayout()) {
        HobZoneOverlay(padding, state, overlayResolver, ::isOverlayVisible)
    } else if (hobSettings == HobSettings.PENGUIN) {
        PenguinHobZoneOverlay(padding, state, overlayResolver, ::isOverlayVisible)
    }
}

/**
 * Maps visibility to alpha: a visible overlay gets 0.6, and a hidden one gets 0, which is fully
 * transparent.
 */
private fun isOverlayVisible(visible: Boolean): Float =
    if (visible) 0.6f else 0f

/**
 * Both x and y are required longs, for example {"x": 3, "y": 7} gives ActionEvent.Position(3, 7).
 */
fun parsePosition(jsonObject: JsonObject): ActionEvent.Position {
    // A missing key makes get return null, so .asLong throws NullPointerException; a string such
    // as "a" throws NumberFormatException. Both become a JsonParseException that keeps the cause.
    // A fraction such as 3.5 is truncated to 3 instead of being rejected.
    try {
        val x = jsonObject.get("x").asLong
        val y = jsonObject.get("y").asLong
        return ActionEvent.Position(x, y)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Position", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Position", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Position", e)
    }
}

/**
 * Must run in composition because it reads the focus manager and keyboard controller from
 * composition locals. The gesture object is remembered against those two and onTap, so it is
 * rebuilt only when one of them changes.
 */
@Composable
fun Modifier.clearFocusOnTap(onTap: (() -> Unit)? = null): Modifier {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    return pointerInput(
        Unit,
        remember(focusManager, keyboardController, onTap) {
            ClearFocusGesture(focusManager, keyboardController, onTap, null)
        }
    )
}

/**
 * then appends the pointer input after the existing chain; each call makes a new
 * ItemPointerHandler, and pointerInput is keyed on Unit.
 */
fun Modifier.itemPointerInput(state: ItemSpec): Modifier =
    then(Modifier.pointerInput(Unit, ItemPointerHandler(state, null)))

/**
 * Keeps the bounds of the modified layout (in the root's coordinates) in [bounds] as it is placed,
 * for an overlay drawn over it; without a holder the bounds are remembered here.
 */
@Composable
fun Modifier.rememberOverlayBounds(bounds: androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Rect?>? = null): Modifier {
    val holder = bounds ?: remember { androidx.compose.runtime.mutableStateOf<androidx.compose.ui.geometry.Rect?>(null) }
    // onGloballyPositioned fires whenever the layout's global position changes, so the holder
    // follows later moves and resizes as well as the first placement.
    return then(
        Modifier.onGloballyPositioned { coordinates -> holder.value = coordinates.boundsInRoot() },
    )
}

/**
 * Lets the rows of the list that [state] tracks be dragged into a new order (the reorderable
 * library's list modifier), as app.lorlator.ListBodyLambda puts it on its room list.
 */
fun applyOverlayState(modifier: Modifier, state: DragDropState): Modifier = modifier.reorderable(state.reorderState)
