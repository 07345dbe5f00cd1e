/*
 * Row holder that keeps one clicked row selected across all holders through a shared static view,
 * then calls two overridable click hooks.
 */
package com.quasaria.clinic.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CheckHolder extends RecyclerView.ViewHolder{
    static View preClickView;
    public CheckHolder(View itemView) {
        super(itemView);
        // Clicking an item selects it and deselects the previously clicked one
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preClickView != null) {
                    preClickView.setSelected(false);
                }
                // Re-clicking the same view clears it first, so the toggle turns it back on; a row
                // never deselects itself.
                v.setSelected(!v.isSelected());
                preClickView = v;
                onItemClick(v);
                onItemClick(v,getLayoutPosition());
            }
        });
    }
    public void onItemClick(View v,int position){};
    public void onItemClick(View v){};

}
