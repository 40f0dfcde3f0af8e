/*
 * Forwards each item-change callback unchanged to the EffectHandler that is also given to the base
 * view model; the method is final, so subclasses cannot change that routing.
 */
package app.ui6

import app.appliance.viewmodel.BaseEventViewModel
import app.codec.Uuid
import app.effects.EffectHandler
import app.effects.ToggleListener

abstract class ItemToggleBase(@JvmField val delegate: EffectHandler) : BaseEventViewModel(delegate),
    ToggleListener {
    final override fun onItemChanged(id: Uuid, featureRestore: Boolean, num: Boolean) {
        delegate.handleItemChanged(id, featureRestore, num)
    }
}
