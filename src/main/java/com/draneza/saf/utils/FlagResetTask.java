/*
 * Sets the shared static AppState.ready flag to true each time it is run.
 */
package com.draneza.saf.utils;

class FlagResetTask implements Runnable{
	
    @Override
    public void run(){
	    AppState.ready = true;
    }

}
