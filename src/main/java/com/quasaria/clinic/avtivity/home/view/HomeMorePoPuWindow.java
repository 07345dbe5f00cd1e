/*
 * Full-screen popup offering three shortcut actions over a blurred snapshot of the host activity.
 * The constructor runs init to size the window to the display. showMoreWindow inflates the layout,
 * wires the clicks, picks a greeting image from MessageTools.timeType, sets the blurred
 * background, shows the window and staggers a slide-up animation per child. Picking an action
 * reports 1, 2 or 3 to the OnItemClickListener and runs closeAnimation, which slides the children
 * down in reverse order and schedules dismiss. The blurred bitmap is cached in overlay and reused
 * until destroy recycles it.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.utils.FastBlur;
import com.quasaria.clinic.avtivity.home.utils.KickBackAnimator;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.utils.LogUtil;

/**
 * @Description: 快捷方式
 */
public class HomeMorePoPuWindow extends PopupWindow implements View.OnClickListener {

    private Activity context;

    /**
     * Top of the visible display frame read in init; showMoreWindow passes it as the y offset to
     * showAtLocation.
     */
    private int statusBarHeight;

    private int mWidth;
    private int mHeight;

    /**
     * Drawing cache of the decor view captured by blur, kept so destroy can recycle it.
     */
    private Bitmap mBitmap = null;

    /**
     * Cached blurred background; once set, blur returns it without recapturing, so every later
     * show reuses the first snapshot until destroy clears it.
     */
    private Bitmap overlay = null;

    private RelativeLayout layout;

    /**
     * Runs the staggered child animations and the delayed dismiss; a no-argument Handler binds to
     * the Looper of the thread that constructs the popup.
     */
    private Handler mHandler = new Handler();

    private OnItemClickListener onItemClickListener;

