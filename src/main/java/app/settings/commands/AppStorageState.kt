/*
 * Holds the storage records loaded per pncId, plus a fetch-in-progress flag, and reads single keys
 * out of them. A missing store, record or key falls back to an empty string, false or null.
 */
package app.settings.commands

import app.storage2.AppStorage
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.wellbeing.reducer.State

data class AppStorageState(
    val appStorages: Map<String?, AppStorage>?,
    val fetchingInProgress: Boolean,
) : State {

    fun getHoodEvsaTecType(pncId: String): String =
        this.appStorages?.get(pncId)?.appStorageData?.keyValueStringPairs?.get("hood_odor_filter_type_new")
            ?: ""

    // null while no storages are loaded, empty when the key is missing
    fun getStorageValue(pncId: String?, key: String?): String? =
        this.appStorages?.let {
            it[pncId]?.appStorageData?.keyValueStringPairs?.get(key) ?: ""
        }

    /**
     * Parses the stored text as an ISO LocalDateTime and throws if it is not one; a missing record
     * or key yields null instead.
     */
    fun getWebShopInterstitialLastShown(pncId: String): DateTimeValue? =
        this.appStorages?.get(pncId)?.appStorageData?.keyValueStringPairs?.get("web_shop_interstitial_last_shown")
            ?.let {
                DateTimeValue.Companion.parse(it)
            }

    /**
     * Reads the same flag that SetZalbeLioGoodToKnowTip sets to true.
     */
    fun isCaldatiaGoodToKnowTipVisible(pncId: String): Boolean =
        this.appStorages?.get(pncId)?.appStorageData?.keyValueBoolPairs?.get(
            "caldatiaGoodToKnowTipVisibleKey"
        ) ?: false
}
