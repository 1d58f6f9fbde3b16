/*
 * Hook that DesKeyTask runs once the DES key has been stored.
 */
package com.draneza.saf.crypto;

public abstract class Callback {
	public abstract void onSuccess();
}
