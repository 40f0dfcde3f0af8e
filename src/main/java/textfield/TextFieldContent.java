/*
 * Composes one styled text input. It takes its colours from the app theme and builds a modifier
 * chain for width, height, test tag, focus, border, focus events, pointer input, background,
 * indicator line and minimum size. It then renders BasicTextField with a remembered decoration
 * lambda. The MutableState fields colorsA, colorsB, colorsC, focusedState and errorState are
 * handed to the remembered focus handler, the value-change handler and the decoration. colorsC
 * supplies the TextFieldValue that is shown. When Compose reports that the call can be skipped,
 * the whole body is bypassed.
 */
package textfield;

import app.bundle.PlaceholderVisual;
import app.country.select.ScreenStateUpdater;
import app.remote.ui.ComposeLambda;
import app.ui10.PhoneInputComposables;
import textfield.compiled.ComposableLambdaKt;
import kotlin.Unit;
import tokens.Dimens;
import app.theme.tokens.Spacing;
import app.ui11.EmptyCardComposables;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import adapters.ComposeBridge;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import runtime.ActionChannel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.TextStyle;
import theme.AppTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import textfield.compiled.TextFieldDecoration;

public final class TextFieldContent implements Function2 {
    /**
     * Read through PhoneInputComposables.isTrue; when it is true, the placeholder transformation
     * is not applied.
     */
    public final MutableState colorsA;
    public final MutableState colorsB;
    /**
     * Holds the TextFieldValue that BasicTextField displays; it is also passed to both handlers
     * and the decoration.
     */
    public final MutableState colorsC;
    public final MutableState errorState;
    /**
     * Boolean focus state; it drives the indicator line and the cursor colour, and is shared with
     * the handlers.
     */
    public final MutableState focusedState;
    public final InteractionSource interaction;
    /**
     * Used only when building the remembered ComposeLambda value-change handler; the local
     * keyboardOptions inside invoke is a different value.
     */
    public final ActionChannel keyboardOptions;
    /**
     * Passed to borderWithColor right after the border width; it is not used as padding anywhere
     * in this code.
     */
    public final long paddingSize;
    public final String placeholder;
    /**
     * Despite its name, this is handed to BasicTextField as its KeyboardActions.
     */
    public final KeyboardActions shape;
    public final boolean singleLine;
    /**
     * Passed as the second argument to textFieldColors, between two primary colours.
     */
    public final long textStyleSize;
    public final TextStyle valueStyle;
    public final Modifier modifierOwner;
    public final FocusRequester focusRequester;
    public final String valueText;
    public final Function1 onValueChange;
    public final TextStyle hintStyle;
    public final Function1 onFocusChange;
    public final Function1 onDone;
    public final String suffix;
    public final boolean enabledFlag;

