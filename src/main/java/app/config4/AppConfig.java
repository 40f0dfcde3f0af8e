/*
 * Builds one shared ConfigOptions when the class loads. It is created with false, passed once to a
 * ConfigDispatchLambda built with 7, and then published through the final config field.
 */
package app.config4;

import app.settings.ConfigOptions;
import app.socket2.ConfigDispatchLambda;

public abstract class AppConfig {

    public static final ConfigOptions config;

    static {
        // Shared options, configured once by the dispatch lambda
        ConfigDispatchLambda lambda = new ConfigDispatchLambda(7);
        ConfigOptions options = new ConfigOptions(false);
        lambda.invoke(options);
        config = options;
    }
}
