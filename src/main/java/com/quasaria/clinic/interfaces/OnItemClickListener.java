/*
 * Callback for taps and long presses on a list item, given its view and position.
 */
package com.quasaria.clinic.interfaces;

import android.view.View;

/**
 * Desc: 条目的点击监听
 */

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
