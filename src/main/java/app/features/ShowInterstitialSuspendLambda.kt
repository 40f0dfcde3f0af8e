/*
 * Turns a ShouldShowInterstitial action into a ShowInterstitial effect. It takes the action's
 * appliance, asks the factory's policy delegate for the suggested actions, and sends the resulting
 * effect on the command channel.
 */
package app.features

import app.lifecycle2.LifecycleCoroutineFactory
import app.suggestion.LormeLixPolicy
import app.wellbeing.reducer.Action2
import app.flow.CommandChannel

suspend fun showInterstitialSuspendLambda(
    input: Action2,
    repo: LifecycleCoroutineFactory,
    channel: CommandChannel
) {
    // Any Action2 other than ShouldShowInterstitial makes this cast throw a ClassCastException.
    val appliance = (input as ShouldShowInterstitial).appliance
    // The factory's delegate must be a LormeLixPolicy, or the cast throws.
    val policy = repo.delegate as LormeLixPolicy
    val suggestedActions = policy.collectSuggestedActions(appliance)
    val result = ShowInterstitial(appliance.id, suggestedActions)
    channel.send(result)
}
