/*
 * Captures the arguments of one of five composables so that call can be run again. A constructor
 * stores up to six objects, two ints and the opcode. invoke, given the Composer and an Integer,
 * casts the objects back and calls the chosen composable with the composer and a flags value, then
 * returns Unit. Which int is the changed mask depends on the opcode: opcode 1 uses secondInt, and
 * every other opcode uses firstInt.
 */
package app.lambdas;

import androidx.compose.ui.graphics.Color;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.AccountAlertState;
import app.actions2.ActionViewModel;
import app.airpurifier.ui.Zone;
import app.api.TextKey;
import app.chart2.VerticalPosition;
import app.connectivity2.LabelResolver;
import app.provisioning.ui.ProvisioningInstructions;
import app.screens2.AirQualityComponents;
import app.screens2.MelroZaKt;
import app.screens2.ScreenHelpers;
import app.setup.ProgressState;
import app.ui10.ColdStorageSection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wellbeing.ListItemState;
import wellbeing.SensorValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;

/**
 * Restartable composable lambda; {@code $opcode} selects which composable is invoked again
 * with the captured arguments.
 */
public final class CallLambda implements Function2 {
    /**
     * 0 MeasurementRow, 1 showMapsContent, 2 AddApplianceLayout, 3 TitleCaption; 4 and any other
     * value take the default branch to SectionHeader.
     */
    public final int $opcode;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * For opcode 1 this is an ordinary int argument passed straight through; for all other opcodes
     * it is the mask that invoke ORs with 1.
     */
    public final int firstInt;
    /**
     * For opcode 1 this is the changed mask; otherwise it is passed unchanged as the composable's
     * final int argument.
     */
    public final int secondInt;

    /**
     * Opcode 4 (SectionHeader): the first String goes into third and the second into second, and
     * invoke passes them back in that same order, so the field names do not follow argument
     * position.
     */
    public CallLambda(Modifier first, String third, String second, String fourth, String fifth, ProgressState sixth, int firstInt, int secondInt) {
        this.$opcode = 4;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public CallLambda(Modifier first, SensorValue second, Zone fourth, TextKey fifth, String third, Function1 sixth, int firstInt, int secondInt) {
        this.$opcode = 0;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Opcode 1 (showMapsContent): firstInt is the composable's third argument and secondInt is the
     * changed mask.
     */
    public CallLambda(AccountAlertState first, ListItemState second, int firstInt, List fourth, LabelResolver fifth, ActionViewModel third, NavController sixth, int secondInt) {
        this.$opcode = 1;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.secondInt = secondInt;
    }

    /**
     * Takes the opcode from the caller without checking it; its slots suit opcodes 2 and 3, whose
     * composables read first, second and fifth as different types. A mismatched opcode surfaces
     * only in invoke, as a ClassCastException.
     */
    public CallLambda(Object first, Object second, String third, String fourth, Object fifth, String sixth, int firstInt, int secondInt, int opcode) {
        this.$opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$opcode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The cast of p2 above throws ClassCastException for a non-Integer and
                // NullPointerException for null. ORing 1 sets the low bit of the mask (6 becomes
                // 7) before updateChangedFlags adjusts it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                AirQualityComponents.MeasurementRow((Modifier) this.first, (SensorValue) this.second, (Zone) this.fourth, (TextKey) this.fifth, (String) this.third, (Function1) this.sixth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here secondInt is the mask because showMapsContent takes no trailing int after
                // the flags, so firstInt travels as an ordinary argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                ScreenHelpers.showMapsContent((AccountAlertState) this.first, (ListItemState) this.second, this.firstInt, (List) this.fourth, (LabelResolver) this.fifth, (ActionViewModel) this.third, (NavController) this.sixth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // AddApplianceLayout is reached through the ProvisioningInstructions singleton,
                // and the four Strings are passed in field order, third to sixth.
                ProvisioningInstructions.INSTANCE.AddApplianceLayout((Function0) this.first, (Function0) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                MelroZaKt.TitleCaption((Modifier) this.first, (VerticalPosition) this.second, (String) this.third, (String) this.fourth, (Color) this.fifth, (String) this.sixth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            // Also reached by any opcode that has no case of its own, such as 5 or -1.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ColdStorageSection.Companion.SectionHeader((Modifier) this.first, (String) this.third, (String) this.second, (String) this.fourth, (String) this.fifth, (ProgressState) this.sixth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }
}
