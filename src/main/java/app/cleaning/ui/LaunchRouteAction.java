/*
 * Launches a coroutine in the stored scope whose work is a CookerHoodFilter built from the result
 * callback, request code, NavController and title, then returns Unit.INSTANCE at once without
 * waiting for it. What happens to onResult and backStack after the launch depends on
 * CookerHoodFilter, not on this class.
 */
package app.cleaning.ui;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine5.CloudFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class LaunchRouteAction implements Function0 {

    public final CoroutineScope scope;
    public final Function1 onResult;
    public final int requestCode;
    public final NavController backStack;
    public final String title;

    public LaunchRouteAction(CoroutineScope scope,
                             Function1 onResult,
                             int requestCode,
                             NavController backStack,
                             String title) {
        this.scope = scope;
        this.onResult = onResult;
        this.requestCode = requestCode;
        this.backStack = backStack;
        this.title = title;
    }

    @Override
    public final Object invoke() {

        String title = this.title;

        // A new CookerHoodFilter is built on every invoke, so each call starts its own coroutine
        // with the field values captured at construction.
        CookerHoodFilter filter = new CookerHoodFilter(
                this.onResult,
                this.requestCode,
                this.backStack,
                title,
                null);

        CloudFactory.launch(this.scope, null, null, filter, 3);

        return Unit.INSTANCE;
    }
}
