/*
 * Groups unrelated static helpers that share no mutable state. They cover resuming a coroutine
 * continuation, mixing hash bits, reading little-endian shorts (ZipEntryReader decodes its header
 * fields with readUnsignedShort), and deriving split ids from APK file names. Others read a clock
 * reference from a stream packet and build a flag-gated ws1 or kt1 object. Through Provider, get()
 * returns a newly created single-thread executor on each call.
 */
package assetpacks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.ct1;
import com.google.android.gms.internal.ads.f61;
import com.google.android.gms.internal.ads.kt1;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.qt1;
import com.google.android.gms.internal.ads.us1;
import com.google.android.gms.internal.ads.ws1;

import client.ClientRegistry;
import client.RequestParcel;
import continuations.Continuation;
import continuations.CoroutineContext;
import coroutines.CompletedExceptionally;
import coroutines.CompletedWithCancellation;
import coroutines.CoroutineContextKt;
import coroutines.CoroutineDispatcher;
import coroutines.EventLoop;
import coroutines.Job;
import coroutines.ThreadLocalEventLoop;
import coroutines.UndispatchedCoroutine;
import di.Provider;
import failures.Failures;
import kotlin.jvm.functions.Function1;
import coroutines.DispatchedContinuation;
import coroutines.ThreadContextKt;
import markers.Marker;
import outcomes.Result;
import kotlin.ranges.IntRange;
import util.Checks;

import java.io.File;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/** Assorted static helpers, and a provider of a single-threaded executor. */
public class ZipUtils implements Provider {
  public static final ZipUtils INSTANCE = new ZipUtils();
  public static final Marker UNDEFINED = new Marker(8, "UNDEFINED");
  public static final Marker REUSABLE_CLAIMED = new Marker(8, "REUSABLE_CLAIMED");

  /** Throws if radix 10 is outside the supported range of radixes. */
  public static final void checkDecimalRadix() {
    // getLast() of the range 2..36 is 36, so the test compares 10 with 36.
    if (!(10 <= new IntRange(2, 36).getLast())) {
      throw new IllegalArgumentException(
          "radix 10 was not in valid range " + new IntRange(2, 36));
    }
  }

