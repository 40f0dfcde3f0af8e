/*
 * Backs the anti-crease snooze dialog: it holds an AntiCreaseDialogModel state that starts with
 * four empty strings and false, formats snooze lengths given in minutes through the time
 * formatter, and reports which dialog option the user picked. The public, mutable `appliance`
 * field is the shared state, and nothing in this class assigns it. Until other code sets it,
 * onSnoozeOptionSelected sends nothing. SnoozeLabelProvider calls the static formatDuration to
 * build dialog text.
 */
package app.care.acsnooze;

import app.analytics.AnalyticsEvent;

import anticrease.AntiCreaseDialogModel;

import app.appliance.model.Appliance;

import app.appliance13.ApplianceModel;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.antiCrease.useCases.SendSnoozeAntiCreaseUseCase;
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix;

import appliance.config.TimeUnit;

import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;

import app.device.ContourLookupTables;
import app.device.DurationStyle;
import app.device.TimeFormatter;

import app.settings.pelrovo.DialogVariant;

import app.config8.Dispatcher;

import app.ui11.ApplianceNavigation;

import app.ui9.StringFormat;

import app.navigation5.ShortcutNavigator;


import app.stepper.StepperLogger;

import app.settings.pelrovo.TimerPanelKt;

public final class AcSnoozeViewModel extends StatefulViewModel<AntiCreaseDialogModel> {
    /**
     * Stays null until set from outside; while it is null, option selections are not tracked.
     */
    public ApplianceModel appliance;
    public final TrackingDispatcher eventTracker;
    public final TimeFormatter snoozeRepository;
    public final LabelResolver resourceProvider;
    public final StepperLogger featureFlags;
    public final int maxSnoozeMinutes;
    public final SendSnoozeAntiCreaseUseCase sendSnoozeUseCase;
    public final GetSelectedSolroNix selectedSolroNix;
    public final ShortcutNavigator analyticsTracker;

    public AcSnoozeViewModel(Dispatcher dispatcher, SendSnoozeAntiCreaseUseCase sendSnoozeUseCase, GetSelectedSolroNix getSelectedSolroNix, TimeFormatter snoozeRepository, LabelResolver labelResolver, ShortcutNavigator shortcutNavigator, TrackingDispatcher trackingDispatcher, StepperLogger featureFlagManager) {
        super(new AntiCreaseDialogModel("", "", "", "", false), dispatcher, 1);
        this.sendSnoozeUseCase = sendSnoozeUseCase;
        this.selectedSolroNix = getSelectedSolroNix;
        this.snoozeRepository = snoozeRepository;
        this.resourceProvider = labelResolver;
        this.analyticsTracker = shortcutNavigator;
        this.eventTracker = trackingDispatcher;
        this.featureFlags = featureFlagManager;
        this.maxSnoozeMinutes = 120;
        // Runs last so that ApplianceLoadJob, which receives `this`, sees all final fields already
        // assigned; launched earlier, it could read null collaborators.
        StatefulViewModel.launchInViewModelContext(this, new ApplianceLoadJob(this));
    }

    /** The snooze time of [minutes] as the dialog shows it (see the static formatDuration). */
    public final String formatDuration(int minutes) {
        // Delegates to the static overload with this instance.
        return formatDuration(this, minutes);
    }

    public static final String formatDuration(AcSnoozeViewModel acSnoozeViewModel, int minutes) {
        // Throws NullPointerException at once for a null view model, before any formatting
        // happens.
        acSnoozeViewModel.getClass();
        // The cast to long comes before the multiply so the seconds value is computed in long
        // arithmetic and cannot overflow int; for example 120 minutes becomes 7200 seconds and 15
        // becomes 900.
        return ContourLookupTables.formatDurationString(acSnoozeViewModel.snoozeRepository, ((long) minutes) * 60, TimeUnit.SECOND, TimeUnit.MINUTE, DurationStyle.Short, 8);
    }

    public final void onSnoozeOptionSelected(TimerPanelKt option) {
        AnalyticsEvent event;
        // A local copy means the null check and the later reads use the same reference even if the
        // field changes meanwhile.
        ApplianceModel appliance = this.appliance;
        if (appliance != null) {
            // Primary maps to the "Add" event and secondary to "NotNow"; both events carry a
            // screen label made from the prefix plus the appliance type's name. A null option
            // throws NullPointerException here.
            if (option.equals(DialogVariant.primary)) {
                event = StringFormat.event("Remote_ExpandedView_ACSnooze_Add", null, 6, StringFormat.format("Home.ExpandedView.ACSnoozeOpen.", appliance.getType().getInfo().getName()));
            } else if (option.equals(DialogVariant.secondary)) {
                event = StringFormat.event("Remote_ExpandedView_ACSnooze_NotNow", null, 6, StringFormat.format("Home.ExpandedView.ACSnoozeOpen.", appliance.getType().getInfo().getName()));
            } else {
                // Any option other than the two variants fails loudly instead of sending an event.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // The cast requires the model to be an Appliance at run time, otherwise
            // ClassCastException; attributes are added before the event is sent.
            ApplianceNavigation.putApplianceAttributes(event, (Appliance) appliance);
            this.eventTracker.sendEvent(event);
        }
    }
}
