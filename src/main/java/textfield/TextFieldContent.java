package textfield;

import app.bundle.PlaceholderVisual;
import app.country.select.ScreenStateUpdater;
import app.remote.ui.ComposeLambda;
import app.ui10.PhoneInputComposables;
import composables.ComposableLambdas;
import kotlin.Unit;
import designtokens.Dimens;
import designtokens.Spacing;
import app.ui11.EmptyCardComposables;
import focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import gestures.GestureModifiers;
import graphics.Color;
import graphics.SolidColor;
import androidx.compose.foundation.interaction.InteractionSource;
import material.TextFieldColors;
import material.TextFieldDefaults;
import runtime.ActionChannel;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import shapes.ColorSet;
import shapes.ColorSetFactory;
import textinput.BooleanFeature;
import textinput.FeatureKey2;
import textinput.TextFieldComposables;
import textstyle.TextStyle2;
import theme.AppTheme;
import care.scheduler.Modifier;
import visual.NoVisualTransformation;
import visual.TextLayoutState;
import visual.VisualTransformation;

/**
 * Content lambda for the text field that reads its captured values on every invoke.
 */
public final class TextFieldContent implements Function2 {
    public final MutableState colorsA;
    public final MutableState colorsB;
    public final MutableState colorsC;
    public final MutableState errorState;
    public final MutableState focusedState;
    public final InteractionSource interaction;
    public final ActionChannel keyboardOptions;
    public final long paddingSize;
    public final String placeholder;
    public final BooleanFeature shape;
    public final boolean singleLine;
    public final long textStyleSize;
    public final TextStyle2 valueStyle;
    public final Modifier modifierOwner;
    public final FocusRequester focusRequester;
    public final String valueText;
    public final Function1 onValueChange;
    public final TextStyle2 hintStyle;
    public final Function1 onFocusChange;
    public final Function1 onDone;
    public final String suffix;
    public final boolean enabledFlag;

