/*
 * A function that builds a fresh anti-crease dialog model from the view model's resource provider
 * and the formatted snooze time for `minutes`. The dialog model it receives does not affect the
 * result. Both values of `variant` run the same code.
 */
package app.care.acsnooze;

import anticrease.AntiCreaseDialogModel;

import kotlin.jvm.functions.Function1;

import app.ui10.SettingsScreens;

public final class SnoozeLabelProvider implements Function1 {
    public final int variant;
    public final AcSnoozeViewModel viewModel;
    public final int minutes;

    public SnoozeLabelProvider(AcSnoozeViewModel viewModel, int minutes, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.minutes = minutes;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 and every other value produce the same output; the incoming object is only
        // cast, so a non-AntiCreaseDialogModel argument throws ClassCastException.
        switch (this.variant) {
            case 0:
                AntiCreaseDialogModel dialog = (AntiCreaseDialogModel) obj;
                AcSnoozeViewModel acSnoozeViewModel = this.viewModel;
                // For example, minutes 30 reaches the formatter as 1800 seconds.
                return SettingsScreens.INSTANCE.createAntiCreaseDialog(acSnoozeViewModel.resourceProvider, AcSnoozeViewModel.formatDuration(acSnoozeViewModel, this.minutes));
            default:
                AntiCreaseDialogModel dialog2 = (AntiCreaseDialogModel) obj;
                AcSnoozeViewModel acSnoozeViewModel2 = this.viewModel;
                return SettingsScreens.INSTANCE.createAntiCreaseDialog(acSnoozeViewModel2.resourceProvider, AcSnoozeViewModel.formatDuration(acSnoozeViewModel2, this.minutes));
        }
    }
}
