/*
 * Turns a query string, a has-query flag and a result list into a WelveViaSearchViewState with six
 * localized texts added. invoke takes those three values plus a Continuation, copies them into a
 * fresh loader and runs invokeSuspend right away. invokeSuspend returns the new state directly and
 * never returns COROUTINE_SUSPENDED.
 */
package app.welvevia.search;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import app.api.Keys;
import app.api.TextKey;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class CookingAssistantStateLoader extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    
    public final WelveViaSearchViewModel viewModel;
    public String query;
    public boolean hasQuery;
    public List items;

    public CookingAssistantStateLoader(WelveViaSearchViewModel viewModel, Continuation continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call gives each run its own query, hasQuery and items fields, so one
        // call's inputs are not overwritten by another's.
        CookingAssistantStateLoader loader = new CookingAssistantStateLoader(this.viewModel, (Continuation) obj4);
        loader.query = (String) obj;
        loader.hasQuery = (Boolean) obj2;
        loader.items = (List) obj3;
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        String query = this.query;
        boolean hasQuery = this.hasQuery;
        List items = this.items;

        WelveViaSearchViewModel model = this.viewModel;

        String title = model.getProgramRepository().getString(Keys.keyOf("CookingAssistant_EmptyState_Header"));
        TextKey bodyKey = Keys.keyOf("CookingAssistant_EmptyState_Body");

        LabelResolver repo = model.getProgramRepository();
        // Only the empty-state body is read through ResourceStrings.getString2. The other five
        // texts come from the program repository.
        String body = ResourceStrings.getString2(bodyKey);
        String header = repo.getString(Keys.keyOf("Search_NoResults_Header"));
        String body3 = repo.getString(Keys.keyOf("Search_NoResults_Body"));
        String back = repo.getString(Keys.keyOf("Alttext_Back"));
        String other = repo.getString(Keys.keyOf("FoodType_Other"));

        // The constructor takes hasQuery first, then query and items, then the six texts in the
        // order they were read: title, body, header, body3, back, other.
        return new WelveViaSearchViewState(
                hasQuery,
                query,
                items,
                title,
                body,
                header,
                body3,
                back,
                other
        );
    }
}
