/*
 * One single-argument suspend lambda class serves five actions chosen by $action. Each instance
 * holds a view model in marker and two untyped parameters. invoke builds a new instance with the
 * same fields, cast to the types that action expects, and runs invokeSuspend at once with Unit.
 * Action 0 sets up an extended warranty lookup, 1 and 2 dispatch history commands, 3 dispatches an
 * appliance removal, and any other value launches the saving of a billing address. No branch
 * suspends, and each returns Unit.
 */
package app.callback2;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModel;

import app.actions2.ActionViewModel;

import cleaning.ApplianceWrapper;
import app.appliance.model.ApplianceType;

import app.billing.CheckoutAddressViewModel;
import app.billing.SaveBillingAddressAction;

import app.commands.I9HistoryCommand;
import app.commands.MidasHistoryCommand;

import app.care.debugmenu.AppState;

import app.reader.ListItemSpec;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import app.wellbeing.ApplianceRemoval;
import wellbeing.ListItemState;
import wellbeing.WellbeingRvcI9HistoryCleaning;
import wellbeing.WellbeingRvcMidasHistoryCleaning;
import app.wellbeing.WellbeingState;

import com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import warranty.ExtendedWarrantyUiState;
import warranty.ExtendedWarrantyViewModel;
import warranty.LoadExtendedWarrantyCoroutine;

import androidx.compose.runtime.MutableState;

public final class ActionDispatchCoroutine extends SuspendLambda implements Function1<Object, Object> {
   /**
    * Picks the branch in both invoke and invokeSuspend; any value above 3 falls to the billing
    * address branch, and invoke rebuilds such instances with 4.
    */
   public final int $action;
   public final ViewModel marker;
   public final Object param1;
   public final Object param2;

   /**
    * Arity 1: the lambda takes only a continuation. The two Object parameters are stored as given,
    * and their meaning depends on the action.
    */
   public ActionDispatchCoroutine(ViewModel marker, Object supportFileName1, Object supportFileName2, Continuation continuation, int action) {
      super(1, continuation);
      this.$action = action;
      this.marker = marker;
      this.param1 = supportFileName1;
      this.param2 = supportFileName2;
   }

   @Override
   public Object invoke(Object continuation) {
      switch ($action) {
         // The casts check the stored values against the types each action expects; a mismatch
         // throws ClassCastException before any work runs.
         case 0:
            (new ActionDispatchCoroutine((ExtendedWarrantyViewModel)marker, (String)param1, (MutableState)param2, (Continuation)continuation, 0)).invokeSuspend(Unit.INSTANCE);
            break;

         case 1:
            (new ActionDispatchCoroutine((ActionViewModel)marker, (ApplianceWrapper)param1, (WellbeingRvcMidasHistoryCleaning)param2, (Continuation)continuation, 1)).invokeSuspend(Unit.INSTANCE);
            break;

         case 2:
            (new ActionDispatchCoroutine((ActionViewModel)marker, (ListItemState)param1, (WellbeingRvcI9HistoryCleaning)param2, (Continuation)continuation, 2)).invokeSuspend(Unit.INSTANCE);
            break;

         case 3:
            (new ActionDispatchCoroutine((ActionViewModel)marker, (WellbeingState)param1, (ListItemSpec)param2, (Continuation)continuation, 3)).invokeSuspend(Unit.INSTANCE);
            break;
         default:
            (new ActionDispatchCoroutine((CheckoutAddressViewModel)marker, (String)param1, (String)param2, (Continuation)continuation, 4)).invokeSuspend(Unit.INSTANCE);
            break;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch ($action) {
         case 0: {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Fails fast if the resume value carries an exception; every branch starts with the
            // same check.
            HomeScreenKt.throwIfFailed(result);
            ExtendedWarrantyViewModel viewModel = (ExtendedWarrantyViewModel) marker;
            String code = (String)param1;
            GetExtendedWarrantyConfigUseCase useCase = viewModel.getExtendedWarrantyConfigUseCase;
            // Gives the use case the appliance whose id is the code (the one its warranty config is
            // asked for) before any load starts.
            useCase.setAppliance(((AppState) viewModel.flowViewModel.getState()).getApplianceListState().findAppliance(code));
            // The load is launched only when the current UI state has warranty enabled; otherwise
            // only the appliance is set.
            if (((ExtendedWarrantyUiState)((MutableState)param2).getValue()).enabled) {
               // The load coroutine is launched with a null continuation, and this branch returns
               // without waiting for it.
               StatefulViewModel.launchInViewModelContext(viewModel, new LoadExtendedWarrantyCoroutine(viewModel, (Continuation)null));
            }

            return Unit.INSTANCE;
         }

         case 1: {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            HomeScreenKt.throwIfFailed(result);
            ApplianceWrapper wrapper = (ApplianceWrapper)param1;
            String applianceId = wrapper.getApplianceId();
            WellbeingRvcMidasHistoryCleaning cleaning = (WellbeingRvcMidasHistoryCleaning)param2;
            // The cleaning entry may be null, in which case the command is sent with a null
            // history id.
            String historyId = cleaning != null ? cleaning.getId() : null;
            ApplianceType applianceType = wrapper.getApplianceType();
            ((ActionViewModel) marker).dispatch(new MidasHistoryCommand(applianceId, historyId, applianceType));
            break;
         }

         case 2: {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            HomeScreenKt.throwIfFailed(result);
            ListItemState item = (ListItemState)param1;
            // Unlike action 1, this cleaning entry is read with no null check, so it must be
            // present.
            WellbeingRvcI9HistoryCleaning cleaning = (WellbeingRvcI9HistoryCleaning) param2;
            ((ActionViewModel) marker).dispatch(new I9HistoryCommand(item.getId(), cleaning.getMapId(), cleaning.getMapSN(), cleaning.getSessionId(), cleaning.getZones()));
            break;
         }

         case 3: {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            HomeScreenKt.throwIfFailed(result);
            String applianceId = ((WellbeingState)param1).getApplianceId();
            // The spec's whole favorites list goes into the removal together with the appliance
            // id.
            List favorites = ((ListItemSpec) param2).favorites;
            ((ActionViewModel) marker).dispatch(new ApplianceRemoval(applianceId, favorites));
            break;
         }

         default: {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            HomeScreenKt.throwIfFailed(result);
            CheckoutAddressViewModel viewModel = (CheckoutAddressViewModel) marker;
            // The two strings reach the save action in stored order, param1 first and param2
            // second.
            String secondText = (String) param2;
            String firstText = (String) param1;
            // This branch uses launch, while action 0 uses launchInViewModelContext.
            StatefulViewModel.launch(viewModel, new SaveBillingAddressAction(viewModel, firstText, secondText, (Continuation)null));
            break;
         }
      }

      // Actions 1 to 4 break out of the switch to this point; action 0 returns from inside its
      // case.
      return Unit.INSTANCE;
   }
}
