/*
 * Draws the connection card as one Column: a header row (the icon with its state ring, the switch
 * arrow and target icon when switching, the title and subtitle, and a pause button), then the
 * caller's optional content, then a button row. Theme colours are read once at the top and shared
 * by every part. The caller's connectionState, together with isOtherSelected, showFlag and
 * isConnectingToSelected, decides which ring, pause button and resume button appear. isLoading
 * only affects the main button, which it disables and fills with a spinner.
 */
package header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import com.dordarix.vpn.ui.model.ConnectionState
import resources.R

/**
 * The connection card at the top of the map: the location icon (ringed by the connection state),
 * title and subtitle, a pause button while connected, a resume button while paused, and the main
 * action button styled by the caller. Arguments are passed by position (MapConnectionHeader, and
 * ui.content.ConnectionScreenContent's replay of this call as showConnectionCard), so keep the order.
 */
@Composable
@JvmName("ConnectionHeader")
fun ConnectionHeader(
    title: String,
    subtitle: String,
    buttonText: String,
    icon: ImageVector,
    onButtonClick: () -> Unit,
    onPauseClicked: () -> Unit,
    modifier: Modifier,
    onResume: () -> Unit,
    content: (@Composable () -> Unit)?,
    containerColor: Color,
    buttonTextColor: Color,
    buttonTextStyle: TextStyle,
    buttonColor: Color,
    buttonBorderColor: Color,
    buttonBorderWidth: Dp,
    connectionState: ConnectionState,
    isLoading: Boolean,
    showFlag: Boolean,
    isConnectingToSelected: Boolean,
    isOtherSelected: Boolean,
    isSwitchTarget: Boolean,
    secondaryIcon: ImageVector?
) {
    // Each theme entry is converted with toULong and used as the raw value of a Compose Color, and
    // the same conversion is repeated for every theme colour below.
    val colors = ThemeLocals.LocalColors.current
    val textPrimary = Color(colors.textAndIconsPrimaryText.toULong())
    val textSecondary = Color(colors.textAndIconsSecondaryText.toULong())
    // An unspecified containerColor becomes transparent rather than reaching background. Padding
    // comes after background, so the 16 dp inset is painted too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(if (containerColor.isSpecified) containerColor else Color.Transparent)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 44 dp box centres a 36 dp icon, leaving 4 dp on each side where the 2 dp ring or
            // spinner is drawn.
            Box(modifier = Modifier.size(44.dp), contentAlignment = Alignment.Center) {
                // The ring shows the state of the location the icon stands for; a different
                // selected location shows none.
                when {
                    isOtherSelected -> Unit
                    // Branch order matters. isOtherSelected is checked first and suppresses every
                    // ring. The spinner then needs CONNECTING plus either isConnectingToSelected
                    // or a non-flag icon, so a flag icon that is not the connecting target shows
                    // no ring. Any state not listed draws nothing.
                    connectionState == ConnectionState.CONNECTING && (isConnectingToSelected || !showFlag) ->
                        CircularProgressIndicator(
                            modifier = Modifier.size(44.dp),
                            color = Color(colors.blueApexBlueMain.toULong()),
                            strokeWidth = 2.dp
                        )
                    // The CONNECTED and PAUSED rings are drawn whatever showFlag and
                    // isConnectingToSelected are.
                    connectionState == ConnectionState.CONNECTED -> Box(
                        Modifier.size(44.dp).border(2.dp, Color(colors.mainGreen.toULong()), CircleShape)
                    )
                    connectionState == ConnectionState.PAUSED -> Box(
                        Modifier.size(44.dp).border(2.dp, Color(colors.warningYellow.toULong()), CircleShape)
                    )
                }
                // Flags are drawn as round images in their own colours; state icons too.
                Image(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = if (showFlag) {
                        // Clipping comes before the border, so the 0.5 dp outline follows the
                        // circular edge of the flag.
                        Modifier.size(36.dp).clip(CircleShape)
                            .border(0.5.dp, Color(colors.flagIconBoarder.toULong()), CircleShape)
                    } else Modifier.size(36.dp)
                )
            }
            // Switching: the location being left, then the one being switched to.
            if (isSwitchTarget && secondaryIcon != null) {
                // The arrow and second icon appear only when isSwitchTarget is true and
                // secondaryIcon is non-null; either one alone shows neither.
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 4.dp).size(16.dp),
                    tint = textSecondary
                )
                Image(
                    imageVector = secondaryIcon,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp).clip(CircleShape)
                )
            }
            // weight(1f) gives the text column all the width left over, which pushes the pause
            // button to the row's end and makes long text ellipsize on a single line.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            ) {
                Text(
                    text = title,
                    color = textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyStyles.medium18x22
                )
                Text(
                    text = subtitle,
                    color = textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyStyles.book14x18
                )
            }
            // Pause is offered only while CONNECTED and only for the location the card stands for.
            if (connectionState == ConnectionState.CONNECTED && !isOtherSelected) {
                IconButton(onClick = onPauseClicked) {
                    Icon(
                        painter = painterResource(R.drawable.ic_pause),
                        contentDescription = stringResource(R.string.pause_icon_button_content_description),
                        tint = textPrimary
                    )
                }
            }
        }
        // A null content draws nothing, but the 12 dp spacer below is still added.
        content?.invoke()
        Spacer(modifier = Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons carry weight 1, so while paused the resume and main buttons split the
            // row equally, with 8 dp between them.
            if (connectionState == ConnectionState.PAUSED && !isOtherSelected) {
                Button(
                    onClick = onResume,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(colors.blueApexBlueMain.toULong()),
                        contentColor = Color(colors.textAndIconsCTAButtonText.toULong())
                    ),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    // Only the style is taken from buttonTextStyle; the text colour comes from the
                    // button's contentColor.
                    Text(text = stringResource(R.string.resume_action), style = buttonTextStyle)
                }
            }
            // An unspecified buttonColor falls back to transparent. A border is drawn only for a
            // width above 0 dp, so 0 dp means no border at all.
            Button(
                onClick = onButtonClick,
                modifier = Modifier.weight(1f),
                enabled = !isLoading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (buttonColor.isSpecified) buttonColor else Color.Transparent,
                    contentColor = buttonTextColor
                ),
                border = if (buttonBorderWidth > 0.dp) BorderStroke(buttonBorderWidth, buttonBorderColor) else null,
                contentPadding = PaddingValues(16.dp)
            ) {
                // While loading, a spinner the size of a button icon, in the label colour,
                // replaces the label, and the button is disabled at the same time.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                        color = buttonTextColor,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = buttonText,
                        color = buttonTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = buttonTextStyle
                    )
                }
            }
        }
    }
}
