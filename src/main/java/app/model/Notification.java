/*
 * Plain mutable holder of a received notification's id, title, body and receipt time.
 */
package app.model;

/**
 * A notification the app received: a row of notification.
 */
public class Notification {
  private Long id;
  private String title;
  private String body;
  /**
   * The receipt time is free text, not a Date, so this class neither parses nor orders it.
   */
  private String receivedAt;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getReceivedAt() {
    return receivedAt;
  }

  public void setReceivedAt(String receivedAt) {
    this.receivedAt = receivedAt;
  }
}
