/*
 * Shows one application's details in a read-only fragment. A caller passes a
 * GoldenApplyDetailsBean to setData, which fills the bound text views, decides which rows are
 * visible, builds the refund plan and image lists, and decodes a Base64 signature into an image.
 * The bean that setData stores is the state later read by the click handler and the image viewer
 * launcher, so both of those paths assume setData has already run. initData has to run before
 * setData so that the two lists have layout managers and the icon views have their typeface. Taps
 * open charge order, case, patient or enlarged-image screens, each with a bundle built from the
 * stored bean.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.activity.GodenLookCaseListActivity;
import com.quasaria.clinic.avtivity.golden.adapter.ApplyDetailsInfoImagesAdapter;
import com.quasaria.clinic.avtivity.golden.adapter.ApplyDetailsServiceChargeListAdapter;
import com.quasaria.clinic.avtivity.golden.bean.GoldenApplyDetailsBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoldenApplyInfoFragment extends BaseFragment {
    @BindView(R.id.tv_apply_details_customer_realname)
    TextView tvApplyDetailsCustomerRealname;
    @BindView(R.id.tv_apply_details_patient_name)
    TextView tvApplyDetailsPatientName;
    @BindView(R.id.tv_apply_details_patient_relation_name)
    TextView tvApplyDetailsPatientRelationName;
    @BindView(R.id.tv_apply_details_hospital_name)
    TextView tvApplyDetailsHospitalName;
    @BindView(R.id.tv_apply_details_product_name)
    TextView tvApplyDetailsProductName;
    @BindView(R.id.tv_apply_details_amount_app)
    TextView tvApplyDetailsAmountApp;
    @BindView(R.id.tv_apply_details_instalmentsnum)
    TextView tvApplyDetailsInstalmentsnum;
    @BindView(R.id.tv_apply_details_customer_rebate_value)
    TextView tvApplyDetailsCustomerRebateValue;
    @BindView(R.id.rl_apply_details_customer_rebate_value)
    RelativeLayout rlApplyDetailsCustomerRebateValue;
    @BindView(R.id.rcv_apply_details_refund_plan_list)
    RecyclerView rcvApplyDetailsRefundPlanList;
    @BindView(R.id.rl_apply_details_charge_order)
    RelativeLayout rlApplyDetailsChargeOrder;
    @BindView(R.id.rl_apply_details_case)
    RelativeLayout rlApplyDetailsCase;
    @BindView(R.id.rl_apply_details_image)
    TextView rlApplyDetailsImage;
    @BindView(R.id.tv_apply_details_autograph)
    TextView tvApplyDetailsAutograph;
    @BindView(R.id.iv_apply_details_autograph)
    ImageView ivApplyDetailsAutograph;
    @BindView(R.id.tv_apply_details_charge_order_right_icon)
    TextView tvApplyDetailsChargeOrderRightIcon;
    @BindView(R.id.tv_apply_details_case_right_icon)
    TextView tvApplyDetailsCaseRightIcon;
    @BindView(R.id.tv_apply_details_patient_right_icon)
    TextView tvApplyDetailsPatientRightIcon;
    @BindView(R.id.tv_apply_details_refund_plan_date_title)
    TextView tvApplyDetailsRefundPlanDateTitle;
    @BindView(R.id.tv_apply_details_patient_look_patient_details)
    TextView tvApplyDetailsPatientLookPatientDetails;
    @BindView(R.id.tv_apply_details_medical_certificate)
    TextView tvApplyDetailsMedicalCertificate;
    @BindView(R.id.tv_apply_details_patient_relation_name_mobile)
    TextView tvApplyDetailsPatientRelationNameMobile;
    @BindView(R.id.rl_apply_details_patient_relation_name)
    RelativeLayout rlApplyDetailsPatientRelationName;
    @BindView(R.id.rcv_apply_details_image_list)
    RecyclerView rcvApplyDetailsImageList;
    /**
     * Last bean passed to setData; onViewClicked and StartLookImageActivity read it, and setData
     * may replace its Image list with a filtered, reordered one.
     */
    private GoldenApplyDetailsBean goldenApplyDetailsBean;
    /**
     * Read from the bundle in initData; stays 0 when that bundle is null.
     */
    private int ChannelId;
    /**
     * Created on the first setData call and reused after that, so its click listener is attached
     * only once and later calls just hand it new data.
     */
    private ApplyDetailsInfoImagesAdapter applyDetailsInfoImagesAdapter;

    public static GoldenApplyInfoFragment newInstance(int ChannelId) {

        Bundle args = new Bundle();
        // Stored under the key "ChannelId", which is the same key initData reads back.
        args.putInt("ChannelId", ChannelId);
        GoldenApplyInfoFragment fragment = new GoldenApplyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_golden_apply_info;
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean fragmentState() {
        return false;
    }


    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // The three right icon views draw their text with the shared icon font, so they need this
        // typeface to show as intended.
        tvApplyDetailsChargeOrderRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyDetailsCaseRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyDetailsPatientRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        if (bundle != null) {
            // A missing key yields the default 1000004, while a null bundle leaves ChannelId at
            // its field default of 0.
            ChannelId = bundle.getInt("ChannelId", 1000004);
        }
        rcvApplyDetailsRefundPlanList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Three columns, so images fill rows of three in adapter order.
        rcvApplyDetailsImageList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {


    }


    /**
     * Must be called on the main thread while the views are bound, with a non-null bean, since the
     * bean's fields are read without a null check. Calling it again re-applies most visibility
     * rules, but a few rows are only ever hidden or only ever shown here, so their state can carry
     * over from an earlier call.
     */
    public void setData(GoldenApplyDetailsBean goldenApplyDetailsBean) {
        this.goldenApplyDetailsBean = goldenApplyDetailsBean;
        tvApplyDetailsCustomerRealname.setText(StringUtils.formatEmptyString2(goldenApplyDetailsBean.CustomerRealName));
        // With an empty PatientID the patient details link would pass an empty Id, so the link and
        // its icon are hidden.
        if (TextUtils.isEmpty(goldenApplyDetailsBean.PatientID)) {
            tvApplyDetailsPatientLookPatientDetails.setVisibility(View.GONE);
            tvApplyDetailsPatientRightIcon.setVisibility(View.GONE);
            // The relation row is only toggled when there is no PatientID. With a PatientID its
            // visibility is left as it was. It is hidden for the applicant as patient (0 本人 in the
            // PatientRelation setting), where it would say nothing the names do not.
            if (goldenApplyDetailsBean.PatientRelation == 0) {
                rlApplyDetailsPatientRelationName.setVisibility(View.GONE);
            } else {
                rlApplyDetailsPatientRelationName.setVisibility(View.VISIBLE);
            }
        } else {
            tvApplyDetailsPatientLookPatientDetails.setVisibility(View.VISIBLE);
            tvApplyDetailsPatientRightIcon.setVisibility(View.VISIBLE);
        }
        tvApplyDetailsPatientRelationNameMobile.setText(StringUtils.formatEmptyString2(goldenApplyDetailsBean.Mobile));
        tvApplyDetailsPatientName.setText(StringUtils.formatEmptyString2(goldenApplyDetailsBean.PatientName));
        tvApplyDetailsPatientRelationName.setText(StringUtils.formatEmptyString2(goldenApplyDetailsBean.PatientRelationName));
        tvApplyDetailsHospitalName.setText(StringUtils.formatEmptyString2(goldenApplyDetailsBean.HospitalName));
        tvApplyDetailsProductName.setText(StringUtils.formatEmptyString2(goldenApplyDetailsBean.ProductName));
        tvApplyDetailsAmountApp.setText(StringUtils.formatString(goldenApplyDetailsBean.AmountApp) + "元");
        tvApplyDetailsInstalmentsnum.setText(StringUtils.formatEmptyString2(goldenApplyDetailsBean.InstalmentsNum + "期"));
        tvApplyDetailsCustomerRebateValue.setText(StringUtils.formatString(goldenApplyDetailsBean.CustomerRebate));
        // Example: SupplyPartnerId 1000005 with Status 3 gets 还款月. The same partner with Status 4
        // or 6, or any other partner, gets 最迟还款日.
        if (goldenApplyDetailsBean.SupplyPartnerId == 1000005 && (goldenApplyDetailsBean.Status != 4 && goldenApplyDetailsBean.Status != 6)) {
            tvApplyDetailsRefundPlanDateTitle.setText("还款月");
        } else {
            tvApplyDetailsRefundPlanDateTitle.setText("最迟还款日");
        }


        // Shown on every call, whatever the data.
        rlApplyDetailsCustomerRebateValue.setVisibility(View.VISIBLE);
        // A new adapter is built on each call from RefundPlanList and Status, and it replaces any
        // previous adapter on the list.
        ApplyDetailsServiceChargeListAdapter applyDetailsServiceChargeListAdapter = new ApplyDetailsServiceChargeListAdapter(goldenApplyDetailsBean.RefundPlanList, goldenApplyDetailsBean.Status);
        rcvApplyDetailsRefundPlanList.setAdapter(applyDetailsServiceChargeListAdapter);
        // The certificate label set here is overwritten further down, where both image branches
        // hide it.
        if (ListUtils.isEmpty(goldenApplyDetailsBean.CaseIDList)) {
            rlApplyDetailsCase.setVisibility(View.GONE);
            tvApplyDetailsMedicalCertificate.setVisibility(View.GONE);
        } else {
            rlApplyDetailsCase.setVisibility(View.VISIBLE);
            tvApplyDetailsMedicalCertificate.setVisibility(View.VISIBLE);
        }

        // This visibility is provisional: the PhotoType check below sets the final state of the
        // images label.
        if (ListUtils.isEmpty(goldenApplyDetailsBean.Image)) {
            rlApplyDetailsImage.setVisibility(View.GONE);
        } else {
            rlApplyDetailsImage.setVisibility(View.VISIBLE);
        }
        if (applyDetailsInfoImagesAdapter == null) {
            applyDetailsInfoImagesAdapter = new ApplyDetailsInfoImagesAdapter();
            rcvApplyDetailsImageList.setAdapter(applyDetailsInfoImagesAdapter);
            // The listener forwards the tapped position, which indexes
            // goldenApplyDetailsBean.Image as it stands at tap time.
            applyDetailsInfoImagesAdapter.setOnItemClickListener(new ApplyDetailsInfoImagesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    StartLookImageActivity(position);
                }
            });
        }
        // Keeps only PhotoType 20 and 21 images. Each 20 is appended in order and each 21 is put
        // at the front, so several 21s end up in reverse order. Example: types [20, 21, 20, 5]
        // give [21, 20, 20], and the 5 is dropped. A null Image list is walked as if it were
        // empty.
        List<GoldenApplyDetailsBean.ImageBean> imageBeanList = new ArrayList<>();
        boolean ishavezhengming = false;
        for (GoldenApplyDetailsBean.ImageBean imageBean : goldenApplyDetailsBean.Image != null ? goldenApplyDetailsBean.Image : new ArrayList<GoldenApplyDetailsBean.ImageBean>()) {
            if (imageBean.PhotoType == 20) {
                imageBeanList.add(imageBean);
            }
            if (imageBean.PhotoType == 21) {
                imageBeanList.add(0, imageBean);
            }
            if (imageBean.PhotoType == 20) {
                ishavezhengming = true;
            }
        }
        // The bean's Image is replaced by the filtered list, and the images label shown, only when
        // a type-20 image exists. Otherwise Image keeps its original entries, including any 21 or
        // other types, and the label is hidden.
        if (ishavezhengming) {
            goldenApplyDetailsBean.Image = imageBeanList;
            tvApplyDetailsMedicalCertificate.setVisibility(View.GONE);
            rlApplyDetailsImage.setVisibility(View.VISIBLE);
        } else {
            tvApplyDetailsMedicalCertificate.setVisibility(View.GONE);
            rlApplyDetailsImage.setVisibility(View.GONE);
        }


        // The adapter gets the same list that StartLookImageActivity later reads, so a tapped
        // position maps to the same entry. This list is null when the bean's Image was null and no
        // type-20 image was found.
        applyDetailsInfoImagesAdapter.setData(goldenApplyDetailsBean.Image);
        if (TextUtils.isEmpty(goldenApplyDetailsBean.Sign)) {
            ivApplyDetailsAutograph.setVisibility(View.GONE);
            tvApplyDetailsAutograph.setVisibility(View.GONE);
        } else {
            ivApplyDetailsAutograph.setVisibility(View.VISIBLE);
            tvApplyDetailsAutograph.setVisibility(View.VISIBLE);
            //将Base64编码转成图片bitmap对象
            byte[] decode = Base64.decode(goldenApplyDetailsBean.Sign, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivApplyDetailsAutograph.setImageBitmap(bitmap);
        }
        // The row is only hidden here and never shown again by this method, so once hidden it
        // stays hidden across later calls.
        if (TextUtils.isEmpty(goldenApplyDetailsBean.BillID)) {
            rlApplyDetailsChargeOrder.setVisibility(View.GONE);
        }

    }

    /**
     * Reached through the binding's debouncing listeners. Each branch reads the bean stored by
     * setData and passes request code 1 or 2 to toActivityForResult.
     */
    @OnClick({R.id.rl_apply_details_charge_order, R.id.rl_apply_details_case, R.id.tv_apply_details_patient_look_patient_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //租金单
            case R.id.rl_apply_details_charge_order:
                Bundle bundle = new Bundle();
                // The row is hidden when BillID is empty, so a tap here sends a non-empty id along
                // with BillStatus.
                bundle.putInt("billStatus", goldenApplyDetailsBean.BillStatus);
                bundle.putString("ID", goldenApplyDetailsBean.BillID);
                bundle.putInt("Type", 2);
                toActivityForResult(ChargingOrderDetailsActivity.class, bundle, 1);
                break;
            //查看病历
            case R.id.rl_apply_details_case:
                // One case id opens a single case screen chosen by IsImageCase: 1 gives the image
                // screen and any other value the text screen. More than one id opens the list
                // screen, keyed by OrderId instead of a case id. Example: CaseIDList ["a"] with
                // IsImageCase 0 opens TextCaseDetailsActivity with Id "a".
                if (!ListUtils.isEmpty(goldenApplyDetailsBean.CaseIDList)) {
                    if (goldenApplyDetailsBean.CaseIDList.size() == 1) {
                        if (goldenApplyDetailsBean.IsImageCase == 1) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("Id", goldenApplyDetailsBean.CaseIDList.get(0));
                            bundle1.putInt("Type", 2);
                            toActivityForResult(ImageCaseDetailsActivity.class, bundle1, 2);
                        } else {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("Id", goldenApplyDetailsBean.CaseIDList.get(0));
                            bundle1.putInt("Type", 2);
                            toActivityForResult(TextCaseDetailsActivity.class, bundle1, 2);
                        }
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Id", goldenApplyDetailsBean.OrderId);
                        toActivityForResult(GodenLookCaseListActivity.class, bundle1, 2);
                    }
                }
                break;
            //查看患者详情
            case R.id.tv_apply_details_patient_look_patient_details:
                Bundle bundle2 = new Bundle();
                // The link is visible only when PatientID is non-empty, so a tap sends a real id.
                bundle2.putString("Id", goldenApplyDetailsBean.PatientID);
                bundle2.putInt("Type", 2);
                toActivityForResult(PatientDetailsActivity.class, bundle2, 1);
                break;
        }
    }

    /**
     * Collects the ImgUrl of every entry in goldenApplyDetailsBean.Image, in order, and opens the
     * enlarge screen at the tapped index. Positions line up because the image adapter was given
     * this same list in setData.
     */
    private void StartLookImageActivity(int position) {
        ArrayList<String> imglist = new ArrayList<>();
        for (GoldenApplyDetailsBean.ImageBean imageBean : goldenApplyDetailsBean.Image) {
            imglist.add(imageBean.ImgUrl);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList2", imglist);
        bundle.putInt("position", position);
        bundle.putInt("Type", 1);
        toActivity(ImageCollectionEnlargeActivity.class, bundle);
    }

}
