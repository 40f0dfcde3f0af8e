package app.connectivity2;

public final class FeatureToggleUserCompanion {
    public final rC.a_2 serializer() {
        // Always returns the same shared serializer instance.
        return HealthCheckSerializer.INSTANCE;
    }
}
