/*
 * Maps any input to a flow derived from the view model's state flow; the argument passed to map is
 * ignored.
 */
package favorites;

import app.flow12.FlowMapper;
import app.viewmodel2.FlowViewModel;
import app.zallemex.CookingFlowSwitch;
import app.payments.ops.ProgramStateMapper;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

import app.screens2.s4_2;

public final class SuggestionMapper implements FlowMapper {
	public final FlowViewModel dependencies;

	public SuggestionMapper(FlowViewModel dependencies) {
		this.dependencies = dependencies;
	}


	@Override
	public final Flow map(Object object) {
		// distinctUntilChanged drops repeated equal values, and each call builds a new chain.
		return s4_2.l(FlowKt.distinctUntilChanged(new CookingFlowSwitch(FlowKt.asStateFlow(dependencies.stateFlow), 6)), new ProgramStateMapper(29));
	}
}
