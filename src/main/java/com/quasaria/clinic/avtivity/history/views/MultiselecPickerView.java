/*
 * Two-wheel bottom picker for choosing a medical template type: the first wheel picks a group and
 * the second picks a type within that group. setData turns the bean's two type lists into two
 * groups, each headed by a "--" placeholder, and fills both wheels to show group 0. A listener on
 * the first wheel swaps the names on the second wheel whenever the group changes. On confirm, the
 * positions from getCurrentItems select the group and type passed to OnItemClickListener, while
 * cancel just dismisses. setData must run before confirm can report anything.
 */
package com.quasaria.clinic.avtivity.history.views;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateTypeListBean;
import com.quasaria.clinic.avtivity.history.bean.MedicalTemplateTypeListBean;
import com.quasaria.clinic.avtivity.history.bean.MultiselecCaseModelBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter;
import com.quasaria.clinic.widget.picker.base.BaseBottomPopupWindow;
import com.quasaria.clinic.widget.picker.lib.WheelView;
import com.quasaria.clinic.widget.picker.listener.OnItemSelectedListener;

import java.util.ArrayList;

public class MultiselecPickerView extends BaseBottomPopupWindow {

    @BindView(R.id.wv_popu_custom_picker_first)
    WheelView wvPopuCustomPickerFirst;
    @BindView(R.id.wv_popu_custom_picker_second)
    WheelView wvPopuCustomPickerSecond;

    private ArrayWheelAdapter firstArrayWheelAdapter;
    private ArrayWheelAdapter secondArrayWheelAdapter;
    /**
     * Groups in wheel order: index 0 is type 0, built from MyTemplateTypeList, and index 1 is type
     * 1, built from HosTemplateTypeList. It stays null until setData runs.
     */
    private ArrayList<MultiselecCaseModelBean> multiselecCaseModelBeanList;

    //记录第一个的index
    private int CheckedFirstIndex = 0;
    private OnItemClickListener onItemClickListener;

    public MultiselecPickerView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViews() {
        return R.layout.pickerview_multiselect;
    }

