/*
 * Holds state for a suspended DeleteShortcutUseCase.deleteShortcut call. Resuming stores the value
 * in input, flags label and re-enters deleteShortcut with a null argument and this object.
 */
package app.shortcut;

import app.favorite.Favorite;
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.DeleteShortcutUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteShortcutContinuation extends ContinuationImpl {
	public DeleteShortcutUseCase useCase;
	public Favorite shortcut;
	public int label;
	public final DeleteShortcutUseCase owner;
	public Object input;

	public DeleteShortcutContinuation(DeleteShortcutUseCase owner, Continuation continuation) {
		// The caller's continuation, which ContinuationImpl hands the final result once
		// deleteShortcut completes.
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.deleteShortcut(null, this);
	}
}