    public TextFieldContent(
            long textStyleSize,
            TextStyle2 hintStyle,
            String placeholder,
            Modifier modifierOwner,
            FocusRequester focusRequester,
            long paddingSize,
            String valueText,
            TextStyle2 valueStyle,
            Function1 onValueChange,
            Function1 onFocusChange,
            Function1 onDone,
            boolean singleLine,
            InteractionSource interaction,
            boolean enabledFlag,
            BooleanFeature shape,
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
        // When the low two bits of changed equal 2, no input changed. If the composer is also
        // skipping, the whole body is skipped.
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            TextFieldColors textFieldColors = textFieldDefaults.colors(AppTheme.colors(composer).getPrimary(), textStyleSize, AppTheme.colors(composer).getPrimary(), AppTheme.colors(composer).getPrimary(), Color.UNSPECIFIED, Color.UNSPECIFIED, Color.UNSPECIFIED, AppTheme.colors(composer).getOnSurface(), AppTheme.colors(composer).getSurfaceContainer(), AppTheme.colors(composer).getOutline(), composer, 1736322);
            TextStyle2 resolveDefaults = TextStyle2.resolveDefaults(hintStyle, 0L, 0L, null, null, null, 0L, null, 5, 0L, null, null, 0, 0, 16744447);
            // Every startGroup below needs a matching endGroup(false); unbalanced groups corrupt
            // the composition.
            composer.startReplaceGroup(-37965593);
            long styleColor = resolveDefaults.getColor();
            // 16 marks an unspecified colour, so the field's text colour is used instead
            long textColor = styleColor != 16 ? styleColor : ((Color) textFieldColors.textColor(singleLine, composer).getValue()).value;
            composer.endReplaceGroup();
            // The colour chosen above is merged over the resolved hint style.
            TextStyle2 mergeWith = resolveDefaults.mergeWith(new TextStyle2(textColor, 0, null, null, 0, null, 0, 0, null, null, 16777214));
            composer.startReplaceGroup(-37960240);
            VisualTransformation visualTransformation;
            // PlaceholderVisual is used only when placeholder is empty and colorsA is not true.
            // Otherwise the text is shown without transformation.
            if (placeholder.length() == 0 && !PhoneInputComposables.isTrue(colorsA)) {
                visualTransformation = new PlaceholderVisual(
                        resolveDefaults.mergeWith(
                                new TextStyle2(
                                        AppTheme.colors(composer)
                                                .getPrimary(),
                                        0,
                                        null,
                                        null,
                                        0,
                                        null,
                                        0,
                                        0,
                                        null,
                                        null,
                                        16777214)));
            } else {
                visualTransformation = NoVisualTransformation.INSTANCE;
            }
            composer.endReplaceGroup();
            Modifier modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.ui.platform.a_2.a(modifierOwner, "Edit TextInput"),
                    1.0f);
            float start = ((Spacing) AppTheme.defaults.spacing).getStart();
            // Horizontal padding is start plus end spacing; for example, 16 + 16 gives 32.
            Modifier padding = androidx.compose.foundation.layout.c_2.h(modifier, start + ((Spacing) AppTheme.defaults.spacing).getEnd(), 0.0f, 2);
            Modifier focusModifier = androidx.compose.ui.focus.a_2.b(padding, focusRequester);
            // This local float shadows the field, so the long field is reached through
            // this.paddingSize on the next line.
            float paddingSize = AppTheme.typography(composer).getSpacing().size;
            ColorSet colorSet = ColorSetFactory.create(((Dimens) AppTheme.defaults.dimens).getValue());
            Modifier borderModifier = EmptyCardComposables.borderWithColor(focusModifier, paddingSize, this.paddingSize, colorSet);
            composer.startReplaceGroup(-37930630);
            // The updater is rebuilt when the value, either style or any of the three callbacks
            // change, or on first use. The MutableState arguments are not keys, so swapping one
            // alone does not rebuild it.
            boolean changed = composer.changed(valueText) | composer.changed(valueStyle) | composer.changed(hintStyle);
            boolean changed2 = changed | composer.changed(onValueChange);
            boolean changed3 = changed2 | composer.changed(onFocusChange) | composer.changed(onDone);
            Object rememberedValue = composer.rememberedValue();
            if (changed3 || rememberedValue == ComposerEmpty.INSTANCE) {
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
                composer.updateValue(rememberedValue);
            }
            Function1 onLayout = (Function1) rememberedValue;
            composer.endReplaceGroup();
            Modifier modifier3 = androidx.compose.ui.focus.a_2.d(borderModifier, onLayout);
            composer.startReplaceGroup(-37909374);
            Object rememberedValue2 = composer.rememberedValue();
            // The key input handler is created once for this slot and is never replaced, even if
            // focusRequester changes.
            if (rememberedValue2 == ComposerEmpty.INSTANCE) {
                rememberedValue2 = new ButtonVariant(focusRequester, null);
                composer.updateValue(rememberedValue2);
            }
            Function2 keyInput = (Function2) rememberedValue2;
            composer.endReplaceGroup();
            Modifier modifier2 = GestureModifiers.gestureInput(modifier3, unit, keyInput);
            Modifier backgroundModifier = androidx.compose.foundation.a_2.b(
                    modifier2,
                    ((Color) textFieldColors.containerColor(composer).getValue()).value,
                    ColorSetFactory.create(((Dimens) AppTheme.defaults.dimens).getValue()));
            Modifier decoratedModifier = TextFieldDefaults.decorate(
                    backgroundModifier,
                    singleLine,
                    ((Boolean) focusedState.getValue()).booleanValue(),
                    interaction,
                    textFieldColors,
                    0,
                    0);
            Modifier modifier4 = androidx.compose.foundation.layout.c_2.a(
                    decoratedModifier,
                    TextFieldDefaults.startPadding,
                    TextFieldDefaults.endPadding);
            // colorsC must hold a TextLayoutState, because it is cast here as the field's value.
            TextLayoutState textValue = (TextLayoutState) colorsC.getValue();
            long cursorColor = ((Color) textFieldColors.cursorColor(
                    (Boolean) focusedState.getValue(),
                    composer).getValue()).value;
            SolidColor solidColor = new SolidColor(cursorColor);
            // The second argument is 6 when enabledFlag is set and 1 otherwise.
            FeatureKey2 keyboardOptions = new FeatureKey2(
                    3,
                    enabledFlag ? 6 : 1,
                    115);
            composer.startReplaceGroup(-37880502);
            // Keyed only on valueText and the two callbacks. A change to keyboardOptions,
            // errorState or the other states keeps the old lambda.
            boolean changed4 = composer.changed(valueText) | composer.changed(onValueChange) | composer.changed(onFocusChange);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed4 || rememberedValue3 == ComposerEmpty.INSTANCE) {
                rememberedValue3 = new ComposeLambda(
                        this.keyboardOptions,
                        valueText,
                        onValueChange,
                        onFocusChange,
                        colorsC,
                        errorState,
                        focusedState);
                composer.updateValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            TextFieldComposables.BasicTextField(textValue, (Function1) rememberedValue3, modifier4, singleLine, false, mergeWith, keyboardOptions, shape, true, 0, 0, visualTransformation, null, interaction, solidColor, ComposableLambdas.composableLambda(-1219080332, new TextFieldDecoration(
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
                    errorState), composer), composer, 100663296, 199680);
        } else {
            // Skipping keeps the previous output of this group as it was.
            composer.skipCurrentGroup();
        }
        return unit;
    }
}
