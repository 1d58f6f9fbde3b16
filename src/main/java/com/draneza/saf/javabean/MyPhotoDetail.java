/*
 * Holds one photo's URL, optional name, fallback drawable resource and loaded bitmap, and serves
 * as the image-load callback for it. When a load finishes, ImageLoaded stores any non-null bitmap
 * and, if an ImageView was attached through setImageView, calls freshImage to show it. freshImage
 * uses the view without a null check, so setImageView must come first when it is called directly.
 */
package com.draneza.saf.javabean;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.draneza.saf.callback.ImageLoadCallback;

public class MyPhotoDetail implements ImageLoadCallback {

	private String url;
	private String name;
	private ImageView imageView;
	private int defaultImage;
	private Bitmap bitmap;

	public MyPhotoDetail(String url, String name) {
		this.url = url;
		this.name = name;
	}

	public MyPhotoDetail(String url) {
		this.url = url;
	}

	public MyPhotoDetail(String url, int defaultImage) {
		this.url = url;
		this.defaultImage = defaultImage;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getDefaultImage() {
		return defaultImage;
	}

	public void setDefaultImage(int defaultImage) {
		this.defaultImage = defaultImage;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * A null bitmap leaves the earlier one in place, so a failed load does not erase an image
	 * already held; the url argument is not used.
	 */
	@Override
	public void ImageLoaded(Bitmap bitmap, String url) {
		if (bitmap!=null) {
			this.bitmap = bitmap;
		}
		if(imageView!=null){
			freshImage();
		}
	}

	/**
	 * A recycled bitmap cannot be drawn, so it is dropped and defaultImage is set as the view's
	 * background; the url-only and url/name constructors leave defaultImage at 0.
	 */
	public void freshImage() {
		if (bitmap==null||bitmap.isRecycled()) {
			bitmap=null;
			imageView.setBackgroundResource(defaultImage);
		}else{
			imageView.setImageBitmap(bitmap);
		}
	}

}
