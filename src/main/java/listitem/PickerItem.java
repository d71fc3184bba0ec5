/*
 * An immutable id-and-name pair for a picker, serializable so it can be passed whole.
 */
package listitem;

import java.io.Serializable;

/**
 * One entry of a picker: the id of what it stands for and the name shown.
 */
public class PickerItem implements Serializable {
  /**
   * Both fields are final and set only in the constructor, so an item never changes after it is
   * built.
   */
  private final Long id;
  private final String name;

  public PickerItem(Long id, String name) {
    this.id = id;
    this.name = name;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
