// Adapter, not library code: the R8-merged name of Google Play services' RemoteCall (accept -> z0:
// the client and the TaskCompletionSource the call completes).
package v

interface a0_2 {
    fun z0(client: Any?, completion: Any?)
}
