package app.provisioning.redux

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.retryProvisioning.ClosedProvisionings")
data class ClosedProvisionings(
    val dataList: List<ClosedProvisioning> = listOf()
) {
    /** The closed provisionings, under the name the retry handler reads them by. */
    val items: List<ClosedProvisioning>
        get() = dataList
}
