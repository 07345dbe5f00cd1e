/*
 * Shows one outsourced processing order, identified by the id passed in the starting Intent, with
 * a patient header, two tabs (a progress fragment and an order-detail fragment) and a bottom row
 * of five action buttons whose clickability depends on the order status and its records. onResume
 * fetches the order through getdata, which fills the header and hands the result to both
 * fragments. After a sub-screen returns with its expected result code, getscheddata fetches again
 * and broadcasts the order on RxBus instead. The fetched order is kept in outdetailsBeen and gates
 * every click path, so nothing but the back button acts until the first load succeeds. A "more"
 * popup on the right toolbar button opens settlement, edit and delete, where delete posts to the
 * server, broadcasts RxRefresh and closes the screen.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.outwards.bean.OutDetailsBeen;
import com.quasaria.clinic.avtivity.outwards.bean.RxRefresh;
import com.quasaria.clinic.avtivity.outwards.fragment.OutDeatilFragment;
import com.quasaria.clinic.avtivity.outwards.fragment.OutScheduleFragemnt;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.TabEntity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The activity is itself the click listener for the right toolbar button and the five bottom
 * buttons, which are registered in initData, and onClick dispatches on the view id.
 */
public class OutWorkDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.transparent_bg)
    View transparentBg;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.slindTab)
    CommonTabLayout slindTab;

    /**
     * 患者姓名
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * 患者编号
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * 医生
     */
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    /**
     * 医生名称
     */
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    /**
     * 接诊时间
     */
    @BindView(R.id.tv_data)
    TextView tvData;
    /**
     * 时间
     */
    @BindView(R.id.tv_Time_Data)
    TextView tvTimeData;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.btn_4)
    Button btn4;
    @BindView(R.id.btn_5)
    Button btn5;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_rhgt)
    TextView tvRhgt;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Order id read from the "ID" extra in initBefore. It is sent as "id" on every detail request
     * and passed on as "ID", "Id" or "ProcessId" to the sub-screens, and it stays null when the
     * Intent has no extras.
     */
    private String imId;
    private onDataLinter listener;
    /**
     * Latest order returned by the detail request. It is null until the first successful load and
     * is replaced on every reload.
     */
    private OutDetailsBeen outdetailsBeen;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private FragmentManager supportFragmentManager;
    private OutScheduleFragemnt outScheduleFragemnt;
    private OutDeatilFragment outDeatilFragment;
    /**
     * Tab labels, in the same order as the fragments list (progress first, detail second), so tab
     * i shows fragments.get(i).
     */
    private String[] titles = {"加工进度", "加工单详情"};
    /**
     * Label derived from the order status in onClick. For a status outside 0 to 5 it keeps its
     * previous value.
     */
    private String state = "";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private boolean isdata = false;
    /**
     * Cached by setData from the last loaded order and forwarded to the edit screen from the
     * popup.
     */
    private String image;
    private int status;

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Re-evaluates the bottom bar on every tab switch: it is shown for any status except 5 and
        // hidden for 5. While no order has loaded yet, the bar is left untouched.
        slindTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
                public void onTabSelect(int pos) {
                slindTab.setFocusable(true);
                slindTab.setFocusableInTouchMode(true);
                slindTab.requestFocus();
                if (outdetailsBeen == null) {
                    return;
                }
                if (outdetailsBeen.getStatus() != 5) {
                    rlBottom.setVisibility(View.VISIBLE);

                } else {

                    rlBottom.setVisibility(View.GONE);

                }

                }

            @Override

            public void onTabReselect(int position) {

            }

        });
    }

    @Override
    public void initBefore() {
        // When extras exist, getInt returns 0 for a missing "Enable" key, replacing the field's
        // initial 1. With no extras, imId stays null and enab stays 1.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            imId = extras.getString("ID");
            enab = extras.getInt("Enable");

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_out_work_detail;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRhgt.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("外加工详情");
        rightBtn.setText(getResources().getString(R.string.qz_41));
        supportFragmentManager = getSupportFragmentManager();
        // The null and contains checks keep the two fragments single instances, so running
        // initView again does not add duplicates.
        if (outScheduleFragemnt == null) {
            outScheduleFragemnt = new OutScheduleFragemnt();
        }
        if (outDeatilFragment == null) {
            outDeatilFragment = new OutDeatilFragment();
        }
        if (!fragments.contains(outScheduleFragemnt)) {
            fragments.add(outScheduleFragemnt);
        }
        if (!fragments.contains(outDeatilFragment)) {
            fragments.add(outDeatilFragment);
        }

        for (String title : titles) {
            CustomTabEntity customTabEntity = new TabEntity(title);
            mTabEntities.add(customTabEntity);
        }
        // Hands the fragments to the tab layout together with the R.id.mViewPager container, so
        // the layout places them there and shows the one for the selected tab.
        slindTab.setTabData(mTabEntities, this, R.id.mViewPager, fragments);

    }

    @Override
    public void initData() {
        rightBtn.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(OutWorkDetailActivity.this, PatientCenterActivity.class);
                // The Intent is built before this check, so a tap before the first load simply
                // does nothing. After loading it opens the patient centre with the patient's id
                // under "Id".
                if (outdetailsBeen == null) {
                    return;
                }
                intent.putExtra("Id", outdetailsBeen.getPatientModel().getId());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Maps the numeric status to the label sent to sub-screens. For example, status 2 gives
        // "回件" and status 5 gives "戴走".
        Bundle bundle = new Bundle();
        if (outdetailsBeen != null) {
            if (outdetailsBeen.getStatus() == 0) {
                state = "待派送";
            } else if (outdetailsBeen.getStatus() == 1) {
                state = "取件";
            } else if (outdetailsBeen.getStatus() == 2) {
                state = "回件";
            } else if (outdetailsBeen.getStatus() == 3) {
                state = "试戴";
            } else if (outdetailsBeen.getStatus() == 4) {
                state = "返工";
            } else if (outdetailsBeen.getStatus() == 5) {
                state = "戴走";
            }
            // With an empty record list only the more button and btn_3 get through. The other
            // cases read the last record, and get(size() - 1) would be get(-1) on an empty list.
            if (ListUtils.isEmpty(outdetailsBeen.getRecordList()) && v.getId() != R.id.right_btn && v.getId() != R.id.btn_3) {
                return;
            }
            switch (v.getId()) {
                case R.id.right_btn:
                    getPopuWindow();
                    break;
                case R.id.btn_1:

                    bundle.putString("ID", imId);
                    bundle.putString("state", state);
                    // Passes the commonTime of the newest record. With three records this is index
                    // 2.
                    bundle.putString("Time", outdetailsBeen.getRecordList().get(outdetailsBeen.getRecordList().size() - 1).getCommonTime());
                    bundle.putSerializable("unit", outdetailsBeen);
                    // Each sub-screen uses its own request code (20, 15, 10, 9, 8), and
                    // onActivityResult pairs each code with the result code that triggers a
                    // reload.
                    toActivityForResult(OutGetResActivity.class, bundle, 20);
                    break;
                case R.id.btn_2:
                    bundle.putString("ID", imId);
                    bundle.putString("state", state);
                    bundle.putString("Time", outdetailsBeen.getRecordList().get(outdetailsBeen.getRecordList().size() - 1).getCommonTime());

                    toActivityForResult(OutBackActivity.class, bundle, 15);
                    break;
                case R.id.btn_3:
                    // Opens appointment editing with TYPE 1, the patient id and this order id as
                    // ProcessId. It works even before any record exists.
                    bundle.putInt("TYPE", 1);
                    bundle.putString("PatientId", outdetailsBeen.getPatientModel().getId());
                    bundle.putString("ProcessId", imId);
                    toActivityForResult(EditAppointmentActivity.class, bundle, 10);
                    break;
                case R.id.btn_4:
                    bundle.putString("ID", imId);
                    bundle.putString("state", state);
                    bundle.putString("Time", outdetailsBeen.getRecordList().get(outdetailsBeen.getRecordList().size() - 1).getCommonTime());

                    toActivityForResult(OutReworkActivity.class, bundle, 9);
                    break;
                case R.id.btn_5:
                    bundle.putString("ID", imId);
                    bundle.putString("state", state);
                    bundle.putString("Time", outdetailsBeen.getRecordList().get(outdetailsBeen.getRecordList().size() - 1).getCommonTime());

                    toActivityForResult(OutTakeAwayActivity.class, bundle, 8);
                    break;
            }
        }

    }

    /**
     * 显示更多
     */
    public void getPopuWindow() {
        // The popup layout is inflated without a parent, and its size comes from the fixed
        // PopupWindow dimensions below rather than from layout params.
        View view = LayoutInflater.from(this).inflate(
                R.layout.popu_back_visit_details_more, null);
        TextView deleteView = (TextView) view.findViewById(R.id.delete);
        TextView tvEdit = (TextView) view.findViewById(R.id.tv_modify_iconfont);
        LinearLayout ll_settlement = (LinearLayout) view.findViewById(R.id.ll_settlement);
        LinearLayout ll_modfy = (LinearLayout) view.findViewById(R.id.ll_modity);
        View vLine = view.findViewById(R.id.v_line);
        LinearLayout ll_deleate = (LinearLayout) view.findViewById(R.id.ll_delete);
        tvEdit.setTypeface(QieZiApplication.ICON_FONT);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete_iconfont);
        tvDelete.setTypeface(QieZiApplication.ICON_FONT);
        TextView tv_settlement_icon = (TextView) view.findViewById(R.id.tv_settlement_icon);
        tv_settlement_icon.setTypeface(QieZiApplication.ICON_FONT);
        final PopupWindow popupWindow = new PopupWindow(view, CommonUtils.dip2px(
                this, 102), CommonUtils.dip2px(this, 250));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that setOutsideTouchable can close the popup on a touch
        // outside it, which older Android releases require.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        view.measure(0, 0);
        int[] location = new int[2];
        rightBtn.getLocationOnScreen(location);
        // The popup is shown as a dropdown and dismissed at once, then shown at a position
        // relative to rightBtn's screen location: 50 dp left of it and 27 dp below its top edge.
        // The dismiss listener is attached only afterwards, so that first dismiss does not call
        // lighton.
        popupWindow.showAsDropDown(rightBtn);
        popupWindow.dismiss();
        lightof();
        popupWindow.showAtLocation(rightBtn, Gravity.NO_GRAVITY,
                location[0] - CommonUtils.dip2px(this, 50), location[1] + CommonUtils.dip2px(this, 27));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                rightBtn.setVisibility(View.VISIBLE);
                lighton();
            }
        });
        /**结算*/
        ll_settlement.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        ll_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", imId);
                bundle.putInt("Status", outdetailsBeen.FinishStatus);
                bundle.putString("date", outdetailsBeen.FinishDate);
                toActivity(OutWorkSettlementActivity.class, bundle);
                popupWindow.dismiss();
            }
        });

        ll_modfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", imId);
                // status and image come from the last setData, so they match the most recently
                // loaded order.
                bundle.putInt("status", status);
                bundle.putString("image", image);
                toActivity(NewAddWorkListActivity.class, bundle);

                popupWindow.dismiss();

            }
        });

        ll_deleate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for confirmation before deleting; the negative button runs no code.
                final AlertDialog dialog = new AlertDialog(OutWorkDetailActivity.this).builder();
                dialog.setMsg("确定删除？");
                dialog.setTitle("提示");
                dialog.setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the order Id with request code 606. On success it shows a toast,
                        // posts an RxRefresh on RxBus for subscribers, and closes the screen. On
                        // failure it only shows a toast and the screen stays open.
                        initPostParams();
                        mObjectMap.put("Id", imId);
                        HttpHelper.doPost(OutWorkDetailActivity.this, 606, ConstantApiUrl.OUTWORKDELEATE, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
                            @Override
                            public void onSuccess(int requestCode, String json, OnError OnError) {
                                ToastUtils.showToast("删除成功" );
                                RxRefresh rxRefresh = new RxRefresh();
                                RxBus.getDefault().post(rxRefresh);
                                finish();
                            }

                            @Override
                            public void onError(int ErrorCode, String ErrorMessage) {
                                ToastUtils.showToast("删除失败" );

                            }
                        });
                    }
                });
                // The popup closes as soon as the dialog appears, and the dimming is undone here
                // as well as in the popup's dismiss listener.
                dialog.show();
                popupWindow.dismiss();
                lighton();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground. onActivityResult runs before onResume, so a
        // matched result triggers getscheddata and this load as well.
        getdata();

    }

    /**
     * Uses the same request and request code 22 as getdata. Instead of calling the fragments
     * directly, it posts the order on RxBus. Errors are ignored and the previous data stays on
     * screen.
     */
    private void getscheddata() {
        initPostParams();
        mObjectMap.put("id", imId);
        HttpHelper.doGetNoDialog(this, 22, ConstantApiUrl.OUTWORKDETAIlS, mObjectMap, OutDetailsBeen.class, new HttpCallBack<OutDetailsBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, OutDetailsBeen OutdetailsBeen) {
                outdetailsBeen = OutdetailsBeen;
                if (outdetailsBeen != null) {
                    setData(outdetailsBeen);
                    RxBus.getDefault().post(outdetailsBeen);


                }


            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    private void getdata() {
        initPostParams();
        mObjectMap.put("id", imId);
        HttpHelper.doGetNoDialog(this, 22, ConstantApiUrl.OUTWORKDETAIlS, mObjectMap, OutDetailsBeen.class, new HttpCallBack<OutDetailsBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, OutDetailsBeen OutdetailsBeen) {
                outdetailsBeen = OutdetailsBeen;
                if (outdetailsBeen != null) {
                    setData(outdetailsBeen);
                }
                // The fragments get the response even when it is null. A failed load ends the
                // activity through onError.
                if (outScheduleFragemnt != null) {
                    outScheduleFragemnt.updata(OutdetailsBeen);
                }
                if (outDeatilFragment != null) {
                    outDeatilFragment.getdata(OutdetailsBeen);
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                finish();

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    private void setData(OutDetailsBeen outdetailsBeen) {
        image = outdetailsBeen.Image;
        status = outdetailsBeen.getStatus();
        tvName.setText(outdetailsBeen.getPatientName());
        // The name view is reused across reloads, so the strike-through is cleared first and added
        // back only when Enabled is non-null and not 1. For example, Enabled 0 strikes the name
        // and null leaves it plain.
        tvName.getPaint().setFlags(tvName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (outdetailsBeen.getPatientModel().Enabled != null && outdetailsBeen.getPatientModel().Enabled != 1) {
            tvName.getPaint().setFlags(tvName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Expects getPatientModel() to be non-null, since it is dereferenced here and on the line
        // above.
        tvNum.setText("No." + outdetailsBeen.getPatientModel().getPatientCode());
        tvDoctorName.setText(outdetailsBeen.getDoctorName());
        if (outdetailsBeen.getVisitingTime() != null) {
            // Keeps the first ten characters, matching the yyyy-MM-dd form. The string must be at
            // least ten characters long, or substring throws.
            tvTimeData.setText(outdetailsBeen.getVisitingTime().substring(0, 10));
        }


        // Every button is first made clickable and styled as active, then the status rules below
        // disable some of them. With an empty record list, the buttons keep whatever state they
        // already had.
        if (!ListUtils.isEmpty(outdetailsBeen.getRecordList())) {
            setFocus(btn1);
            setFocus(btn2);
            setFocus(btn3);
            setFocus(btn4);
            setFocus(btn5);
            int bookingCount = getBookingCount();
            // Example for status 4: a booking count of 1 disables btn4 and btn3; a count of 0
            // disables only btn4; a count of 2 disables only btn3. Status 5 takes the whole bottom
            // bar out of rl_root.
            switch (outdetailsBeen.getStatus()) {
                case 0://待派送
                    if (bookingCount > 0) {
                        setNoFocus(btn3);
                    }
                    break;
                case 1:
                    setNoFocus(btn1);
                    if (bookingCount > 0) {
                        setNoFocus(btn3);
                    }
                    break;
                case 2:
                    setNoFocus(btn1);
                    setNoFocus(btn2);
                    if (bookingCount > 0) {
                        setNoFocus(btn3);
                    }
                    break;
                case 3:
                    setNoFocus(btn3);
                    if (bookingCount > 0) {
                        setNoFocus(btn4);
                    }
                    break;
                case 4:
                    if (bookingCount <= 1) {
                        setNoFocus(btn4);
                    }

                    if (bookingCount > 0) {
                        setNoFocus(btn3);
                    }
                    break;

                case 5:
                    rl_root.removeView(rlBottom);
                    rlBottom.setVisibility(View.GONE);
                    break;
            }
        }


    }

    /**
     * Counts status-3 records up and status-4 records down, never below zero. For statuses [3, 4,
     * 4, 3] the running count is 1, 0, 0, 1, so the result is 1. It expects outdetailsBeen and its
     * record list to be non-null, which holds where setData calls it.
     */
    public int getBookingCount() {
        int bookingcount = 0;
        for (int i = 0; i < outdetailsBeen.getRecordList().size(); i++) {
            OutDetailsBeen.RecordListBean recordListBean = outdetailsBeen.getRecordList().get(i);
            if (recordListBean.getStatus() == 3)
                bookingcount++;
            else if (recordListBean.getStatus() == 4 && bookingcount != 0)
                bookingcount--;
        }
        return bookingcount;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when a sub-screen returns its own expected code: 20 with 2, 15 with 3, 10
        // with RESULT_OK, 9 with 5, and 8 with 6. Any other pair is ignored.
        if (requestCode == 20 && resultCode == 2) {
            getscheddata();
        } else if (requestCode == 15 && resultCode == 3) {
            getscheddata();
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            getscheddata();
        } else if (requestCode == 9 && resultCode == 5) {
            getscheddata();
        } else if (requestCode == 8 && resultCode == 6) {
            getscheddata();
        }


    }

    /**
     * 设置不可点击状态
     */
    public void setNoFocus(Button button) {
        // Making the button non-clickable stops its click from reaching onClick, and the greyed
        // shape and text color show that state.
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.out_work_button_focus_shape);
        button.setTextColor(getResources().getColor(R.color.c_cccccc));

    }

    /**
     * 设置可点击状态
     */
    public void setFocus(Button button) {
        // Restores the clickable state with the active shape and normal text color, and is the
        // counterpart of setNoFocus.
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.out_work_button_shape);
        button.setTextColor(getResources().getColor(R.color.color_normal));

    }

    /**
     * Stores the callback. The shown code keeps the reference but never calls onRefach.
     */
    public void setListener(onDataLinter listener) {
        this.listener = listener;
    }

    public interface onDataLinter {
        void onRefach(OutDetailsBeen outdetailsBeen);
    }
    /**
     * Starts at 1. initBefore replaces it with the "Enable" extra whenever extras are present.
     */
    int  enab = 1;
}
