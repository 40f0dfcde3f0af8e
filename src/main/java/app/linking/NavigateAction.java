/*
 * Acts as a no-argument click handler that pairs a dispatch to an action view model with a
 * navigation step, chosen by an integer variant. Most variants dispatch an event first and then
 * call the controller, so the dispatch always runs before the navigation call. Variants 9 to 11
 * instead hand both objects to RoutinesScreens.openManageRoutine. Both constructors store the same
 * three fields in different parameter orders.
 */
package app.linking;

import alexa.VoiceControlOpened;

import app.actions2.ActionViewModel;

import app.screens2.RoutinesScreens;

import robotmap.CleanResult;

import kotlin.Unit;

import faq.FaqDismissed;

import analytics.FaqOpened;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;

import settings.SettingsAction;

public final class NavigateAction implements Function0 {
    public final int variant;
    public final ActionViewModel controller;
    public final NavController navigator;

    /**
     * Both constructors set only these three fields, and the variant alone decides the behaviour,
     * so an unknown value silently falls through to the FAQ branch.
     */
    public NavigateAction(ActionViewModel viewModel, NavController navController, int i) {
        this.variant = i;
        this.controller = viewModel;
        this.navigator = navController;
    }

    public NavigateAction(NavController navController, ActionViewModel viewModel, int i) {
        this.variant = i;
        this.navigator = navController;
        this.controller = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ActionViewModel viewModel = this.controller;
        NavController navController = this.navigator;
        // Variants share behaviour in groups. 0 and 1 open voice control. 2 and 12 dismiss the FAQ
        // and go back. 5 to 7 send the settings action and go back. 8 sends the clean result and
        // goes back. 9 to 11 open routine management. 3, 4, 13 to 16 and every other value open
        // the FAQ.
        switch (this.variant) {
            case 0: {
                viewModel.dispatch(VoiceControlOpened.INSTANCE);
                // The route carries two fixed path segments, both 1, so either variant opens the
                // same voice-control screen.
                navController.navigate("voiceControlViewRoute/1/1", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            case 1: {
                viewModel.dispatch(VoiceControlOpened.INSTANCE);
                navController.navigate("voiceControlViewRoute/1/1", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            case 2: {
                viewModel.dispatch(FaqDismissed.INSTANCE);
                // navigateUp goes back through the controller rather than to a named route.
                navController.navigateUp();
                return unit;
            }
            case 3: {
                // A new FaqOpened is built on each click, while the other events are shared
                // singleton instances.
                FaqOpened faqOpened = new FaqOpened();
                viewModel.dispatch(faqOpened);
                navController.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            case 4: {
                FaqOpened faqOpened = new FaqOpened();
                viewModel.dispatch(faqOpened);
                navController.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            case 5: {
                viewModel.dispatch(SettingsAction.INSTANCE);
                navController.navigateUp();
                return unit;
            }
            case 6: {
                viewModel.dispatch(SettingsAction.INSTANCE);
                navController.navigateUp();
                return unit;
            }
            case 7: {
                viewModel.dispatch(SettingsAction.INSTANCE);
                navController.navigateUp();
                return unit;
            }
            case 8: {
                viewModel.dispatch(CleanResult.INSTANCE);
                navController.navigateUp();
                return unit;
            }
            case 9: {
                // Navigation, and any dispatch for this group, happens inside openManageRoutine,
                // which receives the controller first.
                RoutinesScreens.openManageRoutine(navController, viewModel);
                return unit;
            }
            case 10: {
                RoutinesScreens.openManageRoutine(navController, viewModel);
                return unit;
            }
            case 11: {
                RoutinesScreens.openManageRoutine(navController, viewModel);
                return unit;
            }
            case 12: {
                viewModel.dispatch(FaqDismissed.INSTANCE);
                navController.navigateUp();
                return unit;
            }
        case 13: {
            FaqOpened faqOpened = new FaqOpened();
            viewModel.dispatch(faqOpened);
            navController.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            case 14: {
                FaqOpened faqOpened = new FaqOpened();
                viewModel.dispatch(faqOpened);
                navController.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            case 15: {
                FaqOpened faqOpened = new FaqOpened();
                viewModel.dispatch(faqOpened);
                navController.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            case 16: {
                FaqOpened faqOpened = new FaqOpened();
                viewModel.dispatch(faqOpened);
                navController.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
            // Any variant from 17 upward, or any negative value, lands here and opens the FAQ
            // screen.
            default: {
                FaqOpened faqOpened = new FaqOpened();
                viewModel.dispatch(faqOpened);
                navController.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                return unit;
            }
        }
    }
}
