package com.ixretra.oneapp.android.common.pages.secure

import app.actions2.ActionViewModel
import app.config6.AppConfig
import app.connectivity2.ScheduledWorkHolder
import oneapp.border.Brand2
import org.koin.java.KoinJavaComponent

/** The app's settings as the secure activity reads them from its view model: the web shop's. */
internal class SecureAppConfig(val webShop: WebShopConfig)

/** The web shop settings: the brand the app's shop runs as. */
internal class WebShopConfig(private val appConfig: AppConfig) {
    fun currentBrand(): Brand2 = appConfig.currentOption()
}

/** The app's settings (from the app's scheduled work holder, which keeps the app configuration). */
internal val ActionViewModel.config: SecureAppConfig
    get() = SecureAppConfig(WebShopConfig(KoinJavaComponent.get<ScheduledWorkHolder>(ScheduledWorkHolder::class.java).scheduler))
