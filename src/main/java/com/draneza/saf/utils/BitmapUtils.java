/*
 * Builds and converts Android bitmaps. drawWatermark scales a source bitmap onto a new ARGB_8888
 * canvas and paints white bold text over it. decodeBitmap and encodePng turn bytes into a bitmap
 * and back, returning null instead of throwing when they fail. ImageHandler decodes downloaded
 * bytes with decodeBitmap, and ImageLoader writes its disk copies with encodePng.
 */
package com.draneza.saf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

	public static Bitmap drawWatermark(Context context, Bitmap original,
			int w, int h, String mark, int x, int y) {		
		
		Bitmap icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon);
		Paint paint = new Paint();
		paint.setDither(true);  
		paint.setFilterBitmap(true);
		
		Rect src = new Rect(0, 0, original.getWidth(), original.getHeight()); 
		// The destination rectangle covers the whole new bitmap, so the source is stretched to w
		// by h whatever its aspect ratio; the dither and filter flags smooth that scaling.
		Rect dst = new Rect(0, 0, w, h);  
		canvas.drawBitmap(original, src, dst, paint);  
		
		Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		tp.setColor(Color.WHITE);
		tp.setTextSize(ConvertUtils.spToPx(16));
		tp.setTypeface(Typeface.DEFAULT_BOLD);
		
		// x and y give the baseline origin of the text in pixels of the new w by h bitmap, and the
		// text size is 16 sp converted to pixels.
		canvas.drawText(mark, x, y, tp);
		
		return icon;
		
	}
	
public static Bitmap decodeBitmap(byte[] bytes)
	{
		// Null or empty input returns null without calling the decoder; bytes the decoder rejects
		// also end as null.
		if (bytes == null || bytes.length == 0)
		{
			return null;
		}
		Bitmap bitmap = null;
		try
		{
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e)
		{
			//Ignored
		}		
		return bitmap;
	}

	public static byte[] encodePng(Bitmap bitmap)
	{
		ByteArrayOutputStream out = null;
		byte[] buffer = null;
		try
		{
			out = new ByteArrayOutputStream();
			// PNG is lossless, so the encoder ignores the quality value of 100; if compression
			// throws, null is returned.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			buffer = out.toByteArray();
		}catch (Exception e)
		{
			//ignored
		} finally
		{
			try
			{
				if (out != null)
				{
					out.close();
				}
			} catch (Exception e)
			{
				//ignored
			}			
		}
		return buffer;
	}
	
}
