/*
 * Compose restart callback shared by three composables, one per constructor: a mode selection
 * dialog, a provisioning primary button and an appliance tag list. Each constructor fixes variant
 * and packs its arguments into generic fields, and invoke casts them back to the types that
 * constructor stored before calling the matching function with the Composer it receives.
 */
package app.settings.items;

import app.actions2.ActionViewModel;

import app.appliance.model.ApplianceType;

import app.provisioning.ui.ProvisioningInstructions;

import app.taglist.TagListData;
import app.chart2.VerticalPosition;

import app.map.ConnectionState;

import app.tagstyle.TagBackground;

import app.screens2.MelroZaKt;
import app.screens2.RemoteScreensKt;

import app.setup.ButtonVariant;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CleanSettingsContent implements Function2 {
    /**
     * Set only by the constructors: 0 for the list and ApplianceType form, 1 for the ButtonVariant
     * form, 2 for the tag list form; invoke routes any value other than 0 and 1 to the tag list.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Holds an ApplianceType, a ButtonVariant or a TagBackground depending on variant.
     */
    public final Enum kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object third;
    public final Object fourth;
    /**
     * The two ints swap roles: variant 0 passes firstNumber as a plain argument and uses
     * secondNumber as the changed mask, while variants 1 and 2 use firstNumber as the mask and
     * pass secondNumber as the last argument.
     */
    public final int firstNumber;
    public final int secondNumber;

    public CleanSettingsContent(List list, String str, ApplianceType applianceType, int i, ConnectionState connectionState, ActionViewModel actionViewModel, boolean z, boolean z2, int i2) {
        this.variant = 0;
        this.first = list;
        this.second = str;
        this.kind = applianceType;
        this.firstNumber = i;
        this.third = connectionState;
        this.fourth = actionViewModel;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.secondNumber = i2;
    }

    public CleanSettingsContent(Modifier modifier, String str, ButtonVariant buttonStyle, boolean z, boolean z2, Function0 clickAction, String str2, int i, int i2) {
        this.variant = 1;
        this.first = modifier;
        this.second = str;
        this.kind = buttonStyle;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.third = clickAction;
        this.fourth = str2;
        this.firstNumber = i;
        this.secondNumber = i2;
    }

    /**
     * In this form second holds a VerticalPosition and fourth the click action, unlike the button
     * form where third holds the click action.
     */
    public CleanSettingsContent(Modifier modifier, boolean z, VerticalPosition verticalPosition, TagBackground tagStyle, TagListData horizontalPosition, boolean z2, Function0 clickAction, int i, int i2) {
        this.variant = 2;
        this.first = modifier;
        this.firstFlag = z;
        this.second = verticalPosition;
        this.kind = tagStyle;
        this.third = horizontalPosition;
        this.secondFlag = z2;
        this.fourth = clickAction;
        this.firstNumber = i;
        this.secondNumber = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: built with i = 3 and i2 = 8, this call receives 3 right after the
                // ApplianceType and updateChangedFlags(9) as its final argument.
                RemoteScreensKt.showModeSelectionDialog((List) this.first, (String) this.second, (ApplianceType) this.kind, this.firstNumber, (ConnectionState) this.third, (ActionViewModel) this.fourth, this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondNumber | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ProvisioningInstructions.INSTANCE.PrimaryButton((Modifier) this.first, (String) this.second, (ButtonVariant) this.kind, this.firstFlag, this.secondFlag, (Function0) this.third, (String) this.fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                MelroZaKt.ApplianceTagList((Modifier) this.first, this.firstFlag, (VerticalPosition) this.second, (TagBackground) this.kind, (TagListData) this.third, this.secondFlag, (Function0) this.fourth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber);
                break;
        }
        return Unit.INSTANCE;
    }
}
