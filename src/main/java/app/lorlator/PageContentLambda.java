/*
 * Stores every argument of RobotScreens.showRobotScreen so the whole robot page can be recomposed
 * later with exactly the same inputs. The constructor copies the modifier, robot, display flags,
 * room and zone lists, cleaning settings, text and callbacks into final fields. invoke passes them
 * on in the same order, together with the Composer it receives. The five changed ints are the
 * caller's per-parameter change masks, and each is refreshed before the call.
 */
package app.lorlator;

import androidx.compose.ui.Modifier;

import cleaning.Alignment;
import cleaning.ApplianceWrapper;
import cleaning.CleaningRepetition;
import cleaning.CleaningType;
import cleaning.Gravity2;
import cleaning.MopRoute;

import app.ui11.RobotScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.map.ActiveItem;

import app.progress.MaterialTheme;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Implements Function2 so the Composer arrives as the first argument and an Integer as the second.
 */
public final class PageContentLambda implements Function2 {
    public final Modifier modifier;
    public final ApplianceWrapper robot;
    public final boolean isActive;
    public final boolean isOnline;
    public final boolean isBusy;
    public final MaterialTheme theme;
    public final boolean isEditing;
    public final boolean isExpanded;
    public final int selectedIndex;
    public final boolean showMap;
    public final List rooms;
    public final Gravity2 gravity;
    public final boolean hasMop;
    public final Alignment alignment;
    public final boolean isDocked;
    public final boolean isCharging;
    public final boolean isPaused;
    public final CleaningRepetition repetition;
    public final boolean isMultiFloor;
    public final boolean canSelectRooms;
    public final ActiveItem activeItem;
    public final boolean showSuction;
    public final boolean showWater;
    public final boolean showRepetition;
    public final String title;
    public final CleaningType cleaningType;
    public final List zones;
    public final MopRoute mopRoute;
    public final boolean showMopRoute;
    public final String subtitle;
    public final Function0 onBack;
    public final Function2 onRoomClick;
    public final Function2 onRoomLongClick;
    public final Function0 onStart;
    public final Function1 onTypeSelected;
    public final Function2 onInitialLoad;
    public final Function4 onSuctionChanged;
    public final Function4 onWaterChanged;
    public final Function3 onRepetitionChanged;
    public final Function0 onMopRouteClick;
    public final Function2 onZoneClick;
    public final Function0 onEdit;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDelete;
    public final Function0 onRetry;
    /**
     * Compose packs change bits for at most ten parameters into one int. showRobotScreen takes 46
     * data and callback parameters, so it needs five masks: changed covers modifier through
     * showMap and changed4 covers onZoneClick through onRetry.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    /**
     * The argument order here must match the one invoke uses. Swapping two booleans or two
     * Function0 callbacks still compiles but wires a flag or handler to the wrong slot.
     */
    public PageContentLambda(Modifier modifier, ApplianceWrapper robot, boolean isActive, boolean isOnline,
            boolean isBusy, MaterialTheme theme, boolean isEditing, boolean isExpanded, int selectedIndex,
            boolean showMap, List rooms, Gravity2 gravity, boolean hasMop, Alignment alignment, boolean isDocked,
            boolean isCharging, boolean isPaused, CleaningRepetition repetition, boolean isMultiFloor,
            boolean canSelectRooms, ActiveItem activeItem, boolean showSuction, boolean showWater,
            boolean showRepetition, String title, CleaningType cleaningType, List zones, MopRoute mopRoute,
            boolean showMopRoute, String subtitle, Function0 onBack, Function2 onRoomClick,
            Function2 onRoomLongClick, Function0 onStart, Function1 onTypeSelected, Function2 onInitialLoad,
            Function4 onSuctionChanged, Function4 onWaterChanged, Function3 onRepetitionChanged,
            Function0 onMopRouteClick, Function2 onZoneClick, Function0 onEdit, Function0 onSave, Function0 onCancel,
            Function0 onDelete, Function0 onRetry, int changed, int changed1, int changed2, int changed3,
            int changed4) {
        this.modifier = modifier;
        this.robot = robot;
        this.isActive = isActive;
        this.isOnline = isOnline;
        this.isBusy = isBusy;
        this.theme = theme;
        this.isEditing = isEditing;
        this.isExpanded = isExpanded;
        this.selectedIndex = selectedIndex;
        this.showMap = showMap;
        this.rooms = rooms;
        this.gravity = gravity;
        this.hasMop = hasMop;
        this.alignment = alignment;
        this.isDocked = isDocked;
        this.isCharging = isCharging;
        this.isPaused = isPaused;
        this.repetition = repetition;
        this.isMultiFloor = isMultiFloor;
        this.canSelectRooms = canSelectRooms;
        this.activeItem = activeItem;
        this.showSuction = showSuction;
        this.showWater = showWater;
        this.showRepetition = showRepetition;
        this.title = title;
        this.cleaningType = cleaningType;
        this.zones = zones;
        this.mopRoute = mopRoute;
        this.showMopRoute = showMopRoute;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onRoomClick = onRoomClick;
        this.onRoomLongClick = onRoomLongClick;
        this.onStart = onStart;
        this.onTypeSelected = onTypeSelected;
        this.onInitialLoad = onInitialLoad;
        this.onSuctionChanged = onSuctionChanged;
        this.onWaterChanged = onWaterChanged;
        this.onRepetitionChanged = onRepetitionChanged;
        this.onMopRouteClick = onMopRouteClick;
        this.onZoneClick = onZoneClick;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Only the first mask gets the low bit, the force-recompose flag that Compose keeps in the
        // first int; the other four masks are only normalised.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        int updated3 = RecomposeScopeImplKt.updateChangedFlags(changed3);
        int updated4 = RecomposeScopeImplKt.updateChangedFlags(changed4);
        List zones = this.zones;
        Function0 onDelete = this.onDelete;
        Function0 onRetry = this.onRetry;
        // The masks follow the composer in first-to-fifth order so each lines up with its block of
        // ten parameters. For example, updated2 covers the 21st to 30th arguments, activeItem
        // through subtitle.
        RobotScreens.showRobotScreen(modifier, robot, isActive, isOnline, isBusy, theme, isEditing, isExpanded,
                selectedIndex, showMap, rooms, gravity, hasMop, alignment, isDocked, isCharging, isPaused, repetition,
                isMultiFloor, canSelectRooms, activeItem, showSuction, showWater, showRepetition, title, cleaningType,
                zones, mopRoute, showMopRoute, subtitle, onBack, onRoomClick, onRoomLongClick, onStart, onTypeSelected,
                onInitialLoad, onSuctionChanged, onWaterChanged, onRepetitionChanged, onMopRouteClick, onZoneClick,
                onEdit, onSave, onCancel, onDelete, onRetry, composer, updated, updated1, updated2, updated3,
                updated4);
        return Unit.INSTANCE;
    }
}
