package app.shortcut;

import app.favorite.Favorite;
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.DeleteShortcutUseCase;
import vA.c_2;

/**
 * Keeps deleteShortcut's use case and favourite so the delete can continue after suspension.
 */
public final class DeleteShortcutContinuation extends c_2 {
	public DeleteShortcutUseCase useCase;
	public Favorite shortcut;
	public int label;
	public final DeleteShortcutUseCase owner;
	public Object input;

	public DeleteShortcutContinuation(DeleteShortcutUseCase owner, tA.c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object s(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		// The null argument is not read on resume; the shortcut comes from the saved field.
		return owner.deleteShortcut(null, this);
	}
}
