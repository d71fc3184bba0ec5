/*
 * String constants for session roles, to be compared by value with equals; the private constructor
 * prevents instances.
 */
package constants;

/**
 * The user roles that the session holds.
 */
public final class RoleType {
  public static final String PRESCRIPTION = "PRESCRIPTION";
  public static final String DOCTOR_VISIT = "DOCTOR_VISIT";
  public static final String DOCTOR = "DOCTOR";
  public static final String CHEMIST = "CHEMIST";

  private RoleType() {
  }
}
