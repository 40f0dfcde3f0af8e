/*
 * Writes a fixed value into one state holder when called, with the value chosen by kind. Most
 * kinds store a Boolean. Two kinds store a FloorMaterial constant, and four kinds pass false
 * through helper functions instead of calling setValue directly. Because the value's type depends
 * on kind, the state holder passed in must accept that type.
 */
package app.editor2;

import androidx.compose.runtime.MutableState;
import app.map.FloorMaterial;
import app.screens2.LocationScreens;
import app.screens2.RoutineScreensKt2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    /**
     * Cases 0 to 28 are explicit, and any other value, negative ones included, takes the default
     * branch. Kinds 1, 2, 9, 10, 13, 16 and 21 store true. Kinds 5 and 6 store floor materials,
     * and all remaining kinds set false.
     */
    public final int kind;
    /**
     * Its value type is not fixed. It holds a Boolean for most kinds and a FloorMaterial for kinds
     * 5 and 6.
     */
    public final MutableState flagState;

    public FlagSetter(int i10, MutableState mutableState) {
        this.kind = i10;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds 5 and 6 store enum constants rather than Booleans. A holder created for a
            // Boolean flag and paired with these kinds would end up holding a FloorMaterial.
            case 5:
                this.flagState.setValue(FloorMaterial.Wood);
                return Unit.INSTANCE;
            case 6:
                this.flagState.setValue(FloorMaterial.Ceramic);
                return Unit.INSTANCE;
            case 7:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds 24 and 25 do not call setValue here. They pass false to
            // LocationScreens.setStateValue, which receives the holder.
            case 24:
                LocationScreens.setStateValue(this.flagState, false);
                return Unit.INSTANCE;
            case 25:
                LocationScreens.setStateValue(this.flagState, false);
                return Unit.INSTANCE;
            case 26:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kind 28 and the default branch both go through RoutineScreensKt2.setBooleanState
            // with false. Any kind of 29 or more therefore behaves exactly like 28.
            case 28:
                RoutineScreensKt2.setBooleanState(this.flagState, false);
                return Unit.INSTANCE;
            default:
                RoutineScreensKt2.setBooleanState(this.flagState, false);
                return Unit.INSTANCE;
        }
    }
}
