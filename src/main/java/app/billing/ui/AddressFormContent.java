/*
 * Supplies the body of the checkout address form as a composable lambda that takes a Composer and
 * change flags. Each instance captures a view model, a form helper, a click callback and a state
 * holding the current CheckoutAddressViewState. Kind picks which of two screen composables is
 * called. On each composition that isn't skipped, invoke reads the state and builds or reuses
 * remembered method references bound to AutofillFieldMapper, the view model and the helper. It
 * passes them, with the click callback, to CheckoutScreens.AddressFormFields or
 * CheckoutScreens2.AddressFieldsForm. The references live in the composer's slot table, so the
 * order in which they are remembered must stay the same between compositions.
 */
package app.billing.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.reflect.KFunction;

import app.billing.ui.FieldRefAdapter;

import app.address2.AutofillFieldMapper;
import app.address2.ProfileFormHelper;
import app.billing.CheckoutAddressViewModel;
import app.billing.CheckoutAddressViewState;
import app.care.cycle.VoiceCommandDispatcher;
import app.composables.PropertyReferenceAdapter;
import app.navigation.events.CallbackAdapter;
import app.screens2.CheckoutScreens;
import app.screens2.CheckoutScreenBridges.CheckoutScreens2;

import datepicker.ComposeUtils;

import kotlin.Unit;

