package app.editor2;

import app.actions2.ActionViewModel;
import app.map.MapEditMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The map actions of the robot map's edit sheet, merged by kind: kind 0 starts dividing a room,
 * kind 1 merging rooms. Each closes the sheet ({@code onDone}) and hands the editor mode it opens
 * to {@code onSelect}.
 */
public final class MapActionHandler implements Function0<Unit> {
    public final Function0 onDone;
    public final ActionViewModel actionViewModel;
    public final Function1 onSelect;
    public final int kind;

    public MapActionHandler(Function0 onDone, ActionViewModel actionViewModel, Function1 onSelect, int kind) {
        this.onDone = onDone;
        this.actionViewModel = actionViewModel;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        onDone.invoke();
        onSelect.invoke(kind == 0 ? MapEditMode.Divide : MapEditMode.Merge);
        return Unit.INSTANCE;
    }
}
