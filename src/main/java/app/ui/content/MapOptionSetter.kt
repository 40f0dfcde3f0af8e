package app.ui.content

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLngBounds
import mapsapi.RemoteHolder
import mapsbinder.UiSettingsProxy
import mapsmodel.MapOptionValue
import mapsparcel.ParcelHelper
import remote.RemoteCallException
import androidx.compose.foundation.layout.PaddingValues as CavityPhase

// Applies one map option, chosen by kind, straight through the map's remote binder
class MapOptionSetter(
    val delegate: RemoteHolder,
    val kind: Int,
) : (ConfigState, Any?) -> Unit {
    /**
     * state is read only by kind 5, which needs density and layout direction; every other branch
     * ignores it.
     */
    override fun invoke(state: ConfigState, value: Any?) {
        val delegate = delegate
        // In every branch the cast comes before any parcel is written, so a value of the wrong
        // type throws ClassCastException and nothing is sent.
        when (kind) {
            // MapOptionValue is written whole as a Parcelable rather than field by field.
            0 -> {
                val option = value as MapOptionValue
                try {
                    val remote = delegate.remote
                    // J() supplies the outgoing parcel on which all arguments for the call are
                    // written.
                    val parcel = remote.J()
                    ParcelHelper.writeParcelable(parcel, option)
                    val reply = remote.I(parcel, 91)
                    reply.readInt()
                    reply.recycle()
                } catch (e: RemoteException) {
                    // Every branch wraps the same way, so callers only need to handle
                    // RemoteCallException for binder failures.
                    throw RemoteCallException(e)
                }
                Unit
            }

            1 -> {
                // value() must yield an Int, since it goes straight into writeInt.
                val option = (value as FeatureToggleUserSerializer).value()
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    parcel.writeInt(option)
                    // Kind 7 also passes 16, but to the UI settings proxy rather than this remote.
                    remote.L(parcel, 16)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            2 -> {
                // Any Number is accepted and narrowed to Float, so an Int 3 or a Double 3.0 both
                // send 3.0f; kind 3 is identical except that it passes 92.
                val amount = (value as Number).toFloat()
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    parcel.writeFloat(amount)
                    remote.L(parcel, 93)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            3 -> {
                val amount = (value as Number).toFloat()
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    parcel.writeFloat(amount)
                    remote.L(parcel, 92)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            // A null value sends nothing at all; only a non-null Int reaches the remote.
            4 -> {
                (value as Int?)?.let {
                    try {
                        val remote = delegate.remote
                        val parcel = remote.J()
                        parcel.writeInt(it)
                        remote.L(parcel, 113)
                    } catch (e: RemoteException) {
                        throw RemoteCallException(e)
                    }
                }
                Unit
            }

            5 -> {
                val phase = value as CavityPhase
                // Padding is in dp, so it is converted to whole pixels with the current density;
                // for example, 8.dp at density 2.625 becomes 21 px.
                val localDensity = state.density
                // Left and right are resolved from the layout direction, so start padding becomes
                // right padding in a right-to-left layout.
                val left = localDensity.roundToPx(phase.leftPadding(state.layoutDirection))
                val top = localDensity.roundToPx(phase.topPadding())
                val right = localDensity.roundToPx(phase.rightPadding(state.layoutDirection))
                // All conversions happen before the try, so only the binder call itself is covered
                // by the RemoteException handling.
                val bottom = localDensity.roundToPx(phase.bottomPadding())
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    // The parcel is positional, so these four writes must stay in left, top,
                    // right, bottom order.
                    parcel.writeInt(left)
                    parcel.writeInt(top)
                    parcel.writeInt(right)
                    parcel.writeInt(bottom)
                    remote.L(parcel, 39)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            // Kinds 6 to 15 share one shape: the Boolean becomes 1 or 0 and goes to the UI
            // settings proxy, and only the number passed to L differs between them.
            6 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    // The cast throws ClassCastException if the adapter's proxy is some other
                    // type.
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    // Kind 14 passes 1 and kind 6 passes 2; the numbers do not follow kind order,
                    // so each branch's number must stay with its kind.
                    remote.L(parcel, 2)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            7 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 16)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            8 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 18)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            9 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 3)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            10 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 7)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            11 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 4)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            12 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 20)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            13 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 6)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            14 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 1)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            15 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettingsAdapter()
                try {
                    val remote = settings.proxy as UiSettingsProxy
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 5)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            16 -> {
                // Only null passes this cast and any other value throws, so this kind can only
                // ever send the null case.
                value as Nothing?
                val remote = delegate.remote
                try {
                    val parcel = remote.J()
                    ParcelHelper.writeNullable(parcel, null)
                    remote.L(parcel, 24)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            // Kinds 17, 19 and 20 send the Boolean as 1 or 0 to the main remote with L, differing
            // only in the number passed.
            17 -> {
                val enabled = if (value as Boolean) 1 else 0
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 41)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            18 -> {
                val enabled = if (value as Boolean) 1 else 0
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    // Kind 18's number 20 is unrelated to kind 20's branch, which passes 18 with
                    // L.
                    val reply = remote.I(parcel, 20)
                    reply.readInt()
                    reply.recycle()
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            19 -> {
                val enabled = if (value as Boolean) 1 else 0
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    remote.L(parcel, 22)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            20 -> {
                val enabled = if (value as Boolean) 1 else 0
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    parcel.writeInt(enabled)
                    // The same number 18 is used by kind 8, but there it goes to the UI settings
                    // proxy.
                    remote.L(parcel, 18)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }

            else -> {
                // Every kind above 20, and any negative kind, takes this branch and expects
                // LatLngBounds; other types throw ClassCastException.
                val bounds = value as LatLngBounds
                try {
                    val remote = delegate.remote
                    val parcel = remote.J()
                    ParcelHelper.writeParcelable(parcel, bounds)
                    remote.L(parcel, 95)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
                Unit
            }
        }
    }
}
