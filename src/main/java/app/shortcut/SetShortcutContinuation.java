/*
 * Holds state for a suspended SetShortcutUseCase.setShortcuts call. Resuming stores the value in
 * input, flags label and re-enters setShortcuts with a null argument and this object.
 */
package app.shortcut;

import app.appliance.model.Appliance;
import app.flow2.ScreenHandler;
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetShortcutContinuation extends ContinuationImpl {
	public SetShortcutUseCase useCase;
	public Appliance shortcuts;
	public SetShortcutData shortcut;
	public int label;
	public ScreenHandler draft;
	public final SetShortcutUseCase owner;
	public Object input;
	/**
	 * Stored as a field so that an iteration position survives between invokeSuspend calls; a
	 * local would be lost when the method returns.
	 */
	public Iterator iterator;

	public SetShortcutContinuation(SetShortcutUseCase owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.setShortcuts(null, this);
	}
}
