package app.tips

import org.koin.dsl.module

/** Koin module of the tips screens; the tree registers none of their definitions here yet. */
val tipsModule = module { }
