/*
 * Lets the user choose patient tags. It loads every tag name from the clinic server and shows them
 * in one flow layout, with the chosen tags in a second layout, then returns the chosen list to the
 * caller. Both layouts work on Selectedlist, which starts from the intent's "Selectedlist" extra
 * and gains an empty trailing entry that renders as a text input. Tapping a tag in the full list
 * adds or removes it, typing a new tag inserts it, and tapping a chosen tag opens a delete popup.
 * Saving strips the empty entry and hands the list back with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.DoctorLable;
import com.quasaria.clinic.avtivity.appointment.bean.DoctorLableBean;
import com.quasaria.clinic.avtivity.appointment.views.FlowLayout;
import com.quasaria.clinic.avtivity.appointment.views.IsDeleteTagPopuwindow;
import com.quasaria.clinic.avtivity.appointment.views.TagAdapter;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择患者标签
 */

public class ChoseTagActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rfl_chose_patient_tag)
    TagFlowLayout rflChosePatientTag;
    @BindView(R.id.rfl_chose_patient_tag_selected)
    TagFlowLayout rflChosePatientTagSelected;
    /**
     * Names of every tag returned by the server, in server order; this backs the full-tag layout
     * and is also used for the duplicate check when typing.
     */
    final ArrayList<String> list = new ArrayList<>();
    /**
     * Chosen tags. After initTagList it ends with one "" entry that the adapter draws as the input
     * box, so real tags are inserted at index 0 to keep that entry last.
     */
    ArrayList<String> Selectedlist = new ArrayList<>();
    private TagAdapter<String> mAdapter;
    private TagAdapter<String> mAllAdapter;
    private ArrayList<String> selectTag;
    private IsDeleteTagPopuwindow isDeleteTagPopuwindow;
    private String patientCode;
    private List<DoctorLableBean> doctorRelationList;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getStringArrayList returns null when the key is absent, which replaces the empty
            // default; initTagList rebuilds the list when it is empty.
            Selectedlist = bundle.getStringArrayList("Selectedlist");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.chose_personal_lable;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("个人标签");
        rightBtn.setText("保存");
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                //所有已选标签
                SaveAndBackData();
                break;
        }
    }

    private void SaveAndBackData() {
        // Once initTagList has run, the "" entry keeps this list non-empty, so the toast appears
        // only if tags never loaded and no list came in.
        if (!ListUtils.isEmpty(Selectedlist)) {
            Intent intent = new Intent();
            int index = -1;
            // Finds the first "" entry, which is the input-box placeholder, so it is not returned
            // as a tag.
            for (int i = 0; i < Selectedlist.size(); i++) {
                if (Selectedlist.get(i).equals("")) {
                    index = i;
                    break;

                }
            }
            if (index != -1) {
                Selectedlist.remove(index);
            }

            // The caller reads the result under the same "Selectedlist" key that initBefore reads
            // from the incoming extras.
            intent.putStringArrayListExtra("Selectedlist", Selectedlist);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择标签");
        }
    }

    public void getData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetRelationList";
        // The response's Items become doctorRelationList, and the layouts are built only after
        // this call succeeds; on error only a toast is shown and the screen has no tags.
        HttpHelper.doPost(this, 41, url, mObjectMap, DoctorLable.class,
                new HttpCallBack<DoctorLable>() {
                    @Override
                    public void onSuccess(int requestCode, String json, DoctorLable doctorLable) {
                        doctorRelationList = doctorLable.Items;
                        initTagList();
                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                });

    }

    private void initTagList() {
        // Everything below runs only when the server returned at least one tag; otherwise neither
        // layout gets an adapter.
        if (!ListUtils.isEmpty(doctorRelationList)) {
            list.clear();
            for (DoctorLableBean itemsBean : doctorRelationList) {
                list.add(itemsBean.Name);
            }
            if (ListUtils.isEmpty(Selectedlist)) {
                Selectedlist = new ArrayList<>();
            }
            // Adds the input-box placeholder. For example, an incoming ["A"] becomes ["A",""],
            // giving one chip and one input box.
            Selectedlist.add("");

            mAdapter = new TagAdapter<String>(Selectedlist) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView view;
                    // The last position is always the placeholder, so it gets an EditText instead
                    // of a chip.
                    if (position == Selectedlist.size() - 1) {
                        EditText input_tag = (EditText) View.inflate(parent
                                .getContext(), R.layout.item_chose_patient_tag_input_tag, null);
                        view = input_tag;
                        input_tag.setHint("输入标签");
                    } else {
                        view = (TextView) View.inflate(parent
                                .getContext(), R.layout.item_chose_patient_tag_selected, null);
                        view.setText(tag);
                    }

                    return view;
                }
            };
            rflChosePatientTagSelected.setMaxSelectCount(2);
            rflChosePatientTagSelected.setAdapter(mAdapter);
            rflChosePatientTagSelected.setOnTagClickListener(
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, boolean checked, FlowLayout parent) {
                            initDeletePopuwindow(view, position);
                            return true;
                        }
                    });
            rflChosePatientTagSelected.setOnEmptyViewClickListener(new TagFlowLayout.OnEmptyViewClickListener() {
                @Override
                public void onEmptyViewClick(View tagView) {
                    // Clears any chip selection before the typed text is handled.
                    rflChosePatientTagSelected.clearAllStatus();

                    EditText editText = (EditText) tagView;
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {

                        // A typed tag counts as repeated if it matches, after trimming, any chosen
                        // tag or any server tag. Server tags have to be picked from the full
                        // layout instead.
                        boolean isrepeat = false;
                        for (String tag : Selectedlist) {
                            if (editText.getText().toString().trim().equals(tag)) {
                                isrepeat = true;
                            }
                        }
                        for (String tag : list) {
                            if (editText.getText().toString().trim().equals(tag)) {
                                isrepeat = true;
                            }
                        }
                        if (isrepeat) {
                            showToast("标签重复");
                            editText.setText("");
                        } else {
                            // Inserting at 0 keeps the input box last. Typing "B" into ["A",""]
                            // gives ["B","A",""].
                            Selectedlist.add(0, editText.getText().toString().trim());
                            editText.setText("");
                            mAdapter.notifyDataChanged();
                        }
                    }

                }
            });
            mAllAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView tv = (TextView) View.inflate(parent.getContext(),
                            R.layout.item_chose_patient_tag_selected, null);
                    for (String selected : Selectedlist) {
                        if (tag.equals(selected)) {
                        }
                    }
                    tv.setText(tag);

                    return tv;
                }
            };
            rflChosePatientTag.setAdapter(mAllAdapter);
            // Size above one means at least one real tag besides the placeholder. Each server tag
            // that is already chosen is then shown as checked in the full layout.
            if (ListUtils.isEmpty(Selectedlist) || Selectedlist.size() > 1) {
                for (int i = 0; i < list.size(); i++) {
                    for (String tag : Selectedlist) {
                        if (list.get(i).equals(tag)) {
                            rflChosePatientTag.setTagStaus(i, true);
                        }
                    }
                }
            }

            rflChosePatientTag.setOnTagClickListener(
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, boolean checked, FlowLayout parent) {

                            rflChosePatientTagSelected.clearAllStatus();

                            TextView editText = (TextView) view;
                            // When the tag becomes checked it is inserted at the front of the
                            // chosen list. When it is unchecked, the loop keeps the last matching
                            // index and only that entry is removed.
                            if (checked) {
                                Selectedlist.add(0, editText.getText().toString().trim());
                                mAdapter.notifyDataChanged();
                            } else {
                                boolean isDelete = false;
                                int index = 0;
                                for (int i = 0; i < Selectedlist.size(); i++) {
                                    if (editText.getText().toString().trim().equals(Selectedlist.get(i))) {
                                        isDelete = true;
                                        index = i;
                                    }
                                }
                                if (isDelete) {
                                    Selectedlist.remove(index);
                                    mAdapter.notifyDataChanged();
                                }
                            }

                            return true;
                        }
                    });
            rflChosePatientTag.setOnEmptyViewClickListener(new TagFlowLayout.OnEmptyViewClickListener() {
                @Override
                public void onEmptyViewClick(View tagView) {
                    // A tap on empty space in the full layout hands off to saveInputTag on the
                    // chosen-tag layout.
                    rflChosePatientTagSelected.saveInputTag();
                }
            });
        }

    }


    private void initDeletePopuwindow(View view, final int position) {

        // A new popup is built for each tap, and position is captured to identify which chosen tag
        // to delete.
        isDeleteTagPopuwindow = new IsDeleteTagPopuwindow(ChoseTagActivity.this);
        isDeleteTagPopuwindow.showUp(view);
        isDeleteTagPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup, whether or not a delete happened, clears the chip's
                // selected state.
                rflChosePatientTagSelected.clearAllStatus();
            }
        });
        isDeleteTagPopuwindow.setOnDeleteClicklistener(new IsDeleteTagPopuwindow.OnDeleteClicklistener() {
            @Override
            public void onDeleteClick() {
                // This must run before the remove below, because it reads the tag at position to
                // uncheck the same name in the full layout.
                for (int i = 0; i < list.size(); i++) {
                    if (Selectedlist.get(position).equals(list.get(i))) {
                        rflChosePatientTag.setTagStaus(i, false);
                    }
                }
                Selectedlist.remove(position);
                mAdapter.notifyDataChanged();
                // The adapter is set again after notifying so the chosen layout redraws the
                // shortened list.
                rflChosePatientTagSelected.setAdapter(mAdapter);
            }
        });

    }
}
