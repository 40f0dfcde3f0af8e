/*
 * Replays a three-argument composable call. The constructor stores a variant, three untyped
 * argument slots and the changed mask. invoke casts the slots to the types the chosen screen
 * expects and calls it with the composer and an adjusted mask. There are twenty-nine numbered
 * cases plus a default, which handles every other variant with the GarnoRia screen. Because the
 * slots are Object, a non-null argument of the wrong type for its variant fails with a
 * ClassCastException only when invoke runs.
 */
package app.feedback3;



import app.actions2.ActionViewModel;
import app.actions6.OvenProgramsUi;
import app.actions6.OvenProgramsViewModel;
import app.actions6.OvenProgramsViewState;
import app.appliance.model.Appliance;
import app.appliance13.ApplianceModel;
import app.appliance26.OvenDisplayBrightnessViewState;
import app.checkout.model.PaymentMethodType;
import app.coldstorage4.ApplianceController;
import app.fridge.control2.FridgeController;
import app.fridge.control2.HowToChangeFridgeFilterViewState;
import app.fridge.holidaytask.TaskViewModel;
import app.elvinor.CheckoutViewModel;
import app.jalrefen.ApplianceRemoval;
import app.snackbar.SnackbarController;
import app.sound.settings.BaseSettingsViewModel;
import app.task.TaskItem;

import app.comments.BaseViewModel;

import care.history.HistorySummaryViewModel;

import app.ui10.ComposeScreens2;
import composables.FridgeTaskScreens;
import app.ui10.HistoryScreensKt;
import app.ui10.PhoneInputComposables;
import app.ui10.ScreensKt;
import app.ui10.TaskComposables;

import connection.ConnectionInfo;

import app.appliance24.CookingSession;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import learnmore.LearnMoreViewState;

import wellbeing.ListItemState;

import app.navigation12.OnboardingSupport;
import app.navigation12.PermissionScreens;

import garnoria.GarnoRiaUrlViewState;
import garnoria.GarnoRiaViewModel;

import recipes.GroupRouter;
import app.ui11.RecipeReviewUi;
import app.ui11.RecipeScreenKt;
import app.ui11.RecipeScreens;

import review.ReviewState;

import routines.RoutineListState;

import app.screens2.ArrayUtilsKt;
import app.screens2.ConsentScreens;
import app.screens2.HomeScreenKt;
import app.screens2.IceMakerScreenKt;
import app.screens2.LazyFactory;
import app.screens2.LocationScreens;
import screens.OvenBrightnessScreens;
import app.screens2.RoutinesScreens;
import app.screens2.ScreenContentKt;
import app.screens2.SettingsScreens2;
import screens.TaskListItems;
import app.screens2.TasksScreenKt;
import app.screens2.WellbeingScreenKt;

import survey.checkbox.MenuOptionKindD;

import app.pelrovo.ui2.TankSelectionViewModel;

import app.routine.TimerConfig;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

/**
 * Composable body that calls one of several screens, chosen by {@code variant},
 * with the three stored arguments.
 */
public final class DispatchLambda implements Function2 {
   /**
    * Selects the case in invoke, and with it how first, second and third are cast, so it must
    * match the arguments given to the constructor.
    */
   public final int variant;
   /**
    * Untyped argument slots whose meaning depends on variant. Every case except 22 passes them as
    * the callee's first, second and third arguments, in that order.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Changed mask captured at construction; invoke ORs in 1 and passes it through
    * updateChangedFlags before forwarding it.
    */
   public final int changed;

