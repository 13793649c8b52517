package app.util.sorting

// import errors.ErrorFactory (exists nowhere)

// import prefetch.OrderedEntry (exists nowhere)
// import prefetch.PrefetchTask (exists nowhere)

// import viewcompat.ViewCompatApi (exists nowhere)
// import viewcompat.ViewCompatCore (exists nowhere)

import android.view.View
import androidx.core.view.ViewCompat

import androidx.recyclerview.widget.RecyclerView

import com.dordarix.vpn.domain.model.MapMarkerDomain

import vpn.data.MapMarker as CatalogEntry
// import keyed.KeyedEntry (exists nowhere)
import billing.ActivityLauncher as ListingEntry
// import named.NamedItem (exists nowhere)
// import ranking.RankedEntry (exists nowhere)
// import sequence.SequencedEntry (exists nowhere)
// import stacking.StackItem (exists nowhere)

import java.util.Comparator
import java.util.Locale
import java.util.WeakHashMap

// import ordering.CompareUtil (exists nowhere)

/** ordering.CompareUtil: null-safe natural order (kotlin's compareValues). */
private object CompareUtil {
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
}

/** catalog.CatalogEntry joined to the map markers (GroupServersByLetter: by country name). */
private val CatalogEntry.sortKey: String get() = countryName

/** listing.ListingEntry is the TV payments row's plan (billing.ActivityLauncher); its label orders by plan type, as SubscriptionComparator does. */
private val ListingEntry.label get() = planType

/**
 * Several orderings sharing one class; [kind] selects which one is used.
 */
