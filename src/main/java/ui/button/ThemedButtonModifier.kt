/*
 * Builds the Modifier for a themed, rounded button as a function that takes the receiver Modifier,
 * the Composer and the change flags. It remembers one interaction source, one pressed flag and one
 * PressTracker built from both, and runs the tracker as a launched effect keyed on the source. The
 * chain applies the style's composed modifier, clips to the rounded shape and dims the button when
 * it is disabled. It then paints a colour chosen from the style and the pressed flag, and last
 * makes the result clickable through the same interaction source.
 */
package ui.button

import app.coroutine4.IndexedAction
import app.navigation.ApplianceLambda
import adapters.ComposeBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import interaction.PressTracker
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import theme.AppTheme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
internal class ThemedButtonModifier(
    val radius: Float,
    val style: ThemeVariant,
    val disabled: Boolean,
    val inProgress: Boolean,
    val onClick: () -> Unit
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val modifier = receiver as Modifier
        val composer = composerArg as Composer
        // Each startReplaceGroup below is matched by an endReplaceGroup, and the outermost one
        // closes just before the return.
        composer.startReplaceGroup(2109119666)

        val shape = RoundedCornerShape(Dp(radius))

        composer.startReplaceGroup(-805630847)
        // Remembered slots are read in call order, so reordering these remember blocks would
        // return the wrong cached object.
        val cached = composer.rememberedValue()
        val empty = Composer.Empty
        val interactionSource = (if (cached === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cached) as MutableInteractionSource
        composer.endReplaceGroup()

        // Estado "presionado", alimentado por las interacciones del botón
        var storedPressed = composer.rememberedValue()
        if (storedPressed === empty) {
            storedPressed = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(storedPressed)
        }
        val pressedState = storedPressed as MutableState<Boolean>

        var storedTracker = composer.rememberedValue()
        if (storedTracker === empty) {
            storedTracker = PressTracker(interactionSource, pressedState, null)
            composer.updateRememberedValue(storedTracker)
        }
        // The tracker and the clickable share interactionSource, and that shared source is how
        // presses can reach pressedState.
        ComposeBridge.LaunchedEffect(interactionSource, storedTracker as Function2<Any?, Any?, Any?>, composer, 0)

        val appliedModifier = modifier.composed(factory = ApplianceLambda(18, style, shape) as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
        // Clipping before the background is drawn gives the RectangleShape fill rounded corners.
        val shapedModifier = appliedModifier.clip(shape)
        // Opacidad reducida cuando el botón está deshabilitado
        val alphaModifier = shapedModifier.alpha(if (disabled) 0.4f else 1.0f)
        // Reading the state here makes this composition run again when the pressed flag changes,
        // which recolours the button.
        val isPressed = pressedState.value

        composer.startReplaceGroup(-1058040228)
        val buttonColor = when (style) {
            ThemeVariant.LIGHT -> if (isPressed) Color.White.copy(alpha = 0.8f) else Color.White
            ThemeVariant.DARK -> {
                val darkColor = Color(4279440148L)
                if (isPressed) darkColor.copy(alpha = 0.8f) else darkColor
            }
            // Outlined buttons are transparent at rest and take the theme's pressed colour only
            // while they are held.
            ThemeVariant.OUTLINED -> if (isPressed) AppTheme.colors(composer).pressedColor() else Color.Transparent
        }
        composer.endReplaceGroup()

        val backgroundModifier = alphaModifier.background(buttonColor, RectangleShape)

        // inProgress blocks clicks without dimming the button: disabled=false with inProgress=true
        // gives alpha 1.0 but no click.
        val clickEnabled = !disabled && !inProgress

        composer.startReplaceGroup(-805614533)
        // The click wrapper is rebuilt whenever onClick changes, so an old callback is not kept.
        val finalClickAction = composer.changed(onClick)
        var rememberAction = composer.rememberedValue()
        if (finalClickAction || rememberAction === empty) {
            rememberAction = IndexedAction(18, onClick)
            composer.updateRememberedValue(rememberAction)
        }
        val clickable = rememberAction as () -> Unit
        composer.endReplaceGroup()

        val result = backgroundModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = clickEnabled,
            onClick = clickable
        )

        composer.endReplaceGroup()
        return result
    }
}
