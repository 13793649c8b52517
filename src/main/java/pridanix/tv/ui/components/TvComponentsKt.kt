/*
 * Builds reusable Compose pieces for a TV screen: a connection status display, themed input and
 * button controls, and a drawer that slides in from the right edge. Connection state travels as
 * plain parameters from WelcomeContent to ConnectionSubtitle, which draws a bordered pill and lets
 * ConnectionComponent pick the icon and text. ConnectionSubtitle turns the nullable isOnline into
 * true only when it equals true. Colors come from the tvColors accessor on each composition,
 * except where remember caches them. The file-level JvmName fixes the class name that Java callers
 * see for these top-level functions.
 */
@file:JvmName("TvComponentsKt")

package pridanix.tv.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import com.dordarix.vpn.ui.features.map.component.FlagIcon
import resources.R
import app.theme2.tvColors as getColors
import app.typography.TypographyStyles

/**
 * Every container color slot gets the same input background, so focus, error or disabled state
 * does not change the fill; only the border color changes on focus. Java callers see this function
 * as InputField.
 */
@Composable
@JvmName("InputField")
fun LabeledTextField(
    value: String, onValueChange: (String) -> Unit,
    labelText: String, modifier: Modifier = Modifier
) {
    // The label below uses the fully qualified material3 Text because the unqualified Text in this
    // file is the TV material one imported above.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TypographyStyles.textStyle16Sp,
        label = { androidx.compose.material3.Text(text = labelText) },
        leadingIcon = {},
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = getColors().textPrimary,
            unfocusedTextColor = getColors().textPrimary,
            focusedContainerColor = getColors().inputBackground,
            unfocusedContainerColor = getColors().inputBackground,
            errorContainerColor = getColors().inputBackground,
            disabledContainerColor = getColors().inputBackground,
            cursorColor = getColors().textPrimary,
            focusedBorderColor = getColors().focusBorder,
            focusedSupportingTextColor = getColors().textSecondary
        )
    )
}

/**
 * The text and the leading icon are chosen by two separate chains that test the same conditions in
 * the same order: offline, connected, connecting, no error, error. Change both chains together, or
 * the text and the icon will disagree.
 */
@Composable
@JvmName("ConnectionHeader")
fun ConnectionComponent(
    modifier: Modifier, isConnected: Boolean, isConnecting: Boolean, connectionError: Boolean,
    isOnline: Boolean, flagResId: Int?, serverName: String?,
    connectedSince: String?
) {
    // The order sets the priority, and offline beats everything else: isOnline=false with
    // isConnected=true still reads as offline.
    val text = when {
        !isOnline -> stringResource(R.string.you_are_offline)
        // A null connectedSince or serverName becomes an empty string in the formatted message.
        isConnected -> stringResource(R.string.tv_connection_header_connected_to, connectedSince.orEmpty(), serverName.orEmpty())
        isConnecting -> stringResource(R.string.tv_connection_header_connecting)
        // Online and idle with no error picks the swiss_made resource; idle with an error falls
        // through to not_connected.
        !connectionError -> stringResource(R.string.tv_connection_header_swiss_made)
        connectionError -> stringResource(R.string.tv_connection_header_not_connected)
        else -> stringResource(R.string.tv_connection_header_swiss_made)
    }
    val animatable = remember { Animatable(0f) }
    // Keyed on isConnecting, so each change of that flag cancels any running animation, snaps the
    // value back to 0 and animates it to 1 again.
    LaunchedEffect(isConnecting) {
        animatable.snapTo(0f)
        animatable.animateTo(1f)
    }
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isOnline) {
            Image(
                painter = painterResource(R.drawable.ic_no_wifi),
                contentDescription = null,
                modifier = Modifier.size(18.dp).clip(CircleShape)
            )
        } else if (isConnected) {
            // flagResId is passed to FlagIcon as it is, including when it is null.
            FlagIcon(
                flagRes = flagResId,
                contentDescription = null,
                size = 20.dp,
                showBorder = true,
                borderColor = getColors().accent,
                borderWidth = 0.4.dp
            )
        } else if (isConnecting) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = getColors().accent,
                strokeWidth = 1.dp
            )
        } else if (!connectionError) {
            Image(
                painter = painterResource(R.drawable.ic_che_flag),
                contentDescription = null,
                modifier = Modifier.size(18.dp).clip(CircleShape)
            )
        } else {
            // This branch runs only when the device is online, neither connected nor connecting,
            // and connectionError is true.
            Icon(
                painter = painterResource(R.drawable.ic_lock_open_red),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = getColors().error
            )
        }
        Text(
            text = text,
            color = getColors().content,
            style = TypographyStyles.textStyle10Sp
        )
    }
}

/**
 * isOnline is nullable, and every check on it here uses == true, so null is treated like offline:
 * surface fill, offline header and hidden message.
 */
