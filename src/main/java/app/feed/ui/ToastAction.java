/*
 * Shows a short fixed toast on the stored Context: caseIndex 0 shows NAV me again, 1 shows
 * onLeftButtonClick, and any other value shows onRightButtonClick.
 */
package app.feed.ui;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastAction implements Function0 {
    public final int caseIndex;
    public final Context context;

    public ToastAction(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT; the toast is shown immediately and invoke
                // returns Unit.
                Toast.makeText(this.context, "NAV me again", 0).show();
                return Unit.INSTANCE;
            case 1:
                Toast.makeText(this.context, "onLeftButtonClick", 0).show();
                return Unit.INSTANCE;
            default:
                Toast.makeText(this.context, "onRightButtonClick", 0).show();
                return Unit.INSTANCE;
        }
    }
}
