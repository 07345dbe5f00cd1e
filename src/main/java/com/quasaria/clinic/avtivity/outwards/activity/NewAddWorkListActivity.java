/*
 * Creates a new outsourced processing order for a patient, or edits an existing one, and posts it
 * to the server. It collects the patient, visit date, doctor, processing unit, tooth positions
 * grouped by process item, quantity, price, note and one image. A non-empty "Id" extra puts the
 * screen in edit mode. In that mode initData loads the order through getDetails and setData, then
 * hides icons and locks rows by status. Otherwise it fills in today's date, the logged-in doctor
 * and the first unit. Tooth groups arrive as RxToothShow events on RxBus, while the patient and
 * the unit come back through onActivityResult. A picked picture is saved, uploaded, and its URL
 * kept in imglist for the save or update request.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.outwards.adapter.OutGreateToothAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.AddToothRequstbeen;
import com.quasaria.clinic.avtivity.outwards.bean.OutDetailsBeen;
import com.quasaria.clinic.avtivity.outwards.bean.OutDoctorsbeen;
import com.quasaria.clinic.avtivity.outwards.bean.OutId;
import com.quasaria.clinic.avtivity.outwards.bean.OutUnitListBeen;
import com.quasaria.clinic.avtivity.outwards.bean.RxRefresh;
import com.quasaria.clinic.avtivity.outwards.bean.RxToothShow;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;
import com.quasaria.clinic.avtivity.outwards.view.forbidClickListenr;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BitmapUtils;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class NewAddWorkListActivity extends BaseActivity {

    /**
     * Request code for the picture picker; onActivityResult accepts its result only together with
     * RESULT_OK.
     */
    private static final int REQUEST_PICK = 1;
    private RecyclerView recyclerView;
    private OutGreateToothAdepater outToothAdepater;
    /**
     * Icon-font text views; initData shows or hides tv_rhgt2, tv_rhg3 and tv_rhg4 by status, and
     * hides tv_rhgt in edit mode or when the patient is fixed.
     */
    private TextView right_btn, tvleftBtn, tx_title,
            tv_rhgt, tv_rhgt2, tv_rhg3, tv_rhg4, tv_rhg5;// 图标
    private RelativeLayout rlSelectDate;//就诊日期
    private TimePickerView mTimePickerView;
    /**
     * Used for the picker result and the default of today; setData instead cuts the server time to
     * its first 10 characters, so both give the same yyyy-MM-dd text.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private RelativeLayout rl_darctor;//开单人
    private RelativeLayout relativeLayout;
    private RelativeLayout rlSelectooth;//选择牙位
    private TextView txDate;
    private TextView txDarctor;
    private ConditionPickerView conditionPickerView;
    /**
     * Tooth groups, each with four position lists, a process type id, a process content id and a
     * unit price. setData appends to it from the server, an RxToothShow event replaces it as a
     * whole, and save and uptate turn it into ItemList; an empty list blocks both submits.
     */
    private ArrayList<ToothAllBeen> dataList = new ArrayList<>();
    private Subscription subscribe;

    private OutDetailsBeen outdetailsBeen;
    private RelativeLayout rlSelectCompany;
    private TextView txCompany;

    private RelativeLayout rl_name;//患者
    private TextView tv_name;//患者

    /**
     * Units loaded by getdata; only the first entry is read, as the default unit.
     */
    private List<OutUnitListBeen> outUnitListBeens1;
    private TextView tv_type;
    private TextView txunit;
    private EditText et_process_count;
    private EditText et_tv_money;
    private EditText et_tv_note;
    /**
     * Unit returned by OutUnitActivity; its id goes into uiutID and its name into txCompany.
     */
    private OutUnitListBeen codeName;
    /**
     * Patient id passed in by the caller. When non-null it is sent as PatientID, the patient row
     * is locked, and a successful save returns RESULT_OK instead of opening the detail screen.
     */
    private String PatientCode;
    private String PatientName;
    /**
     * Sent as DoctorID. It is set from the login preferences, from the doctor picker or from the
     * loaded order, whichever ran last.
     */
    private String workerId;
    /**
     * Doctor list from getDoctor; it stays null until that response arrives, and until then a
     * click on the doctor row does nothing.
     */
    private OutDoctorsbeen daoctor;
    /**
     * Sum of positions × price over the loaded items, built in setData; the rest of this class
     * only writes it to the log.
     */
    private double oldTotalPrice = 0.0;
    /**
     * Unit id sent as ProcessCompanyId; it comes from the first unit in getdata, the unit picker,
     * or the loaded order.
     */
    private String uiutID;
    /**
     * Order status from the extras; Bundle.getInt gives 0 when the key is absent, and the value
     * only matters in edit mode.
     */
    private int status;
    /**
     * Order id; when non-empty the screen edits that order and the save button calls uptate.
     */
    private String mId; // 外加工id
    private StringBuffer bufferA = new StringBuffer();
    /**
     * Holds at most one image URL; index 0 is what gets sent as Image.
     */
    private List<String> imglist = new ArrayList<>();

    /* 图片 */
    private ArrayList<String> selectedPicture;
    @BindView(R.id.iv_new_add_work_img)
    ImageView ivNewAddWorkImg;
    @BindView(R.id.rl_new_add_work_img)
    RelativeLayout rlNewAddWorkImg;
    @BindView(R.id.tv_add_work_img_right_icon)
    TextView tvAddWorkImgRightIcon;
    /**
     * Patient id from the search screen (request 55); save uses it as PatientID only when
     * PatientCode is null.
     */
    private String id;//患者id
    private String name;//患者名字
    /**
     * In edit mode the existing image URL from the extras, which seeds imglist. After a pick it
     * becomes the local jpg path that the chosen bitmap is saved to.
     */
    private String imageFile;//上传图片路径

    @Override
    protected void initListener() {

        //选择时间控件
        rlSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard first so it does not sit over the picker.
                hidekeyboard();
                // The picker is built on the first click and reused afterwards.
                if (mTimePickerView == null) {
                    mTimePickerView = new TimePickerView(NewAddWorkListActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
                }

                if (!mTimePickerView.isShowing()) {
                    // The layout resource id from setContentView() is what is passed to
                    // showAtLocation.
                    mTimePickerView.showAtLocation(setContentView());
                }
                // The listener is set again on every click, replacing the previous one.
                mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Compares the chosen date with the current instant in milliseconds; a
                        // later date only shows a toast and leaves txDate unchanged.
                        if (date.getTime() > new Date().getTime()) {
                            showToast("就诊日期不能大于今天");
                        } else {
                            txDate.setText(mFormat.format(date));
                        }
                    }
                });
            }
        });
        //选择医生
        rl_darctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until getDoctor has stored the list.
                if (daoctor != null) {
                    hidekeyboard();
                    // Names are added in the same order as daoctor.Items, so the picker index op
                    // at onItemClick points back to the same doctor.
                    ArrayList<String> strings = new ArrayList<>();
                    for (OutDoctorsbeen.DorBean s : daoctor.Items
                            ) {
                        strings.add(s.WorkerName);
                    }
                    // Built once with the names from the first click; later clicks reuse that
                    // picker and its list.
                    if (conditionPickerView == null) {
                        conditionPickerView = new ConditionPickerView(NewAddWorkListActivity.this, strings);
                    }
                    if (!conditionPickerView.isShowing()) {
                        conditionPickerView.showAtLocation(setContentView());
                        // Dims the window; the dismiss listener below restores it with lighton.
                        lightof();
                    }
                    conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lighton();
                        }
                    });
                    conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int op) {
                            // Shows the chosen name and keeps its id in workerId for the request.
                            txDarctor.setText(daoctor.Items.get(op).WorkerName);
                            workerId = daoctor.Items.get(op).WorkerId;
                        }

                    });
                }
            }
        });

        rlSelectooth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With groups already chosen, their list goes to NewToothWorkActivity under
                // "TOOTH" for editing; otherwise SeclectToothActivity starts a new selection.
                // Either screen's result returns as an RxToothShow event, not through
                // onActivityResult.
                if (dataList != null && dataList.size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TOOTH", dataList);
                    intent.putExtras(bundle);
                    intent.setClass(NewAddWorkListActivity.this, NewToothWorkActivity.class);
                    startActivity(intent);
                } else {
                    toActivity(SeclectToothActivity.class);
                }
            }
        });
        //单位
        rlSelectCompany.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Request code 900; onActivityResult takes the unit only when the result code is
                // 600.
                toActivityForResult(OutUnitActivity.class, bundle, 900);
            }
        });

        rl_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search opens only when no patient was passed in. Its result comes back under
                // request code 55.
                if (PatientCode == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hint", "姓名/病历号/手机号");
                    toActivityForResult(OutSearchPaentListActivity.class, bundle, 55);
                }
            }
        });
        // Each event replaces dataList as a whole and recomputes the count and price fields from
        // it.
        subscribe = RxBus.getDefault().take(RxToothShow.class).subscribe(new Action1<RxToothShow>() {
            @Override
            public void call(RxToothShow rxToothShow) {
                dataList = rxToothShow.getDataList();
                if (dataList != null) {
                    outToothAdepater.addData(dataList);
                    tv_type.setText("共" + dataList.size() + "个");
                }
                // count adds up the positions of every group. countPrice is reset to one group's
                // positions on each pass and weighted by that group's price. Example: a group of 3
                // teeth at 100 and one of 1 tooth at 250 gives count 4 and total 550.0.
                int count = 0;//牙位数
                double totalPrice = 0;
                int countPrice = 0;
                for (int i = 0; dataList != null && i < dataList.size(); i++) {
                    int size = dataList.get(i).getTooth_left_top().size() + dataList.get(i).getTooth_right_top().size() + dataList.get(i).getTooth_right_bootom()
                            .size();
                    count = count + size + dataList.get(i).getTooth_left_bootom().size();

                    countPrice = dataList.get(i).getTooth_left_top().size() + dataList.get(i).getTooth_right_top().size() + dataList.get(i).getTooth_right_bootom()
                            .size() + dataList.get(i).getTooth_left_bootom().size();
                    totalPrice = totalPrice + dataList.get(i).price * countPrice;
                    LogUtil.i( "--totalPrice--"+dataList.get(i).price+ "-count-"+count+ "--countPrice--" + countPrice );
                }
                LogUtil.i( "-oldToltalPrice-"+oldTotalPrice+ "--"+totalPrice );
                double allTotalPrice = totalPrice;
                // Overwrites any amount typed by hand with the computed total, for example
                // "550.0".
                et_tv_money.setText(String.valueOf(allTotalPrice));
                et_process_count.setText(String.valueOf(count));
                // Puts the cursor at the end of the new count text.
                et_process_count.setSelection(UIUtils.getText(et_process_count).length());
            }
        });

        right_btn.setOnClickListener(new forbidClickListenr() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A non-empty mId means the order already exists, so it is updated; otherwise a
                // new one is created.
                if(!TextUtils.isEmpty(mId)){
                    uptate();
                }else {
                    save();
                }

            }
        });
        tvleftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initBefore() {
        // Runs before the views are set up; with no extras every one of these fields keeps its
        // default of null or 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("Id");
            PatientCode = extras.getString("PatientId");
            PatientName = extras.getString("PatientName");
            status = extras.getInt("status");
            imageFile = extras.getString("image");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_add_work_list;
    }

    @Override
    public void initView() {
        //控件初始化
        tvleftBtn = (TextView) findViewById(R.id.left_btn);
        tx_title = (TextView) findViewById(R.id.tx_title);
        right_btn = (TextView) findViewById(R.id.right_btn);
        relativeLayout = (RelativeLayout) findViewById(R.id.title_base_backgroud);
        tv_rhgt = (TextView) findViewById(R.id.tv_rhgt);
        tv_rhgt2 = (TextView) findViewById(R.id.tvRight_2);
        tv_rhg3 = (TextView) findViewById(R.id.tvRight_3);
        // tv_rhg4 is bound to the view id tv_rhgt5 and tv_rhg5 to tv_rhgt4.
        tv_rhg4 = (TextView) findViewById(R.id.tv_rhgt5);
        tv_rhg5 = (TextView) findViewById(R.id.tv_rhgt4);
        tv_rhgt.setTypeface(QieZiApplication.ICON_FONT);
        tv_rhgt2.setTypeface(QieZiApplication.ICON_FONT);
        tv_rhg3.setTypeface(QieZiApplication.ICON_FONT);
        tv_rhg4.setTypeface(QieZiApplication.ICON_FONT);
        tv_rhg5.setTypeface(QieZiApplication.ICON_FONT);
        tvAddWorkImgRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        rlSelectDate = (RelativeLayout) findViewById(R.id.rlSelectDate);
        txDate = (TextView) findViewById(R.id.txDate);
        rl_darctor = (RelativeLayout) findViewById(R.id.rl_darctor);
        txDarctor = (TextView) findViewById(R.id.txDarctor);
        rlSelectooth = (RelativeLayout) findViewById(R.id.rlSelectTooth);
        rlSelectCompany = (RelativeLayout) findViewById(R.id.rlSelectCompany);
        tv_name = (TextView) findViewById(R.id.tv_name);
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        et_process_count = (EditText) findViewById(R.id.et_process_count);
        txunit = (TextView) findViewById(R.id.txunit);
        txCompany = (TextView) findViewById(R.id.txCompany);
        et_tv_money = (EditText) findViewById(R.id.et_tv_money);
        et_tv_note = (EditText) findViewById(R.id.et_tv_note);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        outToothAdepater = new OutGreateToothAdepater(NewAddWorkListActivity.this, 1);
        recyclerView.setAdapter(outToothAdepater);
    }

    @Override
    public void initData() {
        // Attaches the hints, the note length filter and the money watcher before any text is set.
        // So the setText calls later in setData and in the RxBus handler also go through the
        // watcher.
        initpersmit();
        //初始化数据
        tx_title.setText("新增外加工");
        tvleftBtn.setTypeface(QieZiApplication.ICON_FONT);
        right_btn.setText("保存");
        if (!TextUtils.isEmpty(mId)) {
            tx_title.setText("编辑外加工");
            imglist.clear();
            // Seeds imglist with the passed URL so an update without a new picture sends the same
            // image; uptate reads index 0 directly.
            imglist.add(imageFile);
            Glide.with(this).load(imageFile)
                    .placeholder(R.drawable.no_pop_photo)
                    .error(R.drawable.no_pop_photo)
                    .centerCrop().into(ivNewAddWorkImg);
            // Icon visibility by status: 0 shows all three; 1 shows only tv_rhg3; 2, 4 and 5 hide
            // tv_rhgt2 and tv_rhg4 and leave tv_rhg3 as it is; any other value hides all three.
            // setData applies matching clickability to the rows.
            if (status == 0) {
                tv_rhgt2.setVisibility(View.VISIBLE);
                tv_rhg3.setVisibility(View.VISIBLE);
                tv_rhg4.setVisibility(View.VISIBLE);
            } else if (status == 1) {
//                全部禁止不能选
                tv_rhgt2.setVisibility(View.INVISIBLE);
 //                只有医生可用
                tv_rhg3.setVisibility(View.VISIBLE);
                tv_rhg4.setVisibility(View.INVISIBLE);
            } else if(status==2||status==4||status==5){
                tv_rhgt2.setVisibility(View.INVISIBLE);
                tv_rhg4.setVisibility(View.INVISIBLE);

            }else{
                tv_rhgt2.setVisibility(View.INVISIBLE);
                tv_rhg3.setVisibility(View.INVISIBLE);
                tv_rhg4.setVisibility(View.INVISIBLE);
            }
            tv_rhgt.setVisibility(View.INVISIBLE);
            getDetails();
        } else {
            // New order: today's date, the logged-in worker as doctor when WorkerType is "0", and
            // the first unit from getdata.
            txDate.setText(mFormat.format(new Date()));
            if (SPUtil.getString("WorkerType", "").equals("0")) {//登陆 的 是工作人员就默认是自己
                txDarctor.setText(SPUtil.getString("WorkerName", ""));
                workerId = SPUtil.getString("WorkerID", "");
            }
            getdata();
        }
        // The doctor list is loaded in both modes, so the doctor row can be changed in either.
        getDoctor();
        // A patient given by the caller is shown in its own colour and cannot be changed; its
        // arrow icon is removed.
        if (PatientCode != null) {
            tv_name.setText(StringUtils.formatEmptyString(PatientName));
            tv_name.setTextColor(getResources().getColor(R.color.founds_seting));
            rl_name.setClickable(false);
            rl_name.setFocusable(false);
            tv_rhgt.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the order being edited; on error the message is shown and the screen closes.
     */
    private void getDetails() {
        initPostParams();
        mObjectMap.put("id", mId);

        // Request code 22; the parsed order is kept in outdetailsBeen and rendered by setData.
        HttpHelper.doGet(this, 22, ConstantApiUrl.OUTWORKDETAIlS, mObjectMap, OutDetailsBeen.class, new HttpCallBack<OutDetailsBeen>() {


            @Override
            public void onSuccess(int requestCode, String json, OutDetailsBeen OutdetailsBeen) {
                outdetailsBeen = OutdetailsBeen;
                setData(outdetailsBeen);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
                finish();
            }
        });
    }

    //填充详情，并按状态设置是否可点击
    private void setData(OutDetailsBeen outdetailsBeen) {
        tv_name.setText(outdetailsBeen.getPatientModel().getPatientName());
        tv_name.setTextColor(getResources().getColor(R.color.c_999999));
        rl_name.setClickable(false);
        // Row clickability by status: 0 changes nothing; 1, 2, 4 and 5 lock the unit and date rows
        // but keep the doctor row; any other status locks all three.
        if(status==0){
            //可编
        }else if(status==1){
        //不可编
            rlSelectCompany.setClickable(false);
            rl_darctor.setClickable(true);
            rlSelectDate.setClickable(false);
        } else if(status==5||status==2||status==4){
            //不可编
            rlSelectCompany.setClickable(false);
            rl_darctor.setClickable(true);
            rlSelectDate.setClickable(false);
        }else{
            //不可编
            rlSelectCompany.setClickable(false);
            rl_darctor.setClickable(false);
            rlSelectDate.setClickable(false);
        }


        // Every status except 0 greys the patient, doctor, date and unit text.
        if (status != 0) {
            tv_name.setTextColor(getResources().getColor(R.color.c_999999));
            txDarctor.setTextColor(getResources().getColor(R.color.c_999999));
            txDate.setTextColor(getResources().getColor(R.color.c_999999));
            txCompany.setTextColor(getResources().getColor(R.color.c_999999));
        }
        // Keeps the yyyy-MM-dd prefix; the server string needs at least 10 characters here.
        String substring = outdetailsBeen.getVisitingTime().substring(0, 10);
        txDate.setText(substring);
        txDarctor.setText(outdetailsBeen.getDoctorName());
        txCompany.setText(outdetailsBeen.getProcessCompanyName());
        et_process_count.setText(outdetailsBeen.getProcessNum());
        et_tv_money.setText(StringUtils.formatString(outdetailsBeen.getPrice()));
        et_tv_note.setText(outdetailsBeen.getNote());
        // The numeric unit id is stored as text so it is sent the same way as an id picked in
        // OutUnitActivity.
        uiutID = String.valueOf(outdetailsBeen.getProcessCompanyId());
        workerId = outdetailsBeen.getDoctorID();
        // Turns each server item into a ToothAllBeen with the same type, content, names and unit
        // price, then sorts its positions into four lists.
        if (outdetailsBeen.getItemList() != null) {
            List<OutDetailsBeen.ItemListBean> itemList = outdetailsBeen.getItemList();//后台的数据
            for (int i = 0; i < itemList.size(); i++) {
                ToothAllBeen toothAllBeen = new ToothAllBeen();
                List<Integer> toothPlace = itemList.get(i).getToothPlace();
                toothAllBeen.setProcessColor(itemList.get(i).getProcessTypeName());
                toothAllBeen.setProcessCotnent(itemList.get(i).getProcessContentName());
                toothAllBeen.setColorId(itemList.get(i).getProcessType() + "");
                toothAllBeen.setContentId(itemList.get(i).getProcessContent() + "");
                toothAllBeen.price = itemList.get(i).ProcessContentPrice;
                // Positions above 50 are split at 80, 70, 60 and 50, and the rest at 40, 30, 20
                // and 10. Example: 85 gives 85−80=5>0 and goes to left_bootom, and 36 fails the 40
                // test but 36−30=6>0, so it goes to right_bootom. A value of 10 or less lands in
                // no list.
                for (int j = 0; j < toothPlace.size(); j++) {
                    if (toothPlace.get(j) > 50) {
                        if ((toothPlace.get(j) - 80) > 0) {
                            toothAllBeen.getTooth_left_bootom().add(String.valueOf(toothPlace.get(j)));
                        } else if ((toothPlace.get(j) - 70) > 0) {
                            toothAllBeen.getTooth_right_bootom().add(String.valueOf(toothPlace.get(j)));

                        } else if ((toothPlace.get(j) - 60) > 0) {
                            toothAllBeen.getTooth_right_top().add(String.valueOf(toothPlace.get(j)));

                        } else if ((toothPlace.get(j) - 50) > 0) {
                            toothAllBeen.getTooth_left_top().add(String.valueOf(toothPlace.get(j)));
                        }
                    } else {
                        if ((toothPlace.get(j) - 40) > 0) {
                            toothAllBeen.getTooth_left_bootom().add(String.valueOf(toothPlace.get(j)));
                        } else if ((toothPlace.get(j) - 30) > 0) {
                            toothAllBeen.getTooth_right_bootom().add(String.valueOf(toothPlace.get(j)));

                        } else if ((toothPlace.get(j) - 20) > 0) {
                            toothAllBeen.getTooth_right_top().add(String.valueOf(toothPlace.get(j)));

                        } else if ((toothPlace.get(j) - 10) > 0) {
                            toothAllBeen.getTooth_left_top().add(String.valueOf(toothPlace.get(j)));
                        }
                    }
                }
                dataList.add(toothAllBeen);
                // The adapter gets the list again after each group is added, so it always holds
                // every group converted so far.
                outToothAdepater.addData(dataList);
                // Uses toothPlace.size(), so a position left out of the four lists above is still
                // counted. Example: 2 positions at 120 add 240.0.
                oldTotalPrice = oldTotalPrice + (double) toothPlace.size() * itemList.get(i).ProcessContentPrice;
            }
            tv_type.setText("共" + dataList.size() + "个");
            LogUtil.i("-oldTotalPriceS-"+oldTotalPrice);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Patient id and name are read whenever data is present, whatever the result code.
        if (requestCode == 55 && data != null) {
            Bundle extras = data.getExtras();
            id = extras.getString("ID");
            name = extras.getString("NAME");
            tv_name.setText(name);
        }
        if (requestCode == 900 && data != null) {
            if (resultCode == 600) {
                codeName = (OutUnitListBeen) data.getExtras().get("CodeName");
                uiutID = codeName.getId();
                txCompany.setText(codeName.getName());
            }
        }

        // Only the first chosen path is saved locally, under a name made unique by the current
        // time in milliseconds. uploadImage then reads selectedPicture, not the saved file.
        if (requestCode == REQUEST_PICK && data != null && resultCode == RESULT_OK) {
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            if (selectedPicture != null && selectedPicture.size() > 0) {
                String path = selectedPicture.get(0);
                imageFile = Constant.FILEROOT + "headIcon" + System.currentTimeMillis() + ".jpg";
                BitmapUtils.saveBitmap(path, imageFile);
                uploadImage();
            }
        }
    }

    private void getDoctor() {
        // Asks for workers of type 0 in the stored hospital, with no permission filter and empty
        // keywords. The result is kept in daoctor only when it is non-null.
        initPostParams();
        mObjectMap.put("WorkerType", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, OutDoctorsbeen.class, new HttpCallBack<OutDoctorsbeen>() {


            @Override
            public void onSuccess(int requestCode, String json, OutDoctorsbeen doctors) {
                if (doctors != null) {
                    daoctor = doctors;
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * 新增
     */

    public void save() {
        if (TextUtils.isEmpty(UIUtils.getText(tv_name))) {
            showToast("请选择姓名");
            return;
        } else {
            /**
             * 新加的参数判空
             */
            //就诊日期
            if (isEmptyParmaeters("VisitingTime", txDate))
                return;
            //医生
            if (isEmptyParmaeters("DoctorID", txDarctor))
                return;
            //数量
            if (isEmptyParmaeters("ProcessNum", et_process_count))
                return;
            //费用
            if (isEmptyParmaeters("Price", et_tv_money))
                return;
            //备注
            if (isEmptyParmaeters("Note", et_tv_note))
                return;
        }
        initPostParams();
        // A caller-given patient takes priority over one chosen through the search screen.
        if (PatientCode != null) {
            mObjectMap.put("PatientID", PatientCode);
        } else {
            mObjectMap.put("PatientID", id);
        }
        mObjectMap.put("DoctorID", workerId);
        mObjectMap.put("Price", UIUtils.getText(et_tv_money));
        mObjectMap.put("ProcessNum", UIUtils.getText(et_process_count));
        mObjectMap.put("ProcessCompanyId", uiutID);
        // Image is sent as an empty string when no URL has been uploaded or seeded.
        if (ListUtils.isEmpty(imglist)) {
            mObjectMap.put("Image", "");
        } else {
            if (!TextUtils.isEmpty(imglist.get(0))) {
                mObjectMap.put("Image", imglist.get(0));
            } else {
                mObjectMap.put("Image", "");
            }
        }
        mObjectMap.put("Note", UIUtils.getText(et_tv_note));
        mObjectMap.put("VisitingTime", txDate.getText());
        //牙位

        ArrayList<AddToothRequstbeen> alltooth = new ArrayList<AddToothRequstbeen>();

        // This return comes after the request map is filled, but nothing is posted.
        if (dataList == null || dataList.size() == 0) {
            ToastUtils.showToast("请选择牙位");
            return;
        }

        // Each group becomes one request item; its positions are flattened in the order
        // left_bootom, right_bootom, right_top, left_top, together with the content id and type
        // id.
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<String> allTooths = new ArrayList<>();
            ToothAllBeen toothAllBeen = dataList.get(i);
            AddToothRequstbeen tooth = new AddToothRequstbeen();
            ArrayList<String> tooth_left_bootom = toothAllBeen.getTooth_left_bootom();
            ArrayList<String> tooth_right_bootom = toothAllBeen.getTooth_right_bootom();
            ArrayList<String> tooth_right_top = toothAllBeen.getTooth_right_top();
            ArrayList<String> tooth_left_top = toothAllBeen.getTooth_left_top();
            allTooths.addAll(tooth_left_bootom);
            allTooths.addAll(tooth_right_bootom);
            allTooths.addAll(tooth_right_top);
            allTooths.addAll(tooth_left_top);
            tooth.setToothPlace(allTooths);
            tooth.setProcessContent(toothAllBeen.getContentId());
            tooth.setProcessType(toothAllBeen.getColorId());
            alltooth.add(tooth);
        }
        if (isEmptyParmaeters("ProcessCompanyId", txCompany))
            return;
        //单位
        if (TextUtils.isEmpty(UIUtils.getText(txCompany))) {
            showToast("请选择加工单位");
            return;
        } else {
            mObjectMap.put("ItemList", alltooth);
            HttpHelper.doPost(this, 60, ConstantApiUrl.OUTADDWORK, mObjectMap, OutId.class, new HttpCallBack<OutId>() {


                @Override
                public void onSuccess(int requestCode, String json, OutId outId) {
                    // When opened for a known patient, the caller gets RESULT_OK and the screen
                    // closes. Otherwise the new order's ID opens OutWorkDetailActivity in place of
                    // this screen.
                    if (PatientCode != null) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", outId.getID());
                        intent.putExtras(bundle);
                        intent.setClass(NewAddWorkListActivity.this, OutWorkDetailActivity.class);
                        startActivity(intent);
                        ToastUtils.showToast("保存成功");
                        finish();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // On failure the form stays open with its input, so the user can try again.
                    ToastUtils.showToast(ErrorMessage);
                }
            });
        }

    }

    /**
     * 更新
     */
    public void uptate() {
        // The map is built only after validation. Doctor and patient text are always required, and
        // the other fields only when the form config marks them.
        initPostParams();
        if (TextUtils.isEmpty(UIUtils.getText(txDarctor))) {
            showToast("请选择医生");
            return;

        } else if (TextUtils.isEmpty(UIUtils.getText(tv_name))) {
            showToast("请输入姓名");
            return;
        } else if (isEmptyParmaeters("ProcessCompanyId", txCompany)) {
            return;
        } else if (isEmptyParmaeters("VisitingTime", txDate)) {
            return;
        } else if (isEmptyParmaeters("DoctorID", txDarctor)) {
            return;
        } else if (isEmptyParmaeters("ProcessNum", et_process_count)) {
            return;
        } else if (isEmptyParmaeters("Price", et_tv_money))
            return;
        else if (isEmptyParmaeters("Note", et_tv_note))
            return;

        mObjectMap.put("Id", mId);
        mObjectMap.put("DoctorID", workerId);
        // Unlike save, the price text goes through StringUtils.formartMoney before sending.
        mObjectMap.put("Price", StringUtils.formartMoney(et_tv_money.getText().toString()));
        mObjectMap.put("ProcessNum", UIUtils.getText(et_process_count));
        mObjectMap.put("ProcessCompanyId", uiutID);
        mObjectMap.put("Note", UIUtils.getText(et_tv_note));
        mObjectMap.put("VisitingTime", txDate.getText());
        //牙位

        ArrayList<AddToothRequstbeen> alltooth = new ArrayList<AddToothRequstbeen>();

        if (dataList == null || dataList.size() == 0) {
            ToastUtils.showToast("请选择牙位");
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            ToothAllBeen toothAllBeen = dataList.get(i);
            ArrayList<String> allTooth1 = new ArrayList<>();
            ArrayList<String> tooth_left_bootom = toothAllBeen.getTooth_left_bootom();
            ArrayList<String> tooth_right_bootom = toothAllBeen.getTooth_right_bootom();
            ArrayList<String> tooth_right_top = toothAllBeen.getTooth_right_top();
            ArrayList<String> tooth_left_top = toothAllBeen.getTooth_left_top();
            allTooth1.addAll(tooth_left_bootom);
            allTooth1.addAll(tooth_right_bootom);
            allTooth1.addAll(tooth_right_top);
            allTooth1.addAll(tooth_left_top);
            AddToothRequstbeen tooth = new AddToothRequstbeen();
            tooth.setToothPlace(allTooth1);
            tooth.setProcessContent(toothAllBeen.getContentId());
            tooth.setProcessType(toothAllBeen.getColorId());
            alltooth.add(tooth);
        }
        //单位
        if (TextUtils.isEmpty(UIUtils.getText(txCompany))) {
            showToast("请选择加工单位");
            return;
        } else {
            mObjectMap.put("ItemList", alltooth);
            // Index 0 is always present in edit mode, because initData adds the passed URL and
            // uploadImage replaces it with a single new one.
            mObjectMap.put("Image", imglist.get(0));
            HttpHelper.doPostNoDialog(this, 60, ConstantApiUrl.outUpateWorkDetadil, mObjectMap, OutId.class, new HttpCallBack<OutId>() {


                @Override
                public void onSuccess(int requestCode, String json, OutId outId) {
                    // Opens the detail of the returned ID, then posts RxRefresh for other
                    // subscribers before closing; a null response leaves the screen open.
                    if (outId != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", outId.getID());
                        intent.putExtras(bundle);
                        intent.setClass(NewAddWorkListActivity.this, OutWorkDetailActivity.class);
                        startActivity(intent);
                        ToastUtils.showToast("修改成功");
                        RxRefresh rxRefresh = new RxRefresh();
                        RxBus.getDefault().post(rxRefresh);
                        finish();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    ToastUtils.showToast(ErrorMessage);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxToothShow delivery once the activity is destroyed.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    private boolean isEmptyParmaeters(String filecode, TextView text) {
        // Looks up the field in the "CreateProcess" form config. It returns true only when the
        // field is required and its trimmed text is empty, after toasting the configured message;
        // fields that are not required always pass.
        boolean required = FormValidateNewDataUtils.instance(this).queryForIsRequired("CreateProcess", filecode);
        if (required) {
            if (TextUtils.isEmpty(text.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("CreateProcess", filecode));
                return true;
            }

        }
        return false;
    }

    /**
     * 设置输入框的提示、长度限制和金额上限
     */
    private void initpersmit() {
        et_tv_money.setHint(FormValidateNewDataUtils.instance(this).
                queryForHint("CreateProcess", "Price"));
        et_tv_note.setHint(FormValidateNewDataUtils.instance(this).
                queryForHint("CreateProcess", "Note"));
        // The note's maximum length comes from the same form config as the hints.
        et_tv_note.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                FormValidateNewDataUtils.instance(this).
                        queryForMaxLength("CreateProcess", "Note"))});
        et_tv_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs StringUtils.setMax with bounds 0.00 and 9999999.99 on every change,
                // including computed totals set by code.
                if (StringUtils.setMax(et_tv_money, 9999999.99, 0.00)) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getdata() {
        // Loads the hospital's processing units; the first one becomes the default name and
        // uiutID. A null or empty answer clears the name but keeps uiutID.
        initPostParams();
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        HttpHelper.doGet(this, 1, ConstantApiUrl.OUTLISTWORK, mObjectMap, OutUnitListBeen[].class, new HttpCallBack<OutUnitListBeen[]>() {


            @Override
            public void onSuccess(int requestCode, String json, OutUnitListBeen[] OutUnitListBeen) {
                if (OutUnitListBeen != null) {
                    outUnitListBeens1 = Arrays.asList(OutUnitListBeen);
                    if (!outUnitListBeens1.isEmpty()) {
                        txCompany.setText(outUnitListBeens1.get(0).getName());
                        uiutID = outUnitListBeens1.get(0).getId();
                    } else {
                        txCompany.setText("");

                    }
                } else {
                    txCompany.setText("");

                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Bound by ButterKnife; the image row always goes through the permission check before picking.
     */
    @OnClick(R.id.rl_new_add_work_img)
    public void onViewClicked() {
        checkPermission();
    }


    //获取存储权限
    public void checkPermission() {
        // Below Android M the permission is granted at install time, so the picker opens at once.
        // The two version checks exclude each other, so exactly one branch runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivityForResult(new Intent(this, SelectPictureActivity.class)
                    .putExtra("intent_max_num", 1), REQUEST_PICK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 0x34 is the request code that onRequestPermissionsResult switches on.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, 0x34);
            } else {
                startActivityForResult(new Intent(this, SelectPictureActivity.class)
                        .putExtra("intent_max_num", 1), REQUEST_PICK);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x34:
                // Empty arrays mean the request was interrupted, so nothing happens.
                if (permissions.length == 0 || grantResults.length == 0) break;
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, SelectPictureActivity.class)
                            .putExtra("intent_max_num", 1), REQUEST_PICK);
                } else {
                    // A refusal keeps the screen open; after "don't ask again" a dialog explains
                    // first, and both its buttons only close the dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(NewAddWorkListActivity.this, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE)) {
                        //如果用户选择了以后不再提醒，则会弹出此对话框，引导用户手动开启权限。
                        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("需要访问相册的权限才能从相册选择图片").setPositiveButton
                                ("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();

                        dialog.show();
                    } else {
                        showToast("需要访问相册的权限才能从相册选择图片");
                    }
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    private void uploadImage() {
        // Uploads a compressed copy of the first chosen path with request code 2. Each success
        // removes that path and recurses while paths remain, so the view and toast are only
        // updated after the last upload.
        HttpHelper.upLoadImage(NewAddWorkListActivity.this, ImageUtils.Compress(selectedPicture.get(0)), 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                // Makes sure imglist exists, then clears it so the newest URL is the only entry at
                // index 0.
                if (ListUtils.isEmpty(imglist)) {
                    imglist = new ArrayList<>();
                }
                if (imglist != null)
                    imglist.clear();
                imglist.add(headImage.getUrl());
                selectedPicture.remove(0);
                LogUtil.d("图片的路径", headImage.getUrl());
                if (!ListUtils.isEmpty(selectedPicture)) {
                    uploadImage();
                } else {
                    Glide.with(NewAddWorkListActivity.this)
                            .load(headImage.getUrl())
                            .placeholder(R.drawable.no_pop_photo)
                            .error(R.drawable.no_pop_photo)
                            .centerCrop()
                            .into(ivNewAddWorkImg);
                    showToast("图片上传成功");
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed upload keeps the previous URL in imglist, so save or update still sends
                // the earlier image.
                showToast("图片上传失败");
            }
        });
    }

}
