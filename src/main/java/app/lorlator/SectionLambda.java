/*
 * Stores the arguments of RobotScreens.showRobotContent so the robot content section can be
 * recomposed with unchanged inputs. invoke takes the Composer from its first argument and ignores
 * the value of the Integer second argument. It then refreshes the three change masks and calls
 * showRobotContent with the fields in constructor order. The stored lists, settings and callbacks
 * are final and are passed on unchanged.
 */
package app.lorlator;

import cleaning.Alignment;
import cleaning.ApplianceWrapper;
import cleaning.CleaningRepetition;
import cleaning.CleaningType;
import cleaning.Gravity2;
import cleaning.MopRoute;

import app.connectivity2.LogTag;

import app.ui11.RobotScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.progress.MaterialTheme;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Shaped as a Function2 of Composer and Integer, the form Compose expects for restartable content.
 */
public final class SectionLambda implements Function2 {
    public final ApplianceWrapper robot;
    public final boolean isActive;
    public final MaterialTheme theme;
    public final boolean isEditing;
    public final List rooms;
    public final Gravity2 gravity;
    public final boolean hasMop;
    public final Alignment alignment;
    public final boolean isDocked;
    public final boolean isCharging;
    public final boolean isPaused;
    public final CleaningRepetition repetition;
    public final boolean isMultiFloor;
    public final LogTag tag;
    public final CleaningType cleaningType;
    public final List zones;
    public final MopRoute mopRoute;
    public final Function2 onRoomClick;
    public final Function2 onRoomLongClick;
    public final Function0 onStart;
    public final Function0 onEdit;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDelete;
    /**
     * Three masks cover the 24 forwarded parameters at ten per int: changed holds the first ten,
     * changed1 the next ten, and changed2 the last four, onEdit through onDelete.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public SectionLambda(ApplianceWrapper robot, boolean isActive, MaterialTheme theme, boolean isEditing,
            List rooms, Gravity2 gravity, boolean hasMop, Alignment alignment, boolean isDocked, boolean isCharging,
            boolean isPaused, CleaningRepetition repetition, boolean isMultiFloor, LogTag tag,
            CleaningType cleaningType, List zones, MopRoute mopRoute, Function2 onRoomClick,
            Function2 onRoomLongClick, Function0 onStart, Function0 onEdit, Function0 onSave, Function0 onCancel,
            Function0 onDelete, int changed, int changed1, int changed2) {
        this.robot = robot;
        this.isActive = isActive;
        this.theme = theme;
        this.isEditing = isEditing;
        this.rooms = rooms;
        this.gravity = gravity;
        this.hasMop = hasMop;
        this.alignment = alignment;
        this.isDocked = isDocked;
        this.isCharging = isCharging;
        this.isPaused = isPaused;
        this.repetition = repetition;
        this.isMultiFloor = isMultiFloor;
        this.tag = tag;
        this.cleaningType = cleaningType;
        this.zones = zones;
        this.mopRoute = mopRoute;
        this.onRoomClick = onRoomClick;
        this.onRoomLongClick = onRoomLongClick;
        this.onStart = onStart;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the first mask gets the low bit, which forces the section to run its body; the
        // other two are only normalised.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        // The order must match showRobotContent exactly. Many arguments share a type (booleans,
        // Function0, the two Lists rooms and zones), so a swap would still compile.
        RobotScreens.showRobotContent(robot, isActive, theme, isEditing, rooms, gravity, hasMop, alignment, isDocked,
                isCharging, isPaused, repetition, isMultiFloor, tag, cleaningType, zones, mopRoute, onRoomClick,
                onRoomLongClick, onStart, onEdit, onSave, onCancel, onDelete, composer, updated, updated1, updated2);
        return Unit.INSTANCE;
    }
}
