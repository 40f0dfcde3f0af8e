package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Function-typed provider passed to lazy(): kind 8 gives the remote config instance. */
class ServiceFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> FirebaseRemoteConfig.getInstance()
    }
}
