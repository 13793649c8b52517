package pridanix.tv.ui.screens.search;

/**
 * Holds the two section header lambdas, built once when the class loads so every use shares the
 * same instance.
 */
public abstract class SearchComposables {
   public static final androidx.compose.runtime.internal.a_2 countryHeaderLambda;

   public static final androidx.compose.runtime.internal.a_2 cityHeaderLambda;

   static {
      SearchSectionHeader countryHeader = SearchSectionHeader.countryHeader;
      // The false argument and the integer key are fixed at construction and never change
      // afterwards.
      countryHeaderLambda = new androidx.compose.runtime.internal.a_2(1477717692, countryHeader, false);

      SearchSectionHeader cityHeader = SearchSectionHeader.cityHeader;
      cityHeaderLambda = new androidx.compose.runtime.internal.a_2(-1501162331, cityHeader, false);
   }
}
