/*
 * Orders MapMarker servers by either country name or city using Kotlin's compareValues, which
 * treats null as smaller than any non-null value.
 */
package pridanix.tv.ui.screens.search;

import java.util.Comparator;

import vpn.data.MapMarker;
import kotlin.comparisons.ComparisonsKt;

public final class ServerComparator implements Comparator {

   // 0 orders by country name, any other value by city
   public final int sortOrder;

   public ServerComparator(int sortOrder) {
      this.sortOrder = sortOrder;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (sortOrder) {
         case 0: {
            // Example: countries France and Germany give a negative result, so France sorts first.
            return ComparisonsKt.compareValues(((MapMarker)a).getCountryName(), ((MapMarker)b).getCountryName());
         }
         default: {
            return ComparisonsKt.compareValues(((MapMarker)a).getCity(), ((MapMarker)b).getCity());
         }
      }
   }
}
