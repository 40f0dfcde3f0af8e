package app.about;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Same pattern as DefaultButtonStyles, but built from SignInLogoItem.instanceB.
 */
public abstract class OutlineButtonStyles {

    public static final f_2 alternateStyle;

    static {
        SignInLogoItem item = SignInLogoItem.instanceB;
        alternateStyle = new f_2(item, 655816614, false);
    }

}