import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class AddressFormContent implements Function2 {
    /**
     * 0 selects the CheckoutScreens.AddressFormFields branch; any other value selects the
     * CheckoutScreens2.AddressFieldsForm branch. Only the constructors set it, to 0 or 1.
     */
    public final int kind;
    public final Function0 onClick;
    public final ProfileFormHelper fieldState;
    /**
     * Read through getValue on every composition that isn't skipped, so the form is drawn from
     * whatever CheckoutAddressViewState the holder has at that moment. As a Compose state read
     * inside composition, a later change to it can schedule this lambda to recompose.
     */
    public final MutableState valueState;
    public final CheckoutAddressViewModel viewModel;

    /**
     * Sets kind to 1. Both constructors take the same four types and differ only in where the
     * callback and the helper sit, so swapping those two arguments at a call site switches which
     * form is drawn.
     */
    public AddressFormContent(CheckoutAddressViewModel checkoutAddressViewModel, ProfileFormHelper profileFormHelper, Function0 function0, MutableState mutableState) {
        this.kind = 1;
        this.viewModel = checkoutAddressViewModel;
        this.fieldState = profileFormHelper;
        this.onClick = function0;
        this.valueState = mutableState;
    }

    /**
     * Sets kind to 0, for the CheckoutScreens.AddressFormFields branch.
     */
    public AddressFormContent(CheckoutAddressViewModel checkoutAddressViewModel, Function0 function0, ProfileFormHelper profileFormHelper, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = checkoutAddressViewModel;
        this.onClick = function0;
        this.fieldState = profileFormHelper;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Marker that rememberedValue returns for a slot that no earlier composition has written.
        // Every cache check below compares against it by identity.
        Object emptyValue = Composer.Companion.getEmpty();
        Object objReadSlot;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags are 2 and the composer allows skipping, the
                // previous output is kept, and none of the references below are read or created.
                // Example: flags 6 give 6 & 3 = 2, so a skipping composer jumps to the group end;
                // flags 1 give 1, so the body runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CheckoutAddressViewState checkoutAddressViewState = (CheckoutAddressViewState) this.valueState.getValue();
                    AutofillFieldMapper autofillFieldMapper = AutofillFieldMapper.INSTANCE;
                    // This group holds three slots for references bound to the AutofillFieldMapper
                    // instance. Their receiver is the same INSTANCE every time, so they are
                    // created only when the slot is empty, and no changed check invalidates them.
                    composer.startReplaceableGroup(1789504238);
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == emptyValue) {
                        // The first constructor argument equals the parameter count of the quoted
                        // signature. It is one for these single-argument mapper methods, two for
                        // the view model update methods and four for the helper's value getters.
                        CallbackAdapter callbackAdapter = new CallbackAdapter(1, autofillFieldMapper, AutofillFieldMapper.class, "getAutoFillType", "getAutoFillType(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;)Ljava/util/List;", 0, 29);
                        composer.updateRememberedValue(callbackAdapter);
                        objRememberedValue = callbackAdapter;
                    }
                    KFunction declaration = (KFunction) objRememberedValue;
                    // Read through ComposeUtils.readSlot rather than rememberedValue, but handled
                    // the same way: an empty marker leads to a new reference being stored in that
                    // position.
                    objReadSlot = ComposeUtils.readSlot(1789506670, composer, false);
                    if (objReadSlot == emptyValue) {
                        FunctionRefDispatcher functionRefDispatcher = new FunctionRefDispatcher(1, autofillFieldMapper, AutofillFieldMapper.class, "getKeyboardType", "getKeyboardType-erWWL-I(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;)I", 0, 0);
                        composer.updateRememberedValue(functionRefDispatcher);
                        objReadSlot = functionRefDispatcher;
                    }
                    KFunction declaration2 = (KFunction) objReadSlot;
                    objReadSlot = ComposeUtils.readSlot(1789509069, composer, false);
                    if (objReadSlot == emptyValue) {
                        FunctionRefDispatcher functionRefDispatcher2 = new FunctionRefDispatcher(1, autofillFieldMapper, AutofillFieldMapper.class, "isFieldEnabled", "isFieldEnabled(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;)Z", 0, 1);
                        composer.updateRememberedValue(functionRefDispatcher2);
                        objReadSlot = functionRefDispatcher2;
                    }
                    KFunction declaration3 = (KFunction) objReadSlot;
                    composer.endReplaceGroup();
                    composer.startReplaceableGroup(1789511489);
                    CheckoutAddressViewModel checkoutAddressViewModel = this.viewModel;
                    // changed compares the view model with the one recorded in the previous
                    // composition. When they differ, the cached reference is rebuilt, so the
                    // callback never keeps calling a replaced view model. On the first composition
                    // the slot is empty, which also forces creation.
                    boolean zChanged = composer.changed(checkoutAddressViewModel);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged || objRememberedValue2 == emptyValue) {
                        // Bound reference to the view model's updateFieldValue, which takes a
                        // field model and a field value as its two parameters.
                        objRememberedValue2 = new VoiceCommandDispatcher(2, checkoutAddressViewModel, CheckoutAddressViewModel.class, "updateFieldValue", "updateFieldValue(Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/SelleZaFieldUiModel;Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/SelleZaFieldValue;)V", 0, 10);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    KFunction declaration4 = (KFunction) objRememberedValue2;
                    composer.endReplaceGroup();
                    composer.startReplaceableGroup(1789513537);
                    CheckoutAddressViewModel checkoutAddressViewModel2 = this.viewModel;
                    boolean zChanged2 = composer.changed(checkoutAddressViewModel2);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue3 == emptyValue) {
                        // Same pattern for updateFieldError, whose second parameter is a
                        // validation result.
                        objRememberedValue3 = new VoiceCommandDispatcher(2, checkoutAddressViewModel2, CheckoutAddressViewModel.class, "updateFieldError", "updateFieldError(Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/SelleZaFieldUiModel;Lcom/ixretra/oneapp/core/util/ValidationResult;)V", 0, 11);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    KFunction declaration5 = (KFunction) objRememberedValue3;
                    composer.endReplaceGroup();
                    composer.startReplaceableGroup(1789518472);
                    ProfileFormHelper profileFormHelper = this.fieldState;
                    // Keyed on the helper rather than the view model, because the referenced
                    // getter belongs to ProfileFormHelper. The billing country group below makes
                    // its own changed call on the same helper.
                    boolean zChanged3 = composer.changed(profileFormHelper);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (zChanged3 || objRememberedValue4 == emptyValue) {
                        objRememberedValue4 = new HelperRefAdapter(4, profileFormHelper, ProfileFormHelper.class, "getStringFieldValue", "getStringFieldValue(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;ZLcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/viewModel/CheckoutAddressViewState;Ljava/lang/String;)Ljava/lang/String;", 0, 0);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    KFunction declaration6 = (KFunction) objRememberedValue4;
                    composer.endReplaceGroup();
                    // AddressFormFields takes the string getter as a four-argument function. The
                    // cast relies on HelperRefAdapter, built with arity 4 above, implementing
                    // Function4.
                    Function4 declaration7 = (Function4) declaration6;
                    composer.startReplaceableGroup(1789520939);
                    boolean zChanged4 = composer.changed(profileFormHelper);
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (zChanged4 || objRememberedValue5 == emptyValue) {
                        // Getter that takes the whole view state and returns a billing country. It
                        // is cast to Function1 when passed on.
                        objRememberedValue5 = new FunctionRefDispatcher(1, profileFormHelper, ProfileFormHelper.class, "getBillingCountryValue", "getBillingCountryValue(Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/viewModel/CheckoutAddressViewState;)Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/BillingCountry;", 0, 2);
                        composer.updateRememberedValue(objRememberedValue5);
                    }
                    KFunction declaration8 = (KFunction) objRememberedValue5;
                    composer.endReplaceGroup();
                    // Receives the state read at the start of this branch, the five remembered
                    // references, the click callback and the two helper getters. The trailing 0 is
                    // passed as its change flags.
                    CheckoutScreens.AddressFormFields(checkoutAddressViewState, declaration, declaration2, declaration3, declaration4, declaration5, this.onClick, declaration7, (Function1) declaration8, composer, 0);
                }
                break;
                // Taken for kind 1 and for any other kind that isn't 0. It remembers more
                // references than branch 0, including the phone getters and the boolean getter and
                // field lookup, and calls CheckoutScreens2.AddressFieldsForm.
                default:
                    Composer composer2 = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        CheckoutAddressViewState checkoutAddressViewState2 = (CheckoutAddressViewState) this.valueState.getValue();
                        AutofillFieldMapper autofillFieldMapper2 = AutofillFieldMapper.INSTANCE;
                        // These groups use keys distinct from branch 0's, so their slots are kept
                        // apart from that branch's groups.
                        composer2.startReplaceableGroup(895286499);
                        Object objRememberedValue6 = composer2.rememberedValue();
                        if (objRememberedValue6 == emptyValue) {
                            FunctionRefDispatcher functionRefDispatcher3 = new FunctionRefDispatcher(1, autofillFieldMapper2, AutofillFieldMapper.class, "getAutoFillType", "getAutoFillType(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;)Ljava/util/List;", 0, 3);
                            composer2.updateRememberedValue(functionRefDispatcher3);
                            objRememberedValue6 = functionRefDispatcher3;
                        }
                        KFunction declaration9 = (KFunction) objRememberedValue6;
                        objReadSlot = ComposeUtils.readSlot(895288931, composer2, false);
                        if (objReadSlot == emptyValue) {
                            FunctionRefDispatcher functionRefDispatcher4 = new FunctionRefDispatcher(1, autofillFieldMapper2, AutofillFieldMapper.class, "getKeyboardType", "getKeyboardType-erWWL-I(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;)I", 0, 4);
                            composer2.updateRememberedValue(functionRefDispatcher4);
                            objReadSlot = functionRefDispatcher4;
                        }
                        KFunction declaration10 = (KFunction) objReadSlot;
                        objReadSlot = ComposeUtils.readSlot(895291330, composer2, false);
                        if (objReadSlot == emptyValue) {
                            FunctionRefDispatcher functionRefDispatcher5 = new FunctionRefDispatcher(1, autofillFieldMapper2, AutofillFieldMapper.class, "isFieldEnabled", "isFieldEnabled(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;)Z", 0, 5);
                            composer2.updateRememberedValue(functionRefDispatcher5);
                            objReadSlot = functionRefDispatcher5;
                        }
                        KFunction declaration11 = (KFunction) objReadSlot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceableGroup(895293750);
                        CheckoutAddressViewModel checkoutAddressViewModel3 = this.viewModel;
                        boolean zChanged5 = composer2.changed(checkoutAddressViewModel3);
                        Object objRememberedValue7 = composer2.rememberedValue();
                        if (zChanged5 || objRememberedValue7 == emptyValue) {
                            objRememberedValue7 = new VoiceCommandDispatcher(2, checkoutAddressViewModel3, CheckoutAddressViewModel.class, "updateFieldValue", "updateFieldValue(Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/SelleZaFieldUiModel;Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/SelleZaFieldValue;)V", 0, 12);
                            composer2.updateRememberedValue(objRememberedValue7);
                        }
                        KFunction declaration12 = (KFunction) objRememberedValue7;
                        composer2.endReplaceGroup();
                        composer2.startReplaceableGroup(895295798);
                        CheckoutAddressViewModel checkoutAddressViewModel4 = this.viewModel;
                        boolean zChanged6 = composer2.changed(checkoutAddressViewModel4);
                        Object objRememberedValue8 = composer2.rememberedValue();
                        if (zChanged6 || objRememberedValue8 == emptyValue) {
                            objRememberedValue8 = new VoiceCommandDispatcher(2, checkoutAddressViewModel4, CheckoutAddressViewModel.class, "updateFieldError", "updateFieldError(Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/SelleZaFieldUiModel;Lcom/ixretra/oneapp/core/util/ValidationResult;)V", 0, 13);
                            composer2.updateRememberedValue(objRememberedValue8);
                        }
                        KFunction declaration13 = (KFunction) objRememberedValue8;
                        composer2.endReplaceGroup();
                        composer2.startReplaceableGroup(895299674);
                        CheckoutAddressViewModel checkoutAddressViewModel5 = this.viewModel;
                        boolean zChanged7 = composer2.changed(checkoutAddressViewModel5);
                        Object objRememberedValue9 = composer2.rememberedValue();
                        if (zChanged7 || objRememberedValue9 == emptyValue) {
                            // Property getter references with arity 0, cast to Function0 at the
                            // call. The form receives a way to read the phone prefix and number
                            // from the view model rather than a string read now.
                            objRememberedValue9 = new PropertyReferenceAdapter(0, checkoutAddressViewModel5, CheckoutAddressViewModel.class, "getPhoneNumberPrefix", "getPhoneNumberPrefix()Ljava/lang/String;", 0, 28);
                            composer2.updateRememberedValue(objRememberedValue9);
                        }
                        KFunction declaration14 = (KFunction) objRememberedValue9;
                        composer2.endReplaceGroup();
                        composer2.startReplaceableGroup(895301780);
                        CheckoutAddressViewModel checkoutAddressViewModel6 = this.viewModel;
                        boolean zChanged8 = composer2.changed(checkoutAddressViewModel6);
                        Object objRememberedValue10 = composer2.rememberedValue();
                        if (zChanged8 || objRememberedValue10 == emptyValue) {
                            objRememberedValue10 = new PropertyReferenceAdapter(0, checkoutAddressViewModel6, CheckoutAddressViewModel.class, "getPhoneNumber", "getPhoneNumber()Ljava/lang/String;", 0, 29);
                            composer2.updateRememberedValue(objRememberedValue10);
                        }
                        KFunction declaration15 = (KFunction) objRememberedValue10;
                        composer2.endReplaceGroup();
                        // True when defaultAddressLabel for the view model is anything other than
                        // "FR", compared ignoring case. For example, "fr" gives false and "PT"
                        // gives true. The value is recomputed on every composition, not
                        // remembered.
                        boolean zEquals = !StringsKt.equals(CheckoutAddressLabels.defaultAddressLabel(this.viewModel), "FR", true);
                        // portugeseFiscalCodeLabel comes from a second getValue call on the same
                        // state and is passed on unchanged as a plain string.
                        String str = ((CheckoutAddressViewState) this.valueState.getValue()).portugeseFiscalCodeLabel;
                        composer2.startReplaceableGroup(895308702);
                        ProfileFormHelper profileFormHelper2 = this.fieldState;
                        boolean zChanged9 = composer2.changed(profileFormHelper2);
                        Object objRememberedValue11 = composer2.rememberedValue();
                        if (zChanged9 || objRememberedValue11 == emptyValue) {
                            // Boolean counterpart of the string getter below. Both are
                            // four-argument helper methods keyed on the helper instance and cast
                            // to Function4 when passed on.
                            objRememberedValue11 = new HelperRefAdapter(4, profileFormHelper2, ProfileFormHelper.class, "getBooleanFieldValue", "getBooleanFieldValue(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;ZLcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/viewModel/CheckoutAddressViewState;Z)Z", 0, 1);
                            composer2.updateRememberedValue(objRememberedValue11);
                        }
                        KFunction declaration16 = (KFunction) objRememberedValue11;
                        composer2.endReplaceGroup();
                        composer2.startReplaceableGroup(895311101);
                        ProfileFormHelper profileFormHelper3 = this.fieldState;
                        boolean zChanged10 = composer2.changed(profileFormHelper3);
                        Object objRememberedValue12 = composer2.rememberedValue();
                        if (zChanged10 || objRememberedValue12 == emptyValue) {
                            objRememberedValue12 = new HelperRefAdapter(4, profileFormHelper3, ProfileFormHelper.class, "getStringFieldValue", "getStringFieldValue(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;ZLcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/viewModel/CheckoutAddressViewState;Ljava/lang/String;)Ljava/lang/String;", 0, 2);
                            composer2.updateRememberedValue(objRememberedValue12);
                        }
                        KFunction declaration17 = (KFunction) objRememberedValue12;
                        composer2.endReplaceGroup();
                        composer2.startReplaceableGroup(895313304);
                        ProfileFormHelper profileFormHelper4 = this.fieldState;
                        boolean zChanged11 = composer2.changed(profileFormHelper4);
                        Object objRememberedValue13 = composer2.rememberedValue();
                        if (zChanged11 || objRememberedValue13 == emptyValue) {
                            // Three-argument lookup that returns a field model for a field type, a
                            // flag and the view state. It is passed on as Function3.
                            objRememberedValue13 = new FieldRefAdapter(3, profileFormHelper4, ProfileFormHelper.class, "getFieldByType", "getFieldByType(Lcom/ixretra/oneapp/common/inAppPurchase/delivery/domain/model/SelleZaFieldType;ZLcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/viewModel/CheckoutAddressViewState;)Lcom/ixretra/oneapp/android/common/pages/secure/inAppPurchases/delivery/model/SelleZaFieldUiModel;", 0, 2);
                            composer2.updateRememberedValue(objRememberedValue13);
                        }
                        KFunction declaration18 = (KFunction) objRememberedValue13;
                        composer2.endReplaceGroup();
                        // The argument order differs from branch 0's. The phone prefix getter
                        // comes second, the click callback sits between the error updater and the
                        // phone number getter, and the two trailing zeros are both change-flag
                        // words.
                        CheckoutScreens2.AddressFieldsForm(checkoutAddressViewState2, (Function0) declaration14, declaration9, declaration10, declaration11, declaration12, declaration13, this.onClick, (Function0) declaration15, zEquals, str, (Function4) declaration16, (Function4) declaration17, (Function3) declaration18, composer2, 0, 0);
                    }
                break;
        }
        // Returned in every case, including when the body was skipped.
        return Unit.INSTANCE;
    }
}
