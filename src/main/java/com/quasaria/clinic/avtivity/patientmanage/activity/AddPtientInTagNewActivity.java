/*
 * Shows the clinic's patients page by page from the RelationAddPatientList endpoint and lets the
 * user tick the ones to put in a tag. Each page is marked against earlier members and current
 * picks, and gets an index letter for the side bar. The adapter's check callback keeps mNewTaglist
 * in step with the ticks and updates the confirm button. The search screen gets the same list and
 * sends it back, and then the first page is reloaded. saveTag sends the result and broadcasts
 * RxAddTag, so the name screen that opened this one closes too.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.patientmanage.adapter.AddNewTagAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewManagerPaient;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewPatientModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxAddTag;
import com.quasaria.clinic.avtivity.patientmanage.views.CharacterParser;
import com.quasaria.clinic.avtivity.patientmanage.views.SideBar;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking patients to put into a tag. Existing members come in the "hasCheck" extra as
 * oldTaglist; checked patient codes are kept in mNewTaglist, and saveTag posts them as PatientList
 * with the tag's name and code.
 */
public class AddPtientInTagNewActivity extends BaseActivity {
    private TextView title, txLeft, txRight, mSerachview, tv_icone, tv_canle, mNo, tv_icon_iclen, mTv_search, mTvSearchleft;
    private int mUd = 0;
    private YRecycleview mRlv, mSearchRecycler;
    private TextView tvSearchRight;
    private SideBar msideBar;
    private RelativeLayout reSearchlayout, mLyEditSearch, layout;
    private LinearLayoutManager layoutManager;
    private EditText mEdSearch;
    /**
     * Paging cursor sent as LastID: empty asks for the first page, and load-more sets it to the id
     * of the last item in the adapter.
     */
    private String mLastId = "";
    /**
     * Lower-cased side-bar letter sent as Code; empty means no letter filter.
     */
    private String mKeyCode = "";
    /**
     * IsMore from the latest response; onLoadMore asks for another page only while this is true.
     */
    private boolean mIsmore = false;
    private boolean isMore;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private LinearLayout mll_search_button;
    private FrameLayout mFl_content;

    /**
     * Patient codes picked on this screen or returned by the search screen; its size is the count
     * shown on the confirm button.
     */
    List<String> mNewTaglist = new ArrayList<>();
    List<NewPatientModel> mSearchTaglist = new ArrayList<>();
    private AddNewTagAdapter adepater;
    private String keyWorld = "";
    private String tagName;
    /**
     * Stays "" unless the intent supplies a code; AddTagNameActivity sends "" for a new tag.
     */
    private String tagCode = "";
    private ArrayList<String> oldTaglist;


