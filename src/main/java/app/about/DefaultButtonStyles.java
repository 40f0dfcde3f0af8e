/*
 * Holds one shared composable lambda that draws the LOGO_FOR_SIGN_IN item inside a lazy list
 * scope. The item is fetched once when the class loads and is reused on every call.
 */
package app.about;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class DefaultButtonStyles {

    public static final ComposableLambdaImpl defaultStyle;

    static {
        SignInLogoItem item = SignInLogoItem.Companion.getLOGO_FOR_SIGN_IN();
        // The lambda passes the scope, the composer and the unboxed changed bits straight to
        // item.Content. Key 2036416070 names this lambda, and false marks it as not tracked.
        defaultStyle = new ComposableLambdaImpl(2036416070, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { item.Content(scope, composer, changed.intValue()); return Unit.INSTANCE; });
    }

}
