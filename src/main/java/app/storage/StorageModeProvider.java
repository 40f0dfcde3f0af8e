package app.storage;

/**
 * The A/B experiments this user is exposed to, by experiment key (app.experiments.ExperimentKey's
 * keys): the care feature repository checks an experiment's exposure next to its feature flag.
 * The experiment service is an outside service that is not rebuilt here (GUIDE.md "Services from
 * outside"): this stand-in exposes the user to no experiment.
 */
public final class StorageModeProvider {

    public StorageModeProvider() {
    }

    /** Whether the experiment [key] is shown to (active for) this user: never, without the service. */
    public boolean isShown(String key) {
        return false;
    }
}
