/*
 * Holds only the resume point and value for a suspended SetAppProgramUseCase.saveAppFavorite call.
 * Resuming stores the value, flags label and re-enters saveAppFavorite with a null argument and
 * this object.
 */
package app.shortcut;

import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAppProgramLoadContinuation extends ContinuationImpl {
	/**
	 * A flagged label of 1 reads 0x80000001; the lower bits are untouched.
	 */
	public int label;
	public final SetAppProgramUseCase owner;
	public Object input;

	public SetAppProgramLoadContinuation(SetAppProgramUseCase owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.saveAppFavorite(null, this);
	}
}
