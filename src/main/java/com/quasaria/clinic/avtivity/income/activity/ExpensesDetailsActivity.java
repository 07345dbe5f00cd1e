/*
 * Shows one income or expense record loaded by its Id and offers to void it. initBefore reads the
 * page kind, record id and list position from the Intent, and initData picks income or expense
 * labels from that kind. onResume fetches the record each time the screen comes back, so it
 * refreshes after the void screen or image viewer closes. setData fills the views, adding a
 * struck-through amount and a void section for disabled records. The cancel button passes the
 * loaded record's fields to discardActivity for a result, and a record image opens an enlarged
 * viewer.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.bean.ComeExpensesItemDetail;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;

import java.util.ArrayList;

public class ExpensesDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvGoBack;
    private TextView txTitle;
    private TextView tvCancle;
    private RelativeLayout rlTop;
    private TextView tv;
    private TextView txNum;
    private TextView txFlag;
    private TextView txAbsoleteText;
    private TextView tvObsoleteLine;
    private LinearLayout llObsoleteLayout;
    private TextView tvObsolete;
    private TextView tvObsoleteTime;
    private TextView tvObsolete1;
    private TextView tvObsoleteReason;
    private TextView tvObsolete2;
    private TextView tvObsoletePerson;
    private TextView txTeamName;
    private TextView txIncomeCategory;
    private TextView txTypeName;
    private TextView tv2;
    private TextView txIncomeDateTime;
    private TextView tv3;
    private TextView txIncomeDocument;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView txDetialRemark;
    private String CreateTime;
    private String WorkerName;
    private String AccountName;
    private String TypeId;
    private String TypeName;
    private Boolean Disabled;
    private String Note;
    private String Image;
    private String HandlerID;
    /*
收入单或者支出单
 */
    private String INCOME = "type";
    private TextView tvImgPerch;
    private ImageView imgPic;
    /**
     * Page kind: INCOME_TYPE (0) selects income labels and EXPENSES_TYPE (1) expense labels; any
     * other value keeps the layout's own labels.
     */
    private int currentFragmentTab;
    private final static int INCOME_TYPE = 0;
    private final static int EXPENSES_TYPE = 1;
    /**
     * Record id from the Intent key "Id"; it stays empty when no extras were passed.
     */
    private String id = "";
    private String type;
    /**
     * List position passed on to the void screen; it stays -1 only when there were no extras and
     * becomes 0 when the extras lack the key.
     */
    private int position = -1;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The lists put the page as an int; capital flow puts it as a String ("1" = expense).
            Object kind = bundle.get(INCOME);
            // Integer.parseInt throws on a non-numeric String. For example, "1" parses to 1, which
            // selects the expense page.
            currentFragmentTab = kind instanceof String ? Integer.parseInt((String) kind) : bundle.getInt(INCOME);
            id = bundle.getString("Id");
            // Bundle.getString returns null when the stored value is an int, so with an int page
            // kind type ends up null and the cancel button stays visible.
            type = bundle.getString("type");
            position = bundle.getInt("position");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_income_details;
    }

    @Override
    public void initView() {
        tvGoBack = (TextView) findViewById(R.id.tvGoBack);
        txTitle = (TextView) findViewById(R.id.txTitle);
        tvCancle = (TextView) findViewById(R.id.tvCancle);
        rlTop = (RelativeLayout) findViewById(R.id.rlTop);
        tv = (TextView) findViewById(R.id.tv);
        txNum = (TextView) findViewById(R.id.txNum);
        txFlag = (TextView) findViewById(R.id.txFlag);
        txAbsoleteText = (TextView) findViewById(R.id.tx_absolete_text);
        tvObsoleteLine = (TextView) findViewById(R.id.tv_obsolete_line);
        llObsoleteLayout = (LinearLayout) findViewById(R.id.ll_obsolete_layout);
        tvObsolete = (TextView) findViewById(R.id.tv_obsolete);
        tvObsoleteTime = (TextView) findViewById(R.id.tv_obsolete_time);
        tvObsolete1 = (TextView) findViewById(R.id.tv_obsolete1);
        tvObsoleteReason = (TextView) findViewById(R.id.tv_obsolete_reason);
        tvObsolete2 = (TextView) findViewById(R.id.tv_obsolete2);
        tvObsoletePerson = (TextView) findViewById(R.id.tv_obsolete_person);
        txTeamName = (TextView) findViewById(R.id.txTeamName);
        txIncomeCategory = (TextView) findViewById(R.id.tx_income_category);
        txTypeName = (TextView) findViewById(R.id.txTypeName);
        tv2 = (TextView) findViewById(R.id.tv2);
        txIncomeDateTime = (TextView) findViewById(R.id.tx_income_dateTime);
        tv3 = (TextView) findViewById(R.id.tv3);
        txIncomeDocument = (TextView) findViewById(R.id.tx_income_document);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        imgPic = (ImageView) findViewById(R.id.imgPic);
        tv6 = (TextView) findViewById(R.id.tv6);
        txDetialRemark = (TextView) findViewById(R.id.tx_detial_remark);
        tvImgPerch = (TextView) findViewById(R.id.tv_img_perch);
        tvGoBack.setTypeface(QieZiApplication.ICON_FONT);
        tvGoBack.setOnClickListener(this);
        imgPic.setOnClickListener(this);
        tvCancle.setOnClickListener(this);

    }

    @Override
    public void initData() {
        if (currentFragmentTab == INCOME_TYPE) {
            txTitle.setText("收入单详情");
            tv.setText("收入单号  ");
            txTeamName.setText("收入类别");
            tv2.setText("支付方式");
            tv3.setText("收入时间");
        } else if (currentFragmentTab == EXPENSES_TYPE) {
            txTitle.setText("支出单详情");
            tv.setText("支出单号  ");
            txTeamName.setText("支出类别");
            tv2.setText("支付方式");
            tv3.setText("支出时间");
        }
        // A non-empty type, which means the page kind came as a String, hides the cancel button.
        if (!TextUtils.isEmpty(type)) {
            tvCancle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so returning from discardActivity or the
        // image viewer shows current data.
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Last loaded record; it is null until a load succeeds, and gotoDiscardActivity does nothing
     * while it is null.
     */
    private ComeExpensesItemDetail mDetails;

    private void getData() {
        initPostParams();
        mObjectMap.put("Id", id);
        String url = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/Get";
        HttpHelper.doGet(this, 621, url, mObjectMap, ComeExpensesItemDetail.class, new HttpCallBack<ComeExpensesItemDetail>() {

            @Override
            public void onSuccess(int requestCode, String json, ComeExpensesItemDetail sComeExpensesItemDetail) {
                if (sComeExpensesItemDetail != null) {
                    // Must be stored before setData runs, because setData reads the create time
                    // and the note from mDetails rather than from its argument.
                    mDetails = sComeExpensesItemDetail;
                    setData(sComeExpensesItemDetail);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });
    }

    private void setData(final ComeExpensesItemDetail details) {
        // Both void rows are hidden first, so each load starts from the hidden state and only a
        // disabled record shows them again.
        tvObsoleteLine.setVisibility(View.GONE);
        llObsoleteLayout.setVisibility(View.GONE);
        // For a voided record, the cancel button is hidden and STRIKE_THRU_TEXT_FLAG is added to
        // the amount's paint flags. The void time, reason and operator are shown as well.
        if (details.isDisabled() == true) {
            tvCancle.setVisibility(View.GONE);
            //中间添加一条直线
            txFlag.getPaint().setFlags(txFlag.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //作废原因
            llObsoleteLayout.setVisibility(View.VISIBLE);
            //作废人
            tvObsoletePerson.setText(details.getLastOperator());
            tvObsoleteReason.setText(details.getCancelReason());
            if (!TextUtils.isEmpty(details.getLastOperationTime())){
                // timeFormat needs at least 16 characters; an empty time shows -- instead.
                tvObsoleteTime.setText(timeFormat(details.getLastOperationTime()));
            }else {
                tvObsoleteTime.setText("--");
            }
            txAbsoleteText.setVisibility(View.VISIBLE);
        } else {
            llObsoleteLayout.setVisibility(View.GONE);
            txAbsoleteText.setVisibility(View.INVISIBLE);
        }

        /*
          收款单号
         */
        if (!TextUtils.isEmpty(details.getCode())) {
            txNum.setText(details.getCode());
        } else {
            txNum.setText("--");
        }
        /*
        金额
         */
        if (!TextUtils.isEmpty(String.valueOf(details.getAmount()))){
            // Any minus sign is removed from the formatted amount, so a formatted -30.00 shows as
            // 30.00.
            txFlag.setText("" + StringUtils.formatString(details.getAmount()).replace("-", ""));
        }else {
            txFlag.setText("--");
        }

         /*
         收入类别
         */
        if (!TextUtils.isEmpty(details.getTypeName())) {
            txIncomeCategory.setText(details.getTypeName());
        } else {
            txIncomeCategory.setText("--");

        }
        /*
        收入或者支付时间格式
         */
        if (!TextUtils.isEmpty(mDetails.getCreateTime())) {
            String s = timeFormat(mDetails.getCreateTime());
            txIncomeDateTime.setText(s);
        } else {
            txIncomeDateTime.setText("--");
        }
        //账户
        txTypeName.setText(details.getPayChannelSimple().getChannelName());
        // Without a handler model, the handler view keeps its layout text; with one, an empty
        // worker name shows --.
        if (details.getHandlerModel() != null) {
            //收款医生
            if (!TextUtils.isEmpty(details.getHandlerModel().getWorkerName())) {
                txIncomeDocument.setText(details.getHandlerModel().getWorkerName());
            } else {
                txIncomeDocument.setText("--");
            }
        }

        txDetialRemark.setText(details.getNote());
        /**
         * 获取图片
         */
        if (!TextUtils.isEmpty(details.getImage())) {
            imgPic.setVisibility(View.VISIBLE);
            Glide.with(this).load(details.getImage()).centerCrop().into(imgPic);
            // Replaces the listener set in initView with one that opens
            // ImageCollectionEnlargeActivity showing just this image at index 0.
            imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(ExpensesDetailsActivity.this, ImageCollectionEnlargeActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(details.getImage());
                    bundle.putStringArrayList("imageList2", urls);
                    bundle.putInt("position", 0);
                    bundle.putInt("Type", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } else {
            imgPic.setVisibility(View.GONE);
            // Without an image, the placeholder text takes the picture's place.
            tvImgPerch.setVisibility(View.VISIBLE);
            tvImgPerch.setText("- -");
        }
        // Sets the remark again from mDetails, writing -- when the note is empty and so replacing
        // the text set above.
        if (!TextUtils.isEmpty(mDetails.getNote())) {
            txDetialRemark.setText(mDetails.getNote());
            String mNote = "备注" + mDetails.getNote();
        } else {
            txDetialRemark.setText("--");
        }
    }

    /**
     * 时间格式化
     */
    private String timeFormat(String createTime) {
        // Keeps characters 0 to 9 and 11 to 15 and drops the separator at index 10, so a value
        // shaped yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd, two spaces, then HH:mm. Shorter strings
        // throw StringIndexOutOfBoundsException.
        String yyMMdd = createTime.substring(0, 10);
        String hhmm = createTime.substring(11,16);
        return yyMMdd + "  " +hhmm ;
    }


    @Override
    protected void initListener() {

    }

    /**
     * 跳转作废页面
     */
    private void gotoDiscardActivity() {
        // Until a record has loaded there is nothing to pass to the void screen.
        if (mDetails == null) {
            return;
        }
        //跳转作废页面携带必要参数
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Any page kind other than 0 is sent as 1.
        if (currentFragmentTab == 0) {
            bundle.putInt("type", 0);
        } else {
            bundle.putInt("type", 1);

        }
        // CreateTime is the displayed text, already formatted by timeFormat or set to --, not the
        // raw server value.
        bundle.putString("CreateTime", UIUtils.getText(txIncomeDateTime));
        bundle.putString("workerName", mDetails.getLastOperator());
        bundle.putString("LastOperationTime", mDetails.getLastOperationTime());
        bundle.putString("accountName", mDetails.getAccountName());
        bundle.putString("typeId", mDetails.getTypeID());
        bundle.putString("typeName", mDetails.getTypeName());
        bundle.putString("image", mDetails.getImage());
        bundle.putString("handlerId", mDetails.getHandlerID());
        bundle.putString("note", mDetails.getNote());
        bundle.putInt("position", position);
        // Opened for a result; when it returns, the reload in onResume refreshes this screen.
        toActivityForResult(discardActivity.class, bundle, 33);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgPic:
                if (!TextUtils.isEmpty(Image)) {
                    Intent intent = new Intent();
                    intent.setClass(ExpensesDetailsActivity.this, ImageCollectionEnlargeActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(Image);
                    bundle.putStringArrayList("imageList2", urls);
                    bundle.putInt("position", 0);
                    bundle.putInt("Type", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
                break;
            case R.id.tvCancle:
                gotoDiscardActivity();
                break;
            case R.id.tvGoBack:
                // Back closes the screen directly without setting a result.
                finish();
                break;
            default:
                break;
        }
    }

}
