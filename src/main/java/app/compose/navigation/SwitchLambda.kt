package app.compose.navigation

import androidx.compose.ui.materialize
import androidx.compose.ui.semantics.semantics
import android.content.Context
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One Function2 class serving many call sites; caseIndex picks the body and the two captured
 * values are cast per case, so a case's index and the types passed at construction must match.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class SwitchLambda(
    val caseIndex: Int,
    val capturedOwner: Any?,
    val capturedArg: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Bit pattern 2 in the low two bits of the changed flags means no argument
                // changed; together with a skippable composer the body is skipped and the existing
                // output reused.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val args = arrayOfNulls<Any>(0)
                    E1.a_2.c(
                        capturedOwner as String?,
                        capturedArg as String?,
                        composer,
                        *args
                    )
                }
            }
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val semantics = androidx.compose.ui.Modifier.semantics(false, J1.c_2.x)
                    val node = capturedOwner as J1.G_2
                    // The position callback is remembered and rebuilt only when the node changes
                    // or the slot is still empty, so recompositions with the same node reuse the
                    // same function.
                    val changed = composer.changedInstance(node)
                    var onPositioned = composer.rememberedValue()
                    if (changed || onPositioned === androidx.compose.runtime.Composer.Empty) {
                        onPositioned = J1.n_2(node, 1)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val modifier = app.ui11.D5_2.c(
                        androidx.compose.ui.layout.a_2.e(semantics, onPositioned as Function1<Any?, Unit>),
                        if (node.canCalculatePosition) 1.0f else 0.0f
                    )
                    val state = capturedArg as androidx.compose.runtime.MutableState<*>?
                    val content = androidx.compose.runtime.internal.composableLambda(composer, 606497925, true, J1.d_2(2, state))
                    val measurePolicy = J1.g.c
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emits the layout node, reusing it when not inserting
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // Writes the composite key hash when the node is new, or when the slot value
                    // differs from the current key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    atd.aa.a_2.u(6, content, composer, true)
                }
            }
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Cases 2 and 3 mask with 0xb rather than 3, so bit 3 of the flags must also be
                // clear before the body can be skipped.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = (capturedOwner as androidx.navigation.compose.DialogNavigator.Destination).content as Any as Function3<androidx.navigation.NavBackStackEntry?, androidx.compose.runtime.Composer, Int, Unit>
                    content.invoke(capturedArg as androidx.navigation.NavBackStackEntry?, composer, 8)
                }
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = capturedOwner as androidx.navigation.NavBackStackEntry
                    val destination = entry.destination as androidx.navigation.compose.ComposeNavigator.Destination
                    (destination.content as Any as Function4<Any?, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit>).invoke(capturedArg as androidx.compose.animation.AnimatedVisibilityScope?, entry, composer, 72)
                }
            }
            4 -> {
                val change = p1 as d1.r_2?
                val offset = (p2 as R0.c_2).a
                rw.o0_2.b(capturedOwner as P.g?, change)
                (capturedArg as d0.V_2).y0?.r(d0.x_2(offset))
            }
            5 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (capturedOwner as androidx.compose.runtime.internal.ComposableLambda).invoke(capturedArg as androidx.compose.foundation.layout.BoxWithConstraintsScope?, composer, 0)
                }
            }
            6 -> {
                val scope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                val boxScope = ConstraintsBoxScope(scope, constraints)
                val content = capturedArg as androidx.compose.runtime.internal.ComposableLambda?
                val inner = SwitchLambda(5, content, boxScope)
                val measurables = scope.subcompose(Unit, androidx.compose.runtime.internal.ComposableLambdaImpl(-1945019079, true, inner) as Any as @androidx.compose.runtime.Composable () -> Unit)
                return with(capturedOwner as androidx.compose.ui.layout.MeasurePolicy) { scope.measure(measurables, constraints) }
            }
            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The active flag is read from state here, so a change to it triggers
                    // recomposition of this group.
                    val active = (capturedOwner as h1.z_2).f.value as Boolean
                    composer.W(active)
                    val changed = composer.changed(active)
                    composer.startReplaceGroup(-869707859)
                    if (active) {
                        (capturedArg as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // Deactivating requires that this group has emitted no nodes yet; if it
                        // has, an error is reported.
                        if (composer.k != 0) {
                            y0.d_2.z("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While inserting nothing is done; an unchanged inactive group is skipped
                        // as a whole, and a group that just became inactive has its slot range
                        // removed.
                        if (!composer.inserting) {
                            if (!changed) {
                                composer.M()
                            } else {
                                val reader = composer.F
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeWriter = composer.L
                                changeWriter.d(false)
                                changeWriter.b.a.v(z0.f_2.c)
                                y0.d_2.t(composer.r, groupStart, groupEnd)
                                composer.F.m()
                            }
                        }
                    }
                    // Two group ends balance the groups opened by the W and T calls above.
                    composer.endReplaceGroup()
                    // Clears the pending marker once the reader has reached the recorded group, so
                    // later groups are not affected by it.
                    if (composer.x && composer.F.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.endReplaceGroup()
                }
            }
            8 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val itemContent = capturedOwner as j0.L_2
                    val itemProvider = itemContent.b.invoke() as j0.M_2
                    val cachedContent = capturedArg as j0.K_2
                    var index = cachedContent.c
                    val itemCount = itemProvider.b()
                    val key = cachedContent.a
                    // The cached index is stale when it is out of range or points at another key
                    if (index >= itemCount || !itemProvider.c(index).equals(key)) {
                        index = itemProvider.a(key)
                        if (index != -1) {
                            cachedContent.c = index
                        }
                    }
                    // Both branches open and close a group with distinct keys, so the slot table
                    // keeps the same shape whether or not the key was found.
                    if (index != -1) {
                        composer.startReplaceGroup(-660479623)
                        j0.J_2.d(itemProvider, itemContent.a, index, cachedContent.a, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-660272047)
                        composer.endReplaceGroup()
                    }
                    // The effect lambda is rebuilt only when cachedContent changes or the slot is
                    // still empty, so an unchanged item keeps the same callback instance.
                    val changed = composer.changedInstance(cachedContent)
                    var disposeEffect = composer.rememberedValue()
                    if (changed || disposeEffect === androidx.compose.runtime.Composer.Empty) {
                        disposeEffect = h1.F_2(4, cachedContent)
                        composer.updateRememberedValue(disposeEffect)
                    }
                    y0.d_2.c(key, disposeEffect as Function1<Any?, Any?>, composer)
                }
            }
            9 -> {
                val scope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                val itemContent = capturedOwner as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
                val itemScope = androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl(itemContent, scope)
                // Item measurement runs in a scope that wraps the outer scope together with the
                // item content.
                return (capturedArg as Function2<Any?, Any?, Any?>).invoke(itemScope, constraints) as androidx.compose.ui.layout.MeasureResult?
            }
            10 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val holder = sw.q3_2.d(composer)
                    val stateHolder = capturedOwner as j0.h0_2
                    // The holder is stored on the state holder before content runs, so content
                    // always sees the holder for this composition.
                    stateHolder.b.value = holder
                    (capturedArg as androidx.compose.runtime.internal.ComposableLambda).invoke(stateHolder, composer, 0)
                }
            }
            11 -> {
                val datadogContext = p1 as x6.a_2
                val eventBatchWriter = p2 as w6.a_2
                val spans = capturedOwner as ArrayList<*>
                val writer = capturedArg as s6.b_2
                for (item in spans) {
                    val model = item as L6.a_2
                    val timeOffset = datadogContext.h.c
                    val parentIdValue = model.a.f.toLong()
                    // A parent id of 0 marks a top-level span, which becomes metric value 1; other
                    // spans pass null for it.
                    val topLevel: Long? = if (parentIdValue == 0L) 1L else null
                    // With no metrics map on the span, a shared default map is used instead, so
                    // metrics is never built from null.
                    var metricsMap = model.a.j.get() as Map<String, Number>?
                    if (metricsMap == null) {
                        metricsMap = L6.b_2.l
                    }
                    val metrics = v6.d_2(topLevel, metricsMap)
                    val info = datadogContext.j
                    val infoId = info.c
                    val infoName = info.b
                    val idAndName = if (infoId == null && infoName == null) {
                        null
                    } else {
                        v6.f_2(infoId?.toString(), infoName)
                    }
                    val firstValue = info.f?.toString()
                    val secondValue = info.e?.toString()
                    val thirdValue = info.d?.toString()
                    val kind = info.a.toString()
                    val client = v6.a_2(idAndName, firstValue, secondValue, thirdValue, kind)
                    val network = v6.e_2(client)
                    val contextInfo = datadogContext.l
                    val contextId = contextInfo.a
                    val contextProperties = qA.L_2.q(contextInfo.d)
                    val contextEntry = v6.h_2(contextId, contextInfo.b, contextInfo.c, contextProperties)
                    val device = v6.b_2(datadogContext.f)
                    val settings = K8.b_2(16)
                    val extra = v6.g(datadogContext.g)
                    val meta = HashMap<String?, String?>()
                    // Entries from model.b() are copied after the span's own entries, so a
                    // duplicate key takes the value from model.b().
                    for (entry in model.a.c.entries) {
                        meta[entry.key as String?] = entry.value as String?
                    }
                    for (entry in model.b().entries) {
                        meta[entry.key as String?] = entry.value.toString()
                    }
                    val spanMeta = v6.c_2(datadogContext.d, device, settings, extra, contextEntry, network, meta)
                    val traceId = P5.a_2.f(model.a.d)
                    val spanId = P5.a_2.f(model.a.e)
                    val parentId = P5.a_2.f(model.a.f)
                    val resourceName = model.a.i
                    val operationName = model.a.i
                    val serviceName = model.a.h
                    val counterValue = model.d.get()
                    // A start time of zero or less is taken from model.b as microseconds instead;
                    // for example 1_500 microseconds becomes 1_500_000 nanoseconds before the
                    // offset is added.
                    var startNanos = model.c
                    if (startNanos <= 0L) {
                        startNanos = TimeUnit.MICROSECONDS.toNanos(model.b)
                    }
                    // Adds the context's time offset to the span start; the fixed 0L that follows
                    // is the duration argument.
                    val startWithOffset = startNanos + timeOffset
                    val event = v6.i_2(
                        traceId,
                        spanId,
                        parentId,
                        resourceName,
                        operationName,
                        serviceName,
                        counterValue,
                        startWithOffset,
                        0L,
                        metrics,
                        spanMeta
                    )
                    // A failure to serialize or write one span is logged and the loop goes on, so
                    // one bad span does not drop the rest of the batch.
                    try {
                        val bytes = writer.g.E(datadogContext, event).toByteArray(UB.a_2.a)
                        // Writes go through the batch writer while holding the writer's lock, so
                        // concurrent writers never interleave their bytes.
                        synchronized(writer) {
                            eventBatchWriter.a(bytes)
                        }
                    } catch (e: Throwable) {
                        writer.r.o(
                            w6.e_2.ERROR,
                            listOf(*arrayOf(w6.f_2.USER, w6.f_2.TELEMETRY)),
                            String.format(Locale.US, "Error serializing %s model", v6.i_2::class.java.simpleName),
                            e
                        )
                    }
                }
            }
            12 -> {
                val first = (p1 as Number).toFloat()
                val second = (p2 as Number).toFloat()
                val holder = (capturedOwner as t0.s_2).a
                (holder.j as androidx.compose.runtime.MutableFloatState).floatValue = first
                (holder.k as androidx.compose.runtime.MutableFloatState).floatValue = second
                (capturedArg as Ref.FloatRef).element = first
            }
            13 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = q1.n_2.b(
                        androidx.compose.foundation.layout.c_2.b(
                            ui.layout.P0_2.a(
                                androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier, 1.0f),
                                capturedOwner as g0.K_2?
                            ),
                            0.0f,
                            t0.E_2.b,
                            1
                        ),
                        false,
                        m0.a_2.a
                    )
                    val rowPolicy = ui.layout.A0_2.b(g0.n_2.g, L0.b_2.Z, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as androidx.compose.runtime.internal.ComposableLambda).invoke(ui.layout.E0_2.a, composer, 6)
                    // The true argument closes the layout node group opened by X.
                    composer.endNode()
                }
            }
            14 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = ((capturedArg as androidx.compose.runtime.State<*>).value as Number).toFloat()
                    (capturedOwner as androidx.compose.runtime.internal.ComposableLambda).invoke(value, composer, 0)
                }
            }
            15 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = (capturedOwner as androidx.compose.material.Typography).body1
                    val content = capturedArg as androidx.compose.runtime.internal.ComposableLambda?
                    SwitchLambdaBridges.ProvideTextStyle(style, content as Function2<androidx.compose.runtime.Composer, Int, Unit>, composer, 48)
                }
            }
            16 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (capturedArg as t0.H1).b
                    (capturedOwner as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(value, composer, 0)
                }
            }
            17 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y0.d_2.a(
                        t0.F1_2.a.a(capturedOwner as X2.P_2?),
                        capturedArg as Function2<Any?, Any?, Any?>?,
                        composer,
                        8
                    )
                }
            }
            18 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = capturedArg
                    (capturedOwner as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(value!!, composer, 0)
                }
            }
            19 -> {
                val first = p1 as TA.l_2?
                val second = p2 as TA.l_2?
                return first == (capturedOwner as TA.b_2?) && second == (capturedArg as TA.b_2?)
            }
            20 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier, v0.h_2.g_2)
                    // Alignment depends on whether a lambda was captured as the owner; a null
                    // owner selects the first alignment.
                    val alignment = if ((capturedOwner as Function2<*, *, *>?) == null) {
                        L0.b_2.r0
                    } else {
                        L0.b_2.s0
                    }
                    val modifier = ui.layout.C_2.a.b(alignment, padded)
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.endNode()
                }
            }
            21 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The result of this read is discarded.
                    composer.consume(LocalConfiguration)
                    // Reads the label through the current Context resources, so it follows
                    // configuration changes.
                    val label = (composer.consume(LocalContext) as Context).resources
                        .getString(2131827820)
                    val start = v0.h_2.a
                    val end = v0.h_2.b
                    val padded = androidx.compose.foundation.layout.c_2.p(
                        capturedOwner as androidx.compose.ui.Modifier?,
                        start,
                        0.0f,
                        end,
                        10
                    )
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val changed = composer.changed(label)
                    var onSemantics = composer.rememberedValue()
                    // The semantics lambda is rebuilt only when the label string changes.
                    if (changed || onSemantics === androidx.compose.runtime.Composer.Empty) {
                        onSemantics = S2.v_2(label, 29)
                        composer.updateRememberedValue(onSemantics)
                    }
                    val modifier = padded.then(modifierCompanion.semantics(false, onSemantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit))
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, true)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                    composer.endNode()
                }
            }
            22 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                        .defaultMinSize(androidx.compose.material3.ButtonDefaults.MinWidth, androidx.compose.material3.ButtonDefaults.MinHeight)
                        .padding(capturedOwner as androidx.compose.foundation.layout.PaddingValues)
                    val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.layout.RowScopeInstance, composer, 6)
                    composer.endNode()
                }
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = capturedArg as ArrayList<*>?
                    (capturedOwner as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(items, composer, 0)
                }
            }
        }
        return Unit
    }
}
