/*
 * Keeps the paused state of ShortcutEditViewModel.fetchAndShowShortcuts across suspensions.
 * Besides the resumed value and label, it holds view model references and the shortcut lists in
 * fields, so the method can carry on after a resume.
 */
package shortcut2;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of ShortcutEditViewModel.fetchAndShowShortcuts.
public final class FetchAndShowShortcutsContinuation extends ContinuationImpl {
    public Object result;
    public final ShortcutEditViewModel viewModel;
    public int label;
    public ShortcutEditViewModel savedViewModel;
    public ShortcutEditViewModel spilledViewModel;
    public List shortcuts;
    public ArrayList shortcutList;

    public FetchAndShowShortcutsContinuation(ShortcutEditViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so fetchAndShowShortcuts continues from this
        // object's label.
        this.label |= Integer.MIN_VALUE;
        return ShortcutEditViewModel.fetchAndShowShortcuts(this.viewModel, null, this);
    }
}
