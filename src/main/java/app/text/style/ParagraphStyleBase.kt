package app.text.style

/**
 * Marker type of paragraph styles (Compose's own marker, AnnotatedString.Annotation, is sealed).
 */
interface ParagraphStyleBase
