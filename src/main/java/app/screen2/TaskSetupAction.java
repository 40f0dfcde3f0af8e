/*
 * Acts as a Compose restart callback that takes a Composer and an int. It keeps every argument of
 * one PurifierOptionsContent call and, on invoke, calls PurifierOptionsContent again with the same
 * values and the Composer it receives. The three stored int words are the change and default bit
 * masks of that call. Each is passed through RecomposeScopeImplKt.updateChangedFlags before use,
 * and the int argument itself is ignored.
 */
package app.screen2;

import app.actions2.ActionViewModel;

import wellbeing.AirQualityType;
import wellbeing.ApplianceModeValue;
import wellbeing.ApplianceValueItem;
import wellbeing.EnableState;
import wellbeing.OnOffSetting;
import wellbeing.Visibility;

import kotlin.Unit;

import app.task3.AirPurifierTaskProperties;

import app.screens2.PurifierComposables;

import app.progress.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the purifier options content with the captured arguments.
public final class TaskSetupAction implements Function2 {
    public final AirQualityType checkOnly;
    public final boolean config;
    public final ApplianceValueItem connect;

    public final FeatureType featureType;

    public final Boolean toggleState;
    public final Visibility delayClassification;
    public final EnableState description;
    /**
     * Low change-flag word of the original call; invoke sets bit 0 in it before passing it on.
     */
    public final int elements;
    public final EnableState header;
    /**
     * Second change-flag word, passed on after updateChangedFlags with no extra bits.
     */
    public final int mode1;
    /**
     * Third flag word, passed on as the defaultFlags argument after the same conversion.
     */
    public final int flags;

    public final ActionViewModel viewModel;
    public final ApplianceModeValue onCancel;
    public final AirPurifierTaskProperties onDeviceConnected;
    public final Function1 onDisconnect;
    public final MaterialTheme onUpdate;
    public final Function2 provider;
    public final Function2 extraProvider;

    public final Visibility firstVisibility;

    public final Function1 onChange;

    public final Visibility secondVisibility;

    public final String label;
    public final OnOffSetting version;

    public final Visibility thirdVisibility;
    public final String writer;

    /**
     * Parameters follow the argument order of PurifierOptionsContent rather than the field
     * declaration order, so any new argument must be placed to match that call.
     */
    public TaskSetupAction(String writer, ActionViewModel viewModel, AirPurifierTaskProperties onDeviceConnected, MaterialTheme onUpdate, Function1 onChange, Function1 onDisconnect, ApplianceValueItem connect, Boolean toggleState, EnableState description, boolean config, OnOffSetting version, EnableState header, Visibility firstVisibility, Visibility secondVisibility, ApplianceModeValue onCancel, FeatureType featureType, String label, Visibility thirdVisibility, AirQualityType checkOnly, Visibility delayClassification, Function2 provider, Function2 extraProvider, int elements, int mode1, int flags) {
        this.writer = writer;
        this.viewModel = viewModel;
        this.onDeviceConnected = onDeviceConnected;
        this.onUpdate = onUpdate;
        this.onChange = onChange;
        this.onDisconnect = onDisconnect;
        this.connect = connect;
        this.toggleState = toggleState;
        this.description = description;
        this.config = config;
        this.version = version;
        this.header = header;
        this.firstVisibility = firstVisibility;
        this.secondVisibility = secondVisibility;
        this.onCancel = onCancel;
        this.featureType = featureType;
        this.label = label;
        this.thirdVisibility = thirdVisibility;
        this.checkOnly = checkOnly;
        this.delayClassification = delayClassification;
        this.provider = provider;
        this.extraProvider = extraProvider;
        this.elements = elements;
        this.mode1 = mode1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting bit 0 marks the call as forced in the Compose change-flag encoding, so the
        // content recomposes even if its inputs look unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.elements | 1);
        int changedHigh = RecomposeScopeImplKt.updateChangedFlags(this.mode1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags);
        // Arguments are forwarded in constructor order, with the Composer inserted after
        // extraProvider and before the three flag words.
        PurifierComposables.PurifierOptionsContent(this.writer, this.viewModel, this.onDeviceConnected, this.onUpdate, this.onChange, this.onDisconnect, this.connect, this.toggleState, this.description, this.config, this.version, this.header, this.firstVisibility, this.secondVisibility, this.onCancel, this.featureType, this.label, this.thirdVisibility, this.checkOnly, this.delayClassification, this.provider, this.extraProvider, composer, changed, changedHigh, defaultFlags);
        return Unit.INSTANCE;
    }
}
