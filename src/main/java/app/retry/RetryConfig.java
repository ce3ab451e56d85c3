/*
 * AutoValue value class holding one long duration. builder() returns the generated builder with
 * duration already set to 0, so build() works without calling setDuration.
 */
package app.retry;

import com.google.auto.value.AutoValue;

/** Holds a retry duration, created through its {@link Builder}. */
@AutoValue
public abstract class RetryConfig {
  /** Status values of a retry configuration. */
  public enum ConfigStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
  }

  public static Builder builder() {
    return new AutoValue_RetryConfig.Builder().setDuration(0L);
  }

  /**
   * AutoValue implements this getter in the generated AutoValue_RetryConfig.
   */
  abstract long getDuration();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setDuration(long value);
    /** Builds a new {@link RetryConfig}. */
    public abstract RetryConfig build();
  }
}
