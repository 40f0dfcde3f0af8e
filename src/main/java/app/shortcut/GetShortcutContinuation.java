/*
 * Holds state for a suspended GetShortcutUseCase.getShortcuts call. Resuming saves the value in
 * result, flags label and re-enters getShortcuts with a null argument and this object.
 */
package app.shortcut;

import app.appliance.model.Appliance;
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.GetShortcutUseCase;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetShortcutContinuation extends ContinuationImpl {
	public Appliance shortcutRef;
	public GetShortcutUseCase useCase;
	public ArrayList shortcuts;
	/**
	 * Flagging with OR keeps the resume point, so a label of 3 becomes 0x80000003.
	 */
	public int label;
	public final GetShortcutUseCase owner;
	public Object result;

	public GetShortcutContinuation(GetShortcutUseCase owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		result = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.getShortcuts(null, this);
	}
}