    @Override
    protected void initListener() {
        msideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // Touching a letter resets the cursor and reloads the first page for that letter,
                // e.g. touching "B" sends Code "b" with an empty LastID.
                mKeyCode = s.toLowerCase();
                mLastId = "";
                getNewePatient(true, 0);

            }


        });


        mll_search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The current picks go to the search screen as "TAG"; request code 10 is matched
                // in onActivityResult.
                bundle.putSerializable("TAG", (Serializable) mNewTaglist);
                intent.putExtras(bundle);
                intent.setClass(AddPtientInTagNewActivity.this, NewSearchTagActivity.class);
                startActivityForResult(intent, 10);
            }
        });

        //下拉刷新
        mRlv.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mRlv.setReFreshComplete();
                // Pull-to-refresh clears both the cursor and the letter filter, so it always
                // returns the unfiltered first page.
                mLastId = "";
                mKeyCode = "";
                getNewePatient(true, 0);
            }

            @Override
            public void onLoadMore() {
                List<NewPatientModel> listSize = adepater.getListSize();
                if (mIsmore) {
                    // The last loaded item's id becomes the cursor, so the next page starts after
                    // it.
                    NewPatientModel newPatientModel = listSize.get(listSize.size() - 1);
                    mLastId = newPatientModel.getId();
                    getNewePatient(false, 0);
                } else {
                    mRlv.loadMoreComplete();
                }

            }
        });


        tvSearchRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTag();
            }
        });

        mTvSearchleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * Saves the tag with every code currently in mNewTaglist. On success it posts RxAddTag, which
     * also closes AddTagNameActivity, then finishes.
     */
    private void saveTag() {

        initPostParams();
        mObjectMap.put("Name", tagName);
        mObjectMap.put("Code", tagCode);
        // Only mNewTaglist is sent; codes from oldTaglist get into it only through the check
        // callback or the search result.
        mObjectMap.put("PatientList", mNewTaglist);
        // On error the screen stays open with its picks intact, so saving can be retried.
        HttpHelper.doPost(this, 8999, ConstantApiUrl.SAVE_TAG, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int requestCode, String json, OnError t) {
                showToast("保存成功");
                // AddTagNameActivity subscribes to this event and finishes on it, so both screens
                // close after a save.
                RxBus.getDefault().post(new RxAddTag());
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });


    }

    @Override
    public void initBefore() {
        // getStringExtra returns null for a missing extra, so tagCode and tagName can be null
        // here. oldTaglist may also stay null.
        if (getIntent() != null) {
            tagCode = getIntent().getStringExtra("tagCode");
            tagName = getIntent().getStringExtra("tagName");
            oldTaglist = getIntent().getStringArrayListExtra("hasCheck");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_ptient_in_tag_new;
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        txRight = (TextView) findViewById(R.id.tx_right);
        mSerachview = (TextView) findViewById(R.id.tx_search_icon);
        mLyEditSearch = (RelativeLayout) findViewById(R.id.lyEditSearch);
        mEdSearch = (EditText) findViewById(R.id.edit_search);
        tv_icon_iclen = (TextView) findViewById(R.id.icon_clean);
        mTv_search = (TextView) findViewById(R.id.tv_search);
        mll_search_button = (LinearLayout) findViewById(R.id.layout_search);
        // Bound to the same icon_clean view as tv_icon_iclen.
        tv_icone = (TextView) findViewById(R.id.icon_clean);
        tv_canle = (TextView) findViewById(R.id.tx_cancle);
        msideBar = (SideBar) findViewById(R.id.sideBar);
        layout = (RelativeLayout) findViewById(R.id.titlebar);
        mFl_content = (FrameLayout) findViewById(R.id.fl_tb);
        mNo = (TextView) findViewById(R.id.an);
        mNo.setVisibility(View.GONE);
        mRlv = (YRecycleview) findViewById(R.id.yrlw);
        mTvSearchleft = (TextView) findViewById(R.id.tx_left1);
        tvSearchRight = (TextView) findViewById(R.id.tx_right1);
        mSearchRecycler = (YRecycleview) findViewById(R.id.recycler_search_patient);
        reSearchlayout = (RelativeLayout) findViewById(R.id.titlebar1);
        layoutManager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(layoutManager);
        mSearchRecycler.setLayoutManager(new LinearLayoutManager((this)));
        /**
         * 汉字转换成拼音的类
         */
        characterParser = CharacterParser.getInstance();

    }

    @Override
    public void initData() {
        title.setText("添加成员");
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        mSerachview.setTypeface(QieZiApplication.ICON_FONT);
        tv_icone.setTypeface(QieZiApplication.ICON_FONT);
        mTv_search.setTypeface(QieZiApplication.ICON_FONT);
        tv_icon_iclen.setTypeface(QieZiApplication.ICON_FONT);
        mTvSearchleft.setTypeface(QieZiApplication.ICON_FONT);
        // First load: a refresh with no keyword, letter or cursor, in direction 0.
        getNewePatient(true, 0);
    }


    /**
     * 获取患者列表
     */
    private void getNewePatient(final boolean isrefresh, int tag) {


        // Builds the GET parameters from the filter state; isrefresh picks whether the reply
        // replaces the list or is appended, and tag is sent as Direction (every call here passes
        // 0).
        initPostParams();
        if (!TextUtils.isEmpty(keyWorld)) {
            mObjectMap.put("KeyWords", keyWorld);
        } else {
            mObjectMap.put("KeyWords", "");
        }
        // Pages hold up to 20 patients; the size is sent as a string.
        mObjectMap.put("PageSize", "20");
        if (!TextUtils.isEmpty(mKeyCode)) {
            mObjectMap.put("Code", mKeyCode);

        } else {
            mObjectMap.put("Code", "");
        }
        mObjectMap.put("Direction", tag);
        mObjectMap.put("LastID", mLastId);
        mObjectMap.put("hospitalCode","");
        HttpHelper.doGet(this, 116, ConstantApiUrl.HOST_CLINIC + "/Patient/RelationAddPatientList"
                , mObjectMap, NewManagerPaient.class, new HttpCallBack<NewManagerPaient>() {

                    @Override
                    public void onSuccess(int requestCode, String json, NewManagerPaient managerPatient) {
                        // mIsmore is updated before either branch runs, and both refresh and
                        // load-more spinners are stopped whichever kind of request this was.
                        mIsmore = managerPatient.isIsMore();
                        mRlv.setReFreshComplete();
                        mRlv.loadMoreComplete();
                        if (isrefresh) {
                            setNewTagData(managerPatient);
                        } else {
                            setLoadMoreTagData(managerPatient);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // Only the load-more spinner is stopped here; onRefresh stops the refresh
                        // spinner before it sends the request.
                        mRlv.loadMoreComplete();
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * 获取第一次默认数据
     *
     * @param managerPatient
     */
    private void setNewTagData(NewManagerPaient managerPatient) {
        // A reply with null items leaves the list and the check listener untouched.
        if (managerPatient.getItems() != null) {
            List<NewPatientModel> items = managerPatient.getItems();
            for (int i = 0; i < items.size(); i++) {
                NewPatientModel newPatientModel = items.get(i);
                // Each item starts unchecked and is checked if its code is in oldTaglist or
                // mNewTaglist, e.g. a patient whose code is in oldTaglist shows as already ticked.
                newPatientModel.setCheck(false);
                if (oldTaglist != null) {
                    for (int z=0;z<oldTaglist.size();z++){
                        if (oldTaglist.get(z).equals(items.get(i).getPatientCode())){
                            items.get(i).setCheck(true);
                        }
                    }


                }


                if (!mNewTaglist.isEmpty()) {
                    if (mNewTaglist.contains(items.get(i).getPatientCode())) {
                        items.get(i).setCheck(true);
                    }
                }

                // The index letter is the first character of getSelling's result, upper-cased; if
                // getSelling returned "zhang" the letter would be "Z", and a digit or symbol gives
                // "#".
                if (!TextUtils.isEmpty(newPatientModel.getPhoneticCode())) {
                    String pinyin = characterParser.getSelling(newPatientModel.getPhoneticCode());
                    String sorting = pinyin.substring(0, 1).toUpperCase();

                    // 正则表达式，判断首字母是否是英文字母
                    if (sorting.matches("[A-Z]")) {
                        newPatientModel.setSortLetters(sorting.toUpperCase());
                    } else {
                        newPatientModel.setSortLetters("#");
                    }
                }else{

                    // With no phonetic code the whole getSelling result is upper-cased, and
                    // matches() needs the entire string to be one letter A–Z; anything longer or
                    // non-letter becomes "#".
                    String pinyin = characterParser.getSelling(newPatientModel.getPhoneticCode());
                    String sorting = pinyin.toUpperCase();

                    // 正则表达式，判断首字母是否是英文字母
                    if (sorting.matches("[A-Z]")) {
                        newPatientModel.setSortLetters(sorting.toUpperCase());
                    } else {
                        newPatientModel.setSortLetters("#");
                    }
                }
            }
            isMore = managerPatient.isIsMore();
            // The adapter is built once, on the first refresh that has items, and gets oldTaglist;
            // later refreshes reuse it.
            if (adepater == null) {
                adepater = new AddNewTagAdapter(this, oldTaglist);
                mRlv.setAdapter(adepater);
            }
            adepater.addata(items);
            adepater.notifyDataSetChanged();
            // The listener is set again on every refresh; each tick adds the code and each untick
            // removes it, e.g. three ticks show "确定(3)".
            adepater.setOnCheckListener(new AddNewTagAdapter.OnCheckListener() {
                @Override
                public void onItemClick(NewPatientModel ban, int pos) {
                    if (ban.isCheck()) {
                        mNewTaglist.add(ban.getPatientCode());
                    } else {
                        // List.remove(Object) drops only the first matching code.
                        mNewTaglist.remove(ban.getPatientCode());
                    }

                    tvSearchRight.setText("确定(" + mNewTaglist.size() + ")");
                }
            });
        }
    }

    /**
     * Same marking and index-letter logic as setNewTagData, except that only mNewTaglist decides
     * which items start checked.
     */
    private void setLoadMoreTagData(NewManagerPaient managerPatient) {
        List<NewPatientModel> items = managerPatient.getItems();
        if (items != null) {
            if (managerPatient.getItems() != null) {
                for (int i = 0; i < items.size(); i++) {
                    NewPatientModel newPatientModel = items.get(i);
                    newPatientModel.setCheck(false);
                    if (!mNewTaglist.isEmpty()) {
                        if (mNewTaglist.contains(items.get(i).getPatientCode())) {
                            items.get(i).setCheck(true);
                        }
                    }

                    if (!TextUtils.isEmpty(newPatientModel.getPhoneticCode())) {
                        String pinyin = characterParser.getSelling(newPatientModel.getPhoneticCode());
                        String sorting = pinyin.substring(0, 1).toUpperCase();

                        // 正则表达式，判断首字母是否是英文字母
                        if (sorting.matches("[A-Z]")) {
                            newPatientModel.setSortLetters(sorting.toUpperCase());
                        } else {
                            newPatientModel.setSortLetters("#");
                        }
                    }else{

                        String pinyin = characterParser.getSelling(newPatientModel.getPhoneticCode());
                        String sorting = pinyin.toUpperCase();

                        // 正则表达式，判断首字母是否是英文字母
                        if (sorting.matches("[A-Z]")) {
                            newPatientModel.setSortLetters(sorting.toUpperCase());
                        } else {
                            newPatientModel.setSortLetters("#");
                        }
                    }
                }
                isMore = managerPatient.isIsMore();
                // Relies on adepater having been created by an earlier refresh.
                adepater.LoadMoreData(items);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is handled here: it does nothing while the search field is
        // visible and closes the screen otherwise; repeat events go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mLyEditSearch.getVisibility() == View.VISIBLE) {
                //do nothing!

            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen answers with result code 5 and its full pick list, which replaces
        // mNewTaglist. The first page is then reloaded so the check marks follow the new list.
        if (requestCode == 10 && resultCode == 5) {
            mNewTaglist = data.getExtras().getStringArrayList("TAG");
            getNewePatient(true, 0);
            tvSearchRight.setText("确定(" + mNewTaglist.size() + ")");
        }
    }


}
