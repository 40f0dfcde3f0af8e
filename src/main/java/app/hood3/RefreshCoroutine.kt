/*
 * Suspends to move the given ButtonVariant to the index after its current one.
 */
package app.hood3

import buttons.ButtonVariant

suspend fun refreshCoroutine(y: ButtonVariant<Unit>) {

          y.moveTo(y.currentIndex() + 1)
}
