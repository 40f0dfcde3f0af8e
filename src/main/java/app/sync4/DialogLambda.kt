@file:Suppress("UNCHECKED_CAST")

package app.sync4

import androidx.compose.ui.semantics.semantics
import f6.O_2
import h1.d0_2
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import m6.A_2
import m6.G_2
import m6.M_2
import m6.N_2
import m6.P_2
import app.screens2.P4_2
import app.screens2.V3_2
import app.screens2.k4_2
import app.screens2.m4_2
import adapters.ComposeBridge
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

/**
 * One Function2 whose behaviour is picked by kind; each branch casts the five slots to its own
 * types, so pairing a kind with the wrong slot contents fails with ClassCastException only when
 * invoked.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class DialogLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?, @JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(a0: Any?, a1: Any?): Any? = when (kind) {
        0 -> {
            val p = a0 as Composer
            // With the 0xb mask leaving exactly 2 and p.skipping true, p.skipToGroupEnd() skips the body and nothing
            // below runs.
            if (((a1 as Number).toInt() and 0xb) == 2 && p.skipping) {
                p.skipToGroupEnd()
            } else {
                val entry = first as NavBackStackEntry
                val navigator = fourth as SyncScreen
                val dialogsInTransition = third as SnapshotStateList<NavBackStackEntry>
                // The Dz.g effect is keyed on entry, so it is set up before the destination
                // content is placed for the same entry.
                ComposeBridge.DisposableEffect(entry, Dz.g(dialogsInTransition, entry, navigator, 7) as Function1<DisposableEffectScope, DisposableEffectResult>, p, 0)
                val destination = fifth as DialogDestination
                val destContent = composableLambda(p, -497631156, true, E1.b_2(2, destination, entry))
                k4_2.h(entry, second as SaveableStateHolder, destContent, p, 456)
            }
            Unit
        }
        1 -> {
            val ctx = a0 as x6.a_2
            val writer = a1 as w6.a_2
            val logger = first as T5.b_2
            // The thread name is read when invoke runs, so it names the writing thread, not the
            // thread that built this lambda.
            val threadName = Thread.currentThread().name
            // Arguments are positional; the casts fail here if second/fifth are not Strings, third
            // not a LinkedHashMap or fourth not a Long.
            val event = logger.d.i(
                2,
                second as String,
                null,
                third as LinkedHashMap<String, Any?>,
                emptySet<String>(),
                fourth as Long,
                threadName,
                ctx,
                true,
                fifth as String,
                false,
                true,
                null,
                null,
            )
            logger.b.e(writer, event)
            Unit
        }
        2 -> {
            val ctx = a0 as x6.a_2
            val writer = a1 as w6.a_2
            val date = (first as O_2).q
            // A new random UUID is drawn on every invoke, so writing the same event twice gives
            // two different ids.
            val meta = m6.a_2(
                m6.d_2.APPLICATION_START,
                UUID.randomUUID().toString(),
                (second as f6.k_2).b,
                null,
                null,
                m6.v_2(0L),
                m6.m_2(0L),
                m6.z_2(0L),
                m6.E_2(0L),
            )
            val configuration = third as d6.a_2
            // Null d and f become empty strings; e is passed through unchanged.
            val view = N_2(configuration.d ?: "", null, configuration.f ?: "", configuration.e, null)
            val userInfo = ctx.l
            // usr stays null unless userInfo.a() is true.
            val usr = if (userInfo.a()) {
                M_2.e
                M_2(userInfo.a, userInfo.b, userInfo.c, userInfo.d.toMutableMap())
            } else {
                null
            }
            val application = m6.h_2(configuration.a)
            val session = m6.e_2(configuration.b, m6.g.USER, false)
            val source = V3_2.o(G_2.Companion, ctx.f)
            val deviceInfo = ctx.k
            val os = A_2(deviceInfo.f, deviceInfo.h, deviceInfo.g)
            val device = m6.r_2(V3_2.m(deviceInfo.d), deviceInfo.a, deviceInfo.c, deviceInfo.b, deviceInfo.i)
            val context = m6.l_2(fourth as ConcurrentHashMap<String, Any?>)
            val dd = m6.n_2(m6.q_2(m6.C_2.PLAN_1), null, null)
            val connectivity = V3_2.l(ctx.j)
            val sdkEvent = P_2(
                date,
                application,
                ctx.b,
                ctx.d,
                session,
                source,
                view,
                usr,
                connectivity,
                null,
                null,
                null,
                os,
                device,
                dd,
                context,
                meta,
            )
            (fifth as C6.h_2).e(writer, sdkEvent)
            Unit
        }
        3 -> {
            val p = a0 as Composer
            // This kind masks with 3, while kind 0 masks with 0xb; skipping still needs p.skipping as
            // well.
            val i = (a1 as Number).toInt() and 3
            val unit = Unit
            if (i == 2 && p.skipping) {
                p.skipToGroupEnd()
            } else {
                (first as MutableState<Any?>).value = unit
                val scope = second as L1.j
                // The hash is saved before scope.e() so the check at the end catches helper
                // changes made during this pass.
                val helpersHashCode = scope.b
                scope.e()
                p.startReplaceGroup(1964942670)
                val refs = scope.d().d as L1.j
                val boxRef = refs.c()
                val innerRef = refs.c()
                val listRef = refs.c()
                val modifier = Modifier
                p.startReplaceGroup(1864505891)
                // Remember pattern: p.rememberedValue() returns the stored slot, the Composer.Empty sentinel means
                // nothing is stored yet, and p.d0 stores the new value.
                var boxConstraintsSlot = p.rememberedValue()
                val empty = Composer.Empty
                if (boxConstraintsSlot == empty) {
                    boxConstraintsSlot = pf.b_2.d
                    p.updateRememberedValue(boxConstraintsSlot)
                }
                val boxConstraints = boxConstraintsSlot as (Any?) -> Unit
                p.endReplaceGroup()
                val boxModifier = androidx.compose.foundation.layout.c_2.f(L1.j.b(modifier, boxRef, boxConstraints), 500)
                p.startReplaceGroup(-1003410150)
                p.startReplaceGroup(212064437)
                p.endReplaceGroup()
                val density = p.consume(LocalDensity) as Density
                // The measurer is built once from the first density; the slot has no key, so a
                // later density is not picked up here.
                var measurerSlot = p.rememberedValue()
                if (measurerSlot == empty) {
                    measurerSlot = L1.s_2(density)
                    p.updateRememberedValue(measurerSlot)
                }
                val measurer = measurerSlot as L1.s_2
                var innerScopeSlot = p.rememberedValue()
                if (innerScopeSlot == empty) {
                    innerScopeSlot = L1.j()
                    p.updateRememberedValue(innerScopeSlot)
                }
                val innerScope = innerScopeSlot as L1.j
                var remeasureSlot = p.rememberedValue()
                if (remeasureSlot == empty) {
                    remeasureSlot = mutableStateOf(false, structuralEqualityPolicy())
                    p.updateRememberedValue(remeasureSlot)
                }
                val remeasureRequested = remeasureSlot as MutableState<Any?>
                var constraintSetSlot = p.rememberedValue()
                if (constraintSetSlot == empty) {
                    constraintSetSlot = L1.l_2(innerScope)
                    p.updateRememberedValue(constraintSetSlot)
                }
                val constraintSet = constraintSetSlot as L1.l_2
                var contentTrackerSlot = p.rememberedValue()
                if (contentTrackerSlot == empty) {
                    contentTrackerSlot = mutableStateOf(unit, neverEqualPolicy())
                    p.updateRememberedValue(contentTrackerSlot)
                }
                val contentTracker = contentTrackerSlot as MutableState<Any?>
                // Non-short-circuit or, so both p.i and p.e run on every pass whatever the first
                // one returns.
                val measurerChanged = p.changedInstance(measurer) or p.changed(257)
                var measurePolicySlot = p.rememberedValue()
                if (measurerChanged || measurePolicySlot == empty) {
                    measurePolicySlot = Fb.f_2(contentTracker, measurer, constraintSet, remeasureRequested, 7)
                    p.updateRememberedValue(measurePolicySlot)
                }
                val measurePolicy = measurePolicySlot as h1.M_2
                var helpersChangedSlot = p.rememberedValue()
                if (helpersChangedSlot == empty) {
                    // Stored once with no keys, so the same onHelpersChanged instance is kept for
                    // the life of this slot.
                    helpersChangedSlot = Fb.g(remeasureRequested, constraintSet, 7)
                    p.updateRememberedValue(helpersChangedSlot)
                }
                val onHelpersChanged = helpersChangedSlot as () -> Unit
                // Semantics are rebuilt only when the measurer changes.
                val semanticsChanged = p.changedInstance(measurer)
                var semanticsSlot = p.rememberedValue()
                if (semanticsChanged || semanticsSlot == empty) {
                    semanticsSlot = Fb.h_2(measurer, 7)
                    p.updateRememberedValue(semanticsSlot)
                }
                val layoutModifier = boxModifier.semantics(false, semanticsSlot as (Any?) -> Unit)
                val outerModifier = fifth as Modifier
                // Kind 4 receives contentTracker, innerScope, onHelpersChanged, the outer modifier
                // and innerRef as first to fifth.
                d0_2.a(layoutModifier, composableLambda(p, 1200550679, true, DialogLambda(contentTracker, innerScope, onHelpersChanged, outerModifier, innerRef, 4)), measurePolicy, p, 48)
                p.endReplaceGroup()
                // fifth is used twice: passed into the inner content and used again here for the
                // list.
                val listModifier = androidx.compose.foundation.layout.c_2.e(fifth as Modifier, 1.0F)
                p.startReplaceGroup(1864522007)
                // The list constraints are rebuilt whenever boxRef changes.
                val boxRefChanged = p.changed(boxRef)
                var listConstraintsSlot = p.rememberedValue()
                if (boxRefChanged || listConstraintsSlot == empty) {
                    listConstraintsSlot = cd.m_2(boxRef, 6)
                    p.updateRememberedValue(listConstraintsSlot)
                }
                val listConstraints = listConstraintsSlot as (Any?) -> Unit
                p.endReplaceGroup()
                m4_2.a(0, L1.j.b(listModifier, listRef, listConstraints), fourth as List<*>, p)
                p.endReplaceGroup()
                // Helper layout changed during composition: notify the owner.
                if (scope.b != helpersHashCode) {
                    y0.d_2.j(third as () -> Unit, p)
                }
            }
            unit
        }
        4 -> {
            val p = a0 as Composer
            val i = (a1 as Number).toInt() and 3
            val unit = Unit
            if (i == 2 && p.skipping) {
                p.skipToGroupEnd()
            } else {
                (first as MutableState<Any?>).value = unit
                val scope = second as L1.j
                val helpersHashCode = scope.b
                scope.e()
                p.startReplaceGroup(-1199312827)
                val modifier = androidx.compose.foundation.layout.c_2.e(fourth as Modifier, 1.0F)
                p.startReplaceGroup(654052732)
                var constraintsSlot = p.rememberedValue()
                if (constraintsSlot == Composer.Empty) {
                    constraintsSlot = pf.b_2.g
                    p.updateRememberedValue(constraintsSlot)
                }
                val constraints = constraintsSlot as (Any?) -> Unit
                p.endReplaceGroup()
                // fifth here is the innerRef handed over by kind 3.
                m4_2.c(L1.j.b(modifier, fifth as L1.e_2, constraints), p, 0)
                p.endReplaceGroup()
                if (scope.b != helpersHashCode) {
                    y0.d_2.j(third as () -> Unit, p)
                }
            }
            unit
        }
        else -> {
            val batchId = a0 as C6.a_2
            val reader = a1 as C6.f_2
            val storage = reader.b
            val events = (storage.r as S5.b_2).z(reader.c)
            val metaFile = reader.a
            // Metadata is read only when a meta file exists and P4_2.e accepts it; otherwise null
            // is passed on.
            val batchMeta = if (metaFile != null && P4_2.e(metaFile)) (storage.x as E5.g).d(metaFile) else null
            val worker = first as y5.b_2
            val context = second as x6.a_2
            // Any result other than SUCCESS counts as failure.
            val success = (third as B6.b_2).c(context, events, batchMeta) == B5.f_2.SUCCESS
            // The latch is released only from the kind 3 DialogCallback built below, after the
            // confirmation and the re-queue.
            val latch = fifth as CountDownLatch
            (fourth as C6.k_2).a(batchId, DialogCallback(success, worker, latch, 3))
            Unit
        }
    }
}
