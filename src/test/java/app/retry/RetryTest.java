/*
 * Drives BackoffPolicy with HTTP status codes and reads its failureCount and nextAttemptTime
 * fields directly, comparing nextAttemptTime with k.c().a() read around each call.
 */
package app.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import c.b.d.r.k;

public class RetryTest {

    @Test
    public void successClearsFailuresAndAllowsTheNextAttempt() {
        BackoffPolicy policy = new BackoffPolicy();
        // Each code follows a 500, so a count back at zero and an allowed attempt show that 200,
        // 299, 401 and 404 each clear the failure.
        for (int status : new int[] {200, 299, 401, 404}) {
            policy.updateFromStatus(500);
            policy.updateFromStatus(status);
            assertEquals(0, policy.failureCount);
            assertTrue(policy.shouldAttempt());
        }
    }

    @Test
    public void failuresHoldTheNextAttemptBack() {
        BackoffPolicy policy = new BackoffPolicy();
        // 429 and 500 to 599 each add one failure and move nextAttemptTime past the earlier
        // reading, but no more than MAX_BACKOFF_MILLIS beyond it.
        for (int status : new int[] {429, 500, 599}) {
            long before = k.c().a();
            policy.updateFromStatus(status);
            assertTrue(policy.nextAttemptTime > before);
            assertTrue(policy.nextAttemptTime <= k.c().a() + BackoffPolicy.MAX_BACKOFF_MILLIS);
        }
        assertEquals(3, policy.failureCount);

        // 300, 403 and 600 push the next attempt at least LONG_BACKOFF_MILLIS out, so
        // shouldAttempt is false straight after.
        for (int status : new int[] {300, 403, 600}) {
            long before = k.c().a();
            policy.updateFromStatus(status);
            assertTrue(policy.nextAttemptTime >= before + BackoffPolicy.LONG_BACKOFF_MILLIS);
            assertFalse(policy.shouldAttempt());
        }
    }

    @Test
    public void builderDefaultsToZeroAndKeepsASetDuration() {
        assertEquals(0L, RetryConfig.builder().build().getDuration());
        assertEquals(1500L, RetryConfig.builder().setDuration(1500L).build().getDuration());
    }
}
