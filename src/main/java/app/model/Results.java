/*
 * Serializable abstract base whose static helper returns the exception held by a Failure, or null
 * for any other object.
 */
package app.model;

import java.io.Serializable;

public abstract class Results implements Serializable {

  public Results() { }

  /**
   * Passing null gives null, because instanceof is false for null.
   */
  public static final Throwable exceptionOrNull(Object obj) {
    Throwable throwable;
    if (obj instanceof Failure) {
      throwable = ((Failure) obj).exception;
    } else {
      throwable = null;
    }
    return throwable;
  }
}
