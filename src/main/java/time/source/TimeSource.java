/*
 * Contract for anything that can produce a TimeMark for the current moment.
 */
package time.source;

public interface TimeSource {
    TimeMark markNow();
}
