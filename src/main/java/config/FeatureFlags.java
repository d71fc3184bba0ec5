/*
 * Holds global on/off switches read as static fields; the private constructor prevents instances.
 */
package config;

/**
 * Build-time switches.
 */
public final class FeatureFlags {
  /** Turns on the attendance report and leave account entries (with their permissions). */
  public static boolean enabled = true;

  private FeatureFlags() {
  }
}
