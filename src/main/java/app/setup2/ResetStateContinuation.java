/*
 * Suspension frame that, when resumed, stores the result and calls
 * ConnectionRepository.connectAppliance again with itself as the last argument.
 */
package app.setup2;

import kotlinx.coroutines.flow.FlowCollector;
import suspend.SuspendFrame;

public final class ResetStateContinuation extends SuspendFrame {

	public int label;
	public FlowCollector continuation;
	public Object result;
	public final ConnectionRepository owner;

	public ResetStateContinuation(ConnectionRepository owner, SuspendFrame continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets only the sign bit: a label of 2 becomes -2147483646 and the low 31 bits are
		// unchanged.
		this.label |= Integer.MIN_VALUE;
		return this.owner.connectAppliance(null, null, null, this);
	}
}
