// Stand-in, not app code: the payment SDK's (Adyen Checkout's) component plumbing that the app's
// checkout screen wires by hand: the view model factory of a component, the observer repositories
// that forward a component's flows to the app's event handler while a lifecycle owner lives, and
// the event handler that hands events to the app's ComponentCallback. Payments are not rebuilt
// here: the stand-in components never take a payment (unpaid).
package com.adyen.checkout.components.core.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The app's listener of a payment component: its state changes, its submits and its errors. */
interface ComponentCallback {
    fun onStateChanged(state: Any?) {}
    fun onSubmit(state: Any?)
    fun onError(error: ComponentError)
}

/** An error a component reports. */
class ComponentError(val errorMessage: String)

/** A view model factory whose [creator] builds the component (the [owner] is the activity it lives in). */
class ComponentViewModelFactory(val owner: LifecycleOwner, private val creator: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
}

/** Hands a component's events to [callback]: errors to onError, submits to onSubmit, the rest as state changes. */
class ComponentEventHandler(val component: ViewModel, val callback: ComponentCallback) : (Any?, Int) -> Unit {
    override fun invoke(event: Any?, tag: Int) {
        when {
            event is ComponentError -> callback.onError(event)
            tag == SUBMIT -> callback.onSubmit(event)
            else -> callback.onStateChanged(event)
        }
    }

    companion object {
        const val STATE = 1
        const val UI_EVENT = 2
        const val SUBMIT = 3
    }
}

/** An observer that hands each value to [handler] with its [tag] (which flow it came from). */
class EventTagger(val handler: (Any?, Int) -> Unit, val tag: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = handler(value, tag)
}

/** Forwards flows to observers while their scope lives; [removeObservers] stops them all. */
class PaymentObserverRepository {
    private val jobs = mutableListOf<Job>()

    fun removeObservers() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    fun addObserver(flow: Flow<*>, owner: LifecycleOwner, scope: CoroutineScope, observer: (Any?) -> Unit) {
        jobs += scope.launch { flow.collect { observer(it) } }
    }

    /** The state, submit and (when given) UI event flows of a component, each tagged, to [handler]. */
    fun addObservers(
        stateFlow: Flow<*>,
        submitFlow: Flow<*>,
        uiEventFlow: Flow<*>?,
        owner: LifecycleOwner,
        scope: CoroutineScope,
        handler: (Any?, Int) -> Unit,
    ) {
        addObserver(stateFlow, owner, scope, EventTagger(handler, ComponentEventHandler.STATE))
        addObserver(submitFlow, owner, scope, EventTagger(handler, ComponentEventHandler.SUBMIT))
        if (uiEventFlow != null) addObserver(uiEventFlow, owner, scope, EventTagger(handler, ComponentEventHandler.UI_EVENT))
    }

    /** Three flows of an action delegate (details, errors, permission requests), each to [observer]. */
    fun addObservers(
        first: Flow<*>,
        second: Flow<*>,
        third: Flow<*>,
        owner: LifecycleOwner,
        scope: CoroutineScope,
        observer: (Any?) -> Unit,
    ) {
        addObserver(first, owner, scope, observer)
        addObserver(second, owner, scope, observer)
        addObserver(third, owner, scope, observer)
    }
}

/** A component's action part (redirects, 3DS): its details, error and permission flows. */
class GenericActionDelegate {
    val observerRepository: PaymentObserverRepository = PaymentObserverRepository()
    val detailsFlow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
    val exceptionFlow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
    val permissionFlow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)

    /** Stops its observers (the owner is gone). */
    fun onCleared() = observerRepository.removeObservers()
}

/** Ties an action delegate to a lifecycle: when the owner is destroyed its observers stop. */
class LifecycleCallback(val delegate: GenericActionDelegate) : () -> Unit {
    override fun invoke() = delegate.onCleared()
}

/** The lifecycle observer that runs [onDestroyed] when its owner is destroyed. */
class ComponentLifecycleObserver(val onDestroyed: () -> Unit) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyed()
    }
}
