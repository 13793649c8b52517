/*
 * Empty abstract base type for the items passed to shimmerTextArray.
 */
package pridanix.tv.ui.util;

public abstract class TvItem {}
