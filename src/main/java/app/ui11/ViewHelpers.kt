/*
 * Holds small helpers for JSON parsing, reflection, layout visibility and theme resources. One
 * turns a Gson object into LongTaskEvent.Synthetics, and one checks whether the Java members
 * behind a Kotlin callable are accessible. Another tests whether a composable's window bounds lie
 * strictly inside a view's visible rectangle, and the last reads an attribute from the platform
 * activity animation style. The suppressed visibility checks allow the call to the kotlin-reflect
 * internal asKCallableImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui11

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.internal.asKCallableImpl
import com.datadog.android.rum.model.LongTaskEvent

/**
 * The keys test_id and result_id are required, and injected may be absent; access failures become
 * a JsonParseException in the same way as above.
 */
fun parseSynthetics(jsonObject: JsonObject): LongTaskEvent.Synthetics {
    try {
        val testId = jsonObject.get("test_id").asString
        val resultId = jsonObject.get("result_id").asString
        val injected = jsonObject.get("injected")?.asBoolean
        return LongTaskEvent.Synthetics(testId, resultId, injected)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    }
}

// False as soon as one of the backing Java members is known and not accessible.
fun KCallable<*>.isAccessible(): Boolean {
    // KMutableProperty must come before KProperty, because it is a subtype; if the order were
    // swapped, mutable properties would take the KProperty branch and their setter would never be
    // checked.
    when (this) {
        is KMutableProperty<*> -> {
            // A member that does not resolve, such as a property without a backing field, is
            // skipped rather than counted as inaccessible.
            if (javaField?.isAccessible == false) return false
            if (getter.javaMethod?.isAccessible == false) return false
            if (setter.javaMethod?.isAccessible == false) return false
        }
        is KProperty<*> -> {
            if (javaField?.isAccessible == false) return false
            if (getter.javaMethod?.isAccessible == false) return false
        }
        is KProperty.Getter<*> -> {
            if (property.javaField?.isAccessible == false) return false
            if (javaMethod?.isAccessible == false) return false
        }
        is KMutableProperty.Setter<*> -> {
            if (property.javaField?.isAccessible == false) return false
            if (javaMethod?.isAccessible == false) return false
        }
        is KFunction<*> -> {
            if (javaMethod?.isAccessible == false) return false
            // For functions, the member behind the default-argument caller is also checked, and
            // the caller member is checked when it is a constructor.
            if ((this.asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible == false) return false
            if ((this.asKCallableImpl()?.caller?.member as? Constructor<*>)?.isAccessible == false) return false
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this ($javaClass)")
    }
    // The result is true when no resolved member is inaccessible, which includes a callable with
    // no resolvable members.
    return true
}

fun LayoutCoordinates.isFullyVisible(view: View): Boolean {
    if (!isAttached) return false

    val itemRect = Rect()
    // A view with no visible part fails at once.
    if (!view.getGlobalVisibleRect(itemRect)) return false

    val targetBounds = boundsInWindow()
    // All comparisons are strict, so touching an edge fails; for example, bounds with top 100
    // inside a rectangle with top 100 give false.
    return targetBounds.top > itemRect.top &&
           targetBounds.left > itemRect.left &&
           targetBounds.right < itemRect.right &&
           targetBounds.bottom < itemRect.bottom
}

// Resolves an attribute of the platform activity animation style.
fun Context.activityAnimationResource(id: Int): Int {
    val typedArray = obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(id))
    // The result is -1 when the attribute is absent or is not a resource reference.
    val resourceId = typedArray.getResourceId(0, -1)
    // The TypedArray is recycled before returning, so it is not used after that point.
    typedArray.recycle()
    return resourceId
}
