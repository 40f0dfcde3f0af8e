/*
 * A coroutine body built around a list item spec and a favorite-edit view model. invoke asks
 * create for a fresh instance bound to the given continuation, runs that instance's body at once
 * and returns Unit. create copies both captured values into the new instance. The body has no
 * suspension point and ends after a single check.
 */
package app.coroutine7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.favorite.Favorite;
import app.reader.FavoriteEditAction;
import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;
import app.screens2.HomeScreenKt;

// Sends edit event 7 to the view model when the item's favorite is selected.
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ListItemSpec listItemSpecification;
   public final FavoriteEditViewModel viewModel;

   public RefreshCoroutine(
      ListItemSpec listItemSpecification, FavoriteEditViewModel viewModel, Continuation completion
   ) {
      super(2, completion);
      this.listItemSpecification = listItemSpecification;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The scope argument is cast but not kept, since create ignores its first parameter.
      RefreshCoroutine coroutine = (RefreshCoroutine)this.create((CoroutineScope)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      // The body's result is discarded; invoke returns Unit whatever happens inside.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation2) {
      return new RefreshCoroutine(this.listItemSpecification, this.viewModel, continuation2);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutine$suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result goes through HomeScreenKt.throwIfFailed before any state is read.
      HomeScreenKt.throwIfFailed($result);
      Favorite f = this.listItemSpecification.favorite;
      // A missing favorite and an unselected one both skip the event, so the coroutine then does
      // nothing.
      if (f != null && f.isSelected()) {
         FavoriteEditViewModel $this$sendEvent$iv = this.viewModel;
         // The action is built from the view model itself and the code 7, then handed straight
         // back to that same view model.
         FavoriteEditAction event$iv = new FavoriteEditAction($this$sendEvent$iv, 7);
         $this$sendEvent$iv.sendEvent(event$iv);
      }

      return Unit.INSTANCE;
   }
}
