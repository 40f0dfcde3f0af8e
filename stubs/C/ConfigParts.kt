// Adapter, not library code: the R8-merged name of CameraX's Camera2ImplConfig.Builder (the request
// options a zoom implementation adds to).
package C

typealias g0_2 = androidx.camera.camera2.impl.Camera2ImplConfig.Builder
