/*
 * Returns the shared HealthCheckSerializer.INSTANCE as this companion's kotlinx KSerializer.
 */
package app.connectivity2;

public final class FeatureToggleUserCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return HealthCheckSerializer.INSTANCE;
    }
}
