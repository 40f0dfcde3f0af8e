package provisioning

/** The registration of a set-up appliance with the cloud, under the name the connection step imports it by. */
typealias ProvisioningRequest = app.provisioning.entity.ProvisioningRequest
