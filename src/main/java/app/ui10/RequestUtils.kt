/*
 * Renders JVM method signatures from Kotlin descriptors and uses them to build member keys. It
 * also drives appliance setup by emitting actions into a flow collector, mixes hash codes, and
 * builds a Google ID request bundle. runSuspendWithCheck always ends by calling runSuspendStep, so
 * one pass can emit a permission or screen action first and a setup action after it.
 */
package app.ui10

import android.os.Bundle
import app.setup2.ApplianceState
import app.setup2.CheckPermissions
import app.setup2.GetYellowScreenContents
import app.setup2.GoToGoodToKnow
import app.setup2.SetupAction2 as SetupAction
import app.setup2.StartLegacySetup
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlinx.coroutines.flow.FlowCollector
import app.appliance.model2.ApplianceCategory as SetupType
import setupsteps.SetupStarter

/**
 * Builds a JVM method descriptor for [descriptor].
 * Bit 0 of [flags] appends the return type, bit 1 prefixes the method name.
 */
fun renderSignature(descriptor: FunctionDescriptor, flags: Int): String {
    val includeReturnType = (flags and 1) != 0
    val includeName = (flags and 2) != 0
    val builder = StringBuilder()

    if (includeName) {
        // Constructors always render as "<init>". Any other function uses its declared name.
        val name = if (descriptor is ConstructorDescriptor) {
            "<init>"
        } else {
            (descriptor as DeclarationDescriptorImpl).name.asString()
        }

        builder.append(name)
    }

    builder.append("(")

    // An extension receiver is rendered as the first parameter, before the value parameters. With
    // flags 3, a Unit-returning extension foo on a receiver with one parameter renders as foo,
    // then the mapped receiver and parameter types in parentheses, then V. With flags 0 it renders
    // only the parenthesized types.
    val parameter = descriptor.extensionReceiverParameter
    if (parameter != null) {
        builder.append(MethodSignatureMappingKt.mapToJvmType(parameter.type))
    }

    for (parameter2 in descriptor.valueParameters) {
        builder.append(
            MethodSignatureMappingKt.mapToJvmType((parameter2 as VariableDescriptorImpl).type)
        )
    }

    val closingParen = ")"
    builder.append(closingParen)

    if (includeReturnType) {
        if (descriptor is ConstructorDescriptor) {
            // Constructors always return V, whatever their descriptor's return type.
            builder.append("V")
        } else {
            // A function without a resolved return type throws a NullPointerException here.
            val returnType = descriptor.returnType!!
            // Only a non-nullable Unit becomes "V". A nullable Unit, or a function that is a
            // property getter, renders the Unit type through the type renderer instead.
            if (KotlinBuiltIns.isUnit(returnType) &&
                !TypeUtils.isNullableType(descriptor.returnType!!) &&
                !(descriptor is PropertyGetterDescriptor)
            ) {
                builder.append("V")
            } else {
                val renderedType = descriptor.returnType!!
                builder.append(MethodSignatureMappingKt.mapToJvmType(renderedType))
            }
        }
    }

    return builder.toString()
}

/**
 * Returns the signature of a member function declared in a named class, or null otherwise.
 */
fun getFieldSignature(property: CallableDescriptor): String? {
    // Local declarations never get a key.
    if (DescriptorUtils.isLocal(property)) {
        return null
    }

    // Declarations that are not directly inside a class, such as top-level ones, yield null. So do
    // members of classes with special names.
    val containingClass = property.containingDeclaration as? ClassDescriptor ?: return null
    if (containingClass.name.isSpecial) {
        return null
    }
    // Only a descriptor whose original is a simple function gets a key, rendered with both name
    // and return type (flags 3). Anything else yields null.
    val original = property.original as? SimpleFunctionDescriptor ?: return null
    return buildMemberKey(containingClass, renderSignature(original, 3))
}

suspend fun runSuspendStep(collector: FlowCollector<Any>, state: ApplianceState) {
    // SetupStarter.start always runs first. The type-specific action is emitted only after it
    // returns.
    SetupStarter.start(collector, state)
    val setupState = state.state
    // Both two-step types emit the same SetupAction object. Types without a branch emit nothing
    // more.
    when (setupState.type) {
        SetupType.TWO_STEPS_MANUAL -> collector.emit(SetupAction)
        SetupType.TWO_STEPS_MAGIC -> collector.emit(SetupAction)
        SetupType.LEGACY_WELLBEING -> collector.emit(StartLegacySetup)
        else -> {
        }
    }
}

suspend fun runSuspendWithCheck(collector: FlowCollector<Any>, state: ApplianceState, jump: Boolean) {
    // When jump is true, the readiness wait is skipped and the flow goes straight to the checks.
    if (!jump) {
        SetupStarter.awaitReady(collector, state)
    }
    val error = state.connection.model
    // Yellow-screen contents are emitted only when the connection model exists and returns
    // contents. This happens before any permission or legacy action.
    val screenContent = error?.yellowScreenContents()

    val instance = screenContent

    if (instance != null) {
        collector.emit(GetYellowScreenContents(instance))
    }

    when {
        // Four setup types lead to the same permission check, which carries the jump flag along.
        state.state.type === SetupType.TWO_STEPS_MANUAL -> {
            collector.emit(CheckPermissions(true, jump))
        }

        state.state.type === SetupType.MAJOR_APPLIANCES -> {
            collector.emit(CheckPermissions(true, jump))
        }

        state.state.type === SetupType.OCP_APPLIANCES -> {
            collector.emit(CheckPermissions(true, jump))
        }

        state.state.type === SetupType.GENERAL -> {
            collector.emit(CheckPermissions(true, jump))
        }

        // For legacy setup, the legacy steps finish before GoToGoodToKnow is emitted.
        state.state.type === SetupType.LEGACY_WELLBEING -> {
            SetupStarter.runLegacySetup(collector, state)
            collector.emit(GoToGoodToKnow(jump))
        }

        else -> {
        }
    }

    // Runs for every type, so TWO_STEPS_MANUAL emits CheckPermissions and then SetupAction, while
    // LEGACY_WELLBEING ends with StartLegacySetup after GoToGoodToKnow.
    runSuspendStep(collector, state)
}

/**
 * Scrambles the hash code of [value] with the MurmurHash3 mixing constants.
 */
fun hashOf(value: Any?): Int {
    // A null value hashes as 0, and 0 stays 0 through the multiply and rotate. Multiplying as Long
    // and truncating to Int gives the same bits as wrapping 32-bit multiplication.
    return (Integer.rotateLeft(((value?.hashCode() ?: 0) * -862048943L).toInt(), 15) * 461845907L).toInt()
}

fun createGoogleIdRequestBundle(serverClientId: String?): Bundle {
    val bundle = Bundle()
    // The server client ID is stored as given, even when null.
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
    // Nonce, linked service ID and token scopes are written as null, so their keys exist in the
    // bundle with no value. The three flags are all set to false.
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
    bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    return bundle
}
