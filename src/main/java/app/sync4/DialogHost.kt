@file:Suppress("UNCHECKED_CAST")

package app.sync4

import androidx.lifecycle.Lifecycle
import java.util.ArrayList
import input.session.s0_2
import app.ui10.I3_2
import app.ui10.q3_2

object DialogHost {
	@JvmStatic
	fun DialogHostContent(
		navigator: SyncScreen,
		composer: y0.p_2,
		changed: Int,
	) {
		composer.V(294589392)
		// When bits 0xe of changed are clear, 4 marks navigator as changed and 2 as unchanged.
		val dirty = if ((changed and 0xe) == 0) (if (composer.g(navigator)) 4 else 2) or changed else changed
		if ((dirty and 0xb) != 2 || !composer.A()) {
			val saveableStateHolder = q3_2.d(composer)
			val backStackState = y0.d_2.y(navigator.b().e, null, composer, 8, 1)
			val backStack = backStackState.value as List<S2.n_2>
			composer.U(467378629)
			val inspectionMode = composer.l(s0_2.a) as Boolean
			composer.U(1157296644)
			val backStackChanged = composer.g(backStack)
			var dialogsSlot = composer.J()
			val empty = y0.l_2.a
			// The filter runs only when backStack changes, so an entry reaching STARTED later is
			// not shown until the back stack changes too.
			if (backStackChanged || dialogsSlot == empty) {
				val visible = J0.s_2<S2.n_2>()
				dialogsSlot = visible
				// Only entries that are at least STARTED are shown, except in inspection mode.
				val started = ArrayList<S2.n_2>()
				for (entry in backStack) {
					if (inspectionMode || entry.X.d.a(Lifecycle.State.STARTED)) {
						started.add(entry)
					}
				}
				visible.addAll(started)
				composer.d0(dialogsSlot)
			}
			composer.q(false)
			val dialogBackStack = dialogsSlot as J0.s_2<S2.n_2>
			composer.q(false)
			// Gets the full back stack, not only the filtered list, so every entry gets an
			// observer.
			NavigationRoot(dialogBackStack, backStackState.value as List<S2.n_2>, composer, 64)
			val transitionsState = y0.d_2.y(navigator.b().f, null, composer, 8, 1)
			composer.U(-492369756)
			var transitionsSlot = composer.J()
			// Created once and never reset here; the entries are shared with the effect and each
			// dialog.
			if (transitionsSlot == empty) {
				transitionsSlot = J0.s_2<S2.n_2>()
				composer.d0(transitionsSlot)
			}
			composer.q(false)
			val dialogsInTransition = transitionsSlot as J0.s_2<S2.n_2>
			composer.U(875188318)
			val iterator = dialogBackStack.listIterator()
			while (iterator.hasNext()) {
				val entry = iterator.next()
				// Every visible entry must carry a DialogDestination or the cast fails.
				val destination = entry.d as DialogDestination
				val onDismiss = A6.b_2(14, navigator, entry)
				val content = G0.g.b(1129586364, DialogLambda(entry, saveableStateHolder, dialogsInTransition, navigator, destination, 0), composer)
				I3_2.a(onDismiss, destination.properties, content, composer, 384, 0)
			}
			composer.q(false)
			val transitions = transitionsState.value as Set<*>
			composer.U(1618982084)
			// Non-short-circuit or, so all three g calls run on every pass.
			val effectChanged = composer.g(transitionsState) or composer.g(navigator) or composer.g(dialogsInTransition)
			var effectSlot = composer.J()
			if (effectChanged || effectSlot == empty) {
				effectSlot = DialogTransitionEffect(transitionsState, navigator, dialogsInTransition, null)
				composer.d0(effectSlot)
			}
			composer.q(false)
			y0.d_2.g(transitions, dialogsInTransition, effectSlot as Function2<Any?, Any?, Any?>, composer)
		} else {
			composer.N()
		}
		val endRestartGroup = composer.u()
		if (endRestartGroup != null) {
			// The restart call reuses navigator and the original changed, not dirty.
			endRestartGroup.d = J1.x_2(navigator, changed, 2)
		}
	}

	@JvmStatic
	fun NavigationRoot(
		dialogsInTransition: J0.s_2<S2.n_2>,
		entries: Collection<S2.n_2>,
		composer: y0.p_2,
		changed: Int,
	) {
		composer.V(1537894851)
		val inspectionMode = composer.l(s0_2.a) as Boolean
		for (entry in entries) {
			y0.d_2.c(entry.X, DialogCallback(dialogsInTransition, entry, inspectionMode), composer)
		}
		val endRestartGroup = composer.u()
		if (endRestartGroup != null) {
			endRestartGroup.d = G0.a_2(dialogsInTransition, entries, changed, 1)
		}
	}
}
