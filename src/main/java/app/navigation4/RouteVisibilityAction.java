/*
 * Click handlers that close a modal bottom sheet or leave the screen. Each one reads a visibility
 * flag captured when it was constructed, not a live value. When the flag is set, a new Hidden
 * ModalBottomSheetState is passed to the callback, which the caller uses to replace its sheet
 * state. Otherwise the back stack is popped. Variants differ only in details: the second state
 * argument, which back-stack entry to pop to, or delegating to LocationScreens. The three-argument
 * constructor always yields variant 18.
 */
package app.navigation4;

import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;
import app.screens2.LocationScreens;
import app.ui11.ZoneComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

/**
 * Hides the bottom sheet when it is visible, otherwise navigates.
 */
public final class RouteVisibilityAction implements Function0 {
    /**
     * Values 0 to 18 have their own case, and anything else runs the default.
     */
    public final int variant;
    /**
     * A snapshot taken when the action is created. If the sheet's visibility changes later, a new
     * instance must be made for the click to act on it.
     */
    public final boolean visible;
    public final NavController navigator;
    /**
     * Receives the replacement sheet state. It is not called on the back-stack path in variants 0
     * to 16 or the default.
     */
    public final Function1 callback;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The open sheet is closed first. The screen is left only when no sheet is
                // showing, so one back press never does both.
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    // The boolean result of popBackStack is ignored, so an empty back stack is
                    // silent.
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            // Variants 1 and 3 to 15 repeat variant 0 exactly. Only 2, 16, 17, 18 and the default
            // differ.
            case 1: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if (this.visible) {
                    // Unlike variant 0, passes false as the second state argument.
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, false);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                if (this.visible) {
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, true);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    // Pops entries above manageRoutineViewRoute; false keeps that route itself on
                    // the stack.
                    this.navigator.popBackStack("manageRoutineViewRoute", false);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                boolean bl2 = this.visible;
                // Leaves the hide-or-back choice to LocationScreens with the same callback,
                // controller and flag.
                LocationScreens.hideSheetOrGoBack(this.callback, this.navigator, bl2);
                return Unit.INSTANCE;
            }
            case 18: {
                NavController navController = this.navigator;
                // Navigation to the manage places route is issued before the hide-or-back step,
                // and both always run.
                ZoneComposables.NavigateToRoute(navController, "MANAGE_PLACES_VIEW_ROUTE", null, 6);
                boolean bl3 = this.visible;
                LocationScreens.hideSheetOrGoBack(this.callback, navController, bl3);
                return Unit.INSTANCE;
            }
            default: {
                if (this.visible) {
                    // Like variant 2, the default passes false as the second state argument.
                    ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(SheetState.Hidden, false);
                    this.callback.invoke(modalBottomSheetState);
                } else {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the variant as the last argument. It may be any value, and one without its own case
     * falls to the default.
     */
    public RouteVisibilityAction(boolean bl2, Function1 function1, NavController navController, int n) {
        this.variant = n;
        this.visible = bl2;
        this.callback = function1;
        this.navigator = navController;
    }

    /**
     * Fixes the variant at 18.
     */
    public RouteVisibilityAction(Function1 function1, NavController navController, boolean bl2) {
        this.variant = 18;
        this.navigator = navController;
        this.visible = bl2;
        this.callback = function1;
    }
}
