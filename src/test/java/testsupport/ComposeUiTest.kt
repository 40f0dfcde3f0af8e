package testsupport

/**
 * JUnit category of the Compose UI tests (createComposeRule). Surefire runs them in a JVM of their own
 * (pom.xml): a Robolectric test that changes Compose state outside a composition leaves a job queued on
 * AndroidUiDispatcher.Main that the looper reset drops, after which no later Compose test gets idle.
 */
interface ComposeUiTest
