package app.guide

import org.koin.dsl.module

/** Koin module of the guide screens; the tree registers none of their definitions here yet. */
val guideModule = module { }
