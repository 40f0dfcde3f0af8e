package app.household.members

import androidx.lifecycle.ViewModel
import app.voice.viewmodel.VoiceAssistantSection

/** A household member screen's view model, as its voice assistant rows read it: its [voiceAssistants] part. */
class MemberViewModel(val voiceAssistants: VoiceAssistantSection = VoiceAssistantSection()) : ViewModel()
