/*
 * Serves as a five-argument suspend lambda with two modes picked by kind. Kind 0 takes a selection
 * node, an option node, a list and a selected node, and yields either the list or a result worked
 * out from the selection through WelveViaViewModel2. Any other kind takes a node, a weight setting
 * and two weight inputs and yields the weight range from WelveViaViewModel's suggestion
 * repository. invoke copies the arguments into a new instance of the same kind and runs
 * invokeSuspend at once.
 */
package app.zallemex;

import java.io.Serializable;
import java.util.List;

import welvevia.WelveViaChildNode;
import app.data.SingleChildPath;
import app.oven.entity.WeightAutomatic;
import app.assistant2.WeightAutomaticInput;
import app.assistant2.WeightInputs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class CookingSuggestionCombiner extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
   public Object firstArg;
   public Object thirdArg;
   public Object secondArg;
   public WelveViaChildNode selection;
   // 0 combines cooking nodes, otherwise weight inputs
   public final int kind;
   /**
    * Must be a WelveViaViewModel2 when kind is 0 and a WelveViaViewModel otherwise, since both
    * invoke and invokeSuspend cast it by kind and a mismatch throws ClassCastException.
    */
   public final Object owner;

   public CookingSuggestionCombiner(Object owner, Continuation completion, int kind) {
      super(5, completion);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object selectionArg, Object secondValue, Object thirdValue, Object fourthValue, Object completionArg) {
      int kind = this.kind;
      WelveViaChildNode selection = (WelveViaChildNode)selectionArg;
      switch (kind) {
      case 0: {
         WelveViaChildNode option = (WelveViaChildNode)secondValue;
         List list = (List)thirdValue;
         WelveViaChildNode selected = (WelveViaChildNode)fourthValue;
         Continuation completion = (Continuation)completionArg;
         CookingSuggestionCombiner combiner = new CookingSuggestionCombiner((WelveViaViewModel2)this.owner, completion, 0);
         combiner.selection = selection;
         combiner.firstArg = option;
         combiner.secondArg = list;
         combiner.thirdArg = selected;
         return combiner.invokeSuspend(Unit.INSTANCE);
      }
      default: {
         WeightAutomatic weightAutomatic = (WeightAutomatic)secondValue;
         WeightAutomaticInput firstInput = (WeightAutomaticInput)thirdValue;
         WeightAutomaticInput secondInput = (WeightAutomaticInput)fourthValue;
         Continuation completion = (Continuation)completionArg;
         CookingSuggestionCombiner combiner = new CookingSuggestionCombiner((WelveViaViewModel)this.owner, completion, 1);
         combiner.selection = selection;
         // firstInput goes into thirdArg and secondInput into secondArg, and invokeSuspend reads
         // them back in the same crossed order, so the two places must be changed together.
         combiner.firstArg = weightAutomatic;
         combiner.thirdArg = firstInput;
         combiner.secondArg = secondInput;
         return combiner.invokeSuspend(Unit.INSTANCE);
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String name = null;
      Object value = null;
      Object owner = this.owner;
      switch (this.kind) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         WelveViaChildNode selection = this.selection;
         WelveViaChildNode option = (WelveViaChildNode)this.firstArg;
         List list = (List)this.secondArg;
         WelveViaChildNode selected = (WelveViaChildNode)this.thirdArg;
         // Checks run in this order: no selection gives null; an option together with a non-null
         // list returns the list as is; otherwise a selected node is resolved against the
         // selection; otherwise the single-child path of the selection is collected. For example,
         // a set selection with a null option, a non-null list and a null selected node reaches
         // collectSingleChildPath.
         if (selection != null) {
            if (option != null && list != null) {
               value = list;
            } else {
               WelveViaViewModel2 viewModel = (WelveViaViewModel2)owner;
               if (selected != null) {
                  value = viewModel.getNodeSource().resolve(selection, selected);
               } else {
                  value = SingleChildPath.collectSingleChildPath(selection);
               }
            }
         }

         return value;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         WelveViaChildNode selection = this.selection;
         WeightAutomatic weightAutomatic = (WeightAutomatic)this.firstArg;
         WeightAutomaticInput firstInput = (WeightAutomaticInput)this.thirdArg;
         WeightAutomaticInput secondInput = (WeightAutomaticInput)this.secondArg;
         WeightInputs suggestionRepository = ((WelveViaViewModel)owner).suggestionRepository;
         // A null selection passes a null name to computeWeightRange rather than skipping the
         // call.
         if (selection != null) {
            name = selection.name;
            value = name;
         }

         return suggestionRepository.computeWeightRange(name, weightAutomatic, firstInput, secondInput);
      }
      }
   }
}
