/*
 * Holds what the lower-temperature screen needs: use cases to change and to resume the program
 * temperature, the selected-appliance lookup, the nudge, the label resolver and a command queue.
 * Its state starts as LowerTemperatureViewState with both loading flags false. Every field is
 * final and set once, and the constructor itself starts no job, unlike AcSnoozeViewModel.
 */
package app.care.lowertemperature;

import checkout.StatefulViewModel;

import appliance.clean.CommandQueue;

import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix;
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ChangeProgramTemperatureUseCase;
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ResumeProgramTemperatureUseCase;

import app.connectivity2.LabelResolver;

import app.config8.Dispatcher;

import appliance.nudge.CareLowerTempNudge;

public final class LowerTemperatureViewModel extends StatefulViewModel {
    public final ChangeProgramTemperatureUseCase changeTemperatureUseCase;
    public final ResumeProgramTemperatureUseCase resumeTemperatureUseCase;
    public final GetSelectedSolroNix selectedAppliance;
    public final CareLowerTempNudge stateHolder;
    public final CommandQueue router;
    public final LabelResolver resourceProvider;

    public LowerTemperatureViewModel(Dispatcher dispatcher, GetSelectedSolroNix getSelectedSolroNix, ChangeProgramTemperatureUseCase changeProgramTemperatureUseCase, ResumeProgramTemperatureUseCase resumeProgramTemperatureUseCase, CareLowerTempNudge careLowerTempNudge, LabelResolver labelResolver, CommandQueue commandQueue) {
        // The screen begins neither loading nor waiting on a previous command.
        super(new LowerTemperatureViewState(false, false), dispatcher, 1);
        this.selectedAppliance = getSelectedSolroNix;
        this.changeTemperatureUseCase = changeProgramTemperatureUseCase;
        this.resumeTemperatureUseCase = resumeProgramTemperatureUseCase;
        this.stateHolder = careLowerTempNudge;
        this.resourceProvider = labelResolver;
        this.router = commandQueue;
    }
}
