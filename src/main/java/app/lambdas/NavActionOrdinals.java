/*
 * Lookup table for switches over SupportAction. Indexed by a constant's ordinal, it holds 1 to 5
 * for WebShop, ContactUs, NorteRex, LearnMore and Refresh, and 0 for any other constant.
 */
package app.lambdas;

import wellbeing.SupportAction;

public abstract class NavActionOrdinals {
    public static final int[] $SwitchMap$links$LinkAction;

    static {
        int[] ordinals = new int[SupportAction.values().length];
        try {
            // Each store sits in its own try, so a constant absent at run time leaves its slot at
            // 0 instead of failing class initialisation.
            ordinals[SupportAction.WebShop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SupportAction.ContactUs.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SupportAction.NorteRex.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SupportAction.LearnMore.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SupportAction.Refresh.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$links$LinkAction = ordinals;
    }
}
