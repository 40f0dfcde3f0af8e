/*
 * Load callback with two behaviours chosen by kind. Kind 0 ties a MutableState2 to a
 * LoadStateHolder: on completion the state becomes true and the holder's loadState becomes a
 * constant true, while on cancel the holder gets the shared false state. Kind 1 holds a TextView
 * and its ProcessingInputFilter weakly. On completion it reruns TextProcessor over the whole text,
 * and then restores the selection. This only happens when the view is still alive and attached and
 * still carries that exact filter. Cancel does nothing for kind 1.
 */
package app.text;

import app.dispatch2.LoadCallback;
import app.dispatch2.TextProcessor;
import app.holders.LoadStateHolder;
import app.input.ProcessingInputFilter;
import app.state.ComposeState;
import app.state.MutableState2;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterRefreshTask extends LoadCallback {
    // 0: updates the load state holder; 1: reprocesses the text of a TextView that still uses the filter
    public final int kind;
    /**
     * For kind 0 this is the MutableState2 itself; for kind 1 it is a WeakReference to the
     * TextView.
     */
    public final Object targetRef;
    /**
     * For kind 0 this is the LoadStateHolder; for kind 1 it is a WeakReference to the filter, so a
     * pending task does not keep the view or the filter from being collected.
     */
    public final Object filterRef;

    public FilterRefreshTask(MutableState2 state, LoadStateHolder stateHolder) {
        super();
        this.kind = 0;
        this.targetRef = state;
        this.filterRef = stateHolder;
    }

    public FilterRefreshTask(TextView textView, ProcessingInputFilter inputFilter) {
        super();
        this.kind = 1;
        this.targetRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference(inputFilter);
    }

    @Override // app.dispatch2.LoadCallback
    public void onCancel() {
        switch (this.kind) {
            case 0:
                LoadStateHolder holder = (LoadStateHolder) this.filterRef;
                // Cancel leaves the holder with the shared false state rather than null, so
                // readers still get a value.
                ComposeState value = TextRunUtils.EMPTY_RUN_STATE;
                holder.loadState = value;
                return;
            default:
                return;
        }
    }

    @Override // app.dispatch2.LoadCallback
    public final void applyFilter() {
        switch (this.kind) {
            case 0:
                ((MutableState2) this.targetRef).setValue(Boolean.TRUE);
                // A fresh constant true replaces any earlier load state, so readers of the holder
                // see the load as done.
                ConstantValue constantValue = new ConstantValue(true);
                ((LoadStateHolder) this.filterRef).loadState = constantValue;
                return;
            default:
                TextView textView = (TextView) ((WeakReference) this.targetRef).get();
                InputFilter inputFilter = (InputFilter) ((WeakReference) this.filterRef).get();
                // Either object may have been collected since the task was created, and then there
                // is nothing to refresh.
                if (inputFilter == null || textView == null) {
                    return;
                }
                InputFilter[] filters = textView.getFilters();
                if (filters == null) {
                    return;
                }
                for (int i = 0; i < filters.length; i++) {
                    // Identity comparison: the view must still carry this very filter instance; if
                    // the filter was replaced or removed, the loop ends without processing.
                    if (filters[i] == inputFilter) {
                        if (!textView.isAttachedToWindow()) {
                            return;
                        }
                        CharSequence text = textView.getText();
                        TextProcessor processor = TextProcessor.getInstance();
                        // The whole text, from 0 to its length, is processed; a null text gives
                        // length 0.
                        int length = text == null ? 0 : text.length();
                        processor.getClass();
                        CharSequence processed = processor.process(0, length, 0, text);
                        // Getting the same instance back means nothing changed, so setText and the
                        // selection steps are skipped.
                        if (text == processed) {
                            return;
                        }
                        // Offsets are read from the processed text before setText; -1 means no
                        // selection. E.g. start 2 and end -1 put the caret at 2, while start 1 and
                        // end 4 restore the range 1 to 4.
                        int selectionStart = Selection.getSelectionStart(processed);
                        int selectionEnd = Selection.getSelectionEnd(processed);
                        textView.setText(processed);
                        if (processed instanceof Spannable) {
                            Spannable spannable = (Spannable) processed;
                            if (selectionStart >= 0 && selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                                return;
                            } else if (selectionStart >= 0) {
                                Selection.setSelection(spannable, selectionStart);
                                return;
                            } else if (selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionEnd);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
                return;
        }
    }
}
