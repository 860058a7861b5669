package text

/** TextStyle: the one wrapper made for a real TextStyle, so it passes as s1.H_2 and s1.TextStyle too. */
class TextStyle(real: androidx.compose.ui.text.TextStyle) : s1.TextStyle(real)