    public HomeMorePoPuWindow(Activity context ) {
        super(context);
        this.context = context;
        init();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called from the constructor, so statusBarHeight and the full-screen size are set before any
     * show.
     */
    public void init() {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // 弹窗铺满屏幕
        this.setWidth(mWidth);
        this.setHeight(mHeight);
    }

    /**
     * Captures the decor view's drawing cache, draws it into a bitmap one eighth of each dimension
     * with bitmap filtering, then blurs that with radius 10. A 1080x1920 screen gives a 135x240
     * overlay; blurring the small copy keeps the work cheap, and the window background stretches
     * it back to full size.
     */
    private Bitmap blur() {
        if (null != overlay) {
            return overlay;
        }
        long startMs = System.currentTimeMillis();
        View view = context.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        mBitmap = view.getDrawingCache();

        float scaleFactor = 8;//图片缩放比例；
        float radius = 10;//模糊程度

        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        overlay = Bitmap.createBitmap((int) (width / scaleFactor), (int) (height / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by 1/8 lets the full-size cache be drawn at 0,0 and still fit exactly
        // into the small bitmap.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        // Logs the elapsed milliseconds of the capture and blur.
        LogUtil.i("GifHeaderParser", "blur time is:" + (System.currentTimeMillis() - startMs));
        return  overlay;
    }


    /**
     * Inflates a new layout on every call and replaces the content view; parent supplies the
     * window that showAtLocation attaches to.
     */
    public void showMoreWindow( View parent, int bottomMargin) {



        layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popu_home_more, null);
        this.setContentView(layout);

        ImageView tv_popu_home_more_tip = layout.findViewById(R.id.tv_popu_home_more_tip);

        LinearLayout ll_popu_home_more_add_register = layout.findViewById(R.id.ll_popu_home_more_add_register);

        LinearLayout ll_popu_home_more_add_appointment = layout.findViewById(R.id.ll_popu_home_more_add_appointment);

        LinearLayout ll_popu_home_more_add_patient = layout.findViewById(R.id.ll_popu_home_more_add_patient);


        ll_popu_home_more_add_register.setOnClickListener(this);

        ll_popu_home_more_add_appointment.setOnClickListener(this);

        ll_popu_home_more_add_patient.setOnClickListener(this);



        TextView tv_popu_home_more_add_register_icon = layout.findViewById(R.id.tv_popu_home_more_add_register_icon);

        TextView tv_popu_home_more_add_appointment_icon = layout.findViewById(R.id.tv_popu_home_more_add_appointment_icon);

        TextView tv_popu_home_more_add_patient_icon = layout.findViewById(R.id.tv_popu_home_more_add_patient_icon);

        TextView tv_popu_home_more_close = layout.findViewById(R.id.tv_popu_home_more_close);

        // timeType values 1, 2 and 3 choose the morning, afternoon and night images; any other
        // value keeps the image from the layout.
        int type = MessageTools.timeType();
        switch (type) {
            case 1:
                tv_popu_home_more_tip.setImageDrawable(context.getResources().getDrawable(R.drawable.home_good_morning));
                break;
            case 2:
                tv_popu_home_more_tip.setImageDrawable(context.getResources().getDrawable(R.drawable.home_good_afternoon));
                break;
            case 3:
                tv_popu_home_more_tip.setImageDrawable(context.getResources().getDrawable(R.drawable.home_good_night));
                break;
            default:
                break;
        }

        tv_popu_home_more_add_register_icon.setTypeface(QieZiApplication.ICON_FONT);

        tv_popu_home_more_add_appointment_icon.setTypeface(QieZiApplication.ICON_FONT);

        tv_popu_home_more_add_patient_icon.setTypeface(QieZiApplication.ICON_FONT);

        tv_popu_home_more_close.setTypeface(QieZiApplication.ICON_FONT);

        // Only animates when the popup is showing; the actual dismiss is scheduled inside
        // closeAnimation.
        tv_popu_home_more_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing()){
                    closeAnimation(layout);
                }
            }
        });

        // Started before the window is shown, so each child's delay counts from this call.
        showAnimation(layout);

        setBackgroundDrawable(new BitmapDrawable(context.getResources(), blur()));

        // With a background drawable set, outside-touchable plus focusable lets taps outside the
        // content and the back key dismiss the popup.
        setOutsideTouchable(true);

        setFocusable(true);

        // Anchored to the bottom of the parent's window with statusBarHeight as the y offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, statusBarHeight);
    }

    /**
     * Hides each animatable child, then after i*50 ms shows it and slides it from 600 px below
     * into place over 300 ms, with KickBackAnimator as the evaluator. The close button, tip image,
     * tip tag and line are skipped and stay still. Children at index 2, 3 and 4 start at 100, 150
     * and 200 ms, so they rise one after another.
     */
    private void showAnimation(final ViewGroup layout){
        for (int i = 0, l = layout.getChildCount(); i < l; i++) {
            final View child = layout.getChildAt(i);
            if(child.getId()== R.id.tv_popu_home_more_close||child.getId()== R.id.tv_popu_home_more_tip||child.getId()== R.id.tv_popu_home_more_tip_tag||child.getId()== R.id.v_popu_home_more_line){
                //排除控件
            }else{
                //将所有子控件隐藏；
                child.setVisibility(View.INVISIBLE);
                //启用延迟参数，使控件依次播放弹出动画；
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //显示控件
                        child.setVisibility(View.VISIBLE);
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY",
                                new float[] {600, 0});
                        fadeAnim.setDuration(300);
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(150);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();
                    }
                }, i*50);
            }
        }
    }

    /**
     * Mirror of showAnimation: each animatable child slides from 0 to 600 px over 200 ms and is
     * hidden when its slide ends. The delay (childCount - i - 1)*30 makes the last child move
     * first; with 8 children, index 7 starts at 0 ms and index 2 at 150 ms.
     */
    private void closeAnimation(final ViewGroup layout){
        for (int i = 0, l = layout.getChildCount(); i < l; i++) {
            final View child = layout.getChildAt(i);
            if(child.getId()== R.id.tv_popu_home_more_close||child.getId()== R.id.tv_popu_home_more_tip||child.getId()== R.id.tv_popu_home_more_tip_tag||child.getId()== R.id.v_popu_home_more_line){
                //排除控件
            }else{
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        child.setVisibility(View.VISIBLE);
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY",
                                new float[] { 0,600});
                        fadeAnim.setDuration(200);
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(100);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();
                        fadeAnim.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                child.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                }, (layout.getChildCount() - i - 1)*30);
                // Dismiss is timed only from the register item, at (childCount - i)*30 + 80 ms,
                // which is 110 ms after that item's own slide starts; if the layout had no such
                // child, closing would never dismiss.
                if(child.getId()== R.id.ll_popu_home_more_add_register){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, (layout.getChildCount() - i )*30 + 80);
                }

            }

        }
    }

    /**
     * Recycles both bitmaps and nulls them, so the next blur recaptures the screen; a recycled
     * bitmap can no longer be drawn, so this belongs after the popup stops showing the overlay.
     */
    public void destroy(){
        if (null != overlay) {
            overlay.recycle();
            overlay = null;
            System.gc();
        }
        if (null != mBitmap) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
    }
    /**
     * Each shortcut reports its number and then closes; with no listener set, a tap neither
     * reports nor closes the popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_popu_home_more_add_register:
                if(onItemClickListener!=null){
                    onItemClickListener.OnItemClick(1);
                    if(isShowing()){
                        closeAnimation(layout);
                    }
                }
                break;
            case R.id.ll_popu_home_more_add_appointment:
                if(onItemClickListener!=null){
                    onItemClickListener.OnItemClick(2);
                    if(isShowing()){
                        closeAnimation(layout);
                    }
                }
                break;
            case R.id.ll_popu_home_more_add_patient:
                if(onItemClickListener!=null){
                    onItemClickListener.OnItemClick(3);
                    if(isShowing()){
                        closeAnimation(layout);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives 1 for the register item, 2 for appointment and 3 for patient.
     */
    public interface OnItemClickListener{
        void OnItemClick(int item);
    }

}
