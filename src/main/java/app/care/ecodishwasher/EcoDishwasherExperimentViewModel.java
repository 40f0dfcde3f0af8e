/*
 * Holds what a dishwasher eco-program screen needs. The constructor stores a selected-appliance
 * lookup, a nudge controller, two use cases and a command queue in public final fields. One use
 * case switches to an eco program with delayed start, and the other resumes a start or delayed
 * start. The label resolver is stored the same way. It starts from a state where both loading
 * flags are false and hands the dispatcher to StatefulViewModel. No method of this class reads the
 * fields.
 */
package app.care.ecodishwasher;

import app.config8.Dispatcher;

import app.connectivity2.LabelResolver;

import app.nudge.DishwasherEcoNudgeController;

import appliance.clean.CommandQueue;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix;
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ChangeToEcoProgramWithDelayStartUsecase;
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ResumeStartOrDelayStartUseCase;

public final class EcoDishwasherExperimentViewModel extends StatefulViewModel<EcoDishwasherExperimentViewState> {
    public final ChangeToEcoProgramWithDelayStartUsecase changeToEcoProgramWithDelayStart;
    public final DishwasherEcoNudgeController applianceSettings;
    public final GetSelectedSolroNix selectedAppliance;
    public final LabelResolver labelResolver;
    public final CommandQueue commandQueue;
    public final ResumeStartOrDelayStartUseCase resumeStartOrDelayStart;

    public EcoDishwasherExperimentViewModel(Dispatcher dispatcher, GetSelectedSolroNix getSelectedSolroNix, DishwasherEcoNudgeController dishwasherEcoNudgeController, ResumeStartOrDelayStartUseCase resumeStartOrDelayStartUseCase, ChangeToEcoProgramWithDelayStartUsecase changeToEcoProgramWithDelayStartUsecase, LabelResolver labelResolver, CommandQueue commandQueue) {
        // The starting state has isLoading and isLoadingPreviousCommand both false; the trailing 1
        // goes to StatefulViewModel unchanged.
        super(new EcoDishwasherExperimentViewState(false, false), dispatcher, 1);
        this.selectedAppliance = getSelectedSolroNix;
        // The field named applianceSettings holds the nudge controller, not a settings object.
        this.applianceSettings = dishwasherEcoNudgeController;
        this.resumeStartOrDelayStart = resumeStartOrDelayStartUseCase;
        this.changeToEcoProgramWithDelayStart = changeToEcoProgramWithDelayStartUsecase;
        this.labelResolver = labelResolver;
        this.commandQueue = commandQueue;
    }
}
