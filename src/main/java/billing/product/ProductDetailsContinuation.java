/*
 * Continuation that records the resumed result and re-enters GetProductDetailsUseCase.execute with
 * itself, so the use case can continue from the result and label stored here.
 */
package billing.product;

import com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase.GetProductDetailsUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductDetailsContinuation extends ContinuationImpl {

   public Object result;
   /**
    * The use case shares this field, and its high bit is set on every resume.
    */
   public int label;
   public final GetProductDetailsUseCase useCase;

   public ProductDetailsContinuation(GetProductDetailsUseCase useCase, Continuation completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Flags the continuation as resumed before re-entering the use case.
      this.label |= Integer.MIN_VALUE;
      return this.useCase.execute(null, this);
   }
}
