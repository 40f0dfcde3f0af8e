package app.dispatch

import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.android.common.deeplinking.DeepLinkActivity
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity

/** The app store the deep link screen dispatches to (the store of its view model). */
fun DeepLinkActivity.store(): FlowViewModel = storeViewModel.store

/** The app store the secure screen dispatches to (the store of its view model). */
fun SecureActivity.store(): FlowViewModel = secureViewModel.store
