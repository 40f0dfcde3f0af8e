package app.preview

class ButtonPreviewSettings
