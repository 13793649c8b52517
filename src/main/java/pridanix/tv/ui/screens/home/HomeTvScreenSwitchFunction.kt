package pridanix.tv.ui.screens.home

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.state.AppInfo
import coil3.compose.AsyncImagePainter
import com.dordarix.vpn.domain.model.MapMarkerDomain
import countries.CountryInfo
import java.net.URLDecoder
import kotlin.coroutines.CoroutineContext
import profile.model.LeakItem
import app.theme2.tvColors
import vpn.data.MapMarker
import vpn.data.DataCenter as ServerInfo

/**
 * Each variant is a separate function. Its branch casts input to one fixed type, so a mismatched
 * input throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class HomeTvScreenSwitchFunction(@JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> {
            (input as DrawScope).drawRect(color = tvColors().background)
            Unit
        }
        1 -> {
            // Draws the content, then fades its left and bottom edges into the background color
            val scope = input as ContentDrawScope
            // Content is drawn first so both fade strips paint over it.
            scope.drawContent()
            // 80 dp in pixels; at density 2 this is 160 px.
            val fadePx = with(scope) { 80.dp.toPx() }
            val background = tvColors().background
            val leftBrush = Brush.horizontalGradient(listOf(background, Color.Transparent), 0f, fadePx)
            scope.drawRect(
                brush = leftBrush,
                topLeft = Offset(0f, 0f),
                size = Size(fadePx, scope.size.height)
            )
            // Runs from transparent at height minus fadePx to opaque at the bottom; with height
            // 1080 and fadePx 160 it covers y 920 to 1080.
            val bottomBrush = Brush.linearGradient(
                colors = listOf(Color.Transparent, background),
                start = Offset(0f, scope.size.height - fadePx),
                end = Offset(0f, scope.size.height)
            )
            scope.drawRect(
                brush = bottomBrush,
                topLeft = Offset(0f, scope.size.height - fadePx),
                size = Size(scope.size.width, fadePx)
            )
            Unit
        }
        2 -> {
            input as MapMarker
            Unit
        }
        3 -> {
            GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
        }
        4 -> {
            val marker = input as MapMarker
            // Falls back to the city when the id is empty.
            marker.id.ifEmpty { marker.city }
        }
        5 -> {
            GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
        }
        6 -> {
            val marker = input as MapMarker
            // For example "DE" and "Berlin" give "DE_Berlin".
            marker.countryCode + "_" + marker.city
        }
        7 -> {
            val resources = input as Resources
            // Only the night bits are kept; NO and UNDEFINED both yield false.
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            currentNightMode == Configuration.UI_MODE_NIGHT_YES
        }
        8 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("entries.Entry filter (library lambda, type not in the app)")
            // val entry = input as Entry
            // // Read for its class initialization only
            // EntryIndex.instance
            // EntryFilters.accepts(entry.name)
        }
        9 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("entries.Entry predicate (library lambda)")
            // input as Entry
            // true
        }
        10 -> {
            input as AsyncImagePainter.State
        }
        11 -> {
            // Enter and exit run together with 150 ms fades; new content grows from half size
            // while the old shrinks.
            input as AnimatedContentTransitionScope<*>
            (fadeIn(tween(150)) + scaleIn(initialScale = 0.5f)) togetherWith
                (fadeOut(tween(150)) + scaleOut())
        }
        12 -> {
            (input as ServerInfo).server
        }
        13 -> {
            (input as AppInfo).packageName
        }
        14 -> {
            (input as AppInfo).packageName
        }
        15 -> {
            input as String
            Unit
        }
        16 -> {
            // A blank name gives null. The code is trimmed and uppercased, " de " becoming "DE",
            // and a null code stays null.
            val domain = input as MapMarkerDomain
            domain.countryName.trim().takeIf { it.isNotBlank() }?.let { name ->  CountryInfo(name, domain.countryCode?.trim()?.uppercase()) }
        }
        17 -> {
            (input as CountryInfo).name.lowercase()
        }
        18 -> {
            (input as LeakItem).id
        }
        19 -> {
            // Formats a "key=value" form entry as "key: decoded value"
            val entry = input as String
            // Only the text between the first and second '=' is decoded: "a=b%20c" gives "a: b c",
            // and "a" alone gives "a: ". A malformed escape throws IllegalArgumentException.
            val parts = entry.split("=")
            val decodedValue = if (parts.size > 1) URLDecoder.decode(parts[1], "UTF-8") else ""
            "${parts[0]}: $decodedValue"
        }
        20 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("matching.Match.result() (library lambda)")
            // (input as Match).result().value
        }
        21 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("Chucker transaction query (library-internal TransactionRepository/ChuckerDatabase)")
            // val filterPattern = input as String?
            // val repository = RepositoryProvider.transactionRepository
            // // Throws before any query when the repository was never set.
            // if (repository == null) {
            //     throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
            // }
            // // A digits-only pattern goes in the first argument, other text in the second.
            // if (filterPattern != null && !filterPattern.isBlank()) {
            //     if (TextUtils.isDigitsOnly(filterPattern)) {
            //         repository.filterTransactions(filterPattern, "")
            //     } else {
            //         repository.filterTransactions("", filterPattern)
            //     }
            // } else {
            //     // A null or blank pattern lists all transactions, newest first.
            //     val dao = (repository.database as ChuckerDatabase).x()
            //     val query = I.f(
            //         0,
            //         "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions ORDER BY requestDate DESC"
            //     )
            //     (dao.database as ChuckerDatabase_Impl).j()
            //         .c(arrayOf("transactions"), QueryCallable(dao, query, 3))
            // }
        }
        22 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("Chucker HttpTransaction path check (library-internal)")
            // // A null transaction compares null with null and gives false.
            // val transaction = input as HttpTransaction?
            // transaction?.getFormattedPath(true) != transaction?.getFormattedPath(false)
        }
        23 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("Chucker HttpTransaction form-content check (library-internal)")
            // // False when the transaction or its content type is null; the match ignores case.
            // val transaction = input as HttpTransaction?
            // transaction?.requestContentType?.contains("x-www-form-urlencoded", ignoreCase = true) == true
        }
        // Null when the element is not an s_2.
        24 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("kotlinx.coroutines context element filter (library lambda)")
            // (input as CoroutineContext.Element) as? s_2
        }
        25 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("text style entry filter (library-internal saver)")
            // (input as StyleEntry) !is StyleEntryVariant
        }
        26 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("text style range toString (library-internal)")
            // // Half-open notation: start 2, end 5 gives "[2, 5)".
            // val range = input as StyleRange
            // "[${range.start}, ${range.end})"
        }
        27 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("text style set saver restore (library-internal)")
            // // A saved value of false or null restores to null
            // val values = input as List<Any?>
            // // Needs at least four items, in StyleSet argument order; fewer throws
            // // IndexOutOfBoundsException.
            // val first = values[0]
            // val restore = StyleSavers.styleSaver.function as (Any) -> Any?
            // val firstStyle = if (first == false || first == null) null else restore(first) as StyleValue?
            // val second = values[1]
            // val secondStyle = if (second == false || second == null) null else restore(second) as StyleValue?
            // val third = values[2]
            // val thirdStyle = if (third == false || third == null) null else restore(third) as StyleValue?
            // val fourth = values[3]
            // val fourthStyle = if (fourth == false || fourth == null) null else restore(fourth) as StyleValue?
            // StyleSet(firstStyle, secondStyle, thirdStyle, fourthStyle)
        }
        28 -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("tagged styles saver restore (library-internal)")
            // // Item 0 is the tag and must not be null. Item 1 follows the same false-or-null rule
            // // as above.
            // val values = input as List<Any?>
            // val second = values[1]
            // val styles = if (second == false || second == null) null
            //     else (StyleSavers.listSaver.function as (Any) -> Any?)(second) as List<*>?
            // val tag = values[0] as String?
            // TaggedStyles(styles, tag!!)
        }
        else -> {
            // No app code builds this kind; its code came from a library lambda the merge folded in
            // and cannot be expressed with public API, so it is kept below as text.
            unreachable("values.IntValue wrapper (type not in the app)")
            // // Any other variant expects an Int.
            // IntValue(input as Int)
        }
    }

    private fun unreachable(member: String): Nothing =
        throw UnsupportedOperationException("HomeTvScreenSwitchFunction: $member is not reachable from app code")
}
