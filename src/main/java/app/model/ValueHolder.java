/*
 * Immutable ValueSource that returns the single value given at construction.
 */
package app.model;

import java.io.Serializable;

public final class ValueHolder implements ValueSource, Serializable {

  public final Object value;

  public ValueHolder(Object value) {
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final String toString() {
    // String.valueOf turns a null value into the text "null" instead of throwing.
    return String.valueOf(this.value);
  }

}
