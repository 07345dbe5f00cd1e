/*
 * Shows one medical insurance reservation, looked up by the integer "Id" extra, and offers the
 * action that fits its state. onResume calls getDetailData, which hands the result to
 * initData2View. initData2View stores the bean in a field and sets the status text, the visible
 * buttons and panels, and the patient fields. The click handlers, dialogs and request methods all
 * read that stored bean, so they rely on a load having succeeded first. Each state-changing POST,
 * and each OK result from a child screen, ends in getDetailData so the screen shows the server's
 * new state.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.NewRegisterActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.medicare.model.MedicalInsuranceReservationBean;
import com.quasaria.clinic.avtivity.medicare.model.MedicalInsuranceReservationDetailBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

public class MedicalReservationDetailsActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_medical_reservation_details_status)
    TextView tvMedicalReservationDetailsStatus;
    @BindView(R.id.tv_medical_reservation_details_patient_name)
    TextView tvMedicalReservationDetailsPatientName;
    @BindView(R.id.tv_medical_reservation_details_phone)
    TextView tvMedicalReservationDetailsPhone;
    @BindView(R.id.tv_medical_reservation_details_type)
    TextView tvMedicalReservationDetailsType;
    @BindView(R.id.tv_medical_reservation_details_id_number)
    TextView tvMedicalReservationDetailsIdNumber;
    @BindView(R.id.tv_medical_reservation_details_time)
    TextView tvMedicalReservationDetailsTime;
    @BindView(R.id.tv_medical_reservation_details_reservations)
    TextView tvMedicalReservationDetailsReservations;
    @BindView(R.id.tv_medical_reservation_details_bottom_button)
    TextView tvMedicalReservationDetailsBottomButton;
    @BindView(R.id.rl_medical_reservation_details_top)
    RelativeLayout rlMedicalReservationDetailsTop;
    @BindView(R.id.rl_medical_reservation_details_top2)
    RelativeLayout rlMedicalReservationDetailsTop2;
    @BindView(R.id.tv_medical_reservation_details_status2)
    TextView tvMedicalReservationDetailsStatus2;
    @BindView(R.id.iv_medical_reservation_details_img)
    ImageView ivMedicalReservationDetailsImg;
    @BindView(R.id.rl_medical_reservation_details_img)
    RelativeLayout rlMedicalReservationDetailsImg;
    @BindView(R.id.tv_medical_reservation_details_bottom_left_button)
    TextView tvMedicalReservationDetailsBottomLeftButton;
    @BindView(R.id.tv_medical_reservation_details_bottom_right_button)
    TextView tvMedicalReservationDetailsBottomRightButton;
    @BindView(R.id.ll_medical_reservation_details_bottom_all)
    LinearLayout llMedicalReservationDetailsBottomAll;
    @BindView(R.id.v_medical_reservation_details_bottom)
    View vMedicalReservationDetailsBottom;
    /**
     * Extras of the launching intent; null when the activity was started without any.
     */
    private Bundle bundle;
    /**
     * Reservation id from the "Id" extra. getDetailData and SubmitData send it, while the other
     * requests send the ID of the loaded bean.
     */
    private int id;
    /**
     * Last loaded detail, replaced on each successful reload and read by the click handlers and by
     * every request method except getDetailData.
     */
    private MedicalInsuranceReservationDetailBean medicalInsuranceReservationDetailBean;

    @Override
    public void initBefore() {
        bundle = getIntent().getExtras();
        // Without extras id stays 0, and getInt also returns 0 when the key is missing, so either
        // case requests id 0.
        if (bundle != null)
            id = bundle.getInt("Id");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_medical_reservation_details;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("预约详情");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so returning from any child screen reloads
        // it. The network callbacks below call getDetailData() to get the same reload.
        getDetailData();
    }

    private void getDetailData() {
        // Every request method calls initPostParams before putting its own keys into the shared
        // mObjectMap, so they all build their parameters in the same way and in the same map.
        initPostParams();
        mObjectMap.put("id", id);
        String url = ConstantApiUrl.GET_INSURANCE_DETAILS_DATA;
        // 112 is the request code given to HttpHelper; the other requests use 111, 116, 118 and
        // 119.
        HttpHelper.doGet(this, 112, url, mObjectMap, MedicalInsuranceReservationDetailBean.class, new HttpCallBack<MedicalInsuranceReservationDetailBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalInsuranceReservationDetailBean medicalInsuranceReservationDetailBean) {
                // A null bean leaves both the screen and the stored bean as they were.
                if (medicalInsuranceReservationDetailBean != null)
                    initData2View(medicalInsuranceReservationDetailBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Maps State (0 to 4), and ImgState for states 2 and 3, to labels and visibility. Each branch
     * sets only the views it names, so every other view keeps its layout default or whatever an
     * earlier load set. A State outside 0 to 4 changes no status view but still fills the patient
     * fields below.
     */
    private void initData2View(MedicalInsuranceReservationDetailBean medicalInsuranceReservationDetailBean) {
        this.medicalInsuranceReservationDetailBean = medicalInsuranceReservationDetailBean;
        // States 0 and 1 both use the single bottom button. Its label is what onViewClicked later
        // compares to pick the action, so a label changed here must be changed there too.
        if (medicalInsuranceReservationDetailBean.State == 0) { //未确认
            tvMedicalReservationDetailsStatus.setText("未确认");
            tvMedicalReservationDetailsStatus.setTextColor(getResources().getColor(R.color.c_333333));
            tvMedicalReservationDetailsBottomButton.setVisibility(View.VISIBLE);
            tvMedicalReservationDetailsBottomButton.setText("到店挂号");
        } else if (medicalInsuranceReservationDetailBean.State == 1) {
            tvMedicalReservationDetailsStatus.setText("已确认");
            tvMedicalReservationDetailsStatus.setTextColor(getResources().getColor(R.color.c_333333));
            tvMedicalReservationDetailsBottomButton.setVisibility(View.VISIBLE);
            tvMedicalReservationDetailsBottomButton.setText("核销卡券");
        } else if (medicalInsuranceReservationDetailBean.State == 2) {
            tvMedicalReservationDetailsStatus.setText("已核销");
            tvMedicalReservationDetailsStatus.setTextColor(getResources().getColor(R.color.c_333333));
            tvMedicalReservationDetailsBottomButton.setVisibility(View.GONE);
            // State 2 switches to the two-button bar. ImgState 1 shows the image panel in place of
            // the left (upload) button, and ImgState 2 shows the left button and its divider. For
            // any other ImgState, those views keep their previous visibility.
            llMedicalReservationDetailsBottomAll.setVisibility(View.VISIBLE);
            if (medicalInsuranceReservationDetailBean.ImgState == 1) {
                tvMedicalReservationDetailsBottomLeftButton.setVisibility(View.GONE);
                vMedicalReservationDetailsBottom.setVisibility(View.GONE);
                rlMedicalReservationDetailsImg.setVisibility(View.VISIBLE);
            } else if (medicalInsuranceReservationDetailBean.ImgState == 2) {
                tvMedicalReservationDetailsBottomLeftButton.setVisibility(View.VISIBLE);
                vMedicalReservationDetailsBottom.setVisibility(View.VISIBLE);
            }
        } else if (medicalInsuranceReservationDetailBean.State == 3) {
            tvMedicalReservationDetailsStatus.setText("已完成");
            tvMedicalReservationDetailsStatus.setTextColor(getResources().getColor(R.color.c_7a80fa));
            // In state 3 the right (complete visit) button is hidden whenever the bar shows.
            // ImgState 1 hides the whole bar and shows only the image panel. ImgState 2 and every
            // other value show the bar with just the left button, and those two branches are
            // identical.
            if (medicalInsuranceReservationDetailBean.ImgState == 1) {
                llMedicalReservationDetailsBottomAll.setVisibility(View.GONE);
                tvMedicalReservationDetailsBottomLeftButton.setVisibility(View.GONE);
                vMedicalReservationDetailsBottom.setVisibility(View.GONE);
                rlMedicalReservationDetailsImg.setVisibility(View.VISIBLE);
            } else if (medicalInsuranceReservationDetailBean.ImgState == 2) {
                llMedicalReservationDetailsBottomAll.setVisibility(View.VISIBLE);
                tvMedicalReservationDetailsBottomLeftButton.setVisibility(View.VISIBLE);
                tvMedicalReservationDetailsBottomRightButton.setVisibility(View.GONE);
                vMedicalReservationDetailsBottom.setVisibility(View.GONE);
                rlMedicalReservationDetailsImg.setVisibility(View.GONE);
            } else {
                llMedicalReservationDetailsBottomAll.setVisibility(View.VISIBLE);
                tvMedicalReservationDetailsBottomLeftButton.setVisibility(View.VISIBLE);
                tvMedicalReservationDetailsBottomRightButton.setVisibility(View.GONE);
                vMedicalReservationDetailsBottom.setVisibility(View.GONE);
                rlMedicalReservationDetailsImg.setVisibility(View.GONE);
            }
        } else if (medicalInsuranceReservationDetailBean.State == 4) {
            // State 4 replaces the top status area with the second one;
            // tvMedicalReservationDetailsStatus2 is not written here.
            rlMedicalReservationDetailsTop.setVisibility(View.GONE);
            rlMedicalReservationDetailsTop2.setVisibility(View.VISIBLE);
        }
        tvMedicalReservationDetailsPatientName.setText(medicalInsuranceReservationDetailBean.PatientName);
        tvMedicalReservationDetailsPhone.setText(medicalInsuranceReservationDetailBean.Mobile);
        tvMedicalReservationDetailsType.setText(medicalInsuranceReservationDetailBean.IDCardTypeName);
        tvMedicalReservationDetailsIdNumber.setText(medicalInsuranceReservationDetailBean.IdCardNo);
        tvMedicalReservationDetailsTime.setText(DateUtil.getYearMonthDayHourMinutes(medicalInsuranceReservationDetailBean.BookingTime));
        //检查项目
        StringBuilder sb = new StringBuilder();
        // Joins the aim names with "/" and adds no trailing slash: names A, B, C give "A/B/C", a
        // single name gives just that name, and an empty list leaves the text empty.
        for (int i = 0; i < medicalInsuranceReservationDetailBean.AimList.size(); i++) {
            if (i != 0)
                sb.append("/");
            sb.append(medicalInsuranceReservationDetailBean.AimList.get(i).Name);
        }
        tvMedicalReservationDetailsReservations.setText(sb.toString());

        // The image is fetched only when the panel ended up visible, which depends on the branches
        // above and on what an earlier load left visible.
        if (rlMedicalReservationDetailsImg.getVisibility() == View.VISIBLE) {
            Glide.with(this).load(medicalInsuranceReservationDetailBean.ImgUrl).into(ivMedicalReservationDetailsImg);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves all five bound views; every action except back reads the stored bean.
     */
    @OnClick({R.id.left_btn, R.id.tv_medical_reservation_details_bottom_right_button, R.id.tv_medical_reservation_details_bottom_left_button,
            R.id.tv_medical_reservation_details_bottom_button, R.id.rl_medical_reservation_details_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_medical_reservation_details_img:
                // MedicareLookImageActivity receives the image URL, the bean ID and VisitTime;
                // request code 3 makes onActivityResult reload on an OK result.
                Bundle bundle = new Bundle();
                bundle.putString("ImgPath", medicalInsuranceReservationDetailBean.ImgUrl);
                bundle.putInt("Id", medicalInsuranceReservationDetailBean.ID);
                bundle.putString("VisitTime", medicalInsuranceReservationDetailBean.VisitTime);

                toActivityForResult(MedicareLookImageActivity.class, bundle, 3);
                break;
            case R.id.tv_medical_reservation_details_bottom_button:
                // The action is chosen by the button's current label as set in initData2View. The
                // state 0 label opens NewRegisterActivity with the patient's name and mobile under
                // request code 4. The state 1 label asks for confirmation of a card verification.
                if (tvMedicalReservationDetailsBottomButton.getText().toString().equals("到店挂号")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("PatientName", medicalInsuranceReservationDetailBean.PatientName);
                    bundle1.putString("PatientMobile", medicalInsuranceReservationDetailBean.Mobile);
                    toActivityForResult(NewRegisterActivity.class, bundle1, 4);
                } else if (tvMedicalReservationDetailsBottomButton.getText().toString().equals("核销卡券")) {
                    accountCardDialog();
                }
                break;
            case R.id.tv_medical_reservation_details_bottom_left_button:
                // The left button opens the upload-or-give-up choice; the right button asks for
                // confirmation before completing the visit.
                UploadFilm();
                break;
            case R.id.tv_medical_reservation_details_bottom_right_button:
                completeVisitDialog();
                break;
        }
    }

    //完成就诊
    private void completeVisit() {
        // Posts the bean ID to the complete-visit endpoint. On success it shows a toast and
        // reloads; on error it shows the server message and leaves the screen unchanged.
        initPostParams();

        mObjectMap.put("ID", medicalInsuranceReservationDetailBean.ID);
        String url = ConstantApiUrl.CHANGESTATE_COMPLETE;
        HttpHelper.doPost(this, 118, url, mObjectMap, MedicalInsuranceReservationBean.class, new HttpCallBack<MedicalInsuranceReservationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalInsuranceReservationBean medicalInsuranceReservationBean) {
                showToast("完成就诊");
                getDetailData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    //上传胶片弹层
    private void UploadFilm() {
        // The positive "上传" button opens MedicalUploadFilmActivity with the bean ID under request
        // code 2. The negative "放弃上传" button does not give up directly but opens a second
        // confirmation in giveUpUploadFilm.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确定是否上传?")
                .setNegativeButton("放弃上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveUpUploadFilm();
                    }
                }).setPositiveButton("上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt("Id", medicalInsuranceReservationDetailBean.ID);
                toActivityForResult(MedicalUploadFilmActivity.class, bundle, 2);
            }
        });
        alertDialog.show();
    }

    //放弃上传胶片
    private void giveUpUploadFilm() {
        // Second confirmation before giving up; its message says signed doctor-patient documents
        // must be kept. Only the positive button submits, and the negative listener does nothing.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确定放弃上传?\n放弃上传需留存医患签字文件")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitData();
            }
        });
        alertDialog.show();
    }


    private void SubmitData() {

        // Posts to the same endpoint a film upload targets, but with ImgUrl null and Giveup true,
        // plus the bean's VisitTime. ID here is the id from the launching intent, not the bean's
        // ID. Success reloads the detail without a toast.
        String url = ConstantApiUrl.CHANGESTATE_UPLOADIMG;
        initPostParams();
        mObjectMap.put("ImgUrl", null);
        mObjectMap.put("VisitTime", medicalInsuranceReservationDetailBean.VisitTime);
        mObjectMap.put("Giveup", true);
        mObjectMap.put("ID", id);
        HttpHelper.doPost(this, 111, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseModel) {
                getDetailData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }


    private void completeVisitDialog() {
        // Calls completeVisit only from the positive button; the negative listener does nothing.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确定完成就诊?")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeVisit();
            }
        });
        alertDialog.show();

    }

    private void accountCardDialog() {
        // Same pattern as completeVisitDialog, with accountCard behind the positive button.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确定核销卡券?")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountCard();
            }
        });
        alertDialog.show();

    }

    private void accountCard() {
        // Posts the bean ID to the verification endpoint. On success it shows a toast and reloads;
        // on error it shows the server message.
        initPostParams();
        mObjectMap.put("ID", medicalInsuranceReservationDetailBean.ID);
        String url = ConstantApiUrl.CHANGESTATE_VERIFICATION;
        HttpHelper.doPost(this, 116, url, mObjectMap, MedicalInsuranceReservationBean.class, new HttpCallBack<MedicalInsuranceReservationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalInsuranceReservationBean medicalInsuranceReservationBean) {
                showToast("核销卡券成功");
                getDetailData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act here. For a cancelled child screen nothing happens in this
        // method, although onResume still reloads when this screen comes back.
        if (resultCode == RESULT_OK) {
            // Codes 2 (film upload) and 3 (image view) only reload the detail.
            if (requestCode == 2) {
                getDetailData();
            } else if (requestCode == 3) {
                getDetailData();
            } else if (requestCode == 4) {
                // This local id is the String "Id" returned by NewRegisterActivity and hides the
                // int field; changeStateArrived sends it as BookingId.
                String id = data.getStringExtra("Id");
                changeStateArrived(id);
            }
        }
    }

    private void changeStateArrived(String id) {
        // Links the new registration to this reservation by sending BookingId together with the
        // bean ID. It reloads on success and shows a toast only on error.
        initPostParams();
        mObjectMap.put("BookingId", id);
        mObjectMap.put("ID", medicalInsuranceReservationDetailBean.ID);

        String url = ConstantApiUrl.CHANGESTATE_ARRIVE;
        HttpHelper.doPost(this, 119, url, mObjectMap, MedicalInsuranceReservationBean.class, new HttpCallBack<MedicalInsuranceReservationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalInsuranceReservationBean medicalInsuranceReservationBean) {
                getDetailData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);

            }
        });
    }
}
