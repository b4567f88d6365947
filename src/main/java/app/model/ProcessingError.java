/*
 * Unchecked Error subclass that carries only a message, which it hands straight to Error's
 * constructor.
 */
package app.model;

public final class ProcessingError extends Error {

  public ProcessingError(String string) {
    super(string);
  }
}
