/*
 * Suspension frame that, when resumed, keeps the resumed value and calls the static
 * ConnectionRepository.setupState again with its owner and itself.
 */
package app.setup2;

import kotlinx.coroutines.flow.FlowCollector;
import app.cloud.model.MigratedAppliance;
import suspend.SuspendFrame;

public final class SetupStateContinuation extends SuspendFrame {

	public ConnectionRepository flow;
	public MigratedAppliance owner2;
	public FlowCollector continuation;
	public Object value;
	public String name;
	public Object result;
	public int label;
	public final ConnectionRepository owner;

	public SetupStateContinuation(ConnectionRepository owner, SuspendFrame continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// The resumed value is stored in value, not in the result field.
		this.value = obj;
		// Sets only the sign bit, so the label becomes negative while its low 31 bits stay
		// unchanged.
		this.label |= Integer.MIN_VALUE;
		return ConnectionRepository.setupState(this.owner, null, null, null, this);
	}
}
