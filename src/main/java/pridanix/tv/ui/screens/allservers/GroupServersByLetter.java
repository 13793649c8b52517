/*
 * Builds an index of servers by initial. It sorts the markers of the held MapInformation with
 * ServerComparator(0), then buckets them into lists keyed by the upper-cased first character of
 * each country name. A new map is built on every invoke. Both switch branches run the same steps,
 * so kind does not change the result.
 */
package pridanix.tv.ui.screens.allservers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vpn.data.MapInformation;
import vpn.data.MapMarker;
import pridanix.tv.ui.screens.search.ServerComparator;

public final class GroupServersByLetter implements kotlin.jvm.functions.Function0 {

    public final MapInformation serverState;
    public final int kind;

    public GroupServersByLetter(MapInformation serverState, int kind) {
        this.kind = kind;
        this.serverState = serverState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0: {
                Iterable sortedList =
                        (Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) this.serverState.getMarkers(),
                                new ServerComparator(0));

                // LinkedHashMap keeps keys in first-seen order, so groups come out in the order
                // their first marker appears in the sorted list, and each list keeps the sorted
                // order.
                Map result = new LinkedHashMap<Character, Object>();

                // Groups the sorted servers by the upper-cased first letter of the country name
                for (Object obj : sortedList) {
                    MapMarker marker = (MapMarker) obj;

                    Character first = kotlin.text.StringsKt.firstOrNull(marker.getCountryName());
                    // An empty country name has no first character and lands in the '-' group.
                    // Case is folded, so sorted names Argentina, Brazil, bolivia give A mapped to
                    // [Argentina] and B mapped to [Brazil, bolivia].
                    char character = (first != null)
                            ? Character.toUpperCase(first)
                            : '-';

                    Character key = character;

                    // The list for each key is created on first use and then reused, so no letter
                    // ever maps to an empty list.
                    Object list = result.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        result.put(key, list);
                    }
                    ((List) list).add(marker);
                }

                return result;
            }

            default: {
                Iterable sortedList =
                        (Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) this.serverState.getMarkers(),
                                new ServerComparator(0));

                Map result = new LinkedHashMap<Character, Object>();

                for (Object obj : sortedList) {
                    MapMarker marker = (MapMarker) obj;

                    Character first = kotlin.text.StringsKt.firstOrNull(marker.getCountryName());
                    char character = (first != null)
                            ? Character.toUpperCase(first)
                            : '-';

                    Character key = character;

                    Object list = result.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        result.put(key, list);
                    }
                    ((List) list).add(marker);
                }

                return result;
            }
        }
    }
}
