package com.quasaria.clinic.avtivity.newprofit.adapter;

import android.content.Context;

import com.quasaria.clinic.avtivity.capitalflow.adapter.FoundOutpayListAdepater;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;

/**
 * The profit income or expense list: the cash-flow rows, where the list kind (1 income, 2
 * expense, set by setInOrOutType) decides the sign and colour of every row.
 */
public class ProfitIncomOrOutAdapter extends FoundOutpayListAdepater {

    private int inOrOutType;

    public ProfitIncomOrOutAdapter(Context context) {
        super(context);
    }

    public void setInOrOutType(int inOrOutType) {
        this.inOrOutType = inOrOutType;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isInflow(FoundsListBean.ItemsBean item) {
        if (inOrOutType == 1) {
            return true;
        } else if (inOrOutType == 2) {
            return false;
        }
        return super.isInflow(item);
    }
}
