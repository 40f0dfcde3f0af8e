/*
 * Turns a stored branch number into one fixed call on a stored one-argument callback, so a single
 * Function0 class can stand for many parameterless actions. Each invoke reads branch and picks a
 * constant: a comment action, oven item type, bottom-sheet state, probe event, cooling mode,
 * feature type, the number -1 or a startup destination. It passes that constant to callback and
 * returns Unit. Branches 27 and 28 instead hand the callback itself to
 * RecipeScreenKt.setSheetExpanded. Both fields are final, so one instance performs the same action
 * every time it runs.
 */
package app.device.ui;

import app.analytics5.StartupDestination;
import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;
import app.comments.CommentAction;
import app.coldstorage2.ProbeEvent;
import app.cooling.CoolingMode;
import app.oven2.ItemType;
import app.screen2.FeatureType;
import app.ui11.RecipeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    /**
     * Selects the switch case in invoke. Values 0 to 28 have their own cases, and any other value,
     * such as 29 or -1, falls to the default case.
     */
    public final int branch;
    /**
     * Receives the chosen value. It is called without a null check, so a null callback throws
     * NullPointerException in each branch that calls it directly.
     */
    public final Function1 callback;

    public ActionDispatcher(int i, Function1 function1) {
        this.branch = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Every case ends with break, so exactly one value is delivered per invoke, and the
        // callback's own return value is ignored.
        switch (branch) {
            case 1: {
                CommentAction start = CommentAction.START;
                callback.invoke(start);
                break;
            }
            case 2: {
                CommentAction remove = CommentAction.REMOVE;
                callback.invoke(remove);
                break;
            }
            case 3: {
                CommentAction update = CommentAction.UPDATE;
                callback.invoke(update);
                break;
            }
            case 5: {
                ItemType item = ItemType.OVEN_TEMPERATURE;
                callback.invoke(item);
                break;
            }
            case 6: {
                ItemType oven_power_lvl = ItemType.OVEN_POWER_LEVEL;
                callback.invoke(oven_power_lvl);
                break;
            }
            case 7: {
                ItemType programs = ItemType.PROGRAMS;
                callback.invoke(programs);
                break;
            }
            // Branches 0, 4 and 9 share one case. Each call builds a new expanded
            // ModalBottomSheetState with false as its second argument, whereas branch 8 passes
            // true.
            case 0:
            case 4:
            case 9: {
                SheetState state = SheetState.Expanded;
                ModalBottomSheetState modal = new ModalBottomSheetState(state, false);
                callback.invoke(modal);
                break;
            }
            case 8: {
                SheetState state = SheetState.Expanded;
                ModalBottomSheetState modal = new ModalBottomSheetState(state, true);
                callback.invoke(modal);
                break;
            }
            case 10: {
                ProbeEvent united_boost = ProbeEvent.UNITED_BOOST;
                callback.invoke(united_boost);
                break;
            }
            // Branches 11 and 12 deliver the same probe event.
            case 11:
            case 12: {
                ProbeEvent chill_drinks = ProbeEvent.CHILL_DRINKS;
                callback.invoke(chill_drinks);
                break;
            }
            case 13: {
                CoolingMode eco = CoolingMode.ECO;
                callback.invoke(eco);
                break;
            }
            case 14: {
                CoolingMode manual_chill = CoolingMode.MANUAL_CHILL;
                callback.invoke(manual_chill);
                break;
            }
            case 15: {
                CoolingMode manual_freezer = CoolingMode.MANUAL_FREEZER;
                callback.invoke(manual_freezer);
                break;
            }
            // Branches 16, 17, 18, 19 and 25 all deliver RVC_ROOM_SETTINGS, while the
            // room-specific feature types go through branches 20 to 24.
            case 16: {
                FeatureType rvc_room_settings = FeatureType.RVC_ROOM_SETTINGS;
                callback.invoke(rvc_room_settings);
                break;
            }
            case 17: {
                FeatureType rvc_room_settings = FeatureType.RVC_ROOM_SETTINGS;
                callback.invoke(rvc_room_settings);
                break;
            }
            case 18: {
                FeatureType rvc_room_settings = FeatureType.RVC_ROOM_SETTINGS;
                callback.invoke(rvc_room_settings);
                break;
            }
            case 19: {
                FeatureType rvc_room_settings = FeatureType.RVC_ROOM_SETTINGS;
                callback.invoke(rvc_room_settings);
                break;
            }
            case 20: {
                FeatureType rvc_cleaning_repetition_room = FeatureType.RVC_CLEANING_REPETITION_ROOM;
                callback.invoke(rvc_cleaning_repetition_room);
                break;
            }
            case 21: {
                FeatureType rvc_cleaning_type_room = FeatureType.RVC_CLEANING_TYPE_ROOM;
                callback.invoke(rvc_cleaning_type_room);
                break;
            }
            case 22: {
                FeatureType rvc_vacuum_mode_room = FeatureType.RVC_VACUUM_MODE_ROOM;
                callback.invoke(rvc_vacuum_mode_room);
                break;
            }
            case 23: {
                FeatureType rvc_mopping_mode_room = FeatureType.RVC_MOPPING_MODE_ROOM;
                callback.invoke(rvc_mopping_mode_room);
                break;
            }
            case 24: {
                FeatureType rvc_mop_route_room = FeatureType.RVC_MOP_ROUTE_ROOM;
                callback.invoke(rvc_mop_route_room);
                break;
            }
            case 25: {
                FeatureType rvc_room_settings = FeatureType.RVC_ROOM_SETTINGS;
                callback.invoke(rvc_room_settings);
                break;
            }
            // Unlike the other branches, 26 sends a number, so the callback receives a boxed
            // Integer -1 here rather than an enum constant or sheet state.
            case 26: {
                Integer neg = -1;
                callback.invoke(neg);
                break;
            }
            case 27: {
                // Branches 27 and 28 hand the callback to setSheetExpanded rather than calling it
                // directly, and differ only in the boolean argument.
                RecipeScreenKt.setSheetExpanded(callback, false);
                break;
            }
            case 28: {
                RecipeScreenKt.setSheetExpanded(callback, true);
                break;
            }
            // Reached for any branch without its own case, including negative values and values
            // above 28, so an out-of-range number still fires the callback with
            // PROFILE_ADD_ACCOUNT.
            default: {
                StartupDestination add_account = StartupDestination.PROFILE_ADD_ACCOUNT;
                callback.invoke(add_account);
                break;
            }
        }
        // Unit is returned whatever the branch, as the Function0 form of a Kotlin lambda returning
        // Unit requires.
        return Unit.INSTANCE;
    }
}
