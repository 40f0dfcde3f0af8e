package app.integrity;

import org.koin.core.component.KoinComponent;
import kotlin.coroutines.CoroutineContext;
import kotlin.LazyThreadSafetyMode;
import app.coroutine5.CloudFactory;
import app.coroutines.CoroutineScopeOwner;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.Koin;
import app.provisioning3.DependencyProvider;
import app.integrityapi.TokenProvider;
import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;
import kotlin.LazyKt;

/**
 * Owns the integrity-token state and a coroutine scope on the default dispatcher, which token
 * handling runs in.
 */
public final class IntegrityService implements KoinComponent, CoroutineScopeOwner {
    public final CoroutineScope cacheHolder;
    public final String cachingKey;
    public TokenProvider cachedToken;
    /**
     * The three state objects are created lazily and synchronized, so each one is built once even
     * under concurrent access.
     */
    public final Object tokenState$delegate;
    public final Object requestState$delegate;
    public final Object preparedState$delegate;
    public boolean tokenReady;

    public IntegrityService() {
        // Every coroutine this service launches uses this scope's context.
        this.cacheHolder = CloudFactory.scope(Dispatchers.getDefault());
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.tokenState$delegate = LazyKt.lazy(mode, new DependencyProvider(this, 10));
        this.requestState$delegate = LazyKt.lazy(mode, new DependencyProvider(this, 11));
        this.preparedState$delegate = LazyKt.lazy(mode, new DependencyProvider(this, 12));
        // Fixed key, the same for every instance.
        this.cachingKey = "integrityCachingKey";
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.cacheHolder.getCoroutineContext();
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }

    /** The device-info reporter that sends a returned token to the verifier (requestState$delegate). */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<app.payment.DeviceInfoReporter> getRequestState() {
        return (kotlin.Lazy<app.payment.DeviceInfoReporter>) this.requestState$delegate;
    }

    /** The cache that keeps whether a token was accepted (preparedState$delegate). */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<app.connectivity2.CacheManager> getPreparedState() {
        return (kotlin.Lazy<app.connectivity2.CacheManager>) this.preparedState$delegate;
    }
}
