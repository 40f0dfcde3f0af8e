/*
 * Starts from a PelrovoDisabledViewState built with null, keeps the instructions use case and
 * logger, then launches LoadPelrovoInstructions in the view model context from the constructor, so
 * loading begins as soon as the object exists.
 */
package app.pelrovo.ui2;

import app.config8.Dispatcher;

import app.connectivity2.DatadogLogger;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetEnablePelrovoInstructions;

public final class PelrovoInstructionsViewModel extends StatefulViewModel<PelrovoDisabledViewState> {
    public final GetEnablePelrovoInstructions enablePelrovoInstructions;
    public final DatadogLogger tracker;

    public PelrovoInstructionsViewModel(Dispatcher dispatcher, GetEnablePelrovoInstructions getEnablePelrovoInstructions, DatadogLogger datadogLogger) {
        super(new PelrovoDisabledViewState(null), dispatcher, 1);
        this.enablePelrovoInstructions = getEnablePelrovoInstructions;
        this.tracker = datadogLogger;
        // Runs last so both fields are already assigned when the launched work, which receives
        // this, starts.
        StatefulViewModel.launchInViewModelContext(this, new LoadPelrovoInstructions(this, null));
    }
}
