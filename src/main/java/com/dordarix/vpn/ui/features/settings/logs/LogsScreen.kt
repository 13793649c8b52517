/*
 * Shows two log texts in a full-screen tabbed view. The selected tab index decides which string
 * goes to LogContent, which renders it as selectable, unwrapped text in a vertical scroll.
 * LogContent keeps an expanded flag and a scroll state and hands both to AnimatedLogPanel, which
 * floats at the bottom end of the text. The panel's arrow button flips the flag, and while it is
 * set, buttons slide in to copy the text, share it, or scroll back to the top. Whenever the text
 * changes, the view jumps to the bottom.
 */
package com.dordarix.vpn.ui.features.settings.logs

import android.content.ClipData
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import common.LocalEdgeToEdge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.ThemeLocals.LocalColors as LocalCollectionTyped

const val DefaultPage = 0

/**
 * Index of the VPN log tab. The when branch in LogTabs matches on it, so tab 0 shows the first
 * argument.
 */
const val DefaultLogTab = 0

@Composable
fun LogTabs(
    charonLogValue: String,
    appLogValue: String
) {
    // Starts on the first tab. Plain remember does not survive a configuration change, so the
    // choice resets then.
    var selectedTab by remember { mutableIntStateOf(0) }
    val colors = LocalCollectionTyped.current
    // The order must match the when branches below: index 0 is the VPN log and index 1 is the app
    // log.
    val tabTitles = listOf("VPN Log", "App Log")
    // Theme colors are read as packed integers and turned into ULong, so Color uses its
    // packed-value constructor.
    val baseModifier = Modifier
        .fillMaxSize()
        .background(Color(colors.backgroundBackground.toULong()), RectangleShape)

    // Status bar padding is added only when LocalEdgeToEdge is false. When it is true, no inset
    // padding is applied here.
    Column(
        modifier = if (!LocalEdgeToEdge.current) baseModifier.statusBarsPadding() else baseModifier
    ) {
        TabRow(
            selectedTabIndex = selectedTab,
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTab]))
            },
        ) {
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { selectedTab = index },
                    text = { Text(title) },
                    selectedContentColor = Color(colors.textAndIconsPrimaryText.toULong()),
                    unselectedContentColor = Color(colors.textAndIconsSecondaryText.toULong()),
                )
            }
        }

        // Only 0 and 1 can be selected. Any other value would render no content below the tabs.
        when (selectedTab) {
            DefaultLogTab -> LogContent(charonLogValue)
            1 -> LogContent(appLogValue)
        }
    }
}

@Composable
private fun LogContent(text: String) {
    // Starts collapsed and is flipped only by the panel's arrow button.
    val expanded = remember { mutableStateOf(false) }
    // Shared with AnimatedLogPanel, so its scroll-to-top button moves this same text.
    val scrollState = rememberScrollState()

    // Keep the newest lines in view whenever the log text changes
    LaunchedEffect(text) { scrollState.scrollTo(scrollState.maxValue) }

    Box(
        modifier = Modifier,
    ) {
        SelectionContainer {
            Text(
                text = text,
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
                softWrap = false,
            )
        }

        // Declared after the text inside the Box, so it draws on top of it, pinned to the
        // bottom-right corner.
        AnimatedLogPanel(
            visible = expanded.value,
            text = text,
            scrollState = scrollState,
            action = { expanded.value = !expanded.value },
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

@Composable
fun AnimatedLogPanel(
    visible: Boolean,
    text: String,
    scrollState: ScrollState,
    action: () -> Unit,
    modifier: Modifier
) {
    val clipboard = LocalClipboard.current
    val context = LocalContext.current
    // Needed because setting the clipboard and animating the scroll are suspending calls, and
    // button clicks are not coroutines.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier.padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An offset of the full width makes the buttons slide in from their own right edge and
        // leave the same way.
        AnimatedVisibility(
            visible = visible,
            enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn(),
            exit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut(),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = {
                    coroutineScope.launch {
                        // The label is null, so only the plain log text is placed on the
                        // clipboard.
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, text)))
                    }
                }) {
                    Icon(Icons.Default.Done, contentDescription = null)
                }
                IconButton(onClick = {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    context.startActivity(Intent.createChooser(intent, null))
                }) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
                IconButton(onClick = {
                    coroutineScope.launch { scrollState.animateScrollTo(0) }
                }) {
                    Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                }
            }
        }

        // This toggle stays visible in both states, so the panel can always be opened or closed.
        Surface(
            modifier = Modifier
                .padding(start = 6.dp)
                .clip(RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            color = Color(LocalCollectionTyped.current.backgroundPopupBackground.toULong()),
            tonalElevation = 6.dp,
            shadowElevation = 6.dp,
        ) {
            IconButton(onClick = action) {
                Icon(
                    imageVector = if (visible) Icons.Default.KeyboardArrowRight else Icons.Default.KeyboardArrowLeft,
                    contentDescription = null,
                )
            }
        }
    }
}
