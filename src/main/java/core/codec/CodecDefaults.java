/*
 * Creates four shared singletons once when the class loads: two EncoderCache instances and two
 * Logger2 instances, each built around its own newly made dispatcher. The integer passed beside
 * each dispatcher depends on BuildConfig.DEBUG, so debug and other builds construct them
 * differently while keeping the same fields. The fields are static final, so every reader sees the
 * same objects.
 */
package core.codec;

import caching.EncoderCache;
import app.di.definitions.DefinitionDispatcher;
import hood.entity.HoodLambdaDispatcher;
import logs.Logger2;
import platform.BuildConfig;

public abstract class CodecDefaults {
    public static final EncoderCache encoderA;
    public static final EncoderCache encoderB;
    public static final Logger2 factoryA;
    public static final Logger2 factoryB;

    static {
        EncoderCache encoderCache;
        EncoderCache encoderCache2;
        Logger2 logger2;
        Logger2 logger22;
        HoodLambdaDispatcher hoodLambdaDispatcher = new HoodLambdaDispatcher(2);
        // Debug builds pass 20 and other builds pass 21. The Logger2 blocks below follow the same
        // pattern with 19 and 20.
        if (BuildConfig.DEBUG) {
            encoderCache = new EncoderCache(20, hoodLambdaDispatcher);
        } else {
            encoderCache = new EncoderCache(21, hoodLambdaDispatcher);
        }
        encoderA = encoderCache;
        HoodLambdaDispatcher hoodLambdaDispatcher2 = new HoodLambdaDispatcher(3);
        if (BuildConfig.DEBUG) {
            encoderCache2 = new EncoderCache(20, hoodLambdaDispatcher2);
        } else {
            encoderCache2 = new EncoderCache(21, hoodLambdaDispatcher2);
        }
        encoderB = encoderCache2;
        // Dispatcher ids 2 and 3 go to the caches, and 11 and 12 go to the loggers.
        DefinitionDispatcher definitionDispatcher = new DefinitionDispatcher(11);
        if (BuildConfig.DEBUG) {
            logger2 = new Logger2(definitionDispatcher, 19);
        } else {
            logger2 = new Logger2(definitionDispatcher, 20);
        }
        factoryA = logger2;
        DefinitionDispatcher definitionDispatcher2 = new DefinitionDispatcher(12);
        if (BuildConfig.DEBUG) {
            logger22 = new Logger2(definitionDispatcher2, 19);
        } else {
            logger22 = new Logger2(definitionDispatcher2, 20);
        }
        factoryB = logger22;
    }
}