    /**
     * Only the text size is set here, so the wheels must already be bound when this runs.
     */
    @Override
    protected void initView(View view) {
        wvPopuCustomPickerFirst.setTextSize(20f);
        wvPopuCustomPickerSecond.setTextSize(20f);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    //初始化数据
    public void setData(MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
        // Null input does nothing. Otherwise the caller's lists are modified in place: a missing
        // or empty list is replaced by a new one, then a placeholder with an empty Id is inserted
        // at index 0, so each group holds at least one entry.
        if (medicalTemplateTypeListBean != null) {
            multiselecCaseModelBeanList = new ArrayList<>();
            MultiselecCaseModelBean mMultiselecCaseModelBean1 = new MultiselecCaseModelBean();
            if (ListUtils.isEmpty(medicalTemplateTypeListBean.MyTemplateTypeList)) {
                medicalTemplateTypeListBean.MyTemplateTypeList = new ArrayList<>();
            }
            CommonTemplateTypeListBean commonTemplateTypeListBean = new CommonTemplateTypeListBean();
            commonTemplateTypeListBean.Id = "";
            commonTemplateTypeListBean.TypeName = "--";
            commonTemplateTypeListBean.UseCount = 0;
            medicalTemplateTypeListBean.MyTemplateTypeList.add(0, commonTemplateTypeListBean);
            // The group holds the bean's own list object, so the placeholder and any later changes
            // are visible through both.
            mMultiselecCaseModelBean1.SysTemplateTypeList = medicalTemplateTypeListBean.MyTemplateTypeList;
            mMultiselecCaseModelBean1.type = 0;
            mMultiselecCaseModelBean1.TypeName = "我的模版";
            multiselecCaseModelBeanList.add(mMultiselecCaseModelBean1);

            MultiselecCaseModelBean mMultiselecCaseModelBean2 = new MultiselecCaseModelBean();
            if (ListUtils.isEmpty(medicalTemplateTypeListBean.HosTemplateTypeList)) {
                medicalTemplateTypeListBean.HosTemplateTypeList = new ArrayList<>();
            }
            CommonTemplateTypeListBean commonTemplateTypeListBean2 = new CommonTemplateTypeListBean();
            commonTemplateTypeListBean2.Id = "";
            commonTemplateTypeListBean2.TypeName = "--";
            commonTemplateTypeListBean2.UseCount = 0;
            medicalTemplateTypeListBean.HosTemplateTypeList.add(0, commonTemplateTypeListBean2);
            mMultiselecCaseModelBean2.SysTemplateTypeList = medicalTemplateTypeListBean.HosTemplateTypeList;
            mMultiselecCaseModelBean2.type = 1;
            mMultiselecCaseModelBean2.TypeName = "科室模版";
            multiselecCaseModelBeanList.add(mMultiselecCaseModelBean2);

            ArrayList<String> groupNames=new ArrayList<>();
            for (MultiselecCaseModelBean data:multiselecCaseModelBeanList){
                groupNames.add(data.TypeName);
            }
            // The first wheel lists the group names in order and starts at group 0.
            firstArrayWheelAdapter = new ArrayWheelAdapter(groupNames);
            wvPopuCustomPickerFirst.setAdapter(firstArrayWheelAdapter);//设置第一页的数据
            wvPopuCustomPickerFirst.setCurrentItem(0);//设置第一页的默认值

            ArrayList<String> typeNames=new ArrayList<>();
            // The second wheel starts with group 0's names, placeholder first; for example, a
            // MyTemplateTypeList holding two types shows "--" followed by those two names.
            for (CommonTemplateTypeListBean data:multiselecCaseModelBeanList.get(0).SysTemplateTypeList){
                typeNames.add(data.TypeName);
            }
            secondArrayWheelAdapter = new ArrayWheelAdapter(typeNames);
            wvPopuCustomPickerSecond.setAdapter(secondArrayWheelAdapter);//设置第二页的数据
            // The first wheel was just set to 0, so this also puts the second wheel at position 0.
            wvPopuCustomPickerSecond.setCurrentItem(wvPopuCustomPickerFirst.getCurrentItem());//设置第二页的默认值

            OnItemSelectedListener avPopuAddressPickerProvinceOnItemSelectedListener = new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Rebuilds the second wheel's names from the newly selected group and scrolls
                    // it back to 0. For example, moving the first wheel to index 1 shows the
                    // placeholder followed by the HosTemplateTypeList names.
                    CheckedFirstIndex = index;
                    if (ListUtils.isEmpty(multiselecCaseModelBeanList.get(index).SysTemplateTypeList)) {
                        //二级数据为空时 直接清空
                        wvPopuCustomPickerSecond.setAdapter(new ArrayWheelAdapter(new ArrayList()));
                    } else {
                        if (secondArrayWheelAdapter != null) {
                            ArrayList<String> selectedTypeNames=new ArrayList<>();
                            for (CommonTemplateTypeListBean data:multiselecCaseModelBeanList.get(index).SysTemplateTypeList){
                                selectedTypeNames.add(data.TypeName);
                            }
                            // The existing adapter is refreshed in place rather than replaced.
                            secondArrayWheelAdapter.notifyData(selectedTypeNames);//设置第二页的数据集合
                        }
                        wvPopuCustomPickerSecond.setCurrentItem(0);//设置第二页的默认值
                    }
                }
            };
            wvPopuCustomPickerFirst.setOnItemSelectedListener(avPopuAddressPickerProvinceOnItemSelectedListener);//监听第一页滚动的结果
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @OnClick({R.id.bt_popu_base_title_cancel, R.id.bt_popu_base_title_submitl})
    public void onViewClicked(View view) {
        // Cancel only closes the window; submit reports the current pair to the listener and then
        // closes.
        switch (view.getId()) {
            case R.id.bt_popu_base_title_cancel:
                dismiss();
                break;
            case R.id.bt_popu_base_title_submitl:
                if (onItemClickListener != null) {
                    // Before setData the group list is null, so submit returns here and the window
                    // stays open.
                    if(ListUtils.isEmpty(multiselecCaseModelBeanList)){
                        return;
                    }
                    // The second position indexes into the chosen group's list, where position 0
                    // is the placeholder; for example, positions {1, 2} report group 1 and the
                    // second real entry from HosTemplateTypeList.
                    onItemClickListener.onItemChecked(multiselecCaseModelBeanList.get(getCurrentItems()[0]),multiselecCaseModelBeanList.get(getCurrentItems()[0]).SysTemplateTypeList.get(getCurrentItems()[1]));
                }
                dismiss();
                break;
        }
    }

    public int[] getCurrentItems(){
        // Index 0 holds the first wheel's position and index 1 holds the second wheel's position.
        int [] currentItems=new int[3];
        currentItems[0]=wvPopuCustomPickerFirst.getCurrentItem();
        currentItems[1]=wvPopuCustomPickerSecond.getCurrentItem();
        return currentItems;
    }

    /**
     * Receives the group and the chosen type, which may be the placeholder with an empty Id.
     */
    public interface OnItemClickListener {
        void onItemChecked(MultiselecCaseModelBean multiselecCaseModelBean,CommonTemplateTypeListBean commonTemplateTypeListBean);
    }
}
