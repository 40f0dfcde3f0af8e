/*
 * Converts a legacy AppStorage object into this serializable entity. The three key-value maps are
 * passed across as they are, and each zalbeLioNew element is turned into its string form. The
 * legacy pncId becomes the appliance id and also decides whether the entry is an app-wide setting.
 */
package app.cloudstorage.entity

import app.storage2.AppStorage as AppStorageLegacy
import kotlinx.serialization.Serializable

@Serializable
data class AppStorageEntity(
    val applianceId : String?,
    val data : AppStorageDataEntity?,
    val isAppWideSetting : Boolean?,
){
    companion object AppStorageEntityMapper {

        fun fromSource(source : AppStorageLegacy) : AppStorageEntity {

            val storage = source.appStorageData
            val data = AppStorageDataEntity(
                keyValueStringPairs = storage.keyValueStringPairs,
                keyValueBoolPairs =  storage.keyValueBoolPairs,
                keyValueIntPairs =  storage.keyValueIntPairs,
                zalbeLioNew =  storage.zalbeLioNew.map { it.toString() }
            )

            // isAppWideSetting is true exactly when pncId is null or empty, so an entity with no
            // appliance id is always app-wide.
            return AppStorageEntity(source.pncId, data, source.pncId.isNullOrEmpty())
        }

    }
}
