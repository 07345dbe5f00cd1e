/*
 * Lets the user add or edit an income or expense category, made of a name and an icon URL, and
 * posts it to the PAY_ADD_TYPE endpoint. The launch extras pick the mode (0 or 1 to create, UP_IN
 * or UP_OUT to edit) and, when editing, supply the existing name, icon and ID. initData maps the
 * mode to a title and to typeInOUt, the 0/1 value sent to the server and to the icon picker. A new
 * category gets the first icon of the PAY_ICON_TYPE list as a default, and NewSelectIconActivity,
 * opened with request code 200, can replace it. Hint, required flags, maximum length and toast
 * texts come from FormValidateNewDataUtils under the IncomeAndExpensesType form code.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.RxbusBeen;
import com.quasaria.clinic.avtivity.income.bean.TypeBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.UIUtils;

import org.json.JSONArray;

public class NewTypeActivity extends BaseActivity {

    private TextView tv_left;
    private TextView tv_tile;
    private RelativeLayout rl_Layout;
    private TextView tv_right;

    private EditText et_name;
    private RelativeLayout rlSelectIcon;
    private TextView tv_arrows;

    private ImageView mImageview;

    public static final int UP_IN = 3;
    public static final int UP_OUT = 4;
    /**
     * Launch mode from the extras: 0 and 1 create, UP_IN (3) and UP_OUT (4) edit; any other value
     * leaves the title unset and typeInOUt at 0.
     */
    private int type;
    private String typeName = "";
    private String iconUrl;
    /**
     * Keeps its initial "" only when the intent has no extras at all; otherwise initBefore
     * overwrites it.
     */
    private String typeId = "";

    /**
     * 0 for income, 1 for expense, derived from type in initData; this is the value the icon
     * picker and the save request receive.
     */
    private int typeInOUt;

    private String mId;

    /**
     * Form and field codes used as lookup keys into FormValidateNewDataUtils.
     */
    private String FROM_CODE = "IncomeAndExpensesType";
    private String FILED_TYPENAME = "TypeName";
    private String FILED_IONUEL = "IconUrl";

    private FormValidateNewDataUtils mDataUtils;
    /**
     * Read from the form rules in initDbToView; both the LengthFilter and the at-limit toast use
     * it.
     */
    private int maxLenth;

    @Override
    protected void initListener() {
        rlSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The picker gets typeInOUt, not type, so edit modes ask for the same 0/1 icon set
                // as create modes.
                bundle.putInt("type",typeInOUt);
                toActivityForResult(NewSelectIconActivity.class,bundle,200);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is checked first. The icon is checked only if the form rules mark it
                // required, and then an empty iconUrl blocks saving with its configured toast.
                if (!isEmptyParmaeters(FILED_TYPENAME, et_name)) {
                    if (mDataUtils.queryForIsRequired(FROM_CODE, FILED_IONUEL) && TextUtils.isEmpty(iconUrl)) {
                        showToast(mDataUtils.queryForEmptyToast(FROM_CODE, FILED_IONUEL));
                    } else {
                        // The name is trimmed before sending, matching the trimmed emptiness
                        // check.
                        String name = et_name.getText().toString().trim();
                        save(name,iconUrl,typeInOUt,typeId);
                    }
                }
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The LengthFilter stops input at maxLenth, so the limit toast appears when the
                // text reaches exactly that length. With a limit of 10 it fires when the tenth
                // character is typed, and again on any later change that leaves the text at 10.
                if (s.length() == maxLenth) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast(FROM_CODE, FILED_TYPENAME, maxLenth));
                }
            }
        });
    }

    /**
     * Returns true and shows the configured toast only when the field is required and its trimmed
     * text is empty; an empty optional field passes.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean isEmpty = false;

        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public void initBefore() {
        // Keys missing from a present bundle give 0 or null, so a bundle without "ID" replaces the
        // default "" with null.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            type = bundle.getInt("type");
            typeName = bundle.getString("typeName");
            iconUrl = bundle.getString("typeIcon");
            typeId = bundle.getString("ID");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_type;
    }

    @Override
    public void initView() {
        tv_left = (TextView) findViewById(R.id.left_btn);
        tv_tile = (TextView) findViewById(R.id.tx_title);
        tv_right = (TextView) findViewById(R.id.right_btn);
        tv_right.setText("保存");
        tv_left.setTypeface(QieZiApplication.ICON_FONT);
        rl_Layout = (RelativeLayout) findViewById(R.id.title_base_backgroud);

        et_name = (EditText) findViewById(R.id.txName);
        mImageview = (ImageView)findViewById(R.id.txSelectIcon);
        rlSelectIcon = (RelativeLayout) findViewById(R.id.rlSelectIcon);
        tv_arrows = (TextView)findViewById(R.id.tvArrows);
        tv_arrows.setTypeface(QieZiApplication.ICON_FONT);
        // mDataUtils must exist before initDbToView reads the form rules, so it is created just
        // before that call.
        mDataUtils = FormValidateNewDataUtils.instance(NewTypeActivity.this);
        initDbToView();
    }

    private void initDbToView(){
        et_name.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_TYPENAME));
        maxLenth = mDataUtils.queryForMaxLength(FROM_CODE, FILED_TYPENAME);
        // Replaces any existing filters on the field with a single length cap.
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth)});
    }

    @Override
    public void initData() {
        // Create modes fetch a default icon, while edit modes show the icon passed in and put the
        // cursor after the prefilled name.
        switch (type) {
            case 0:
                tv_tile.setText("新增收入类别");
                typeInOUt = 0;
                getIconUrl();
                break;
            case 1:
                tv_tile.setText("新增支出类别");
                typeInOUt = 1;
                getIconUrl();
                break;
            case UP_IN:
                tv_tile.setText("修改收入类别");
                typeInOUt = 0;
                et_name.setText(typeName);
                Glide.with(this).load(iconUrl).into(mImageview);
                // Moves the cursor to the end of the prefilled name.
                et_name.setSelection(UIUtils.getText(et_name).length());
                break;
            case UP_OUT:
                tv_tile.setText("修改支出类别");
                et_name.setText(typeName);
                Glide.with(this).load(iconUrl).into(mImageview);
                 typeInOUt = 1;
                et_name.setSelection(UIUtils.getText(et_name).length());
                break;
        }
    }

    public void save(String name, String iconurl, int typeInOut, String id){
        initPostParams();
        // Create and edit use the same endpoint and the same fields; what differs is the ID value,
        // which is the initial typeId or the ID from the extras.
        mObjectMap.put("ID", id);
        mObjectMap.put("Type", typeInOut);
        mObjectMap.put("TypeName", name);
        mObjectMap.put("IconUrl", iconurl);
        HttpHelper.doPost(this, 1, ConstantApiUrl.PAY_ADD_TYPE, mObjectMap, TypeBeen.class, new HttpCallBack<TypeBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, TypeBeen typeBeen) {
                LogUtil.d("json------------","-----"+requestCode);
                // The success handling runs only when the callback reports request code 1, the
                // code passed to doPost above.
                if (requestCode == 1) {
                    RxbusBeen rx = new RxbusBeen();
                    // Subscribers to RxbusBeen on the default bus are notified before this screen
                    // closes.
                    RxBus.getDefault().post(rx);
                    // The toast depends on the launch mode: create modes report a successful save,
                    // edit modes a successful change.
                    switch (type) {
                        case 0:
                        case 1:
                             showToast("保存成功");
                            break;
                        case UP_IN:
                        case UP_OUT:
                             showToast("修改成功");
                            break;
                    }
                    finish();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Matches the request code of the picker launch. The result code is not checked, so any
        // returned intent replaces iconUrl with its "Icon" extra.
        if (requestCode == 200) {
            // Leaving the picker without confirming returns no intent, so the current icon stays.
            if (intent != null) {
                iconUrl = intent.getStringExtra("Icon");
                 Glide.with(this).load(iconUrl).into(mImageview);
            }
        }
    }

    public void getIconUrl(){
        initPostParams();
        mObjectMap.put("type", typeInOUt);
        HttpHelper.doGet(this, 1, ConstantApiUrl.PAY_ICON_TYPE, mObjectMap, TypeBeen.class, new HttpCallBack<TypeBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, TypeBeen typeBeen) {
                try {
                    // Only the first element is used: for ["a","b"] iconUrl becomes "a" and is
                    // shown. An empty array leaves iconUrl unchanged, so the required-icon check
                    // can still block saving.
                    JSONArray data = new JSONArray(String.valueOf(json));
                    for (int j = 0; j < data.length(); j++) {
                        if (j == 0) {
                            iconUrl = (String) data.get(0);
                             Glide.with(NewTypeActivity.this).load(iconUrl).into(mImageview);
                        }
                     }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }
}
