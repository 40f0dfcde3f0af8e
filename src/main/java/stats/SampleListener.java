/*
 * Listener that registers state-update targets and takes double samples through update.
 */
package stats;

public interface SampleListener {
    void register(ApplianceStateUpdate stateUpdate);

    void update(double value);
}
