package zsl

import androidx.camera.core.internal.utils.ZslRingBuffer

/** The zero-shutter-lag control as its image listener sees it: the ring buffer that keeps the latest frames. */
class ZslControl(
    @JvmField val imageRingBuffer: ZslRingBuffer
)
