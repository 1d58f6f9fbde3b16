/*
 * Bounded string-keyed bitmap map that hands overflow to the owning ImageLoader's softCache. With
 * accessOrder true, LinkedHashMap keeps entries in least-recently-used order, so the eldest entry
 * is the one least recently read or written.
 */
package com.draneza.saf.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class BitmapLruCache extends LinkedHashMap<String, Bitmap> {
	private static final long serialVersionUID = 1L;
	final ImageLoader loader;

	BitmapLruCache(ImageLoader imageLoader, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.loader = imageLoader;
	}

	// Entries evicted from the hard cache are moved to the soft cache
	@Override
	protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
		// Checked after each insert: past 10 entries the eldest survives only as a SoftReference,
		// which the garbage collector may clear under memory pressure.
		if (size() > 10) {
			this.loader.softCache.put(eldest.getKey(),
					new SoftReference<>(eldest.getValue()));
			return true;
		}
		return false;
	}
	
}
