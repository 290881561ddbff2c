/*
 * Runs one of four deferred tasks selected by kind, casting subject and target to the types that
 * kind needs. Kind 0 finishes sign-in: it turns a SignInResponse into an account accessor and
 * scopes for the connection callbacks, or reports the failure, and disconnects the sign-in client
 * at the end. Kind 1 snapshots a content fetcher and queues the snapshot unless a skip check
 * matches. Kind 2 forwards a GMSG URI to the web view client, and other kinds deliver a task's
 * exception to a failure listener.
 */
package api.internal;

import android.app.Application;
import android.content.res.Resources;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import adsclient.AdsClientConfig;
import adsinternal.AdsServices;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.uf0;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.yf0;
import com.google.android.gms.internal.ads.yl;
import com.google.android.gms.internal.ads.zl;
import com.google.android.gms.tasks.OnFailureListener;
import internalcommon.AccountAccessor;
import internalcommon.AccountAccessorProxy;
import internalcommon.AccountResolution;
import signininternal.SignInResponse;
import taskimpl.FailureListenerEntry;
import taskimpl.TaskState;

import java.util.Set;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object subject;

    /**
     * The arguments come in the order subject, kind, target, which differs from the field order;
     * swapping them leads to a ClassCastException in run.
     */
    public DispatchRunnable(Object subject, int kind, Object target) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
    }

    /**
     * Shortcut for kind 2: the URI string becomes the subject and the yf0 becomes the target.
     */
    public DispatchRunnable(yf0 gmsgTarget, String gmsgUri) {
        this.kind = 2;
        this.target = gmsgTarget;
        this.subject = gmsgUri;
    }

    @Override
    public final void run() {
        AccountAccessor accessor;
        Set scopes;
        // kind 0: sign-in result, 1: content fetch, 2: GMSG dispatch, otherwise: failure listener callback
        switch (this.kind) {
            case 0:
                SignInCallbackHandler signInCallbackHandler = (SignInCallbackHandler) this.subject;
                SignInResponse response = (SignInResponse) this.target;
                ConnectionResult outcome = response.result;
                // Two results must both succeed: first the response itself, then the account
                // resolution it carries. checkNotNull throws if a successful response has no
                // resolution.
                if (outcome.getErrorCode() == ConnectionResult.SUCCESS) {
                    AccountResolution resolution = response.resolution;
                    Preconditions.checkNotNull(resolution);
                    ConnectionResult resolveOutcome = resolution.result;
                    if (resolveOutcome.getErrorCode() == ConnectionResult.SUCCESS) {
                        IBinder accessorBinder = resolution.accessorBinder;
                        // A null binder leaves accessor null, and the check below then reports it
                        // as SIGN_IN_REQUIRED.
                        if (accessorBinder == null) {
                            accessor = null;
                        } else {
                            IInterface localInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            // queryLocalInterface returns the implementation itself when the
                            // binder lives in this process. Otherwise calls go through an
                            // AccountAccessorProxy over the binder.
                            if (localInterface instanceof AccountAccessor) {
                                accessor = (AccountAccessor) localInterface;
                            } else {
                                accessor = new AccountAccessorProxy(accessorBinder);
                            }
                        }
                        ConnectionProgressCallbacks progressCallbacks = (ConnectionProgressCallbacks) signInCallbackHandler.resultHandler;
                        progressCallbacks.getClass();
                        // The assignment inside the condition reads scopes only when accessor is
                        // non-null. If either value is missing, the sign-in counts as failed.
                        if (accessor == null || (scopes = signInCallbackHandler.scopes) == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            progressCallbacks.reportFailure(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                        } else {
                            progressCallbacks.accountAccessor = accessor;
                            progressCallbacks.scopes = scopes;
                            // The accessor and scopes are stored in either case; the service
                            // request is sent now only if serviceRequested is already set.
                            if (progressCallbacks.serviceRequested) {
                                progressCallbacks.apiClient.requestService(accessor, scopes);
                            }
                        }
                    } else {
                        String description = String.valueOf(resolveOutcome);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), exception);
                        ((ConnectionProgressCallbacks) signInCallbackHandler.resultHandler).reportFailure(resolveOutcome);
                        // This branch disconnects and returns on its own, so every path through
                        // kind 0 that does not throw ends with exactly one disconnect of the
                        // sign-in client.
                        signInCallbackHandler.client.disconnect();
                        return;
                    }
                } else {
                    ((ConnectionProgressCallbacks) signInCallbackHandler.resultHandler).reportFailure(outcome);
                }
                signInCallbackHandler.client.disconnect();
                return;
            case 1:
                zl contentFetcher = (zl) this.subject;
                View view = (View) this.target;
                contentFetcher.getClass();
                try {
                    // The snapshot copies the fetcher's fields before any check runs. This same
                    // object is passed to a(...), compared against the queue and finally enqueued.
                    ql snapshot = new ql(contentFetcher.u, contentFetcher.v, contentFetcher.w, contentFetcher.x, contentFetcher.y, contentFetcher.z, contentFetcher.A, contentFetcher.D);
                    vl tracker = AdsServices.instance.appTracker;
                    Application application = null;
                    // The application is read under the tracker's lock a. If b is null it stays
                    // null and the tag check is skipped.
                    synchronized (tracker.a) {
                        tl current = tracker.b;
                        if (current != null) {
                            application = current.q;
                        }
                    }
                    if (application != null && !TextUtils.isEmpty(contentFetcher.B)) {
                        Resources resources = application.getResources();
                        er tagFlag = mr.Q;
                        // The name of the resource id comes from the flag store under key mr.Q.
                        // When the view's tag under that id equals B, nothing is fetched or
                        // queued.
                        if (TextUtils.equals((String) view.getTag(resources.getIdentifier((String) AdsClientConfig.instance.flagStore.get(tagFlag), "id", application.getPackageName())), contentFetcher.B)) {
                            return;
                        }
                    }
                    yl fetchResult = contentFetcher.a(view, snapshot);
                    snapshot.a();
                    // Three early exits follow: a and b of the result are both zero; b is zero and
                    // the snapshot's k is zero; or b is zero and an equal snapshot is already in
                    // queue s. A nonzero b skips all three and always enqueues.
                    if (fetchResult.a == 0 && fetchResult.b == 0) {
                        return;
                    }
                    if (fetchResult.b == 0) {
                        if (snapshot.k == 0) {
                            return;
                        }
                    }
                    if (fetchResult.b == 0) {
                        rl queue = contentFetcher.s;
                        boolean contains;
                        synchronized (queue.a) {
                            contains = queue.c.contains(snapshot);
                        }
                        if (contains) {
                            return;
                        }
                    }
                    contentFetcher.s.a(snapshot);
                    return;
                } catch (Exception e) {
                    ra0.e("Exception in fetchContentOnUIThread", e);
                    AdsServices.instance.reporter.report("ContentFetchTask.fetchContent", e);
                    return;
                }
            case 2:
                yf0 gmsgTarget = (yf0) this.target;
                String gmsgUri = (String) this.subject;
                gmsgTarget.getClass();
                Uri uri = Uri.parse(gmsgUri);
                // The web view client is reached through b.q cast to uf0. When its B is null, the
                // URI is only logged and dropped.
                mf0 webViewClient = ((uf0) gmsgTarget.b.q).B;
                if (webViewClient != null) {
                    webViewClient.i(uri);
                    return;
                } else {
                    ra0.d("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                }
            default:
                FailureListenerEntry entry = (FailureListenerEntry) this.subject;
                // The listener is read and invoked while the entry's lock is held, so a thread
                // that nulls listener under that lock either waits for this callback or prevents
                // it. The task's lock is taken inside, so the order is entry lock, then task lock.
                synchronized (entry.lock) {
                    OnFailureListener listener = entry.listener;
                    if (listener != null) {
                        TaskState task = (TaskState) this.target;
                        Exception failure;
                        synchronized (task.lock) {
                            failure = task.exception;
                        }
                        listener.onFailure(failure);
                    }
                }
        }
    }
}
