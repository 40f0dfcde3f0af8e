package app.account

import app.connectivity2.CacheItem
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass
import org.koin.core.context.GlobalContext

/**
 * The Koin key under which the app's AccountRepository is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 19), for app.deeplink.AccountLinkType; app.di.ModuleLambda binds it. The account-link deep link reads the two cache
 * entries below off it: the state it stored when the link began, and the auth code it writes back.
 */
interface AccountRepository {
    /** One cache entry: the store that holds it and its key. */
    class CacheBinding(val cacheManager: Lazy<CacheManager>, val key: String)

    /** The account link's stored state, compared with the state the deep link brings back. */
    val stateBinding: Lazy<CacheBinding>
        get() = lazy { CacheBinding(lazy { GlobalContext.get().get<CacheManager>() }, "stateBinding") }

    /** Where the account link's auth code is written. */
    val codeBinding: Lazy<CacheBinding>
        get() = lazy { CacheBinding(lazy { GlobalContext.get().get<CacheManager>() }, "codeBinding") }
}

/** [CacheManager.getCache] under the name the deep link activity reads it with. */
fun CacheManager.read(mode: StorageMode, key: String, type: KClass<*>, forceReload: Boolean): CacheItem? =
    getCache(mode, key, type, forceReload)
