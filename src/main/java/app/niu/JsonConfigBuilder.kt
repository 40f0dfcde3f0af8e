package app.niu

internal object JsonConfigBuilder : Function1<wC.h_2, Unit> {
    override fun invoke(config: wC.h_2) {
        // Both flags are switched on for every Json instance built with this configuration.
        config.c = true
        config.a = true
    }
}
