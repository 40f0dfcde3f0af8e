/*
 * Composes one Dialog for each visible back stack entry of a SyncScreen navigator and keeps the
 * navigator's transition state in step. DialogHostContent collects the back stack and transitions
 * flows and remembers the filtered entries. It hands them to NavigationRoot, which attaches a
 * lifecycle effect per entry, then wraps each entry's destination in a Dialog whose dismissal pops
 * that entry. A LaunchedEffect keyed on the transition set and the shared dialogsInTransition list
 * runs DialogTransitionEffect. Both functions are restartable, so their groups must open and close
 * in the order shown.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sync4

import androidx.lifecycle.Lifecycle
import java.util.ArrayList
import adapters.ComposeBridge
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
object DialogHost {
	@JvmStatic
	fun DialogHostContent(
		navigator: SyncScreen,
		composer: Composer,
		changed: Int,
	) {
		composer.startRestartGroup(294589392)
		// If changed has no bits in 0xe, navigator is compared. Starting from changed 0, a new
		// navigator gives 4 and an unchanged one gives 2. Since 2 and 0xb equals 2, the unchanged
		// case skips the body when the composer is skipping.
		val dirty = if ((changed and 0xe) == 0) (if (composer.changed(navigator)) 4 else 2) or changed else changed
		if ((dirty and 0xb) != 2 || !composer.skipping) {
			val saveableStateHolder = ComposeBridge.rememberSaveableStateHolder(composer, 0)
			val backStackState = ComposeBridge.collectAsState(navigator.backStack, null, composer, 8, 1)
			val backStack = backStackState.value as List<NavBackStackEntry>
			composer.startReplaceableGroup(467378629)
			val inspectionMode = composer.consume(LocalInspectionMode)
			composer.startReplaceableGroup(1157296644)
			val backStackChanged = composer.changed(backStack)
			var dialogsSlot = composer.rememberedValue()
			val empty = Composer.Empty
			// The list is rebuilt only when the collected back stack differs or nothing is
			// remembered yet; a lifecycle change on its own does not refilter it here.
			if (backStackChanged || dialogsSlot == empty) {
				val visible = SnapshotStateList<NavBackStackEntry>()
				dialogsSlot = visible
				// Only entries that are at least STARTED are shown, except in inspection mode.
				val started = ArrayList<NavBackStackEntry>()
				for (entry in backStack) {
					if (inspectionMode || entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
						started.add(entry)
					}
				}
				visible.addAll(started)
				composer.updateRememberedValue(dialogsSlot)
			}
			composer.endReplaceGroup()
			val dialogBackStack = dialogsSlot as SnapshotStateList<NavBackStackEntry>
			composer.endReplaceGroup()
			// NavigationRoot receives the filtered list and the full collected back stack, so an
			// effect is attached to every entry, including ones not yet STARTED.
			NavigationRoot(dialogBackStack, backStackState.value as List<NavBackStackEntry>, composer, 64)
			val transitionsState = ComposeBridge.collectAsState(navigator.transitionsInProgress, null, composer, 8, 1)
			composer.startReplaceableGroup(-492369756)
			var transitionsSlot = composer.rememberedValue()
			// Created once and never rebuilt, so the same list object is shared by every
			// DialogLambda built below and by the transition effect.
			if (transitionsSlot == empty) {
				transitionsSlot = SnapshotStateList<NavBackStackEntry>()
				composer.updateRememberedValue(transitionsSlot)
			}
			composer.endReplaceGroup()
			val dialogsInTransition = transitionsSlot as SnapshotStateList<NavBackStackEntry>
			composer.startReplaceableGroup(875188318)
			val iterator = dialogBackStack.listIterator()
			while (iterator.hasNext()) {
				val entry = iterator.next()
				val destination = entry.destination as DialogDestination
				// Dismissal pops this exact entry, with false as the second argument that
				// SyncScreen.popBackStack forwards to popWithTransition.
				val onDismiss: () -> Unit = { navigator.popBackStack(entry, false) }
				val content = composableLambda(composer, 1129586364, true, DialogLambda(entry, saveableStateHolder, dialogsInTransition, navigator, destination, 0))
				ComposeBridge.Dialog(onDismiss, destination.properties, content as Function2<Composer, Int, Unit>, composer, 384, 0)
			}
			composer.endReplaceGroup()
			val transitions = transitionsState.value as Set<*>
			composer.startReplaceableGroup(1618982084)
			// Uses or, not ||, so all three changed calls always run and consume their slots in a
			// fixed order. The effect lambda is rebuilt if any of the three differs.
			val effectChanged = composer.changed(transitionsState) or composer.changed(navigator) or composer.changed(dialogsInTransition)
			var effectSlot = composer.rememberedValue()
			if (effectChanged || effectSlot == empty) {
				effectSlot = DialogTransitionEffect(transitionsState, navigator, dialogsInTransition, null)
				composer.updateRememberedValue(effectSlot)
			}
			composer.endReplaceGroup()
			// Keyed on the current transition set and the list, so a new set cancels the running
			// effect and starts it again.
			ComposeBridge.LaunchedEffect(transitions, dialogsInTransition, effectSlot as Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, composer, 0)
		} else {
			composer.skipToGroupEnd()
		}
		val endRestartGroup = composer.endRestartGroup()
		if (endRestartGroup != null) {
			// On restart, changed or 1 is passed through updateChangedFlags; NavigationRoot
			// restarts the same way.
			endRestartGroup.updateScope { c, _ -> DialogHostContent(navigator, c, updateChangedFlags(changed or 1)) }
		}
	}

	@JvmStatic
	fun NavigationRoot(
		dialogsInTransition: SnapshotStateList<NavBackStackEntry>,
		entries: Collection<NavBackStackEntry>,
		composer: Composer,
		changed: Int,
	) {
		composer.startRestartGroup(1537894851)
		val inspectionMode = composer.consume(LocalInspectionMode)
		for (entry in entries) {
			// Keyed on entry.lifecycle: a new lifecycle disposes the old effect and runs
			// DialogCallback kind 0 again, which registers a fresh observer.
			ComposeBridge.DisposableEffect(entry.lifecycle, DialogCallback(dialogsInTransition, entry, inspectionMode) as Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>, composer, 0)
		}
		val endRestartGroup = composer.endRestartGroup()
		if (endRestartGroup != null) {
			endRestartGroup.updateScope { c, _ -> NavigationRoot(dialogsInTransition, entries, c, updateChangedFlags(changed or 1)) }
		}
	}
}
