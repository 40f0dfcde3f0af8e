/*
 * Holds state for a suspended SetAppProgramUseCase.updateFavoriteProgram call. Resuming stores the
 * value in input, flags label and re-enters that method with two null arguments and this object.
 */
package app.shortcut;

import app.favorite.Favorite;
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAppProgramStepContinuation extends ContinuationImpl {
	public int label;
	/**
	 * The one Favorite field; it is kept across suspensions because fields persist between calls.
	 */
	public Favorite state;
	public final SetAppProgramUseCase owner;
	public Object input;

	public SetAppProgramStepContinuation(SetAppProgramUseCase owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.updateFavoriteProgram(null, null, this);
	}
}
