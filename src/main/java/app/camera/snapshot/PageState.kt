package app.camera.snapshot

/**
 * What a content page shows: the start state before any load ([DefaultPageState]), the loaded
 * content ([Loaded]) or the error a load ended in ([ErrorState]).
 */
abstract class PageState