  /**
   * Resumes the continuation with the given result, dispatching it if needed and running it on
   * the unconfined event loop otherwise.
   */
  public static final void resumeCancellable(
      Continuation continuation, Object result, Function1 onCancellation) {
    // Any other continuation is resumed directly, and onCancellation is not used.
    if (continuation instanceof DispatchedContinuation) {
      DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
      Throwable exception = Result.exceptionOrNull(result);
      boolean cancelled = false;
      Object state;
      // A success with a handler is wrapped in CompletedWithCancellation, and a failure in
      // CompletedExceptionally. A plain success is stored as it is.
      if (exception == null) {
        if (onCancellation != null) {
          state = new CompletedWithCancellation(result, onCancellation);
        } else {
          state = result;
        }
      } else {
        state = new CompletedExceptionally(exception, false);
      }
      Continuation delegate = dispatched.continuation;
      dispatched.getContext();
      CoroutineDispatcher dispatcher = dispatched.dispatcher;
      // State and resume mode 1 are saved on the continuation first, because the dispatch call
      // receives only the continuation and not result.
      if (dispatcher.isDispatchNeeded()) {
        dispatched._state = state;
        dispatched.resumeMode = 1;
        dispatcher.dispatch(dispatched.getContext(), dispatched);
      } else {
        EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
        // An unconfined loop is already running on this thread: queue the task there.
        if (eventLoop.useCount >= 4294967296L) {
          dispatched._state = state;
          dispatched.resumeMode = 1;
          eventLoop.dispatchUnconfined(dispatched);
        } else {
          // Every exit from this branch decrements the use count exactly once: after the drain,
          // after a handled fatal error, or just before a rethrow.
          eventLoop.incrementUseCount(true);
          try {
            Job job = dispatched.getContext().get(Job.Key.INSTANCE);
            // An inactive Job takes precedence. The continuation is resumed with the job's
            // cancellation exception, and the delegate never sees result.
            if (job != null && !job.isActive()) {
              CancellationException cause = job.getCancellationException();
              dispatched.cancelCompletedResult(state, cause);
              dispatched.resumeWith(Failures.createFailure(cause));
              cancelled = true;
            }
            if (!cancelled) {
              CoroutineContext context = delegate.getContext();
              // The thread context is restored in finally, so a throwing resumeWith still puts
              // back the old values. The restore is skipped only when clearThreadContext returns
              // false.
              Object oldValue = ThreadContextKt.updateThreadContext(context, dispatched.countOrElement);
              UndispatchedCoroutine undispatched;
              if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatched =
                    CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
              } else {
                undispatched = null;
              }
              try {
                delegate.resumeWith(result);
              } finally {
                if (undispatched == null || undispatched.clearThreadContext()) {
                  ThreadContextKt.restoreThreadContext(context, oldValue);
                }
              }
            }
            // Calls processUnconfinedEvent until it returns false, so work queued on this loop
            // during the resume runs before this method returns.
            while (eventLoop.processUnconfinedEvent()) {}
          } catch (Throwable fatal) {
            try {
              dispatched.handleFatalException(fatal, null);
            } catch (Throwable rethrown) {
              eventLoop.decrementUseCount();
              throw rethrown;
            }
          }
          eventLoop.decrementUseCount();
        }
      }
    } else {
      continuation.resumeWith(result);
    }
  }

  /** Scrambles the bits of a hash code. */
  public static int smear(int hash) {
    // Multiplies by a constant, rotates left by 15 bits, then multiplies again. Truncating the
    // long products gives the same bits as wrapping int math, and smear(0) is 0.
    return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
  }

  /** Converts a 2 bytes little endian unsigned short into a positive Java int. */
  public static int readUnsignedShort(int offset, byte[] data) {
    // The byte at offset is the low byte, so {0x34, 0x12} gives 0x1234 = 4660. Masking with 0xff
    // stops sign extension and keeps results within 0..65535.
    int low = data[offset] & 0xff;
    return (data[offset + 1] & 0xff) << 8 | low;
  }

  public static us1 createForType(Context context, int type) {
    enabledCheck:
    {
      // The result depends on index = type - 2. For example, type 7 gives index 5 and is gated by
      // ps.b, and types 22 and 23 are gated by ps.e. If ct1.a() is false, kt1 is returned.
      if (ct1.a()) {
        int index = type - 2;
        boolean enabled;
        if (index != 20 && index != 21) {
          switch (index) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
              enabled = (Boolean) ps.c.d();
              break;
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
              enabled = (Boolean) ps.d.d();
              break;
            case 5:
              enabled = (Boolean) ps.b.d();
              break;
            // Unlisted indexes, such as 0 for type 2, leave the labeled block and fall through to
            // kt1.
            default:
              break enabledCheck;
          }
        } else {
          enabled = (Boolean) ps.e.d();
        }
        if (enabled) {
          return new ws1(context, type);
        }
      }
    }
    return new kt1();
  }

  /** Derives the split id from the file name of a split APK. */
  public static String splitIdFromApk(File file) {
    if (!file.getName().endsWith(".apk")) {
      throw new IllegalArgumentException("Non-apk found in splits directory.");
    }
    // Drops the extension and an optional _<digits> suffix, so base-main_3.apk becomes base-main,
    // which maps to the empty string.
    String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
    if (!name.equals("base-master") && !name.equals("base-main")) {
      // base-xxhdpi becomes config.xxhdpi. Elsewhere each hyphen becomes .config., so
      // feature-master becomes feature and feature-xxhdpi becomes feature.config.xxhdpi.
      if (name.startsWith("base-")) {
        return name.replace("base-", "config.");
      }
      return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
    }
    return "";
  }

  public static void logError(String message, Exception exception) {
    if (qt1.a) {
      TextUtils.isEmpty(message);
    }
    // The error is logged whether or not qt1.a is set.
    Log.e("OMIDLIB", message, exception);
  }

  /**
   * Reads the program clock reference from the adaptation field of a transport stream packet, or
   * returns -9223372036854775807L if the packet has none or belongs to another PID.
   */
  public static long readPcrFromPacket(f61 packet, int startOfPacket, int pcrPid) {
    packet.e(startOfPacket);
    // A short packet, bit 0x800000, or a mismatching PID all return the sentinel. For example,
    // header 0x47010030 has bits 8-20 equal to 0x100, so it passes only for pcrPid 256.
    if (packet.c - packet.b < 5) {
      return -9223372036854775807L;
    }
    int header = packet.h();
    if ((0x800000 & header) != 0) {
      return -9223372036854775807L;
    }
    if ((header >> 8 & 0x1fff) != pcrPid) {
      return -9223372036854775807L;
    }
    if ((header & 0x20) != 0
        && packet.m() >= 7
        && packet.c - packet.b >= 7
        && (packet.m() & 0x10) == 16) {
      byte[] pcrBytes = new byte[6];
      packet.a(pcrBytes, 0, 6);
      long byte3 = pcrBytes[3] & 0xffL;
      // Assembles 33 bits from byte0<<25, byte1<<17, byte2<<9, byte3<<1 (written as byte3 + byte3)
      // and byte4's top bit. For example, bytes 0,0,0,1,0x80 give 3.
      return (pcrBytes[1] & 0xffL) << 17
          | (pcrBytes[0] & 0xffL) << 25
          | (pcrBytes[2] & 0xffL) << 9
          | byte3 + byte3
          | (pcrBytes[4] & 0xffL) >> 7;
    }
    return -9223372036854775807L;
  }

  public static us1 createForRequest(Context context, int type, int code, RequestParcel request) {
    us1 reporter = createForType(context, type);
    // Only a ws1 is configured further, and the kt1 fallback is returned untouched.
    if (!(reporter instanceof ws1)) {
      return reporter;
    }
    reporter.e();
    reporter.a(code);
    String tag = request.requestTag;
    boolean matches;
    // A null or empty tag is skipped. Otherwise the whole tag must match the regex stored under
    // mr.i7 before it is passed to I.
    if (TextUtils.isEmpty(tag)) {
      matches = false;
    } else {
      matches = Pattern.matches((String) ClientRegistry.instance.flags.get(mr.i7), tag);
    }
    if (matches) {
      reporter.I(request.requestTag);
    }
    return reporter;
  }

  @Override
  public Object get() {
    // No reference is kept here, so whoever receives the executor owns its shutdown.
    ExecutorService service = Executors.newSingleThreadExecutor(ExecutorThreadFactory.INSTANCE);
    Checks.checkNotNull(service);
    return service;
  }
}
