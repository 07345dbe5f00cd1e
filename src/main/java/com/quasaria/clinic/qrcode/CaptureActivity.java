/*
 * Scans coupon codes with the camera, or reads them from a picked image or typed input, and
 * redeems each code by posting it to the coupon endpoint. Once the surface exists, the camera
 * starts preview and is asked for one frame. Each frame is cropped to the on-screen capture box
 * and decoded on a DecodeThread, which reports back through the decode listener methods. A failed
 * decode asks for the next frame, while a decoded code goes to checkCode. A failed check of a
 * scanned code re-arms scanning after 2 s through myRunnable, and a successful check finishes the
 * activity.
 */
package com.quasaria.clinic.qrcode;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.activity.CouponHandActivity;
import com.quasaria.clinic.avtivity.coupon.entity.CouponNewAddColor;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.qrcode.camera.CameraManager;
import com.quasaria.clinic.qrcode.camera.PreviewFrameShotListener;
import com.quasaria.clinic.qrcode.camera.Size;
import com.quasaria.clinic.qrcode.decode.DecodeListener;
import com.quasaria.clinic.qrcode.decode.DecodeThread;
import com.quasaria.clinic.qrcode.decode.LuminanceSource;
import com.quasaria.clinic.qrcode.decode.PlanarYUVLuminanceSource;
import com.quasaria.clinic.qrcode.decode.RGBLuminanceSource;
import com.quasaria.clinic.qrcode.util.DocumentUtil;
import com.quasaria.clinic.qrcode.view.CaptureView;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 使用CameraManager、DecodeThread来进行解码
 */
