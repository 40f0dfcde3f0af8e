/*
 * Collects flow values and turns them into updates on a SessionViewModel, with the constructor's
 * kind choosing the behaviour. For kind 0, a Failure shows its error message. A Success picks the
 * hood program whose fan level equals the hood's, stores it as the selection, builds hour and
 * minute choices from that program and copies labels, button text and progress into the state in
 * one update. When no choices can be built, a fallback update is applied instead. Any other kind
 * passes the Success payload to the data source as a FAN_TIMER setting event.
 */
package app.fan;

import kotlinx.coroutines.flow.FlowCollector;

import app.api.Keys;
import app.api.TextKey;
import app.brightness.HoodModel;
import app.device.TimeFormatter;
import app.remote.LambdaDispatcher;
import app.screens2.RoutineScreensKt2;
import app.support.Failure;
import app.support.Success;
import app.support.ValueSupplier;
import co.HoursAndMinutesImpl;

import appliance.cooking.ui.ApplianceSettingEvent;

import app.ui11.ListSectionUtils;

import hood.entity.HoodProgram;
import hood.entity.LightSettingsBase;

import kotlin.ranges.IntProgression;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;

public final class FanEventHandler implements FlowCollector {
    /**
     * 0 selects the result-handling branch of emit, and any other value selects the forwarding
     * branch.
     */
    public final int kind;
    public final SessionViewModel viewModel;

    public FanEventHandler(SessionViewModel sessionViewModel, int i) {
        this.kind = i;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    ValueSupplier valueSupplier = (ValueSupplier) obj;
                    SessionViewModel sessionViewModel = this.viewModel;
                    // A failure only shows the error's message and leaves the selection and timer
                    // state untouched.
                    if (valueSupplier instanceof Failure) {
                        SessionViewModel.Companion.showError(sessionViewModel, ((Failure) valueSupplier).getError().getMessage());
                    } else {
                        // A value that is neither Failure nor Success throws
                        // NoWhenBranchMatchedException, so only those two outcomes are accepted.
                        if (!(valueSupplier instanceof Success)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        HoodModel hoodModel = (HoodModel) ((Success) valueSupplier).getData();
                        HoursAndMinutesImpl hoursAndMinutes = null;
                        List list;
                        HoodProgram hoodProgram;
                        // A null model or a null program list leaves hoodProgram null, and that
                        // null still reaches the selection update below.
                        if (hoodModel != null && (list = hoodModel.programs) != null) {
                            // Program whose fan level matches the hood's current one
                            Iterator iterator = list.iterator();
                            Object next;
                            // Stops at the first program with a matching fanLevel. An empty list,
                            // or a list with no match, ends with null.
                            do {
                                if (!iterator.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = iterator.next();
                            } while (((HoodProgram) next).fanLevel != hoodModel.fanLevel);
                            hoodProgram = (HoodProgram) next;
                        } else {
                            hoodProgram = null;
                        }
                        // The selection is stored before any choices are built, so it is updated
                        // even when the fallback path runs later.
                        sessionViewModel.updateState((kotlin.jvm.functions.Function1) new SelectedProgramUpdater(hoodProgram, 0));
                        // The getValueOrZero result is also the progression step, so choices are
                        // built only when it is positive. Otherwise hoursAndMinutes stays null and
                        // the fallback update runs.
                        if (RoutineScreensKt2.getValueOrZero(hoodProgram) > 0) {
                            LightSettingsBase settings;
                            Integer lightColorPrc;
                            int start;
                            // The progression starts at the capability's lightColorPrc, or at 0
                            // when the program, its capability or that value is null.
                            if (hoodProgram != null && (settings = hoodProgram.findCapability()) != null && (lightColorPrc = settings.lightColorPrc) != null) {
                                start = lightColorPrc;
                            } else {
                                start = 0;
                            }
                            LightSettingsBase settings2;
                            Integer startTimeMinutes;
                            int end;
                            // It ends at startTimeMinutes, with the same fallback to 0. For
                            // example, start 0, end 60 and step 15 give 0, 15, 30, 45 and 60
                            // before they are grouped by hour.
                            if (hoodProgram != null && (settings2 = hoodProgram.findCapability()) != null && (startTimeMinutes = settings2.startTimeMinutes) != null) {
                                end = startTimeMinutes;
                            } else {
                                end = 0;
                            }
                            // The same call as in the guard above supplies the step here.
                            int step = RoutineScreensKt2.getValueOrZero(hoodProgram);
                            IntProgression progression = new IntProgression(start, end, step);
                            hoursAndMinutes = TimeFormatter.Companion.groupByHour(progression);
                        }
                        // The full state copy needs both the model and the grouped times. If
                        // either is null, LambdaDispatcher(15) is applied instead.
                        if (hoodModel != null && hoursAndMinutes != null) {
                            int totalTime = hoodModel.totalTime;
                            int duration = hoodModel.duration;
                            // A running timer offers a stop action instead of saving
                            TextKey buttonText = duration != 0 && totalTime != 0 && totalTime != 0 ? Keys.keyOf("Remote_Stop") : Keys.keyOf("Save_Button");
                            // Hours and minutes come from the same grouping, and the boolean
                            // passed to buildLabels is the only difference between the hour and
                            // minute label calls.
                            List hours = hoursAndMinutes.getHours();
                            List hourLabels = ListSectionUtils.buildLabels(hoursAndMinutes, FanTimerUiState.of(sessionViewModel).displayFormat, false);
                            List minutes = hoursAndMinutes.getMinutes();
                            List minuteLabels = ListSectionUtils.buildLabels(hoursAndMinutes, FanTimerUiState.of(sessionViewModel).displayFormat, true);
                            // Only the minute labels fall back to an empty list; hourLabels is
                            // passed on exactly as returned.
                            List minuteLabelsOrEmpty = minuteLabels == null ? EmptyList.INSTANCE : minuteLabels;
                            // The float cast keeps the fraction, so duration 300 with totalTime
                            // 1200 gives 0.25 rather than 0. A totalTime of 0 or less gives 0 and
                            // never divides.
                            float progress = totalTime > 0 ? (float) duration / totalTime : 0.0F;
                            // Every derived value, including the raw hoursAndMinutes, goes into a
                            // single state update.
                            sessionViewModel.updateState((kotlin.jvm.functions.Function1) new StateCopier(hoodModel, sessionViewModel, buttonText, hours, hourLabels, minutes, minuteLabelsOrEmpty, progress, hoursAndMinutes, 0));
                        } else {
                            sessionViewModel.updateState((kotlin.jvm.functions.Function1) new LambdaDispatcher(15));
                        }
                    }
                    // Unit is returned directly because none of the calls in this branch takes the
                    // continuation, so emit never suspends.
                    return Unit.INSTANCE;
                }
            default:
                {
                    // There is no Failure check here, so obj must be a Success or the cast throws
                    // ClassCastException.
                    Success success = (Success) obj;
                    // The model is passed to the data source with the FAN_TIMER event and a null
                    // third argument.
                    this.viewModel.getDataSource().handle((HoodModel) success.getData(), ApplianceSettingEvent.FAN_TIMER, null);
                    return Unit.INSTANCE;
                }
        }
    }
}
