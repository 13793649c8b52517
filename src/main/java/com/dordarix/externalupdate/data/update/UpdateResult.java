/*
 * Marker interface with no members, implemented by CorruptedResult and FailureResult.
 */
package com.dordarix.externalupdate.data.update;

public interface UpdateResult {
}
