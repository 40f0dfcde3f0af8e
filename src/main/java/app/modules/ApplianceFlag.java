package app.modules;

/**
 * One step of the page service's steps ({@link StepHolder} holds five). Each step is its own
 * instance, so the suspending entry points that use different steps keep separate state.
 */
public final class ApplianceFlag {
    public ApplianceFlag() {
    }
}
