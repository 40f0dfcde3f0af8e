/*
 * Pairs a voice assistant linking id with a button title and mode.
 */
package app.feed12

import app.feed.model.ButtonMode as FeedButtonMode

data class FeedActionButton(val id: VoiceAssistantLinkingType, val title: String, val buttonMode: FeedButtonMode)
