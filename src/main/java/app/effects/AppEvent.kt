package app.effects

/**
 * An event of the app that the deep-link handling collects from its flow (see
 * app.linking.LaunchFlowCoroutine and app.linking.NavigationEventHandler).
 */
interface AppEvent
