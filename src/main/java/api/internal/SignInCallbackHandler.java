/*
 * Bridges a sign-in client's connection callbacks to a SignInResultHandler. Once connected it
 * starts sign-in with itself as callbacks; a suspension disconnects and a failure is reported to
 * the handler. client and resultHandler are non-final and must be set before any callback arrives,
 * and DispatchRunnable kind 0 reads them along with scopes.
 */
package api.internal;

import android.content.Context;
import android.os.Handler;

import api.ApiClient;
import base.ApiHandler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import signin.SignInClient;
import signin.SignInDefaults;
import signininternal.SignInCallbacksBase;

import java.util.Set;

public final class SignInCallbackHandler extends SignInCallbacksBase implements ApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static final AbstractClientBuilder DEFAULT_FACTORY = SignInDefaults.defaultFactory;
    public SignInClient client;
    public SignInResultHandler resultHandler;
    public final Context context;
    public final ClientSettings clientSettings;
    public final Handler handler;
    public final AbstractClientBuilder clientFactory;
    public final Set scopes;

    public SignInCallbackHandler(Context context, ApiHandler apiHandler, ClientSettings settings) {
        this.context = context;
        this.handler = apiHandler;
        this.clientSettings = settings;
        // Scopes are taken once from the settings at construction.
        this.scopes = settings.getRequiredScopes();
        this.clientFactory = DEFAULT_FACTORY;
    }

    /**
     * resultHandler is cast to ConnectionProgressCallbacks, so any other implementation fails here
     * with a ClassCastException.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult outcome) {
        ((ConnectionProgressCallbacks) this.resultHandler).reportFailure(outcome);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.client.disconnect();
    }

    @Override
    public final void onConnected() {
        this.client.signIn(this);
    }
}
