// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.api.exception;

/** Handed to ResponseListener.onError(Error). */
public class ResponseError extends Error {
}
