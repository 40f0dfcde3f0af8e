package voice

class VoiceErrorEffect
