/*
 * Holds four reassignable public static int ids, such as retry_in and city_count, all distinct.
 */
package app.ids;

public abstract class StringIds {

    public static int city_count = 2131886080;

    public static int clear_crl_cache_msg = 2131886081;

    public static int retry_in = 2131886083;

    public static int subscription_expires_in = 2131886084;
}
