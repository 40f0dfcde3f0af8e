package app.storage;

/**
 * What Koin hands the care feature repository as its third dependency; no caller reads a member of
 * it yet.
 */
public final class StorageModeProvider {

    /**
     * Whether the user is exposed to the A/B experiment [experimentKey]. No experiment service is
     * configured for this app, so the user is in no experiment's exposed group.
     */
    public boolean isShown(String experimentKey) {
        return false;
    }
}
