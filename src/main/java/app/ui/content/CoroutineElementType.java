/*
 * Marker interface extending CoroutineElement without adding any members.
 */
package app.ui.content;

public interface CoroutineElementType extends CoroutineElement {
}
