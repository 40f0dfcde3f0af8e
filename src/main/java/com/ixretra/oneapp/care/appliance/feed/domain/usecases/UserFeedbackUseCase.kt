package com.ixretra.oneapp.care.appliance.feed.domain.usecases

import app.feedback2.FeedbackRepository

/** Sends the user's feedback on a care feed item through [feedbackRepository]. */
class UserFeedbackUseCase(
    val feedbackRepository: FeedbackRepository,
)
