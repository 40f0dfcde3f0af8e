package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialog button rows of AlertDialog.kt in the compiled form that app.ui3.LabelContent calls
 * (changed flags first, the composer before the three flags): [showSmall] lays the buttons out in a
 * row (DialogActionsRow), [showLarge] in a column (DialogActionsColumn), for large font scales.
 * Java, since Kotlin cannot call a composable with an explicit composer.
 */
public final class AlertDialogBridge {
    private AlertDialogBridge() {
    }

    public static void showSmall(int changed, Function0<Unit> onNegative, Function0<Unit> onPositive, String negativeLabel, String positiveLabel, Composer composer, boolean isCompact, boolean importantNegative, boolean destructivePositive) {
        AlertDialog.DialogActionsRow(onNegative, negativeLabel, isCompact, importantNegative, onPositive, positiveLabel, destructivePositive, composer, changed);
    }

    public static void showLarge(int changed, Function0<Unit> onNegative, Function0<Unit> onPositive, String negativeLabel, String positiveLabel, Composer composer, boolean isCompact, boolean importantNegative, boolean destructivePositive) {
        AlertDialog.DialogActionsColumn(onNegative, negativeLabel, isCompact, importantNegative, onPositive, positiveLabel, destructivePositive, composer, changed);
    }
}
