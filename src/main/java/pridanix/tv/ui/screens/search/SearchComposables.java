/*
 * Wraps the country and city section header blocks from SearchSectionHeader into
 * ComposableLambdaImpl singletons once, when the class loads, so every use shares the same two
 * instances.
 */
package pridanix.tv.ui.screens.search;

public abstract class SearchComposables {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl countryHeaderLambda;

   public static final androidx.compose.runtime.internal.ComposableLambdaImpl cityHeaderLambda;

   static {
      kotlin.jvm.functions.Function3 countryHeader = SearchSectionHeader.INSTANCE.getCountries();
      // Each wrapper gets its own fixed key, and the false argument marks the lambda as untracked.
      countryHeaderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1477717692, false, countryHeader);

      kotlin.jvm.functions.Function3 cityHeader = SearchSectionHeader.INSTANCE.getCities();
      cityHeaderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1501162331, false, cityHeader);
   }
}