    public TextFieldContent(
            long textStyleSize,
            TextStyle hintStyle,
            String placeholder,
            Modifier modifierOwner,
            FocusRequester focusRequester,
            long paddingSize,
            String valueText,
            TextStyle valueStyle,
            Function1 onValueChange,
            Function1 onFocusChange,
            Function1 onDone,
            boolean singleLine,
            InteractionSource interaction,
            boolean enabledFlag,
            KeyboardActions shape,
            MutableState colorsA,
            MutableState colorsB,
            MutableState colorsC,
            MutableState focusedState,
            ActionChannel keyboardOptions,
            MutableState errorState,
            String suffix) {
        this.hintStyle = hintStyle;
        this.textStyleSize = textStyleSize;
        this.placeholder = placeholder;
        this.modifierOwner = modifierOwner;
        this.focusRequester = focusRequester;
        this.paddingSize = paddingSize;
        this.valueText = valueText;
        this.valueStyle = valueStyle;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onDone = onDone;
        this.singleLine = singleLine;
        this.interaction = interaction;
        this.enabledFlag = enabledFlag;
        this.shape = shape;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.colorsC = colorsC;
        this.focusedState = focusedState;
        this.keyboardOptions = keyboardOptions;
        this.errorState = errorState;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        Unit unit = Unit.INSTANCE;
        // Composition is skipped only when the low two bits of the changed value equal 2 and the
        // composer allows skipping; for example, 6 & 3 is 2, so 6 skips if getSkipping is true,
        // while 5 & 3 is 1, so 5 always composes.
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            TextFieldColors textFieldColors = ComposeBridge.textFieldColors(AppTheme.colors(composer).getPrimary(), textStyleSize, AppTheme.colors(composer).getPrimary(), AppTheme.colors(composer).getPrimary(), 16L, 16L, 16L, AppTheme.colors(composer).getOnSurface(), AppTheme.colors(composer).getSurfaceContainer(), AppTheme.colors(composer).getOutline(), composer);
            TextStyle resolveDefaults = ComposeBridge.merge(hintStyle, 5);
            // Each replace group brackets one conditional or remembered block so Compose can match
            // its slots across recompositions; the group keys must stay distinct.
            composer.startReplaceGroup(-37965593);
            long styleColor = ComposeBridge.color(resolveDefaults);
            // 16 marks an unspecified colour, so the field's text colour is used instead
            long textColor = styleColor != 16 ? styleColor : ComposeBridge.unboxColor(textFieldColors.textColor(singleLine, composer, 0).getValue());
            composer.endReplaceGroup();
            // mergeWith is the text style of the field: the resolved hint style with the chosen
            // text colour applied over it.
            TextStyle mergeWith = resolveDefaults.merge(ComposeBridge.TextStyle(textColor));
            composer.startReplaceGroup(-37960240);
            VisualTransformation visualTransformation;
            // The placeholder transformation, tinted with the primary colour, applies only when
            // placeholder is empty and colorsA is not true; otherwise the text is shown as is.
            if (placeholder.length() == 0 && !PhoneInputComposables.isTrue(colorsA)) {
                visualTransformation = new PlaceholderVisual(
                        resolveDefaults.merge(
                                ComposeBridge.TextStyle(
                                        AppTheme.colors(composer)
                                                .getPrimary())));
            } else {
                visualTransformation = VisualTransformation.Companion.getNone();
            }
            composer.endReplaceGroup();
            // The test tag names this node for test lookups, so renaming it changes what those
            // lookups find.
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    androidx.compose.ui.platform.TestTagKt.testTag(modifierOwner, "Edit TextInput"),
                    1.0f);
            float start = ((Spacing) AppTheme.defaults.spacing).getStart();
            // The minimum height is the theme's start spacing plus its end spacing, with NaN
            // passed as the upper bound.
            Modifier padding = ComposeBridge.heightIn(modifier, start + ((Spacing) AppTheme.defaults.spacing).getEnd(), Float.NaN);
            Modifier focusModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(padding, focusRequester);
            // This local float shadows the field of the same name; the field's long value is the
            // next argument.
            float paddingSize = TextFieldBorders.width();
            RoundedCornerShape colorSet = ComposeBridge.RoundedCornerShape(((Dimens) AppTheme.defaults.dimens).getValue());
            Modifier borderModifier = EmptyCardComposables.borderWithColor(focusModifier, paddingSize, this.paddingSize, colorSet);
            composer.startReplaceGroup(-37930630);
            // The focus handler is rebuilt when any captured input changes or nothing is
            // remembered yet; otherwise the cached instance is reused, so the onFocusEvent
            // modifier stays the same object.
            boolean changed = composer.changed(valueText) | composer.changed(valueStyle) | composer.changed(hintStyle);
            boolean changed2 = changed | composer.changed(onValueChange);
            boolean changed3 = changed2 | composer.changed(onFocusChange) | composer.changed(onDone);
            Object rememberedValue = composer.rememberedValue();
            if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ScreenStateUpdater(
                        valueText,
                        valueStyle,
                        hintStyle,
                        onValueChange,
                        onFocusChange,
                        onDone,
                        colorsA,
                        colorsB,
                        colorsC,
                        focusedState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onLayout = (Function1) rememberedValue;
            composer.endReplaceGroup();
            Modifier modifier3 = androidx.compose.ui.focus.FocusEventModifierKt.onFocusEvent(borderModifier, onLayout);
            composer.startReplaceGroup(-37909374);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                // Remembered with no change keys, so it keeps the focusRequester from the first
                // composition even if a later composition passes a different one.
                rememberedValue2 = new ButtonVariant(focusRequester, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 keyInput = (Function2) rememberedValue2;
            composer.endReplaceGroup();
            // Keying pointerInput on Unit keeps its coroutine running across recompositions
            // instead of restarting it each time.
            Modifier modifier2 = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(modifier3, unit, keyInput);
            Modifier backgroundModifier = ComposeBridge.background(
                    modifier2,
                    ComposeBridge.unboxColor(textFieldColors.backgroundColor(singleLine, composer, 0).getValue()),
                    ComposeBridge.RoundedCornerShape(((Dimens) AppTheme.defaults.dimens).getValue()));
            Modifier decoratedModifier = ComposeBridge.indicatorLine(
                    backgroundModifier,
                    singleLine,
                    ((Boolean) focusedState.getValue()).booleanValue(),
                    interaction,
                    textFieldColors,
                    0,
                    0);
            Modifier modifier4 = ComposeBridge.defaultMinSize(
                    decoratedModifier,
                    ComposeBridge.textFieldMinWidth(),
                    ComposeBridge.textFieldMinHeight());
            // The field shows colorsC's value, not valueText; valueText reaches the field only
            // through the handlers and the decoration.
            TextFieldValue textValue = (TextFieldValue) colorsC.getValue();
            long cursorColor = ComposeBridge.unboxColor(textFieldColors.cursorColor(
                    (Boolean) focusedState.getValue(),
                    composer, 0).getValue());
            androidx.compose.ui.graphics.SolidColor solidColor = ComposeBridge.SolidColor(cursorColor);
            KeyboardOptions keyboardOptions = ComposeBridge.KeyboardOptions(
                    3,
                    enabledFlag ? 6 : 1);
            composer.startReplaceGroup(-37880502);
            // Unlike the focus handler, this handler is keyed only on valueText and the two
            // callbacks; a new keyboardOptions channel or new state objects alone do not rebuild
            // it.
            boolean changed4 = composer.changed(valueText) | composer.changed(onValueChange) | composer.changed(onFocusChange);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed4 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new ComposeLambda(
                        this.keyboardOptions,
                        valueText,
                        onValueChange,
                        onFocusChange,
                        colorsC,
                        errorState,
                        focusedState);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            // The decoration lambda is remembered under a fixed key and receives the shared
            // states, placeholder, suffix and callbacks, so it draws around the inner field using
            // the same state the handlers see.
            BasicTextFieldKt.BasicTextField(textValue, (Function1) rememberedValue3, modifier4, singleLine, false, mergeWith, keyboardOptions, shape, true, 0, 0, visualTransformation, null, (androidx.compose.foundation.interaction.MutableInteractionSource) interaction, solidColor, ComposableLambdaKt.rememberComposableLambda(-1219080332, true, new TextFieldDecoration(
                    valueText,
                    singleLine,
                    visualTransformation,
                    interaction,
                    textFieldColors,
                    focusedState,
                    colorsC,
                    colorsA,
                    suffix,
                    colorsB,
                    placeholder,
                    onValueChange,
                    onFocusChange,
                    errorState), composer, 54), composer, 100663296, 199680, 0);
        } else {
            // Skipping is allowed and the low bits equal 2, so the previous output of this group
            // is kept.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
