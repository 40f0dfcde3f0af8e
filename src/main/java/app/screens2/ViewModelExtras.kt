package app.screens2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras a view model of [owner] is made with: the owner's default extras (its
 * arguments and saved state), or none when the owner has no default factory.
 */
fun creationExtras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

/** The same as [creationExtras], under the name the feed screens call it. */
fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras = creationExtras(owner)
