/*
 * Serializable value key that pairs a start and end position with a TextLayoutResult. Equality and
 * hashing use all three fields, so two keys match only when every field matches by equals.
 */
package app.model;

import androidx.compose.ui.text.TextLayoutResult;

import java.io.Serializable;

public final class TextLayoutKey implements Serializable {

  public final Integer start;
  public final Integer end;
  public final TextLayoutResult layout;

  public TextLayoutKey(Integer num, Integer num2, TextLayoutResult result) {
    start = num;
    end = num2;
    layout = result;
  }

  /**
   * Identical references return true at once; any non-TextLayoutKey argument, null included,
   * returns false.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof TextLayoutKey) {
        TextLayoutKey key = (TextLayoutKey) obj;
        if (this.start.equals(key.start)
          && this.end.equals(key.end)
          && this.layout.equals(key.layout)) { return true; }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the fields with the usual 31 multiplier. For example, start 1 and end 2 give (1*31
    // + 2)*31 = 1023, and the layout's hash is added to that.
    return this.layout.hashCode() + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
  }

  @Override
  public final String toString() {
    return "(" + this.start + ", " + this.end + ", " + this.layout + ")";
  }
}