class SortComparator(
    val kind: Int,
) : Comparator<Any?> {
    /**
     * Each kind casts both arguments to its expected type, so mixing element types throws
     * ClassCastException. Several kinds repeat the same ordering.
     */
    override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            0 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: androidx.palette's ColorCutQuantizer volume comparator (rhs.getVolume() - lhs.getVolume() over the package-private ColorCutQuantizer.Vbox); library code, no app line builds this kind")
                // val item = first as ScoredItem
                // second as ScoredItem
                // // Sorts by score, highest first. The subtraction assumes the two scores differ by
                // // less than the Int range; otherwise the sign wraps. For example, scores 3 and 7
                // // give 4, which puts the 7 first.
                // return second.score() - item.score()
            }
            1 -> {
                val view = first as View
                val view2 = second as View
                // val viewMap: WeakHashMap<*, *> = ViewCompatCore.viewMap (ViewCompat's internal map)
                val z = ViewCompat.getZ(view)
                val otherZ = ViewCompat.getZ(view2)
                // Higher z first; NaN compares as equal.
                return if (!(z > otherZ)) (if (z < otherZ) 1 else 0) else -1
            }
            2 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: RecyclerView DiffUtil's diagonal comparator (Diagonal.x, package-private DiffUtil.Diagonal); library code, no app line builds this kind")
                // val entry = first as OrderedEntry
                // val otherEntry = second as OrderedEntry
                // // Ascending by order. The subtraction has the same range assumption as kind 0.
                // return entry.order - otherEntry.order
            }
            3 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: RecyclerView GapWorker's task comparator (package-private GapWorker.Task); library code, no app line builds this kind")
                // val task = first as PrefetchTask
                // second as PrefetchTask
                // val recyclerView: RecyclerView? = task.recyclerView
                // // Tasks with a recyclerView come before those without, then immediate before
                // // non-immediate, then higher velocity first, then smaller distance first. For
                // // example, with equal velocities and distances 10 and 4, the result is 6, so the
                // // distance-4 task comes first.
                // return if ((recyclerView == null) != (second.recyclerView == null)) {
                //     if (recyclerView != null) -1 else 1
                // } else if (task.immediate == second.immediate) {
                //     val i = second.velocity - task.velocity
                //     if (i != 0) {
                //         i
                //     } else {
                //         val i2 = task.distance - second.distance
                //         if (i2 != 0) {
                //             i2
                //         } else {
                //             0
                //         }
                //     }
                // } else {
                //     if (task.immediate) -1 else 1
                // }
            }
            4 -> {
                val long = first as Long
                second as Long
                // compareTo is used instead of subtraction, so large values cannot wrap.
                return long.compareTo(second)
            }
            5 -> {
                // Keys are cast to Int, so an entry with any other key type throws.
                val entry = (first as Map.Entry<*, *>).key as Int
                val entry2 = (second as Map.Entry<*, *>).key as Int
                return CompareUtil.compareNullable(entry, entry2)
            }
            6 -> {
                val entry3 = (first as Map.Entry<*, *>).key as Int
                val entry4 = (second as Map.Entry<*, *>).key as Int
                return CompareUtil.compareNullable(entry3, entry4)
            }
            7 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: Room's TableInfo.toString name order (sortedBy name over TableInfo.Column or TableInfo.Index, androidx.room.util.TableInfoKt.toStringCommon); library code, no app line builds this kind")
                // val info = first as androidx.room.util.c_2
                // second as androidx.room.util.c_2
                // return CompareUtil.compareNullable(info.a, second.a)
            }
            8 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: Room's TableInfo.toString name order (sortedBy name over TableInfo.Column or TableInfo.Index, androidx.room.util.TableInfoKt.toStringCommon); library code, no app line builds this kind")
                // val info = first as androidx.room.util.e_2
                // second as androidx.room.util.e_2
                // return CompareUtil.compareNullable(info.a, second.a)
            }
            9 -> {
                val catalogEntry = first as CatalogEntry
                second as CatalogEntry
                return CompareUtil.compareNullable(catalogEntry.sortKey, second.sortKey)
            }
            10 -> {
                val catalogEntry2 = first as CatalogEntry
                second as CatalogEntry
                return CompareUtil.compareNullable(catalogEntry2.sortKey, second.sortKey)
            }
            11 -> {
                val listingEntry = first as ListingEntry
                second as ListingEntry
                return CompareUtil.compareNullable(listingEntry.label, second.label)
            }
            12 -> {
                val catalogEntry3 = first as CatalogEntry
                second as CatalogEntry
                return CompareUtil.compareNullable(catalogEntry3.sortKey, second.sortKey)
            }
            13 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: ranking.RankedEntry is a library's ascending Int-field comparator (served ones of this form: ViewPager's ItemInfo.position, material's ColorResourcesTableCreator entry ids); no project class has the field and no app line builds this kind")
                // val rankedEntry = first as RankedEntry
                // val otherRankedEntry = second as RankedEntry
                // return rankedEntry.rank - otherRankedEntry.rank
            }
            14 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: keyed.KeyedEntry (a sortedBy key of a library, not identified) exists nowhere; no project class is sorted by a key and no app line builds this kind")
                // val keyedEntry = first as KeyedEntry
                // second as KeyedEntry
                // return CompareUtil.compareNullable(keyedEntry.key, second.key)
            }
            in 15..16 -> throw UnsupportedOperationException("SortComparator kind $kind: a library comparator that only throws (errors.ErrorFactory, not identified); no app line builds these kinds") // throw ErrorFactory.forValue(second)
            17 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: named.NamedItem (a library's sortedBy name.lowercase(Locale.ROOT), not identified) exists nowhere; the app sorts only installed apps by name, without lowercasing, and no app line builds this kind")
                // val namedItem = first as NamedItem
                // second as NamedItem
                // val name: String = namedItem.name
                // val root: Locale = Locale.ROOT
                // // Lowercasing with Locale.ROOT keeps the order independent of the device locale,
                // // for example the Turkish dotted and dotless i.
                // return CompareUtil.compareNullable(name.lowercase(root), second.name.lowercase(root))
            }
            18 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: named.NamedItem (a library's sortedBy name.lowercase(Locale.ROOT), not identified) exists nowhere; the app sorts only installed apps by name, without lowercasing, and no app line builds this kind")
                // val namedItem2 = first as NamedItem
                // second as NamedItem
                // val name2: String = namedItem2.name
                // val root: Locale = Locale.ROOT
                // return CompareUtil.compareNullable(name2.lowercase(root), second.name.lowercase(root))
            }
            19 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: named.NamedItem (a library's sortedBy name.lowercase(Locale.ROOT), not identified) exists nowhere; the app sorts only installed apps by name, without lowercasing, and no app line builds this kind")
                // val namedItem3 = first as NamedItem
                // second as NamedItem
                // val name3: String = namedItem3.name
                // val root: Locale = Locale.ROOT
                // return CompareUtil.compareNullable(name3.lowercase(root), second.name.lowercase(root))
            }
            20 -> {
                val mapMarkerDomain = first as MapMarkerDomain
                second as MapMarkerDomain
                // Markers are ordered by country name only. Markers from the same country compare
                // equal, so their relative order depends on the sort's stability.
                return CompareUtil.compareNullable(mapMarkerDomain.countryName, second.countryName)
            }
            21 -> {
                val mapMarkerDomain2 = first as MapMarkerDomain
                second as MapMarkerDomain
                return CompareUtil.compareNullable(mapMarkerDomain2.countryName, second.countryName)
            }
            22 -> {
                val mapMarkerDomain3 = first as MapMarkerDomain
                second as MapMarkerDomain
                return CompareUtil.compareNullable(mapMarkerDomain3.countryName, second.countryName)
            }
            23 -> {
                throw UnsupportedOperationException("SortComparator kind $kind: sequence.SequencedEntry is a library's ascending Int-field comparator (served ones of this form: ViewPager's ItemInfo.position, material's ColorResourcesTableCreator entry ids); no project class has the field and no app line builds this kind")
                // val sequencedEntry = first as SequencedEntry
                // second as SequencedEntry
                // return sequencedEntry.order - second.order
            }
            24 -> {
                val view3 = first as View
                second as View
                // Views are ordered by top edge, so the one nearer the top comes first.
                return view3.top - second.top
            }
            25 -> {
                val key = (first as Map.Entry<*, *>).key as String
                val root2: Locale = Locale.ROOT
                val lowercase: String = key.lowercase(root2)
                // Map keys are compared case-insensitively with Locale.ROOT.
                return CompareUtil.compareNullable(
                    lowercase,
                    ((second as Map.Entry<*, *>).key as String).lowercase(root2),
                )
            }
            26 -> {
                val key2 = (first as Map.Entry<*, *>).key as String
                val root3: Locale = Locale.ROOT
                val lowercase2: String = key2.lowercase(root3)
                return CompareUtil.compareNullable(
                    lowercase2,
                    ((second as Map.Entry<*, *>).key as String).lowercase(root3),
                )
            }
            else -> {
                throw UnsupportedOperationException("SortComparator kind $kind: stacking.StackItem is a library's ascending Int-field comparator (served ones of this form: ViewPager's ItemInfo.position, material's ColorResourcesTableCreator entry ids); no project class has the field and no app line builds this kind")
                // // Every kind above 26 lands here and sorts ascending by index.
                // val stackItem = first as StackItem
                // second as StackItem
                // return stackItem.index - second.index
            }
        }
    }
}
