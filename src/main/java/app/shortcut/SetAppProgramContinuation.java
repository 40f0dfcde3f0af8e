/*
 * Holds state for a suspended SetAppProgramUseCase.setAppProgram call. Resuming stores the value
 * in input, flags label and re-enters setAppProgram with a null argument and this object.
 */
package app.shortcut;

import app.appliance13.ApplianceModel;
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAppProgramContinuation extends ContinuationImpl {
	/**
	 * A primitive boolean, so it starts false and keeps whatever value was stored before a
	 * suspension.
	 */
	public boolean success;
	public int label;
	public Object input;
	public final SetAppProgramUseCase owner;
	public ApplianceModel draft;
	public Object state;
	public Object program;

	public SetAppProgramContinuation(SetAppProgramUseCase owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.setAppProgram(null, this);
	}
}
