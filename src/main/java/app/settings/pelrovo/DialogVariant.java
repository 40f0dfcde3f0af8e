/*
 * Exposes two separate DialogVariant instances, primary and secondary, each created once at class
 * load.
 */
package app.settings.pelrovo;


public final class DialogVariant extends TimerPanelKt {
    public static final DialogVariant primary = new DialogVariant();
    public static final DialogVariant secondary = new DialogVariant();
}
