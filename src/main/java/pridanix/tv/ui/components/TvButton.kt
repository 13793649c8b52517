package pridanix.tv.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import app.theme2.tvColors
import app.typography.TypographyStyles

/**
 * The TV screens' text button: a rounded D-pad button with a 1 dp border. On focus the container
 * takes [borderColor] and the label [focusedContentColor]. [focusRequester], when given, is
 * attached to the button; [contentPadding] is added around the label.
 */
@Composable
fun TvButton(
    text: String,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = tvColors().buttonBackground,
    contentColor: Color = tvColors().content,
    borderColor: Color = tvColors().buttonBorder,
    focusedContentColor: Color = tvColors().focusedText,
    textStyle: TextStyle = TypographyStyles.textStyle14Sp,
    focusRequester: FocusRequester? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    val shape = RoundedCornerShape(40.dp)
    Button(
        onClick = onButtonClicked,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
        shape = ButtonDefaults.shape(shape = shape),
        colors = ButtonDefaults.colors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            focusedContainerColor = borderColor,
            focusedContentColor = focusedContentColor
        ),
        border = ButtonDefaults.border(
            border = Border(border = BorderStroke(1.dp, borderColor), inset = 0.dp, shape = shape)
        )
    ) {
        // No colour is set on the label: it takes the button's content colour, which follows focus.
        Text(
            text = text,
            modifier = Modifier.padding(contentPadding),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
