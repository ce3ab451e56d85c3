/*
 * Tracks consecutive failed request statuses and decides when the next attempt may go out.
 * updateFromStatus classifies a status and then resets or raises failureCount. On failure it sets
 * nextAttemptTime to clock.a() plus a wait, and shouldAttempt compares clock.a() against that
 * time. Both methods lock the object.
 */
package app.retry;

import c.b.d.r.k;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

/**
 * A class that implements a simple backoff algorithm for deciding if a request should be attempted
 */
public class BackoffPolicy {

  public final k clock = k.c();

  public static final long LONG_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
  public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

  public int failureCount;
  public long nextAttemptTime;

  public void updateFromStatus(int status) {
    synchronized (this) {
      boolean attemptSuccess;
      // Statuses 200 to 299, 401 and 404 all count as success; the count resets and
      // nextAttemptTime keeps its old value.
      if ((status >= HttpURLConnection.HTTP_OK && status < HttpURLConnection.HTTP_MULT_CHOICE)
          || status == HttpURLConnection.HTTP_UNAUTHORIZED
          || status == HttpURLConnection.HTTP_NOT_FOUND) {
        attemptSuccess = true;
      } else {
        attemptSuccess = false;
      }
      if (attemptSuccess) {
        synchronized (this) {
          failureCount = 0;
        }
        return;
      } else {
        // If the attempt wasn't a success, increment the failure count.
        failureCount++;
      }

      long waitMillis;
      synchronized (this) {
        // Retriable errors get a short randomized exponential backoff, all others wait a full day.
        boolean isRetriableError =
            status == 429
                || (status >= HttpURLConnection.HTTP_INTERNAL_ERROR
                && status < 600);
        if (!isRetriableError) {
          waitMillis = LONG_BACKOFF_MILLIS;
        } else {
          // The wait is 2^failureCount ms plus 0 to 999 random ms, so a third straight 503 waits 8
          // to 1007 ms; from 21 failures on, 2^21 = 2097152 passes the 1800000 ms cap.
          waitMillis =
              (long)
                  Math.min(
                      Math.pow(2, failureCount) + (long) (Math.random() * 1000),
                      MAX_BACKOFF_MILLIS);
        }
      }

      nextAttemptTime = clock.a() + waitMillis;
    }
  }

  public synchronized boolean shouldAttempt() {
    // Whenever failureCount is 0, this returns true whatever nextAttemptTime holds.
    return failureCount == 0 || clock.a() > nextAttemptTime;
  }

}
