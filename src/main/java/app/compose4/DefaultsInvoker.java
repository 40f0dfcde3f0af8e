/*
 * Rebuilds a composable call from stored arguments each time Compose restarts its scope with a
 * Composer. Four constructors fill the same eight fields: three fix kind at 2, 1 and 4, and the
 * fourth takes kind from its caller, which is how kinds 0 and 3 are made. What first to fifth hold
 * depends on kind. invoke casts them back to the types that kind's composable expects, so a kind
 * built with the wrong constructor fails with ClassCastException.
 */
package app.compose4;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.api.TextKey;

import app.flow.CommandChannel;

import app.config.ConfigState;

import app.content.ComposableContent;

import app.faq.FaqDetailScreen;

import app.faq.types.FAQDetail;

import app.items.ScreenItems;

import app.layout.ModifierChain;

import app.screens2.ApplianceScreens3;

import app.screens2.HexAndTableUtils;

import app.semantics.SemanticsProps;

import app.state.StateUpdater;

import app.theme.Palette;

import app.ui.components2.ButtonData;

import app.ui11.ErrorHandler;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.List;

/**
 * Restart lambda that calls one of several composables again with its captured arguments;
 * {@code kind} selects the composable.
 */
public final class DefaultsInvoker implements Function2 {
    /**
     * 0 shows the FAQ detail, 1 the error handler, 2 the quantity stepper and 3 the button dialog;
     * 4 and any other value run ScreenItems.render.
     */
    public final int kind;

    /**
     * For kind 1, kind 4 and the general constructor, the parameter named third comes before
     * second, and invoke reads first, third, second in that same order, so each composable gets
     * its arguments in constructor order. Kind 2 stores and reads them as first, second, third.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    /**
     * Compose changed flags for kinds 0 to 3; in the default case it is an ordinary int argument
     * placed before the composer.
     */
    public final int changedBits;
    /**
     * Defaults mask for kinds 0 to 3; in the default case it carries the changed flags instead.
     */
    public final int defaultBits;
    public final Object fifth;

    /**
     * Kind 2: fourth and fifth are both Function0 and reach QuantityStepper as its fifth and sixth
     * arguments.
     */
    public DefaultsInvoker(ModifierChain first, TextKey second, SemanticsProps third,
                           boolean flag, Function0 fourth, Function0 fifth,
                           int changedBits, int defaultBits) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }


    public DefaultsInvoker(String first, String third, String second, List fourth, boolean flag, Function0 fifth, int changedBits, int defaultBits) {
        this.kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }


    public DefaultsInvoker(Palette first, Function0 third, ModifierChain second,
                           boolean flag, StateUpdater fourth, ConfigState fifth,
                           int changedBits, int defaultBits) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }


    /**
     * The only constructor that takes kind as a parameter; case 3 expects the parameter named
     * second to hold a ButtonData array.
     */
    public DefaultsInvoker(boolean flag, Object first, Object third, Object second,
                           Function fourth, Function2 fifth,
                           int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }


    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                // Setting bit 0, which Compose reads as a force flag, keeps the restarted call
                // from skipping, and updateChangedFlags then adjusts the remaining bits. For
                // example, changedBits 0b0110 becomes 0b0111 before that adjustment; cases 1 to 3
                // do the same.
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b000_001);
                FaqDetailScreen.show(
                        flag,
                        (FAQDetail) first,
                        (CommandChannel) third,
                        (TextKey) second,
                        (Function2) fourth,
                        (Function2) fifth,
                        composer,
                        newChanged,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b000_001);
                ErrorHandler.show(
                        (String) first,
                        (String) third,
                        (String) second,
                        (List) fourth,
                        flag,
                        (Function0) fifth,
                        composer,
                        newChanged,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b000_001);
                ApplianceScreens3.QuantityStepper(
                        (ModifierChain) first,
                        (TextKey) second,
                        (SemanticsProps) third,
                        flag,
                        (Function0) fourth,
                        (Function0) fifth,
                        composer,
                        newChanged,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                // A second slot that is not a ButtonData array throws ClassCastException; a null
                // array throws at buttons.length.
                ButtonData[] buttons = (ButtonData[]) second;
                // Each restart passes a fresh copy, so writes the dialog makes to its array never
                // reach the captured one.
                ButtonData[] buttonsCopy = Arrays.copyOf(buttons, buttons.length);
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0b000_001);
                HexAndTableUtils.ShowButtonDialog(
                        flag,
                        (String) first,
                        (String) third,
                        buttonsCopy,
                        (Function0) fourth,
                        (ComposableContent) fifth,
                        composer,
                        newChanged,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                // Here bit 0 goes into defaultBits, because render takes its changed flags after
                // the composer while changedBits is passed unchanged before it. For example,
                // defaultBits 0b100 becomes 0b101.
                int newMeta = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 0b000_001);
                ScreenItems.render(
                        (Palette) first,
                        (Function0) third,
                        (ModifierChain) second,
                        flag,
                        (StateUpdater) fourth,
                        (ConfigState) fifth,
                        changedBits,
                        composer,
                        newMeta
                );
                return Unit.INSTANCE;
            }
        }
    }
}
