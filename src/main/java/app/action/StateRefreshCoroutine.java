/*
 * Recomputes the favorite-edit screen state from a ListItemSpec snapshot and pushes the results
 * into FavoriteEditViewModel. It first checks whether any favorite is selected. If one is and the
 * view model can save, it applies a copy of the suggested favorite bound to the current appliance.
 * If nothing is selected and the spec is not edited, it dispatches the reset action and clears the
 * suggestion's flags. It then reads the view model's live UI state, not the snapshot, to build a
 * HeaderTextUpdate, and finishes without suspending.
 */
package app.action;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Iterator;

import app.appliance.model.Appliance;

import app.favorite.Favorite;

import app.reader.FavoriteEditAction;
import app.reader.FavoriteEditViewModel;
import app.reader.ItemStateUpdate;
import app.reader.HeaderTextUpdate;
import app.reader.ListItemSpec;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ListItemSpec state;
   public final FavoriteEditViewModel viewModel;

   public StateRefreshCoroutine(ListItemSpec state, FavoriteEditViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      StateRefreshCoroutine coroutine = (StateRefreshCoroutine)this.create(scope, (Continuation)continuation);
      Unit result = Unit.INSTANCE;
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new StateRefreshCoroutine(state, viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(result);
      Iterable favorites = state.favorites;
      boolean anySelected = false;
      // A non-Collection Iterable is always iterated, while an empty Collection is skipped and
      // anySelected stays false; the loop stops at the first selected favorite.
      if (!(favorites instanceof Collection) || !((Collection)favorites).isEmpty()) {
         Iterator iterator = favorites.iterator();

         while (iterator.hasNext()) {
            if (((Favorite)iterator.next()).isSelected()) {
               anySelected = true;
               break;
            }
         }
      }

      // canSave is read here before any update and read again further down, because the updates in
      // between can change what the view model reports.
      boolean canSave = viewModel.canSave();
      Favorite suggested = state.suggestedFavorite;
      // When something is selected but saving is not allowed, or the spec is only marked edited,
      // this branch makes no update at all.
      if (anySelected || state.edited) {
         if (canSave && anySelected) {
            if (suggested != null) {
               Appliance appliance = viewModel.appliance;
               String applianceId;
               // A missing appliance and a null id both fall back to an empty string, so the copy
               // always receives a non-null id.
               if (appliance != null) {
                  applianceId = appliance.getId();
                  if (applianceId == null) {
                     applianceId = "";
                  }
               } else {
                  applianceId = "";
               }

               // From here on suggested is the copy, so the copy, not the object from the spec, is
               // stored and applied.
               suggested = Favorite.copy$default(suggested, null, null, 0, applianceId, null, true, true, 111);
            } else {
               suggested = null;
            }

            // If the spec had no suggestion, null is still passed on, and applyFavorite is
            // skipped.
            viewModel.updateState(new ItemStateUpdate(viewModel, suggested, 1));
            if (suggested != null) {
               viewModel.applyFavorite(suggested, false);
            }
         }
      } else {
         // The reset action is dispatched first; the suggestion's selected and suggested-selected
         // flags are cleared before it is handed to ItemStateUpdate.
         viewModel.updateState(new FavoriteEditAction(viewModel, 7));
         if (suggested != null) {
            suggested.setSelected(false);
         }

         if (suggested != null) {
            suggested.setSuggestedSelected(false);
         }

         viewModel.updateState(new ItemStateUpdate(viewModel, suggested, 1));
      }

      FavoriteEditViewModel model = viewModel;
      // These values come from the view model's current UI state, so they reflect the updates made
      // above rather than the captured state field.
      Favorite current = ((ListItemSpec)model.getUiState().getValue()).favorite;
      boolean missingName;
      if (current != null) {
         boolean nameEmpty = false;
         if (!current.getApplianceSettings().isEmpty()) {
            // The name counts as missing only when the favorite has appliance settings and an
            // empty name; a favorite without settings never counts.
            if (current.getFavoriteName().length() == 0) {
               nameEmpty = true;
            }
         }

         missingName = nameEmpty;
      } else {
         missingName = false;
      }

      boolean hasSuggestions;
      // suggestions is cast to Collection with no null check, so it must be non-null in the
      // current UI state.
      if (!((Collection)((ListItemSpec)model.getUiState().getValue()).suggestions).isEmpty()) {
         hasSuggestions = true;
      } else {
         hasSuggestions = false;
      }

      canSave = model.canSave();
      suggested = ((ListItemSpec)model.getUiState().getValue()).suggestedFavorite;
      boolean suggestedSelected;
      if (suggested != null) {
         suggestedSelected = suggested.isSuggestedSelected();
      } else {
         suggestedSelected = false;
      }

      model.updateState(new HeaderTextUpdate(model, missingName, hasSuggestions, canSave, suggestedSelected));
      return Unit.INSTANCE;
   }
}
