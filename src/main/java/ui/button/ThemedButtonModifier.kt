package ui.button

import actions.ClickAction
import actions.SuspendAction
import actions.TriFunction
import app.coroutine4.IndexedAction
import app.navigation.ApplianceLambda
import drawing.AlphaModifiers
import drawing.ClipModifiers
import drawing.ColorFactory
import graphics.BasicShapes
import graphics.Colors
import interaction.InteractionState
import interaction.PressTracker
import androidx.compose.ui.Modifier
import modifier.ModifierBlocks
import remember.interaction.InteractionStates
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.StateFactory
import shapes.RoundedShapes
import theme.AppTheme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
internal class ThemedButtonModifier(
    val radius: Float,
    val style: ThemeVariant,
    val disabled: Boolean,
    val inProgress: Boolean,
    val onClick: ClickAction
) : TriFunction {

    /**
     * Composer groups must open and close in the same order on every call, so every
     * startReplaceGroup here has an endGroup before returning.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val modifier = receiver as Modifier
        val composer = composerArg as Composer
        composer.startReplaceGroup(2109119666)

        val shape = RoundedShapes.of(radius)

        composer.startReplaceGroup(-805630847)
        val cached = composer.rememberedValue()
        val empty = Composer.Empty
        // The interaction source is created once and then reused, so the press tracker and the
        // click handler share one stream of interactions.
        val interactionSource = (if (cached === empty) InteractionStates.create(composer) else cached) as InteractionState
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
        // Keyed on the interaction source, so the tracker keeps running across recompositions and
        // updates pressedState as presses start and end.
        StateFactory.launchedEffect(storedTracker as SuspendAction, interactionSource, composer)

        val appliedModifier = ModifierBlocks.withBlock(modifier, ApplianceLambda(18, style, shape))
        val shapedModifier = ClipModifiers.clip(appliedModifier, shape)
        // Opacidad reducida cuando el botón está deshabilitado
        val alphaModifier = AlphaModifiers.alpha(shapedModifier, if (disabled) 0.4f else 1.0f)
        // Reading the state here makes a press change recompose and recolour the button.
        val isPressed = pressedState.value

        composer.startReplaceGroup(-1058040228)
        val buttonColor = when (style) {
            ThemeVariant.LIGHT -> if (isPressed) Colors.withAlpha(0.8f, Colors.white) else Colors.white
            ThemeVariant.DARK -> {
                val darkColor = ColorFactory.fromArgb(4279440148L)
                if (isPressed) Colors.withAlpha(0.8f, darkColor) else darkColor
            }
            // An outlined button has no fill until it is pressed.
            ThemeVariant.OUTLINED -> if (isPressed) AppTheme.colors(composer).pressedColor() else Colors.transparent
        }
        composer.endReplaceGroup()

        val backgroundModifier = androidx.compose.foundation.a_2.b(alphaModifier, buttonColor, BasicShapes.rectangle)

        // A button in progress stays fully opaque but ignores clicks, like a disabled one.
        val clickEnabled = !disabled && !inProgress

        composer.startReplaceGroup(-805614533)
        val finalClickAction = composer.changed(onClick)
        var rememberAction = composer.rememberedValue()
        // The wrapper is rebuilt only when onClick changes, so the clickable modifier keeps a
        // stable action between recompositions.
        if (finalClickAction || rememberAction === empty) {
            rememberAction = IndexedAction(18, onClick)
            composer.updateRememberedValue(rememberAction)
        }
        val clickable = rememberAction as ClickAction
        composer.endReplaceGroup()

        val result = androidx.compose.foundation.a_2.d(
            backgroundModifier,
            interactionSource,
            null,
            clickEnabled,
            null,
            clickable,
            24
        )

        composer.endReplaceGroup()
        return result
    }
}
