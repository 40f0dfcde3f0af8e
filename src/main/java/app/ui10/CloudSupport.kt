package app.ui10

import app.error2.OCPConnectivityNode

/** The clouds an OCP appliance may be set up on, as its connectivity node reports them. */
object CloudSupport {
    /** The cloud environment the node reports; null (any cloud) when it reports none. */
    @JvmStatic
    fun supportedClouds(node: OCPConnectivityNode): List<String>? = node.environment?.let { listOf(it) }
}
