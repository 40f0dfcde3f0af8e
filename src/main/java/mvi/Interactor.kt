package mvi

/** What a processor is given to reach the app's session; app code passes an interactor.AppInteractor. */
interface Interactor
