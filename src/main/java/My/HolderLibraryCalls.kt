package My

import android.os.Parcel
import com.google.android.gms.common.internal.BaseGmsClient
import serviceapi.ServiceProxy

// The library calls Holder makes, under the names it makes them by.

/** The service interface the Play services client is bound to. */
internal fun BaseGmsClient<*>.service(): Any = getService()

/** A new call parcel of the service, starting with its interface token. */
internal fun ServiceProxy.b(): Parcel = J()

/** Sends the call [data] to the service as transaction [code]. */
internal fun ServiceProxy.c(data: Parcel, code: Int) = L(data, code)

/** A text key's table entry: its default text is the key's name (no table gives it). */
internal class TextKeyEntry(val defaultText: Any)

internal val app.api.TextKey.entry: TextKeyEntry get() = TextKeyEntry(toString())

/** The list's item animator. */
internal val androidx.recyclerview.widget.RecyclerView.T0: androidx.recyclerview.widget.RecyclerView.ItemAnimator?
    get() = itemAnimator

/** Runs the animator's pending animations on the next animation frame. */
internal fun androidx.recyclerview.widget.RecyclerView.V() = androidx.recyclerview.widget.ItemAnimatorAccess.postAnimationRunner(this)

/** The list's recycler, as far as the disappearing items need it. */
internal class RecyclerScrap(private val recyclerView: androidx.recyclerview.widget.RecyclerView) {
    /** Takes [holder] out of the recycler's scrap. */
    fun l(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) =
        androidx.recyclerview.widget.ItemAnimatorAccess.unscrapView(recyclerView, holder)
}

internal val androidx.recyclerview.widget.RecyclerView.g: RecyclerScrap get() = RecyclerScrap(this)

/** Keeps [holder]'s view in the list, hidden, while it animates away. */
internal fun androidx.recyclerview.widget.RecyclerView.h(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) =
    androidx.recyclerview.widget.ItemAnimatorAccess.addAnimatingView(this, holder)

/** Whether the item is gone from the adapter (it has no adapter position any more). */
internal fun androidx.recyclerview.widget.RecyclerView.ViewHolder.isRemoved(): Boolean =
    androidx.recyclerview.widget.ItemAnimatorAccess.isRemoved(this)

/** Ends whatever the animator runs on [holder]. */
internal fun androidx.recyclerview.widget.DefaultItemAnimator.resetAnimation(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) =
    endAnimation(holder)

/** Items handed to the animator as one kind of pending animation. */
internal class PendingAnimations(private val schedule: (androidx.recyclerview.widget.RecyclerView.ViewHolder) -> Boolean) {
    fun add(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder): Boolean = schedule(holder)
}

/** The items the animator fades in on its next run. */
internal val androidx.recyclerview.widget.DefaultItemAnimator.pendingAdditions: PendingAnimations
    get() = PendingAnimations { animateAdd(it) }

/** The items the animator fades out on its next run. */
internal val androidx.recyclerview.widget.DefaultItemAnimator.pendingRemovals: PendingAnimations
    get() = PendingAnimations { animateRemove(it) }

/** Marks whether the list may recycle the holder's view. */
internal fun androidx.recyclerview.widget.RecyclerView.ViewHolder.setRecyclable(recyclable: Boolean) = setIsRecyclable(recyclable)

/** The direction the behavior lets the view be swiped away in. */
internal val com.google.android.material.behavior.SwipeDismissBehavior<*>.r: Int
    get() = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(this)

/** The water hardness shown in the menu: its step number (STEP_0 is 0, SOFT = STEP_1 is 1 ...). */
internal val app.elneto.WaterHardnessContainer.hardness: String?
    get() = value?.ordinal?.toString()

/** The appliance's current display brightness. */
internal val app.elneto.DisplayBrightnessContainer.brightness: app.elneto.BrightnessLevel?
    get() = value

/** The brightness level's value. */
internal fun app.elneto.BrightnessLevel.level(): Float = floatValue