@Composable
fun ConnectionSubtitle(
    isOnline: Boolean?, modifier: Modifier = Modifier, isConnected: Boolean, isConnecting: Boolean,
    connectionError: Boolean, flagResId: Int?, serverName: String?, connectedSince: String?,
    message: String? = null, isHighlighted: Boolean
) {
    // The keys leave out connectionError, and getColors() is read inside remember, so the cached
    // color is recomputed only when isOnline, isConnected or isConnecting changes. Connected wins,
    // then connecting, then any non-true isOnline gives Unspecified; every other online idle state
    // gets the error color whether or not connectionError is set. Example: isOnline=true with both
    // flags false gives the error color; isOnline=null with the same flags gives Unspecified.
    val borderColor by remember(isOnline, isConnected, isConnecting) {
        mutableStateOf(
            when {
                isConnected -> getColors().connected
                isConnecting -> getColors().connecting
                isOnline != true -> Color.Unspecified
                else -> getColors().error
            }
        )
    }
    // Only isOnline == true leaves the pill transparent; false or null fills it with the theme
    // surface color.
    val containerColor = if (isOnline == true) Color.Transparent else getColors().surface
    Row(
        modifier = modifier.padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(21.dp),
            colors = SurfaceDefaults.colors(containerColor = containerColor),
            border = Border(border = BorderStroke(1.dp, borderColor))
        ) {
            // Passes a bare Modifier, so the only spacing comes from ConnectionComponent's own Row
            // padding.
            ConnectionComponent(
                modifier = Modifier,
                isConnected = isConnected,
                isConnecting = isConnecting,
                connectionError = connectionError,
                isOnline = isOnline == true,
                flagResId = flagResId,
                serverName = serverName,
                connectedSince = connectedSince
            )
        }
        // The message appears only when it is non-empty and isOnline is exactly true; showing and
        // hiding use AnimatedVisibility's default transitions.
        AnimatedVisibility(
            visible = !message.isNullOrEmpty() && isOnline == true,
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // orEmpty only satisfies the type, since this text is never shown while message is
            // null or empty; a highlighted message is drawn bold.
            Text(
                text = message.orEmpty(),
                fontWeight = if (isHighlighted) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

/**
 * The host never closes itself: onDismiss, which back presses call, must lead the caller to pass
 * isOpen=false. firstItemFocusRequester should be attached to an element inside content, because
 * it is asked for focus as soon as isOpen turns true.
 */
@Composable
@JvmName("RightSideDrawerHost")
fun RightSideDrawerHost(
    isOpen: Boolean, firstItemFocusRequester: FocusRequester, onDismiss: () -> Unit,
    drawerWidth: Dp = 280.dp, content: @Composable () -> Unit
) {
    LaunchedEffect(isOpen) {
        if (isOpen) {
            // This runs on each change of isOpen that lands on true, not on every recomposition.
            firstItemFocusRequester.requestFocus()
        }
    }
    if (isOpen) {
        // The handler is registered only while the drawer is open, so back presses are taken here
        // only then.
        BackHandler(onBack = { onDismiss() })
    }
    // Offsets of { it } use the full measured width, so the panel enters from beyond the right
    // edge and leaves the same way; both directions take 300 ms.
    val enterTransition = slideInHorizontally(animationSpec = tween(durationMillis = 300), initialOffsetX = { it })
    val exitTransition = slideOutHorizontally(animationSpec = tween(durationMillis = 300), targetOffsetX = { it })
    AnimatedVisibility(
        visible = isOpen,
        modifier = Modifier.fillMaxSize(),
        enter = enterTransition,
        exit = exitTransition
    ) {
        // The full-size outer box with CenterEnd pins the drawer to the right; the inner box fixes
        // its width to drawerWidth (280 dp by default) and fills the height.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
            Box(modifier = Modifier.fillMaxHeight().width(drawerWidth)) {
                content()
            }
        }
    }
}

/**
 * Focus shows in two ways: the container switches to borderColor and the text to
 * focusedContentColor. The color defaults are read from the theme each time the function runs.
 */
@Composable
@JvmName("ActionButton")
fun ActionButton(
    modifier: Modifier,
    borderColor: Color = getColors().buttonBorder,
    contentColor: Color = getColors().content,
    focusedContentColor: Color = getColors().content,
    containerColor: Color = getColors().buttonBackground,
    buttonText: String,
    textStyle: TextStyle = TypographyStyles.textStyle14Sp,
    shape: Shape = RoundedCornerShape(40.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // This works only because the same interactionSource is handed to Button below; with a
    // different source, isFocused would never become true.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The border uses the same shape with zero inset so the outline follows the rounded edge; it
    // is drawn in borderColor, which is also the focused fill.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = ButtonDefaults.shape(shape = shape),
        colors = ButtonDefaults.colors(
            containerColor = containerColor,
            focusedContainerColor = borderColor
        ),
        border = ButtonDefaults.border(
            border = Border(
                border = BorderStroke(1.dp, borderColor),
                inset = 0.dp,
                shape = shape
            )
        ),
        interactionSource = interactionSource
    ) {
        Text(
            text = buttonText,
            color = if (isFocused) focusedContentColor else contentColor,
            style = textStyle
        )
    }
}

/**
 * Connection parameters are forwarded unchanged to ConnectionSubtitle, which keeps its default
 * Modifier.
 */
@Composable
fun WelcomeContent(
    message: String?, isHighlighted: Boolean, isOnline: Boolean?, modifier: Modifier,
    isConnected: Boolean, isConnecting: Boolean, connectionError: Boolean,
    flagResId: Int?, serverName: String?, connectedSince: String?
) {
    // focusProperties with canFocus = false keeps this informational column from being a focus
    // stop. The end padding of 16 dp, with none at the start, shifts the centered content slightly
    // left.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp, end = 16.dp)
            .focusProperties { canFocus = false },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ConnectionSubtitle(
            isOnline = isOnline,
            isConnected = isConnected,
            isConnecting = isConnecting,
            connectionError = connectionError,
            flagResId = flagResId,
            serverName = serverName,
            connectedSince = connectedSince,
            message = message,
            isHighlighted = isHighlighted
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.welcome_to_dordarix_vpn),
            color = getColors().textPrimary,
            style = TypographyStyles.textStyle24Sp.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.height(10.dp))
        // The description uses the secondary text color at 80% alpha, so it reads dimmer than the
        // title.
        Text(
            text = stringResource(R.string.protect_your_connection_description),
            color = getColors().textSecondary.copy(alpha = 0.8f),
            style = TypographyStyles.textStyle16Sp
        )
    }
}
