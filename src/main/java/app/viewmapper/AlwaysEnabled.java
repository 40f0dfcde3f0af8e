/*
 * Enableable that always reports true, shared through the single ALWAYS_ENABLED instance.
 */
package app.viewmapper;

public final class AlwaysEnabled implements Enableable {
    public static final AlwaysEnabled ALWAYS_ENABLED = new AlwaysEnabled();

    @Override // app.viewmapper.Enableable
    public final boolean isEnabled() {
        return true;
    }
}
