/*
 * Declares an ApiClient subclass with no members of its own.
 */
package api.internal;

import api.ApiClient;

public class SignInApiClient extends ApiClient {}
