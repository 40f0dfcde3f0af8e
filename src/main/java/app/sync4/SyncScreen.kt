package app.sync4

import S2.E_2
import S2.M_2
import S2.W_2
import S2.X_2
import aC.v0_2
import qA.A_2
import androidx.navigation.NavBackStackEntry

@W_2("dialog")
class SyncScreen : X_2() {

	override fun e(
		n: NavBackStackEntry,
		z1: Boolean,
	) {
		b().c(n, z1)
		// popped is computed after b().c, on the list as it is now.
		val popped = A_2.R((b().f.a as v0_2).value as Iterable<*>, n)
		// Every entry above the popped one finishes its transition.
		((b().f.a as v0_2).value as Iterable<*>).forEachIndexed { index, item ->
			val entry = item as NavBackStackEntry
			if (index > popped) {
				b().a(entry)
			}
		}
	}

	override fun a(): E_2 {
		val content = DialogComposables.content
		// Each call builds a new DialogDestination sharing the same DialogComposables.content.
		return DialogDestination(this, J1.z_2(0), content)
	}

	override fun d(
		list: List<NavBackStackEntry>,
		m: M_2?,
	) {
		// Entries go to b().d in list order; m is not used.
		for (entry in list) {
			b().d(entry)
		}
	}
}
