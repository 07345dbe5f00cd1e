package com.quasaria.clinic.avtivity.systeminfo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.quasaria.clinic.avtivity.systeminfo.bean.FaceContent;
import com.quasaria.clinic.avtivity.systeminfo.bean.FaceList;

/**
 * Turns the face signs ("[微笑]" ...) in a message into their pictures. A sign whose picture
 * (drawable "ee_" + number) is not in the app stays as text.
 */
public class SmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || text.length() == 0) {
            return spannable;
        }
        String content = text.toString();
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        for (FaceContent face : FaceList.getInstance().getList()) {
            String sign = face.getSign();
            int start = content.indexOf(sign);
            if (start < 0) {
                continue;
            }
            int resId = getFaceResId(context, face.getImage());
            if (resId == 0) {
                continue;
            }
            while (start >= 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + sign.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(sign, start + sign.length());
            }
        }
        return spannable;
    }

    /**
     * The drawable of face picture number image ("ee_" + image), or 0 when the app has none.
     */
    public static int getFaceResId(Context context, String image) {
        return context.getResources().getIdentifier("ee_" + image, "drawable", context.getPackageName());
    }
}
