package app.cards

class ButtonCard
