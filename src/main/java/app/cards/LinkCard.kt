package app.cards

class LinkCard
