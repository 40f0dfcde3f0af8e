package account2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AccountConfigHolder {
    /**
     * Shared default built once at class load from LogoContent.instance; the integer and flag are
     * passed through unchanged.
     */
    public static final f_2 defaultConfig = new f_2(LogoContent.instance, 1092331327, false);
}
