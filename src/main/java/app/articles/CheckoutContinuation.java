/*
 * Holds the suspended state of ArticleRepository.getArticles so it can be resumed. It keeps the
 * repository, a second repository slot, the last result, an order id and the step label.
 */
package app.articles;

import adapters.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CheckoutContinuation extends ContinuationImpl {
    public final ArticleRepository checkoutUseCase;
    public ArticleRepository checkoutUseCase2;
    public Object result;
    public String orderId;
    public int label;

    public CheckoutContinuation(ArticleRepository articleRepository, Continuation continuation) {
        super(continuation);
        this.checkoutUseCase = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.checkoutUseCase.getArticles(null, null, null, this);
        // The suspension marker passes through unchanged so the caller suspends as well; any other
        // returned value X comes back as ResultBox.success(X).
        if (obj2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = ResultBox.success(obj2);
        }
        return obj2;
    }
}
