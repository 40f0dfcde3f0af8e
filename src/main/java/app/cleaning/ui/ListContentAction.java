/*
 * Restarts one of two robot screens, chosen by kind, with arguments captured when the action was
 * built, when called as a Kotlin Function2 of a Composer and an Integer. Each constructor fills
 * the same generic slots with differently typed values and fixes kind: 0 for
 * RobotScreens.RobotActionButtons and 1 for RobotScreenComposables.ZoneCleaningContent. invoke
 * casts the slots back to those types, derives two changed masks and passes everything in the
 * target's parameter order. The casts hold only because kind always matches the constructor that
 * filled the slots.
 */
package app.cleaning.ui;

import androidx.compose.foundation.ScrollState;

import java.util.List;

import cleaning.ApplianceWrapper;

import app.screens2.RobotScreens;

import maps.CleanZoneSupport;

import app.actions2.ActionViewModel;

import androidx.navigation.NavController;

import app.dalvolia.RobotStateMapper;
import app.dalvolia.VacuumStatusHelper;

import kotlinx.coroutines.CoroutineScope;

import app.ui.style.SurfaceStyle;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui11.RobotScreenComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ListContentAction implements Function2 {

    // What each slot holds depends on the constructor that set kind.
    public final int kind;
    /**
     * Holds an ApplianceWrapper for kind 0 and a CleanZoneSupport for kind 1.
     */
    public final Object payload;
    /**
     * Holds an ActionViewModel for kind 0 and a List for kind 1.
     */
    public final Object items;
    /**
     * Holds a NavController for kind 0 but a String for kind 1, and invoke casts it to whichever
     * the branch needs.
     */
    public final Object title;
    /**
     * Holds a VacuumStatusHelper for kind 0 and a RobotStateMapper for kind 1.
     */
    public final Object source;
    public final boolean expanded;
    /**
     * Holds a ScrollState for kind 0 and a SurfaceStyle for kind 1.
     */
    public final Object options;
    /**
     * Holds a CoroutineScope for kind 0 but a Function3 callback for kind 1.
     */
    public final Object onSelect;
    public final Function0 onClick;
    /**
     * Typed as the generic Function so it can hold a Function0 for kind 0 or a Function3 for kind
     * 1, and the same holds for onLoad; invoke casts to the matching arity.
     */
    public final Function onDismiss;
    public final Function onLoad;
    /**
     * First changed mask; invoke sets its lowest bit before adapting it.
     */
    public final int flags;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Second changed mask, adapted without the extra bit, since only the first mask carries it.
     */
    public final int flagsB;

    /**
     * Builds the kind 0 action for RobotActionButtons; fields are assigned by name, so the
     * parameter order here need not match the field order.
     */
    public ListContentAction(ApplianceWrapper payload, boolean expanded,
                             ActionViewModel items, NavController title,
                             VacuumStatusHelper source, boolean selected,
                             boolean enabled, ScrollState options,
                             CoroutineScope onSelect, Function0 onClick,
                             Function0 onDismiss, Function0 onLoad,
                             int flags, int flagsB) {
        this.kind = 0;
        this.payload = payload;
        this.expanded = expanded;
        this.items = items;
        this.title = title;
        this.source = source;
        this.selected = selected;
        this.enabled = enabled;
        this.options = options;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onLoad = onLoad;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    /**
     * Builds the kind 1 action for ZoneCleaningContent, where onSelect, onDismiss and onLoad are
     * all three-argument callbacks.
     */
    public ListContentAction(CleanZoneSupport payload, List items,
                             String title, RobotStateMapper source,
                             boolean expanded, boolean selected,
                             boolean enabled, SurfaceStyle options,
                             Function0 onClick, Function3 onSelect,
                             Function3 onDismiss, Function3 onLoad,
                             int flags, int flagsB) {
        this.kind = 1;
        this.payload = payload;
        this.items = items;
        this.title = title;
        this.source = source;
        this.expanded = expanded;
        this.selected = selected;
        this.enabled = enabled;
        this.options = options;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onLoad = onLoad;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        Composer composer_;
        int kind = this.kind;
        composer_ = (Composer) composer;
        Integer changed_ = (Integer) changed;
        // getClass on the boxed Integer throws NullPointerException if the second argument is
        // null; its value is not otherwise read.
        changed_.getClass();

        int flagsA1;

        switch (kind) {

            case 0: {
                // For example flags 4 is passed on as updateChangedFlags(5), while flagsB goes
                // through updateChangedFlags as it is.
                flagsA1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                int flagsB1 = RecomposeScopeImplKt.updateChangedFlags(flagsB);

                ApplianceWrapper payload = (ApplianceWrapper) this.payload;
                ActionViewModel items = (ActionViewModel) this.items;
                Object source = this.source;
                VacuumStatusHelper source_ = (VacuumStatusHelper) source;
                CoroutineScope onSelect = (CoroutineScope) this.onSelect;
                Function0 onDismiss = (Function0) this.onDismiss;
                Function0 onLoad = (Function0) this.onLoad;

                RobotScreens.RobotActionButtons(
                        payload,
                        this.expanded,
                        items,
                        (NavController) this.title,
                        source_,
                        this.selected,
                        this.enabled,
                        (ScrollState) this.options,
                        onSelect,
                        this.onClick,
                        onDismiss,
                        onLoad,
                        composer_,
                        flagsA1,
                        flagsB1);
                return Unit.INSTANCE;
            }

            // kind is set only by the two constructors, to 0 or 1, so this branch always runs with
            // kind 1.
            default: {
                flagsA1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                int flagsB1 = RecomposeScopeImplKt.updateChangedFlags(flagsB);

                RobotStateMapper source__ = (RobotStateMapper) this.source;
                Function3 onDismiss__ = (Function3) this.onDismiss;
                Function3 onLoad__ = (Function3) this.onLoad;

                RobotScreenComposables.ZoneCleaningContent(
                        (CleanZoneSupport) this.payload,
                        (List) this.items,
                        (String) this.title,
                        source__,
                        this.expanded,
                        this.selected,
                        this.enabled,
                        (SurfaceStyle) this.options,
                        this.onClick,
                        (Function3) this.onSelect,
                        onDismiss__,
                        onLoad__,
                        composer_,
                        flagsA1,
                        flagsB1);
                return Unit.INSTANCE;
            }
        }
    }
}
