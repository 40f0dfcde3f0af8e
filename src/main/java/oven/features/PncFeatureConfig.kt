package oven.features

import remoteconfig.RemoteFlag

/** The remote config values the app reads, by flag. */
fun interface RemoteConfigValues {
    fun getString(flag: RemoteFlag): String?
}

/** Which ovens (by product number) get a feature, from the remote config. */
class PncFeatureConfig(val remoteConfig: RemoteConfigValues)
