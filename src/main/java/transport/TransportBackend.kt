package transport

import com.google.firebase.encoders.DataEncoder

/** The event transport's upload settings: the JSON encoder of a batch and the read timeout in ms. */
class TransportBackend(
    @JvmField val encoder: DataEncoder,
    @JvmField val readTimeout: Int
)
