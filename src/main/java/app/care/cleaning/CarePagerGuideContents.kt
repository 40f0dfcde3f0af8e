package app.care.cleaning

/**
 * A guide page built under the names that the condenser, drain filter and lint filter guides give
 * its parts: the image token ([showMedal]), the step indicator ([stepText]), the
 * [title], the body lines ([description]) and the image's [contentDescription].
 */
fun CarePagerGuideContent(
    showMedal: String,
    stepText: String,
    title: String,
    description: List<String>,
    contentDescription: String,
): CarePagerGuideContent = CarePagerGuideContent(
    imageToken = showMedal,
    pageStepIndicatorTitle = stepText,
    title = title,
    imageDescription = contentDescription,
    descriptions = description,
)
