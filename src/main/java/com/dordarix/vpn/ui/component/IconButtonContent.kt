/*
 * Builds a RowScope content lambda for a button that shows either a small spinner or a one-line
 * label with an optional server-switch icon in front. The flags and text are captured when the
 * lambda is created, so a change needs a newly built lambda. The textColor parameter is a whole
 * TextStyle and is applied to the label.
 */
package com.dordarix.vpn.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.R

// Button content: a small spinner while in progress, otherwise an optional icon followed by the label
fun IconButtonContent(
    showProgress: Boolean,
    progressColor: Color,
    showIcon: Boolean,
    text: String,
    textColor: TextStyle
): @Composable RowScope.() -> Unit = {
    if (showProgress) {
        // While progress shows, the spinner fully replaces the icon and label.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = progressColor,
            strokeWidth = 2.dp
        )
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showIcon) {
                // contentDescription is null, so accessibility services read only the label.
                Icon(
                    painter = painterResource(R.drawable.ic_server_switch),
                    contentDescription = null
                )
                // The 8 dp gap is added only together with the icon.
                Spacer(Modifier.width(8.dp))
            }

            // Long labels stay on a single line and end in an ellipsis instead of wrapping.
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textColor
            )
        }
    }
}
