package app.device;

/**
 * A mutable holder for an on/off flag and a minute count, with public fields and no checks.
 */
public final class TimerState {

    public boolean enabled;
    public short durationMinutes;
}
