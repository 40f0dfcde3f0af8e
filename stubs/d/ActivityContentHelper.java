// Thin adapter: androidx.activity.compose's setContent (ComponentActivityKt.setContent, no parent
// composition) under the name the activities call it by, with their content lambda.
package d;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContentHelper {
    private ActivityContentHelper() {
    }

    /** Shows [content] (a composable lambda taking the composer and the changed flags) as [activity]'s content. */
    @SuppressWarnings("unchecked")
    public static void setContent(ComponentActivity activity, Object content) {
        ComponentActivityKt.setContent(activity, null, (Function2<? super Composer, ? super Integer, Unit>) content);
    }
}
