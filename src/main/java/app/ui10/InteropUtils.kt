/*
 * Converts between platform and library representations: it boxes primitive JVM types to their
 * wrapper object types, and it reads a Google ID credential out of a bundle. It also extracts a
 * color state list from a drawable and wraps a list in a mapping view. Each function is standalone
 * and shares no state with the others.
 */
package app.ui10

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import common.ElementTransform
import common.MappedList
import common.MappedRandomAccessList
import compat.ParcelCompat
import identity.GoogleIdCredential
import identity.GoogleIdCredentialException
import java.util.AbstractList
import java.util.RandomAccess
import jvmnames.JvmClassName
import jvmtypes.JvmType
import jvmtypes.JvmTypeFactoryImpl
import jvmtypes.PrimitiveJvmType

/**
 * Replaces a primitive JVM type by the object type of its wrapper class when [isPrimitive] is set.
 */
fun toJvmTypeIfPrimitive(possiblyPrimitiveType: Any, isPrimitive: Boolean): Any {
    var t = possiblyPrimitiveType
    if (isPrimitive) {
        // When isPrimitive is set, an argument that is not a JvmType fails this cast with a
        // ClassCastException. Without the flag, the argument is returned untouched whatever its
        // type.
        t = t as JvmType
        if (t is PrimitiveJvmType) {
            val primitiveType = t.jvmPrimitiveType
            // A primitive type with no primitive kind is returned as it was.
            if (primitiveType != null) {
                val internalName = JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName).internalName
                t = JvmTypeFactoryImpl.createObjectType(internalName)
            }
        }
    }
    return t
}

@Throws(GoogleIdCredentialException::class)
fun credentialFromBundle(bundle: Bundle): GoogleIdCredential {
    try {
        // Any failure inside the try, including a missing ID or token, is rethrown as a
        // GoogleIdCredentialException carrying the cause.
        val id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
        val token = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
        val displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
        val familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
        val givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
        var profilePictureUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and newer the picture URI is read through ParcelCompat. Older versions use
            // the untyped getParcelable with the URI key.
            profilePictureUri = ParcelCompat.getParcelableUri(bundle) as Uri?
        } else {
            profilePictureUri =
                bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
        }

        val phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
        // ID and token are required: a null in either one throws here and is wrapped. The other
        // fields may stay null.
        return GoogleIdCredential(id!!, token!!, displayName, familyName, givenName, profilePictureUri, phoneNumber)
    } catch (cause: Exception) {
        throw GoogleIdCredentialException(cause)
    }
}

/**
 * A ColorDrawable becomes a single-color list of its color, and a ColorStateListDrawable returns
 * its own list. Any other drawable, or null, gives null.
 */
fun Drawable?.getColorStateList(): ColorStateList? {
    val drawable2: Drawable? = this
    if (drawable2 is ColorDrawable) {
        return ColorStateList.valueOf((drawable2 as ColorDrawable).getColor())
    }
    return if (drawable2 is ColorStateListDrawable) (drawable2 as ColorStateListDrawable).getColorStateList() else null
}

fun List<Any>.asMappedList(transform: ElementTransform): AbstractList<*> {
    // When the source supports random access, the wrapper also supports it, so indexed access
    // through the view keeps that property.
    return if (this is RandomAccess) MappedRandomAccessList(this, transform) else MappedList(this, transform)
}
