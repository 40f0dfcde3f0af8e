package app.labels

/** The parameters of a request that carries none (the appliance's close call). */
class EmptyParams : app.niu.ProvisioningRequest
