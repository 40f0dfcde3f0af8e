/*
 * Placeholder auto fan speed whose label is always empty. Any two instances compare equal, and the
 * hash code is constant so that it stays consistent with equals.
 */
package app.hob;

public final class NullAutoFanSpeed implements SettingsRepository {
    public static final NullAutoFanSpeed INSTANCE = new NullAutoFanSpeed();

    @Override // app.hob.SettingsRepository
    public final String getLabel() {
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NullAutoFanSpeed;
    }

    @Override
    public final int hashCode() {
        return 1190622892;
    }

    @Override
    public final String toString() {
        return "NullHobAutoFanSpeedPresenter";
    }
}