   /**
    * The parameter order is changed, variant, then the three slots, unlike the field order. A
    * caller who swaps the two ints gets the wrong case and wrong flags with no compile error.
    */
   public DispatchLambda(int changed, int variant, Object first, Object second, Object third) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * The composer is taken from the first argument; the second argument is never read, since the
    * mask comes from the stored changed field.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer) composerArg;
      switch (variant) {
         case 0: {
            // Every case but 22 computes this same flags value and passes it as the callee's last
            // argument, after the composer.
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 0 expects a Modifier first, a RoutineListState second and a one-argument
            // callback third.
            RoutineListState state = (RoutineListState) second;
            Function1 callback = (Function1) third;
            OnboardingSupport.renderSection((Modifier) first, state, callback, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 1 has the same shape as variant 0, but with a MenuOptionKindD in the second
            // slot for the checkbox row.
            MenuOptionKindD option = (MenuOptionKindD) second;
            Function1 callback = (Function1) third;
            OnboardingSupport.renderCheckboxRow((Modifier) first, option, callback, composer, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 2 needs two Strings; second is passed as the title and third as the message,
            // so swapping them at construction swaps what is shown.
            String title = (String) second;
            String message = (String) third;
            PermissionScreens.PermissionMessage((Modifier) first, title, message, composer, flags);
            return Unit.INSTANCE;
         }
         case 3: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Both the first and the second slot hold a Function0 here; keep their order, since the
            // callee receives them positionally.
            Function0 secondAction = (Function0) second;
            LabelResolver labels = (LabelResolver) third;
            LazyFactory.DualActionPrompt((Function0) first, secondAction, labels, composer, flags);
            return Unit.INSTANCE;
         }
         case 4: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 4 expects ActionViewModel, Appliance and ConnectionInfo, in that slot order.
            HomeScreenKt.MelroZa((ActionViewModel) first, (Appliance) second, (ConnectionInfo) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 5: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variants 5, 7, 10, 16, 19, 21 and 23 share one pattern: a screen-specific model or
            // controller first, then a NavController and a SnackbarController.
            IceMakerScreenKt.IceMakerScreen((FridgeController) first, (NavController) second, (SnackbarController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 6: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 6 expects a LabelResolver, the filter-change view state and, third, a
            // no-argument handler.
            IceMakerScreenKt.HowToChangeFilterContent((LabelResolver) first, (HowToChangeFridgeFilterViewState) second, (Function0) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 7: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            SettingsScreens2.ApplianceSettingsScreen((ApplianceController) first, (NavController) second, (SnackbarController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 8: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Both content slots are ComposableLambdaImpl values; swapping second and third swaps which one the
            // scaffold gets as top and which as bottom.
            ComposableLambdaImpl topContent = (ComposableLambdaImpl) second;
            ComposableLambdaImpl bottomContent = (ComposableLambdaImpl) third;
            LocationScreens.LocationScaffold((NavController) first, topContent, bottomContent, composer, flags);
            return Unit.INSTANCE;
         }
         case 9: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 9 puts the NavController first, then an ActionViewModel and a TimerConfig.
            ActionViewModel viewModel = (ActionViewModel) second;
            TimerConfig timerConfig = (TimerConfig) third;
            RoutinesScreens.RoutineTimerScreen((NavController) first, viewModel, timerConfig, composer, flags);
            return Unit.INSTANCE;
         }
         case 10: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            WellbeingScreenKt.WellbeingScreen((LearnMoreViewState) first, (NavController) second, (SnackbarController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 11: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 11 also leads with the NavController, followed by the checkout view model
            // and a LabelResolver.
            ArrayUtilsKt.CheckoutScreen((NavController) first, (CheckoutViewModel) second, (LabelResolver) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 12: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            String text = (String) second;
            TankSelectionViewModel viewModel = (TankSelectionViewModel) third;
            // Variant 12 expects a Modifier, a String and the tank-selection view model.
            ScreenContentKt.TankSelectionContent((Modifier) first, text, viewModel, composer, flags);
            return Unit.INSTANCE;
         }
         case 13: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 13 casts second to the raw ArrayList type, so element types are not checked
            // here; a list holding the wrong elements still passes this cast.
            ArrayList items = (ArrayList) second;
            Function1 callback = (Function1) third;
            ScreenContentKt.ItemList((Modifier) first, items, callback, composer, flags);
            return Unit.INSTANCE;
         }
         case 14: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 14 expects the list item state, a TaskItem, then an ActionViewModel in third
            // place. Variant 9 expects the view model second and variant 4 expects it first.
            TaskListItems.TaskListItem((ListItemState) first, (TaskItem) second, (ActionViewModel) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 15: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 15 needs the NavBackStackEntry in the second slot, between the NavController
            // and the view model.
            androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) second;
            ActionViewModel viewModel = (ActionViewModel) third;
            TasksScreenKt.TasksScreen((NavController) first, backStackEntry, viewModel, composer, flags);
            return Unit.INSTANCE;
         }
         case 16: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            ConsentScreens.ConsentScreen((ApplianceModel) first, (NavController) second, (SnackbarController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 17: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            LabelResolver labels = (LabelResolver) second;
            Function1 callback = (Function1) third;
            // Variant 17 expects the brightness view state, a LabelResolver and a one-argument
            // callback.
            OvenBrightnessScreens.OvenBrightnessContent((OvenDisplayBrightnessViewState) first, labels, callback, composer, flags);
            return Unit.INSTANCE;
         }
         case 18: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 18 is the only case with the NavController third, after the history view
            // model and a PaymentMethodType.
            HistoryScreensKt.HistorySummaryScreen((HistorySummaryViewModel) first, (PaymentMethodType) second, (NavController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 19: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            ScreensKt.HolidayTaskScreen((TaskViewModel) first, (NavController) second, (SnackbarController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 20: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 20 takes two Strings, in first and third, around the ApplianceRemoval; their
            // order must match the callee's.
            ComposeScreens2.ApplianceRemovalContent((String) first, (ApplianceRemoval) second, (String) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 21: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            FridgeTaskScreens.SoundSettingsScreen((BaseSettingsViewModel) first, (NavController) second, (SnackbarController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 22: {
            // Variant 22 passes the adjusted mask first and the composer last. The Modifier from
            // first comes after the two content lambdas from second and third.
            PhoneInputComposables.PhoneInputLayout(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (ComposableLambdaImpl) second, (ComposableLambdaImpl) third, (Modifier) first, composer);
            return Unit.INSTANCE;
         }
         case 23: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            TaskComposables.TaskScreen((BaseViewModel) first, (NavController) second, (SnackbarController) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 24: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variants 24 and 25 reach the same oven-programs UI. Variant 24 passes the view
            // model, view state and labels; variant 25 passes the view state, labels and a
            // one-argument callback.
            OvenProgramsUi.OvenProgramsScreen((OvenProgramsViewModel) first, (OvenProgramsViewState) second, (LabelResolver) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 25: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            OvenProgramsUi.OvenProgramsContent((OvenProgramsViewState) first, (LabelResolver) second, (Function1) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 26: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variants 26 and 27 both carry a CookingSession in the third slot. Before it, 26 has
            // a NavController and labels, and 27 has labels and a ReviewState.
            RecipeScreenKt.RecipeScreen((NavController) first, (LabelResolver) second, (CookingSession) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 27: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            RecipeReviewUi.RecipeReview((LabelResolver) first, (ReviewState) second, (CookingSession) third, composer, flags);
            return Unit.INSTANCE;
         }
         case 28: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 28 forwards the NavController together with two Strings as second and third.
            GroupRouter.GroupRoute((NavController) first, (String) second, (String) third, composer, flags);
            return Unit.INSTANCE;
         }
         // Every variant not matched above, including negative values and values above 28, ends
         // here and expects a GarnoRia view model, a URL view state and a LabelResolver.
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            RecipeScreens.GarnoRiaScreen((GarnoRiaViewModel) first, (GarnoRiaUrlViewState) second, (LabelResolver) third, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
