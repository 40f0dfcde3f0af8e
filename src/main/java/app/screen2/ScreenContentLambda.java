/*
 * Replays one of two composables under a single Function2, selected by mode:
 * TaskScreens.ManageTaskContent for a task, or SolroNixScreenKt.CareRoute for the care screen.
 * Each constructor fixes the mode and fills the shared untyped slots with its own arguments.
 * invoke casts the slots back in the order the target composable expects. Both branches take the
 * Composer from the first argument, ignore the second, set bit 0 on the stored flags and pass 0 as
 * the last flag word.
 */
package app.screen2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import app.actions2.ActionViewModel;
import app.appliance.model.ApplianceType;
import app.appliance5.DishProgramAssistantViewModel;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;
import app.drying.sync.DorreVoViewModel;
import app.reader.FavoriteEditViewModel;
import app.screens2.TaskScreens;
import task.TaskDetails;

import advisor.ui.CareAdvisorViewModel;

import care.history.HistorySummaryViewModel;

import app.ui11.SolroNixScreenKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {

   // 0 renders the task content, any other value the care route
   public final int mode;
   /**
    * These untyped slots are reused by both constructors. Their types differ per mode, so each
    * branch casts them to what its constructor stored.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * navController is typed because both targets take it in the same role.
    */
   public final NavController navController;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;
   public final Object ninth;
   public final int $changed;

   /**
    * This is the care-route constructor. It always sets mode 1 and stores its arguments in first
    * to ninth in the same order CareRoute takes them.
    */
   public ScreenContentLambda(LabelResolver labelResolver, TrackingDispatcher trackingDispatcher, CareViewModel careViewModel, NavController navController, DorreVoViewModel dorreVoViewModel, CareAdvisorViewModel careAdvisorViewModel, DishProgramAssistantViewModel dishProgramAssistantViewModel, FavoriteEditViewModel favoriteEditViewModel, HistorySummaryViewModel historySummaryViewModel, ActionViewModel actionViewModel, int $changed) {
      this.mode = 1;
      this.first = labelResolver;
      this.second = trackingDispatcher;
      this.third = careViewModel;
      this.navController = navController;
      this.fourth = dorreVoViewModel;
      this.fifth = careAdvisorViewModel;
      this.sixth = dishProgramAssistantViewModel;
      this.seventh = favoriteEditViewModel;
      this.eighth = historySummaryViewModel;
      this.ninth = actionViewModel;
      this.$changed = $changed;
   }

   /**
    * This is the task constructor and it always sets mode 0. The two Function2 arguments go into
    * eighth and ninth, and the last two Function1 arguments into sixth and seventh, so slot names
    * do not follow parameter order.
    */
   public ScreenContentLambda(TaskDetails taskItem, NavController navController, ApplianceType applianceType, Function1 third, Function1 fourth, Function1 fifth, Function2 eighth, Function2 ninth, Function1 sixth, Function1 seventh, int $changed) {
      this.mode = 0;
      this.first = taskItem;
      this.navController = navController;
      this.second = applianceType;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.eighth = eighth;
      this.ninth = ninth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch(this.mode) {
      case 0: {
         Composer composer = (Composer)o;
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         // Reads the slots as third, fourth, fifth, eighth, ninth, sixth, seventh, which restores
         // the constructor's parameter order. Changing either side alone would swap same-typed
         // callbacks without a compile error.
         TaskScreens.ManageTaskContent((TaskDetails)this.first, this.navController, (ApplianceType)this.second, (Function1)this.third, (Function1)this.fourth, (Function1)this.fifth, (Function2)this.eighth, (Function2)this.ninth, (Function1)this.sixth, (Function1)this.seventh, composer, changed, 0);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)o;
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         // Here the slots are read in plain numeric order, matching the care-route constructor.
         SolroNixScreenKt.CareRoute((LabelResolver)this.first, (TrackingDispatcher)this.second, (CareViewModel)this.third, this.navController, (DorreVoViewModel)this.fourth, (CareAdvisorViewModel)this.fifth, (DishProgramAssistantViewModel)this.sixth, (FavoriteEditViewModel)this.seventh, (HistorySummaryViewModel)this.eighth, (ActionViewModel)this.ninth, composer, changed, 0);
         return Unit.INSTANCE;
      }
      }
   }
}
