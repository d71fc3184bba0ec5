/*
 * A checked exception whose message names the API and the part of its reply that was unusable.
 */
package exception;

/**
 * A reply from the API that lacks what the app needs.
 */
public class ApiException extends Exception {

  /**
   * @param apiName the API that replied
   * @param what    the part of the reply that is missing or failed
   */
  public ApiException(String apiName, String what) {
    // For example, apiName "login" and what "token" give "Invalid token in the reply of login"; a
    // null argument appears as the word null.
    super("Invalid " + what + " in the reply of " + apiName);
  }
}
