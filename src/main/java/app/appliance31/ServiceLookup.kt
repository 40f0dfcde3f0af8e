/*
 * Supplies the repository's dependencies lazily: each call to a ServiceLookup instance resolves
 * one fixed type from the global Koin container, selected by the index given at construction.
 */
package app.appliance31

import galtaza.GaltaZaService
import app.connectivity.ByteArrayDownloader
import app.connectivity2.AppContext
import app.connectivity2.DeviceInfoProvider
import app.image.ImageLoader
import org.koin.java.KoinJavaComponent

/**
 * Resolves one of the repository's dependencies from Koin, chosen by index.
 */
class ServiceLookup(repository: ApplianceRepository,
                             private val index: Int): () -> Any {
    /**
     * Mapping is 0 AppContext, 1 ByteArrayDownloader, 2 DeviceInfoProvider, 3
     * GaltaZaService; any other index, including negatives, yields ImageLoader.
     */
    override fun invoke(): Any {
        // Each invoke asks Koin again with no qualifier and no parameters, so it gets the
        // unqualified definition for that type, and the lookup throws if that type has no
        // definition.
        return when (index) {
            0 -> {
                KoinJavaComponent.getKoin().get<AppContext>(clazz = AppContext::class,
                    qualifier = null, parameters = null)
            }
            1 -> {
                KoinJavaComponent.getKoin().get<ByteArrayDownloader>(clazz = ByteArrayDownloader::class,
                    qualifier = null, parameters = null)
            }
            2 -> {
                KoinJavaComponent.getKoin().get<DeviceInfoProvider>(clazz = DeviceInfoProvider::class,
                    qualifier = null, parameters = null)
            }
            3 -> {
                KoinJavaComponent.getKoin().get<GaltaZaService>(clazz = GaltaZaService::class,
                    qualifier = null, parameters = null)
            }
            else -> {
                KoinJavaComponent.getKoin().get<ImageLoader>(clazz = ImageLoader::class,
                    qualifier = null, parameters = null)
            }
        }
    }
}