public class CaptureActivity extends BaseActivity implements
		SurfaceHolder.Callback, PreviewFrameShotListener, DecodeListener,
		View.OnClickListener {
	/**
	 * Request code for the image picker; onActivityResult ignores results carrying any other code.
	 */
	private static final int REQUEST_CODE_ALBUM = 0;
	/**
	 * Vibration length in milliseconds after a successful decode.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private SurfaceView previewSv;
	private CaptureView captureView;
	private CameraManager mCameraManager;
	private DecodeThread mDecodeThread;
	/**
	 * Capture box mapped into preview-frame coordinates. It is computed from captureView on the
	 * first preview frame and reused for every later frame.
	 */
	private Rect previewFrameRect = null;
	/**
	 * True while a decode runs or a scanned code awaits its check. surfaceCreated requests a first
	 * frame only when this is false.
	 */
	private boolean isDecoding = false;


	public static final String EXTRA_BITMAP = "bitmap";
	public static final String EXTRA_RESULT = "result";
	private Button albumBtn;
	private TextView id_tv_hand;
	private TextView backBtn;
	private LinearLayout ll_click;
	private RelativeLayout title_option, input_coupon_code;
	private EditText edit_search_edit_text;
	private TextView cancel_search_content;
	private TextView visible_input_layout;
	private RelativeLayout root_layout;
	private TextView call_back_last_page;
	private TextView search_icon_font;
	private TextView clear_search_content;
	private RelativeLayout rl_left_finish;
	/**
	 * Set only when a camera or album decode succeeds, so only those checks schedule a re-scan on
	 * failure. Typed codes leave it false.
	 */
	private boolean scanCheckPending = false;
	 /**
	  * Created with the activity, so myRunnable is posted to the main thread's looper.
	  */
	 public Handler handlers = new Handler();
	 /**
	  * Re-arms scanning. It clears the decoding flag and requests one more preview frame. It is
	  * posted 2000 ms after a scanned code's coupon check fails and removed when the check succeeds.
	  */
	 public Runnable myRunnable = new Runnable(){

	        @Override
	        public void run() {
	        	isDecoding = false;
				mCameraManager.requestPreviewFrameShot();
	            //定时器实现的代码
	        }
	    };

	@Override
	protected void initListener() {

	}

	/**
	 * Opens the camera on the new surface and starts the scan loop. If opening throws, the user is
	 * asked to grant camera permission and the activity finishes.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCameraManager.initCamera(holder);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast("请进入设置-开启拍照权限");
			finish();
		}

		if (!mCameraManager.isCameraAvailable()) {
			ToastUtils.showToast(getResources().getString(R.string.capture_camera_failed));
			finish();
			return;
		}

		mCameraManager.startPreview();

		// This is the only place the first frame is requested. Later requests come from
		// onDecodeFailed or myRunnable, which keeps the scan loop going.
		if (!isDecoding) {
			mCameraManager.requestPreviewFrameShot();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * Order matters: preview stops, then any running decode is cancelled, and only then is the
	 * camera released.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mCameraManager.stopPreview();
		if (mDecodeThread != null) {
			mDecodeThread.cancel();
		}
		mCameraManager.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Starts decoding one preview frame, first cancelling any decode still running so its result
	 * does not report.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Size dataSize) {
		if (mDecodeThread != null) {
			mDecodeThread.cancel();
		}

		// Mapping happens lazily here because the capture view's frame rect is needed, and it is
		// computed only once.
		if (previewFrameRect == null) {
			previewFrameRect = mCameraManager.getPreviewFrameRect(captureView
					.getFrameRect());
		}

		// Only the part of the frame inside previewFrameRect is handed to the decoder.
		PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(
				data, dataSize, previewFrameRect);
		mDecodeThread = new DecodeThread(luminanceSource, this);
		isDecoding = true;
		mDecodeThread.execute();
	}

	/**
	 * Reports whether the top activity of the most recent task has the given class name. It
	 * returns false for a null context, an empty name or an empty task list. getRunningTasks is
	 * deprecated, and on newer Android it returns only the caller's own tasks.
	 */
	public static boolean isForeground(Context context, String className) {
		if (context == null || TextUtils.isEmpty(className))
			return false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName()))
				return true;
		}
		return false;

	}

	/**
	 * Vibrates, then sends the decoded text to checkCode. isDecoding stays true, so no new frame
	 * is requested until the check fails and myRunnable runs.
	 */
	@Override
	public void onDecodeSuccess(Result decodeResult, LuminanceSource source, Bitmap bitmap) {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(VIBRATE_DURATION);

		String result = decodeResult.getText();
		// The decoded text is checked as a coupon SN. The next scan is scheduled 2 s after a failed
		// check answers.
		scanCheckPending = true;
		checkCode(result);
		// Images over 100 px on either side are scaled so both sides become 100. For example,
		// 400x200 uses factors 0.25 and 0.5. The source bitmap is then recycled, while smaller
		// ones are left as is.
		if (bitmap.getWidth() > 100 || bitmap.getHeight() > 100) {
			Matrix matrix = new Matrix();
			matrix.postScale(100.0f / bitmap.getWidth(), 100.0f / bitmap.getHeight());
			Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			bitmap.recycle();
		}
	}

	/**
	 * Only album images, which use an RGB source, show a failure toast; camera frames fail
	 * silently. In both cases a fresh preview frame is then requested.
	 */
	@Override
	public void onDecodeFailed(LuminanceSource source) {
		if (source instanceof RGBLuminanceSource) {
			ToastUtils.showToast(getResources()
					.getString(R.string.capture_decode_failed));
		}

		isDecoding = false;
		mCameraManager.requestPreviewFrameShot();
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		captureView.addPossibleResultPoint(point);
	}

	/**
	 * Back finishes the activity and consumes the key; all other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.rl_left_finish:
			finish();
			break;
		case R.id.btn_album:
			Intent albumIntent;
			// Below KitKat the album button is hidden in initView, and onActivityResult decodes
			// only on KitKat or later.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
			} else {
				albumIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			}
			albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
			albumIntent.setType("image/*");
			albumIntent.putExtra("return-data", true);
			startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);
			break;
		case R.id.call_back_last_page:
			finish();
			break;
		case R.id.ll_click:// 手动录入
			Intent intent = new Intent(this,CouponHandActivity.class);
			startActivity(intent);
			break;
		// Switches to typed-entry mode: the title bar and hint are hidden, the input row is shown,
		// and the camera preview stops.
		case R.id.visible_input_layout:
			title_option.setVisibility(View.GONE);
			input_coupon_code.setVisibility(View.VISIBLE);
			findViewById(R.id.alert_msg).setVisibility(View.GONE);
			mCameraManager.stopPreview();
			captureView.setBackgroud();
			break;
		// The label is set by afterTextChanged. While the field is blank it reads 取消 and restores
		// scanning; otherwise it reads 确定 and submits the trimmed text.
		case R.id.cancel_search_content:
			if (TextUtils.equals(cancel_search_content.getText().toString(), "取消")) {
				title_option.setVisibility(View.VISIBLE);
				input_coupon_code.setVisibility(View.GONE);
				findViewById(R.id.alert_msg).setVisibility(View.VISIBLE);
				mCameraManager.startPreview();
				captureView.cancleBackgroud();
			} else {
				checkCode(edit_search_edit_text.getText().toString().trim());
			}
			break;
		case R.id.clear_search_content:
			edit_search_edit_text.setText("");
			break;
		}
	}

	/**
	 * Decodes a picked image the same way as a camera frame. It returns early for another request
	 * code, a cancelled pick or missing data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE_ALBUM
				|| resultCode != RESULT_OK
				|| data == null) {
			return;
		}

		Bitmap bitmap = null;
		// Below KitKat the bitmap stays null, and the method returns without decoding.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String imgPath = DocumentUtil.getPath(this, data.getData());
			bitmap = DocumentUtil.getBitmap(imgPath);
		}

		if (bitmap == null) {
			return;
		}

		// A camera decode may be running, so it is cancelled before the album decode replaces
		// mDecodeThread.
		if (mDecodeThread != null) {
			mDecodeThread.cancel();
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// One int per pixel: a 1000x800 image allocates 800,000 ints, about 3.2 MB.
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		RGBLuminanceSource luminanceSource = new RGBLuminanceSource(pixels, new Size(width, height));

		mDecodeThread = new DecodeThread(luminanceSource, this);
		isDecoding = true;
		mDecodeThread.execute();
	}
	/**
	 * Request parameters, shared by every checkCode call and cleared at its start.
	 */
	private Map<String,Object> hashMapobj = new HashMap<String,Object>();
	/**
	 * Redeems a coupon SN by posting it with the staff name, staff code, hospital code, user ID
	 * and access token read from SPUtil. UserID is stored as an int and sent as its string, so a
	 * missing value sends "0". The dialog is shown here because the helper shows none, and each
	 * callback hides it.
	 */
	public void checkCode(String scannerStr){
		showDialog();
		hashMapobj.clear();
		hashMapobj.put("WorkerName",SPUtil.getString("WorkerName", ""));
		hashMapobj.put("WorkerCode",SPUtil.getString("WorkerCode", ""));
		hashMapobj.put("HospitalCode",SPUtil.getString("HospitalCode", ""));
		hashMapobj.put("UID",String.valueOf(SPUtil.getInt("UserID", 0)));
		hashMapobj.put("AccessToken",SPUtil.getString("AccessToken", ""));
		hashMapobj.put("SourseType","3");//来源类型
		hashMapobj.put("SNCode",scannerStr);// 优惠券编号
		// 1199 is the request code handed back to onSuccess.
		HttpHelper.doPostNoDialog(CaptureActivity.this, 1199,
				ConstantApiUrl.HOST_CLINIC + "/Coupon/UseCouponSN",hashMapobj, CouponNewAddColor.class, new HttpCallBack<CouponNewAddColor>() {
			@Override
			public void onSuccess(int requestCode, String json,
								  CouponNewAddColor couponNewAddColor) {
				hideDialog();
				showToast("优惠券核销成功!");
				// Success removes any pending re-scan before finishing, so myRunnable cannot touch
				// the released camera.
				handlers.removeCallbacks(myRunnable);
				finish();
			}

			@Override
			public void onError(int ErrorCode, String errorMessage) {
				hideDialog();
				showToast(errorMessage);
				// Typed codes leave the flag false, so they never trigger a re-scan. Clearing it
				// allows only one re-scan per scanned code.
				if (scanCheckPending) {
					scanCheckPending = false;
					handlers.postDelayed(myRunnable, 2000);
				}
			}
		});
	}
	@Override
	public void initBefore() {
	}

	@Override
	public int setContentView() {
		return R.layout.activity_capture;
	}

	/**
	 * Binds views, click listeners and the camera manager. surfaceCreated relies on
	 * mCameraManager, which is created just after the surface callback is registered.
	 */
	@Override
	public void initView() {
		previewSv = (SurfaceView) findViewById(R.id.sv_preview);
		captureView = (CaptureView) findViewById(R.id.cv_capture);

		backBtn = (TextView) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(this);
		backBtn.setTypeface(QieZiApplication.ICON_FONT);
		ll_click = (LinearLayout) findViewById(R.id.ll_click);
		albumBtn = (Button) findViewById(R.id.btn_album);
		id_tv_hand = (TextView) findViewById(R.id.id_tv_hand);
		id_tv_hand.setTypeface(QieZiApplication.ICON_FONT);
		albumBtn.setOnClickListener(this);
		ll_click.setOnClickListener(this);
		// Hidden because onActivityResult cannot load a bitmap below KitKat.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			albumBtn.setVisibility(View.GONE);
		}

		previewSv.getHolder().addCallback(this);

		mCameraManager = new CameraManager(this);
		mCameraManager.setPreviewFrameShotListener(this);
		edit_search_edit_text = (EditText) findViewById(R.id.edit_search_edit_text);
		cancel_search_content = (TextView) findViewById(R.id.cancel_search_content);
		cancel_search_content.setOnClickListener(this);
		input_coupon_code = (RelativeLayout) findViewById(R.id.input_coupon_code);
		visible_input_layout = (TextView) findViewById(R.id.visible_input_layout);
		visible_input_layout.setOnClickListener(this);
		root_layout = (RelativeLayout) findViewById(R.id.root_layout);
		call_back_last_page = (TextView) findViewById(R.id.call_back_last_page);
		call_back_last_page.setTypeface(QieZiApplication.ICON_FONT);
		call_back_last_page.setOnClickListener(this);
		search_icon_font = (TextView) findViewById(R.id.search_icon_font);
		search_icon_font.setTypeface(QieZiApplication.ICON_FONT);
		clear_search_content = (TextView) findViewById(R.id.clear_search_content);
		clear_search_content.setTypeface(QieZiApplication.ICON_FONT);
		clear_search_content.setOnClickListener(this);
		title_option = (RelativeLayout) findViewById(R.id.title_option);
		rl_left_finish = (RelativeLayout) findViewById(R.id.rl_left_finish) ;
		rl_left_finish.setOnClickListener(this);


		// Toggles the action label. Blank or whitespace-only text shows 取消 and hides the clear
		// icon; anything else shows 确定 and shows the clear icon.
		edit_search_edit_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable != null) {
					if (TextUtils.isEmpty(editable.toString().trim())) {
						cancel_search_content.setText("取消");
						clear_search_content.setVisibility(View.GONE);
					} else {
						cancel_search_content.setText("确定");
						clear_search_content.setVisibility(View.VISIBLE);
					}
				} else {
					cancel_search_content.setText("取消");
					clear_search_content.setVisibility(View.GONE);
				}
			}
		});
		// The IME send action or an Enter key submits the trimmed text and consumes the event.
		// Other actions return false for the default handling.
		edit_search_edit_text
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						boolean returnRes = false;
						if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
							returnRes = true;
							checkCode(edit_search_edit_text.getText().toString().trim());
						}
						return returnRes;
					}
				});

		// Places a hint below the capture box. The top margin is half the screen height plus 70
		// dp, so a 1920 px tall screen starts at 960 px plus 70 dp in pixels. The other margins
		// are a raw 64 px.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int top = CommonUtils.getScreenMetrics(
				CaptureActivity.this).y / 2 + CommonUtils.dip2px(
				CaptureActivity.this, 70);
		int left = 64, right = 64, bottom = 64;
		layoutParams.setMargins(left, top, right, bottom);
		TextView showPromptTextView = new TextView(CaptureActivity.this);
		showPromptTextView.setText("将优惠券码放入框内，即可自动扫描");
		showPromptTextView.setTextColor(Color.WHITE);
		showPromptTextView.setTextSize(15f);
		showPromptTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		showPromptTextView.setLayoutParams(layoutParams);
		root_layout.addView(showPromptTextView);
	}

	@Override
	public void initData() {
	}

}
