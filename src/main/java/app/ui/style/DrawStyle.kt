package app.ui.style

/** How a shape or text is drawn: [Fill] or a [StrokeStyle] outline. */
abstract class DrawStyle

/** Fills the whole area. */
object Fill : DrawStyle()
