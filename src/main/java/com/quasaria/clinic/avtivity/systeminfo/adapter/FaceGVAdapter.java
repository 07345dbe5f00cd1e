package com.quasaria.clinic.avtivity.systeminfo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.avtivity.systeminfo.bean.FaceContent;
import com.quasaria.clinic.avtivity.systeminfo.utils.SmileUtils;

import java.util.List;

/**
 * One page of faces. Each cell is a LinearLayout holding the picture (child 0) and a hidden
 * TextView with the face's sign (child 1); ChatActivity reads the sign from child 1 on a tap.
 * A face without a picture in the app shows its sign instead.
 */
public class FaceGVAdapter extends BaseAdapter {

    private List<FaceContent> list;
    private Context mContext;

    public FaceGVAdapter(List<FaceContent> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FaceContent getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        ImageView image;
        TextView sign;
        if (convertView == null) {
            int size = (int) (32 * mContext.getResources().getDisplayMetrics().density);
            int pad = (int) (6 * mContext.getResources().getDisplayMetrics().density);
            cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, pad, 0, pad);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(mContext);
            cell.addView(image, new LinearLayout.LayoutParams(size, size));
            sign = new TextView(mContext);
            cell.addView(sign, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            cell = (LinearLayout) convertView;
            image = (ImageView) cell.getChildAt(0);
            sign = (TextView) cell.getChildAt(1);
        }
        FaceContent face = list.get(position);
        sign.setText(face.getSign());
        int resId = SmileUtils.getFaceResId(mContext, face.getImage());
        if (resId != 0) {
            image.setImageResource(resId);
            image.setVisibility(View.VISIBLE);
            sign.setVisibility(View.GONE);
        } else {
            // No picture: the sign itself is the cell's face ("del" shows as a delete mark).
            image.setImageDrawable(null);
            image.setVisibility(View.GONE);
            sign.setVisibility(View.VISIBLE);
        }
        return cell;
    }
}
