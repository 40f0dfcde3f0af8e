package app.about;

import G0.f_2;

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
