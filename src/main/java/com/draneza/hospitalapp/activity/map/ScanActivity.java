/*
 * Reads a QR code either from the live camera preview or from a picked image. onCreate sets up
 * CameraManager, the views, the inactivity timer and the listeners. onResume starts the camera at
 * once if the preview surface exists, or otherwise after surfaceCreated, and onPause stops the
 * capture handler and closes the camera. Both paths end in handleDecode, which beeps and vibrates,
 * stores resultText and posts an empty message to resultHandler. Picked images come back through
 * onActivityResult under pickRequestCode and are decoded with zxing's MultiFormatReader.
 */
package com.draneza.hospitalapp.activity.map;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.ConvertUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.camera.CameraManager;
import com.zxing.camera.RGBLuminanceSource;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class ScanActivity extends FormsActivity implements SurfaceHolder.Callback {

	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;
	private TextView tipsView, picView, flashLightView;
	private Button cancelButton;
	boolean handled = false;

	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed and initData. It decides whether
	 * onResume can open the camera directly or must wait for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * decodeFormats and charset are passed to CaptureActivityHandler when initCamera builds it.
	 * onResume resets them to null and "GBK" each time.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String charset;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	/**
	 * The volume applies to both channels, on MediaPlayer's 0-to-1 scale.
	 */
	private static final float beepVolume = 0.10f;
	private boolean vibrate;

	/**
	 * Package-visible; onActivityResult decodes only results that carry this request code.
	 */
	static final int pickRequestCode = 200;

	private static final long vibrateDuration = 200L;

	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	/**
	 * handleDecode sets this before posting its message, so whatever handles that message can read
	 * the scanned text here.
	 */
	String resultText;

	/**
	 * Receives the empty message posted by handleDecode; it is given this activity at
	 * construction.
	 */
	private Handler resultHandler = new ScanResultHandler(this);

	/**
	 * 初始化扫描声音
	 */
	private void initBeepSound() {
		// The player is built at most once while it stays non-null, and not at all when playBeep
		// is off, for example when the ringer is not in normal mode.
		if (playBeep && mediaPlayer == null) {
			// Makes the volume keys adjust the music stream that the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepCompletionListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(beepVolume, beepVolume);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// A player that fails to load is dropped, so playBeepAndVibrate skips the sound
				// and only vibrates.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 初始化摄像头
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			Toast.makeText(ScanActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
			return;
		} catch (RuntimeException e) {
			Toast.makeText(ScanActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
			return;
		}
		// A handler is created only when none exists. onPause clears it, so each resume that opens
		// the camera builds a fresh one.
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(ScanActivity.this, decodeFormats, charset);
		}
	}

	/**
	 * 从图片文件中读取二维码结果
	 */
	public void decodePic(Intent data, ScanActivity rawImage) {
		long start = System.currentTimeMillis();
		Bitmap bitmap = null;
		Uri uri = data.getData();
		try {
			InputStream stream = getContentResolver().openInputStream(Uri.parse(uri.toString()));
			byte[] byteArray = readStream(stream);
			// decodeByteArray returns null for bytes that are not a decodable image, which leads
			// to the toast below.
			bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A file that can't be opened, or isn't a picture, leaves bitmap null.
		if (null == bitmap) {
			Toast.makeText(ScanActivity.this, "无法读取图片", Toast.LENGTH_SHORT).show();
		}
		if (null != bitmap) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// The array needs one int per pixel; for example, a 640 by 480 image needs 307,200
			// entries.
			int[] pixels = new int[width * height];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
			// HybridBinarizer turns the luminance values into the black-and-white matrix that the
			// reader scans.
			BinaryBitmap bin = new BinaryBitmap(new HybridBinarizer(source));
			MultiFormatReader reader = new MultiFormatReader();
			try {
				// 图片的信息转换
				Result result = reader.decode(bin);
				if (result != null) {
					Logger2.info("Found barcode (" + (System.currentTimeMillis() - start) + " ms):\n" + result.toString());
					handleDecode(result, bitmap);
				} else {
					Toast.makeText(ScanActivity.this, "图片中没有二维码", Toast.LENGTH_SHORT).show();
					bitmap.recycle();
				}
			} catch (NotFoundException e) {
				e.printStackTrace();
				Toast.makeText(ScanActivity.this, "图片中没有二维码", Toast.LENGTH_SHORT).show();
				bitmap.recycle();
			}
		}
	}

	/**
	 * 绘制取景器图片
	 */
	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public Handler getHandler() {
		return captureHandler;
	}

	/**
	 * 获取取景器
	 */
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * 解析处理结果
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		// The inactivity timer is reset first, then the beep and vibration play, then the text is
		// handed off. The barcode bitmap is not read.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		resultText = result.getText();
		// Handing off through resultHandler runs the result handling on that handler's looper,
		// after handleDecode returns.
		resultHandler.sendMessage(Message.obtain());
	}

	public void initData() {
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	public void initListener() {
		flashLightView.setOnClickListener(new FlashToggleListener(this));
		cancelButton.setOnClickListener(new ScanCloseListener(this));
		picView.setOnClickListener(new PickPhotoClickListener(this));
	}

	public void initView() {
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		flashLightView = (TextView) findViewById(R.id.tvFlashLight);
		picView = (TextView) findViewById(R.id.tvPic);
		tipsView = (TextView) findViewById(R.id.tvTips);
		cancelButton = (Button) findViewById(R.id.btnCancel);

		// 按屏幕尺寸计算提示文字的上边距
		int screenWidth = ConvertUtils.defaultIntA;
		int screenHeight = ConvertUtils.defaultIntB;
		// Example: with 1080 and 1920, the unit is (1920 − 540) / 5 = 276, and the tip's top
		// margin becomes 540 + 276 + 20 dp.
		int unit = (screenHeight - screenWidth / 2) / 5;
		int topOffset = screenWidth / 2 + unit + ConvertUtils.dpToPx(20);
		FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		tipParams.gravity = Gravity.CENTER_HORIZONTAL;
		tipParams.topMargin = topOffset;
		tipsView.setLayoutParams(tipParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case pickRequestCode:
			// Only a non-null intent is decoded; a pick that returns no data is ignored.
			if (intent != null) {
				decodePic(intent, ScanActivity.this);
			}
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan);
		// 初始化相机
		CameraManager.init(ScanActivity.this);
		// initView must run before initListener, which attaches click listeners to the views it
		// finds.
		initView();
		initData();
		initListener();

	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// Shuts down the timer and frees the player, which is nulled so a later check does not
		// touch a released player.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The capture handler is stopped before the camera driver is closed, and it is cleared so
		// initCamera builds a new one on the next resume.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// surface尚未创建，先注册回调，创建后再初始化相机
			surfaceHolder.addCallback(ScanActivity.this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// These values reach CaptureActivityHandler only when initCamera builds it. On a first
		// resume, that happens in surfaceCreated, after these lines have run.
		decodeFormats = null;
		charset = "GBK";
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; in silent or vibrate mode it is turned off,
		// while vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view. SurfaceHolder, int, int, int)
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// The guard keeps a repeated callback from opening the camera a second time while the
		// surface exists.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(surfaceHolder);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/**
	 * Plays beep sound and vibrates, if appropriate.
	 */
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for vibrateDuration, which is 200 ms.
			vibrator.vibrate(vibrateDuration);
		}
	}

	private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);

	public byte[] readStream(InputStream input) throws IOException {
		// Copies the stream in 1024-byte chunks until read returns -1; for example, a 2,500-byte
		// file takes reads of 1024, 1024 and 452 bytes. The input stream is closed as well, so the
		// caller must not use it afterwards.
		byte[] bytes = new byte[1024];
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		while (true) {
			int len = input.read(bytes);
			if (len == -1) {
				break;
			} else {
				output.write(bytes, 0, len);
			}
		}
		byte[] retByte = output.toByteArray();
		output.close();
		input.close();
		return retByte;
	}

}
