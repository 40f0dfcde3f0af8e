/*
 * Holds one shared composable lambda that draws the LOGO_FOR_SIGN_IN_OTHER item in a lazy list
 * scope. The item is fetched once at class load.
 */
package app.about;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class OutlineButtonStyles {

    public static final ComposableLambdaImpl alternateStyle;

    static {
        SignInLogoItem item = SignInLogoItem.Companion.getLOGO_FOR_SIGN_IN_OTHER();
        // Like the default style, this forwards the scope, composer and changed bits to
        // item.Content. Its own key, 655816614, keeps it distinct, and false marks it as not
        // tracked.
        alternateStyle = new ComposableLambdaImpl(655816614, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { item.Content(scope, composer, changed.intValue()); return Unit.INSTANCE; });
    }

}
