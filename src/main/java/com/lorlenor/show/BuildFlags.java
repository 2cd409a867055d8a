/*
 * Holds one build flag; App inverts it to decide whether debug logging is on.
 */
package com.lorlenor.show;

public final class BuildFlags {
  public static final Boolean releaseFlag = true;
}
