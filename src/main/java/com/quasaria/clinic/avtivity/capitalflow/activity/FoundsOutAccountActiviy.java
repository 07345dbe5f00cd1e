/*
 * Shows a list of account types fetched from the server, lets the user pick one and returns the
 * choice to the caller. initData creates the adapter and starts the request, and on success the
 * types are appended to mDataAccount and handed to the adapter. A tap on a row goes through
 * setSelectItem, which keeps at most one entry checked by tracking the previous position. The
 * right-hand button reads the checked entry back with getSelectPosition and, if one is found,
 * returns its name, code and icon with result code 10 and closes the screen; otherwise a toast
 * asks for a selection.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.capitalflow.adapter.FoundsPayTypeAdepater;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsAccountbean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoundsOutAccountActiviy extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.tv_rlv)
    RecyclerView tvRlv;
    private FoundsPayTypeAdepater foundsAdepater;
    /**
     * Index of the row checked last, or -1 before any tap. setSelectItem uses it to uncheck just
     * that one row instead of scanning the list.
     */
    private int beforePosition = -1;
    /**
     * Filled only by the server response. getSelectPosition scans it, so its order must match the
     * rows shown.
     */
    private List<FoundsAccountbean> mDataAccount = new ArrayList<>();

    @Override
    protected void initListener() {
        // Dereferences foundsAdepater, so this must run after initData has created it.
        foundsAdepater.setOnRecyclerViewItemClickListener(new FoundsPayTypeAdepater.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setSelectItem(position);
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = getSelectPosition();
                // -1 means no entry of mDataAccount has isCheck set. That includes the case where
                // the list is still empty because the request has not returned.
                if (position == -1) {
                    showToast("请选择账户类型");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", mDataAccount.get(position).getTypeName());
                    intent.putExtra("code", mDataAccount.get(position).getTypeCode());
                    intent.putExtra("icon", mDataAccount.get(position).getImage());
                    // The caller receives result code 10 together with these three extras.
                    setResult(10, intent);
                    finish();
                }


            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_founds_out_account_activiy;
    }

    @Override
    public void initView() {
        txTitle.setText("选择账户类型");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
    }

    @Override
    public void initData() {
        foundsAdepater = new FoundsPayTypeAdepater();
        tvRlv.setLayoutManager(new LinearLayoutManager(this));
        tvRlv.setAdapter(foundsAdepater);
        getData();
    }

    public void getData() {
        initPostParams();
        HttpHelper.doGet(this, 20, ConstantApiUrl.FOUNDTYPELIST, mObjectMap, FoundsAccountbean[].class, new HttpCallBack<FoundsAccountbean[]>() {

            @Override
            public void onSuccess(int requestCode, String json, FoundsAccountbean[] foundsAccountbeen) {
                List<FoundsAccountbean> foundsAccountbeen1 = Arrays.asList(foundsAccountbeen);
                // addAll appends rather than replaces. The list holds one copy of each type only
                // because getData runs once, from initData.
                mDataAccount.addAll(foundsAccountbeen1);
                foundsAdepater.setData(mDataAccount);
                foundsAdepater.notifyDataSetChanged();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Example: with row 2 checked, tapping row 5 clears isCheck on 2, sets it on 5 and redraws
     * just those two rows. Tapping 5 again clears it and sets it again, so a second tap never
     * unchecks a row.
     */
    private void setSelectItem(int position) {
        if (beforePosition != -1) {
            foundsAdepater.getItem(beforePosition).isCheck = false;
            foundsAdepater.notifyItemChanged(beforePosition);
        }
        foundsAdepater.getItem(position).isCheck = true;
        foundsAdepater.notifyItemChanged(position);
        beforePosition = position;
    }

    private int getSelectPosition() {
        // Returns the first checked index. setSelectItem keeps at most one entry set, so the first
        // is the only one.
        for (int i = 0; i < mDataAccount.size(); i++) {
            if (mDataAccount.get(i).isCheck) {
                return i;
            }
        }
        return -1;
    }
}
