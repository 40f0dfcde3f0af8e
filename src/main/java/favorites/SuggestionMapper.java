package favorites;

import app.flow12.FlowMapper;
import app.viewmodel2.FlowViewModel;
import app.zallemex.CookingFlowSwitch;
import app.payments.ops.ProgramStateMapper;

import kotlinx.coroutines.flow.Flow;

import aC.d0_2;
import aC.s_2;

import app.screens2.s4_2;

public final class SuggestionMapper implements FlowMapper {
	public final FlowViewModel dependencies;

	public SuggestionMapper(FlowViewModel dependencies) {
		this.dependencies = dependencies;
	}


	@Override
	public final Flow map(Object object) {
		return s4_2.l(s_2.f(new CookingFlowSwitch(new d0_2(dependencies.stateFlow), 6)), new ProgramStateMapper(29));
	}
}
