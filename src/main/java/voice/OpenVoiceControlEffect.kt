package voice

class OpenVoiceControlEffect
