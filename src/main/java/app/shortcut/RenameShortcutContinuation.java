/*
 * Holds state for a suspended RenameShortcutUseCase.renameShortcut call. Resuming stores the value
 * in input, flags label and re-enters renameShortcut with a null argument and this object.
 */
package app.shortcut;

import app.appliance.model.Appliance;
import app.editor.ProgramTemplate;
import app.favorite.Favorite;
import app.flow2.ScreenHandler;
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.RenameShortcutUseCase;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenameShortcutContinuation extends ContinuationImpl {
	public Appliance shortcutRef;
	/**
	 * Fields persist between invokeSuspend calls, so a Collection and the Iterator stored below
	 * keep their position across resumptions, which a local variable would not.
	 */
	public Collection shortcuts;
	public Iterator iterator;
	public ProgramTemplate item;
	public int label;
	public Object input;
	public final RenameShortcutUseCase owner;
	public ScreenHandler draft;
	public Favorite shortcut;
	public RenameShortcutUseCase useCase;

	public RenameShortcutContinuation(RenameShortcutUseCase owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.renameShortcut(null, this);
	}
}
