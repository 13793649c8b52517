/*
 * Play services API client that also offers a release operation.
 */
package app.api;

public interface ApiConnection extends com.google.android.gms.common.api.Api.Client {
    void release();
}
