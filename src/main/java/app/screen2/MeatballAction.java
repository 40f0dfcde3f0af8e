/*
 * Handles two menu actions behind one callback, chosen by mode. Modes 0 and 1 run the same back
 * handling for the task screen: hide an open bottom sheet, otherwise show the exit dialog when the
 * task has unsaved changes, otherwise pop the back stack. Any other mode handles the filter menu
 * entry. It derives screen and event names from the appliance type and filter type, sends a
 * tracking event, then dispatches a contact-us or webshop action based on the error's support
 * link. The untyped first to fifth fields hold different objects per constructor, and each branch
 * casts them back to what its constructor stored.
 */
package app.screen2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import androidx.navigation.NavController;

import app.actions2.ActionViewModel;
import app.analytics.AnalyticsEvent;
import app.appliance.model.Appliance;
import dialogs.ManageTaskDialog;
import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;
import app.connectivity2.TrackingDispatcher;
import actions.ContactUsAction;
import app.filter.FilterType;
import webshop.WebshopSource;
import webshop.OpenWebshopAction;
import app.screens2.TaskScreens;
import app.tasks.flow.LifetimeContinuation;
import app.tracking.screens.AirQualitySwitchMap;

import app.ui11.ApplianceNavigation;

import kotlin.Unit;

import wellbeing.ApplianceValueItem;
import wellbeing.SupportLinkType;
import wellbeing.WellbeingPurifierError;

import androidx.compose.runtime.MutableState;

public final class MeatballAction implements Function0 {

   // 0 and 1 handle leaving the task screen, 2 handles the filter menu entry
   public final int mode;
   /**
    * These slots are shared by both constructors and their types depend on mode, so a mode only
    * works with the constructor that stores the matching objects.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final boolean enabled;
   public final Object fifth;

   /**
    * This is the filter-menu constructor. It always sets mode 2 and stores the appliance, filter
    * type, error, view model and tracking dispatcher in first to fifth.
    */
   public MeatballAction(Appliance appliance, FilterType filterType, WellbeingPurifierError error, ActionViewModel viewModel, boolean enabled, TrackingDispatcher dispatcher) {
      this.mode = 2;
      this.first = appliance;
      this.second = filterType;
      this.third = error;
      this.fourth = viewModel;
      this.enabled = enabled;
      this.fifth = dispatcher;
   }

