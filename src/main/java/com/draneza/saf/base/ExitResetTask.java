/*
 * Timer task that clears AppManager.exitPending, ending the two-press exit window.
 */
package com.draneza.saf.base;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {
	@Override
    public void run() {
        AppManager.exitPending = false;
    }
}
