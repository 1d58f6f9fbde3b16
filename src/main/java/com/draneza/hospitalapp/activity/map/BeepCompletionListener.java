/*
 * Rewinds a MediaPlayer to its start once playback finishes, so the same sound can be started
 * again without reloading it.
 */
package com.draneza.hospitalapp.activity.map;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener
{
	final ScanActivity activity;
	BeepCompletionListener(ScanActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
