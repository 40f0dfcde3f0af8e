package provisioning.ecp

/**
 * The outcome an ECP reply's "result" field stands for (see ECPConnectResponse: "success" and
 * "accepted" give SUCCESS, anything else ERROR).
 */
enum class ECPResponseType {
    SUCCESS,
    ERROR,
}
