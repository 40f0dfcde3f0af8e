package app.about;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared style built once when the class loads, from SignInLogoItem.instance.
 */
public abstract class DefaultButtonStyles {

    public static final f_2 defaultStyle;

    static {
        SignInLogoItem item = SignInLogoItem.instance;
        defaultStyle = new f_2(item, 2036416070, false);
    }

}
