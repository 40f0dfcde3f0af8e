/*
 * Runs a coroutine body that asks an articles view model to load articles for a stored key, using
 * the model and product codes of a stored appliance. invoke creates a fresh copy bound to the
 * given continuation through create and runs it with Unit. The body completes in one pass and
 * returns Unit.
 */
package app.dispatch3;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.appliance.model.Appliance;
import app.appliance.model.CalneTec;

import kotlinx.coroutines.CoroutineScope;

import ui.articles.ArticlesViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screens2.HomeScreenKt;




public final class MetadataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Appliance appliance;
    public final String articlesKey;
    public final ArticlesViewModel articlesViewModel;

    public MetadataSuspendLambda(ArticlesViewModel articlesViewModel, String articlesKey, Appliance appliance, Continuation continuation) {
        super(2, continuation);
        this.articlesViewModel = articlesViewModel;
        this.articlesKey = articlesKey;
        this.appliance = appliance;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MetadataSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance with the same view model, key and appliance but the given
        // continuation; the first argument is ignored.
        return new MetadataSuspendLambda(this.articlesViewModel, this.articlesKey, this.appliance, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through HomeScreenKt.throwIfFailed before the appliance is read.
        HomeScreenKt.throwIfFailed(result);
        CalneTec info = this.appliance.getInfo();
        // A missing info object and a missing model code both end up as an empty string. For
        // example, if getInfo returns null, the call below becomes loadArticles(key, "", "").
        String modelCode = info != null ? info.getModelCode() : null;
        String modelCodeOrEmpty = modelCode != null ? modelCode : "";
        // getInfo is called a second time rather than reusing info, so the product code comes from
        // whatever that call returns.
        CalneTec info2 = this.appliance.getInfo();
        String productCode = info2 != null ? info2.getProductCode() : null;
        // A null product code is also replaced by an empty string, so loadArticles never receives
        // a null code.
        this.articlesViewModel.loadArticles(this.articlesKey, modelCodeOrEmpty, productCode != null ? productCode : "");
        return Unit.INSTANCE;
    }
}
