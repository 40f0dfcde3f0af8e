package app.household

import androidx.lifecycle.ViewModel
import app.voice.viewmodel.VoiceAssistantSection

/** The household screen's view model, as its voice assistant rows read it: its [voiceAssistants] part. */
class HouseholdViewModel(val voiceAssistants: VoiceAssistantSection = VoiceAssistantSection()) : ViewModel()
