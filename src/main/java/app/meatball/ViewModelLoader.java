/*
 * View model whose constructor starts one collection: flowViewModel's state flow, read-only, goes
 * through MappedFlow, LoaderCollector writes each value into state, distinctUntilChangedBy with
 * KeySelector(13) drops values whose key matches the previous one, and StateCollector handles the
 * rest. Initial state has two nulls and an empty list.
 */
package app.meatball;

import androidx.lifecycle.ViewModelKt;

import checkout.StatefulViewModel;

import kotlin.collections.EmptyList;

import app.connectivity2.LabelResolver;

import app.config8.Dispatcher;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;


import kotlinx.coroutines.flow.StateFlow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import mapping.MappedFlow;

import selectors.KeySelector;

import app.viewmodel2.FlowViewModel;

public final class ViewModelLoader extends StatefulViewModel {
    public Job pendingJob;
    public final FlowViewModel flowViewModel;
    public final LabelResolver labelResolver;
    public Job collectJob;

    public ViewModelLoader(Dispatcher dispatcher, FlowViewModel flowViewModel, LabelResolver labelResolver) {
        super(new ApplianceMeatballViewState(null, null, EmptyList.INSTANCE), dispatcher, 1);
        this.flowViewModel = flowViewModel;
        this.labelResolver = labelResolver;
        Job previousJob = collectJob;
        if (previousJob != null) {
            previousJob.cancel((CancellationException) null);
        }
        StateFlow readonlyStateFlow = FlowKt.asStateFlow(flowViewModel.stateFlow);
        MappedFlow mappedFlow = new MappedFlow(readonlyStateFlow, 2);
        LoaderCollector loaderCollector = new LoaderCollector(this, null);
        // Because onEach wraps the mapped flow before the distinct filter, LoaderCollector runs
        // for repeated keys too, while StateCollector sees only key changes.
        Flow distinctFlow = FlowKt.distinctUntilChangedBy(FlowKt.onEach(mappedFlow, loaderCollector),
                new KeySelector(13));
        StateCollector stateCollector = new StateCollector(this, null);
        // launchIn binds the job to viewModelScope, so collection ends when the view model is
        // cleared; collectJob keeps the handle.
        collectJob = FlowKt.launchIn(applyFlowContext(FlowKt.onEach(distinctFlow, stateCollector)),
                ViewModelKt.getViewModelScope(this));
    }
}
