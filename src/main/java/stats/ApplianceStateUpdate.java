package stats;

/**
 * Receives the running statistics of one sampled value (frame rate, CPU, memory) each time a new
 * sample arrives; a SampleListener keeps one entry per registered receiver.
 */
public interface ApplianceStateUpdate {
    void onVitalInfo(VitalInfo info);
}