   /**
    * This is the task-screen constructor. The caller picks the mode, 0 or 1, and enabled decides
    * whether invoke hides the bottom sheet instead of leaving the screen.
    */
   public MeatballAction(boolean enabled, Function1 onSheetStateChange, LifetimeContinuation taskState, NavController navController, MutableState dialogType, MutableState dialogVisible, int mode) {
      this.mode = mode;
      this.enabled = enabled;
      this.first = onSheetStateChange;
      this.second = taskState;
      this.third = navController;
      this.fourth = dialogType;
      this.fifth = dialogVisible;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         // When enabled, only the sheet is hidden through the callback; the screen stays and no
         // dialog opens.
         if(this.enabled) {
            ((Function1)this.first).invoke(new ModalBottomSheetState(SheetState.Hidden, true));
            return Unit.INSTANCE;
         } else {
            // Unsaved changes open the exit dialog: its type is set first, then it is marked
            // visible. Without unsaved changes the screen is left directly by popping the back
            // stack.
            if(((LifetimeContinuation)this.second).hasUnsavedChanges) {
               ManageTaskDialog dialog = ManageTaskDialog.EXIT_DIALOG;
               ((MutableState)this.fourth).setValue(dialog);
               TaskScreens.updateState((MutableState)this.fifth, true);
            } else {
               ((NavController)this.third).popBackStack();
            }

            return Unit.INSTANCE;
         }
      // Runs the same steps as mode 0, so both modes behave identically.
      case 1:
         if(this.enabled) {
            ((Function1)this.first).invoke(new ModalBottomSheetState(SheetState.Hidden, true));
            return Unit.INSTANCE;
         } else {
            if(((LifetimeContinuation)this.second).hasUnsavedChanges) {
               ManageTaskDialog dialog = ManageTaskDialog.EXIT_DIALOG;
               ((MutableState)this.fourth).setValue(dialog);
               TaskScreens.updateState((MutableState)this.fifth, true);
            } else {
               ((NavController)this.third).popBackStack();
            }

            return Unit.INSTANCE;
         }
      default:
         Appliance appliance = (Appliance)this.first;
         FilterType filterType = (FilterType)this.second;
         AnalyticsEvent event = null;
         ApplianceNavigation.putScreenNames(new AnalyticsEvent(6, "screen_view", null), "Meatball");
         // typeMap turns the appliance type's ordinal into a case number. Both switches below use
         // the same cases, so the screen name and event name are either both set or both null.
         int[] typeMap = AirQualitySwitchMap.applianceTypeMap;

         String screenPart;
         // Cases 1 and 2 ignore the filter type. Cases 3 and 4 know odor and particle filters, and
         // case 5 also knows humidity. Any other combination leaves the part null.
         switch(typeMap[appliance.getType().ordinal()]) {
         case 1:
         case 2:
            screenPart = ".MeatballMenuMultiLayerFilter.";
            break;
         case 3:
         case 4:
            switch(filterType) {
            case Odor:
               screenPart = ".MeatballMenuEvsaTec.";
               break;
            case Particle:
               screenPart = ".MeatballMenuParticleFilter.";
               break;
            default:
               screenPart = null;
            }
            break;
         case 5:
            switch(filterType) {
            case Odor:
               screenPart = ".MeatballMenuEvsaTec.";
               break;
            case Particle:
               screenPart = ".MeatballMenuParticleFilter.";
               break;
            case Humidity:
               screenPart = ".MeatballMenuHumidityFilter.";
               break;
            default:
               screenPart = null;
            }
            break;
         default:
            screenPart = null;
         }

         String screenName;
         if(screenPart != null) {
            // Joins the parts into a name such as
            // "Meatball.MeatballMenuEvsaTec.[applianceCode]".
            screenName = "Meatball" + screenPart + "[applianceCode]";
         } else {
            screenName = null;
         }

         // Example: a type mapped to 5 with the Humidity filter gives screenPart
         // ".MeatballMenuHumidityFilter.", screenName
         // "Meatball.MeatballMenuHumidityFilter.[applianceCode]" and eventName
         // "Meatball_HumidityFilter_[applianceCode]".
         String eventName;
         switch(typeMap[appliance.getType().ordinal()]) {
         case 1:
         case 2:
            eventName = "Meatball_MultiLayerFilter_[applianceCode]";
            break;
         case 3:
         case 4:
            switch(filterType) {
            case Odor:
               eventName = "Meatball_EvsaTec_[applianceCode]";
               break;
            case Particle:
               eventName = "Meatball_ParticleFilter_[applianceCode]";
               break;
            default:
               eventName = null;
            }
            break;
         case 5:
            switch(filterType) {
            case Odor:
               eventName = "Meatball_EvsaTec_[applianceCode]";
               break;
            case Particle:
               eventName = "Meatball_ParticleFilter_[applianceCode]";
               break;
            case Humidity:
               eventName = "Meatball_HumidityFilter_[applianceCode]";
               break;
            default:
               eventName = null;
            }
            break;
         default:
            eventName = null;
         }

         // An unmapped type or filter builds no event, so nothing is tracked. Otherwise the screen
         // name, appliance code and appliance model are added before sending.
         if(eventName != null) {
            event = new AnalyticsEvent(6, eventName, null);
            if(screenName != null) {
               ApplianceNavigation.putScreenNames(event, screenName);
            }

            ApplianceNavigation.applyApplianceCode(event, appliance);
            ApplianceNavigation.putApplianceModel(event, appliance);
         }

         if(event != null) {
            ((TrackingDispatcher)this.fifth).sendEvent(event);
         }

         // The support link decides the follow-up. ContactUs dispatches the contact action
         // whatever enabled is. WebShop opens the filter webshop only when enabled, using the
         // appliance's id read through a cast to ApplianceValueItem. Any other link type
         // dispatches nothing.
         SupportLinkType linkType = ((WellbeingPurifierError)this.third).linkType;
         SupportLinkType contactUs = SupportLinkType.ContactUs;
         ActionViewModel viewModel = (ActionViewModel)this.fourth;
         if(linkType == contactUs) {
            viewModel.dispatch(ContactUsAction.INSTANCE);
         } else if(this.enabled && linkType == SupportLinkType.WebShop) {
            viewModel.dispatch(new OpenWebshopAction(((ApplianceValueItem)appliance).getId(), WebshopSource.FilterWebshop));
         }

         return Unit.INSTANCE;
      }
   }
}
