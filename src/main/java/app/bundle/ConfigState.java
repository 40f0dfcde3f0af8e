package app.bundle;

/**
 * What tracing.GlobalTracerHolder.register is handed: the [provider] of the tracer to register
 * (app.concurrent.IndexedTask builds one around a tracer).
 */
public class ConfigState {
    /** The tracer to register. */
    public final Object provider;

    public ConfigState(Object provider) {
        this.provider = provider;
    }
}
