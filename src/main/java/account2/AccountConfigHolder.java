/*
 * Holds a single shared composable lambda that renders by handing its composer and changed flags
 * straight to LogoContent.INSTANCE, then returns Unit.
 */
package account2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class AccountConfigHolder {
    public static final ComposableLambdaImpl defaultConfig = new ComposableLambdaImpl(1092331327, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { LogoContent.INSTANCE.invoke(composer, changed.intValue()); return Unit.INSTANCE; });
}
