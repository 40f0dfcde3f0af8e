/*
 * The result callback used by map-editing commands. It takes two Booleans, always writes the first
 * into a shared state holder, and, only when both are false, launches one suspend lambda in the
 * given scope. Kind picks which lambda: 0 AppConfig, 1 ConnectivityChange, 2 CookerHoodFilter, 3
 * SaveFailedNotice, 4 TermsResponse, 5 StatusSync, any other SaveFailedSnackbar. Each lambda
 * receives the same snackbar controller and label resolver.
 */
package app.editor2;

import androidx.compose.runtime.MutableState;
import app.connectivity2.LabelResolver;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateToggler implements Function2 {
    /**
     * Values 0 to 5 have dedicated cases, and every other value goes to the default branch.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState flag;
    public final LabelResolver context;
    public final SnackbarController snackbars;

    public StateToggler(CoroutineScope coroutineScope2, MutableState mutableState, SnackbarController snackbarController, LabelResolver labelResolver, int i10) {
        this.kind = i10;
        this.scope = coroutineScope2;
        this.flag = mutableState;
        this.snackbars = snackbarController;
        this.context = labelResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // Runs before the switch for every kind, so the flag is updated even when nothing is
        // launched.
        this.flag.setValue(Boolean.valueOf(booleanValue));
        LabelResolver labelResolver = this.context;
        CoroutineScope coroutineScope2 = this.scope;
        SnackbarController snackbarController = this.snackbars;
        // Trace for kind 3. (false, false) sets flag to false and launches SaveFailedNotice.
        // (true, false) or (false, true) only writes the flag.
        switch (this.kind) {
            case 0:
                if (!booleanValue && !booleanValue2) {
                    // In the same pattern as LoadSequence, mask 3 leaves context and start at
                    // their defaults, so the coroutine runs in the scope's own context.
                    CloudFactory.launch$default(coroutineScope2, null, null, new AppConfig(snackbarController, labelResolver, null), 3);
                    break;
                }
                break;
            case 1:
                if (!booleanValue && !booleanValue2) {
                    CloudFactory.launch$default(coroutineScope2, null, null, new ConnectivityChange(snackbarController, labelResolver, null), 3);
                    break;
                }
                break;
            case 2:
                if (!booleanValue && !booleanValue2) {
                    CloudFactory.launch$default(coroutineScope2, null, null, new CookerHoodFilter(snackbarController, labelResolver, null), 3);
                    break;
                }
                break;
            case 3:
                if (!booleanValue && !booleanValue2) {
                    CloudFactory.launch$default(coroutineScope2, null, null, new SaveFailedNotice(snackbarController, labelResolver, null), 3);
                    break;
                }
                break;
            case 4:
                if (!booleanValue && !booleanValue2) {
                    CloudFactory.launch$default(coroutineScope2, null, null, new TermsResponse(snackbarController, labelResolver, null), 3);
                    break;
                }
                break;
            case 5:
                if (!booleanValue && !booleanValue2) {
                    CloudFactory.launch$default(coroutineScope2, null, null, new StatusSync(snackbarController, labelResolver, null), 3);
                    break;
                }
                break;
            // Reached for kind 6 and up and for negative kinds. ActionDispatcher reaches it with
            // kind 6 for VirtualWallDeleteCommand.
            default:
                if (!booleanValue && !booleanValue2) {
                    CloudFactory.launch$default(coroutineScope2, null, null, new SaveFailedSnackbar(snackbarController, labelResolver, null), 3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
