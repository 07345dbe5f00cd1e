/*
 * Shows SMS templates in two linked lists and returns the chosen template's text to the caller.
 * Each time the screen resumes it fetches all template groups, drops groups that have no
 * templates, and fills a group list and a content list in the same order, user groups first and
 * then system groups. Tapping a group scrolls the content list to that group's position. Tapping a
 * template puts its text in the result intent under RESULT_KEY and finishes the screen. The
 * title-bar right button and the new-template button open other screens, and the reload on the
 * next resume picks up any changes made there.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.adapter.TemplateAdapter;
import com.quasaria.clinic.avtivity.shortmessage.adapter.TemplateContentAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.TemplateClassBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.TitleBar;

import java.util.ArrayList;

/**
 * 短信模版
 */
public class ShortMessageTemplateActivity extends BaseActivity {

    /**
     * Key under which the chosen template's SMS text is returned to the caller in the result
     * intent.
     */
    public static final String RESULT_KEY = "RESULT_KEY";

    @BindView(R.id.tb_main)
    TitleBar titleBar;
    @BindView(R.id.tv_new_template)
    TextView tvNewTemplate;
    @BindView(R.id.rv_sms_template_class)
    RecyclerView rvSmsTemplateClass;
    @BindView(R.id.rv_sms_template_content)
    RecyclerView rvSmsTemplateContent;
    @BindView(R.id.tv_mild_line)
    TextView tvMildLine;

    private TemplateAdapter mClassAdapter;
    private TemplateContentAdapter mContentAdapter;
    /**
     * Kept as a field because the group-click listener scrolls the content list through it, while
     * the group list gets its own manager that is not shared.
     */
    private LinearLayoutManager layout;
    /**
     * Groups handed to the content adapter, collected in the same order in which the group adapter
     * receives them.
     */
    ArrayList<TemplateClassBean.BaseTemplateList> baseTemplateLists = new ArrayList<>();


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_short_message_template;
    }

    @Override
    public void initView() {
        rvSmsTemplateClass.setLayoutManager(new LinearLayoutManager(this));
        layout = new LinearLayoutManager(this);
        rvSmsTemplateContent.setLayoutManager(layout);
        mClassAdapter = new TemplateAdapter(this);
        rvSmsTemplateClass.setAdapter(mClassAdapter);
        // The content adapter starts with an empty list, and getDataFromService supplies its
        // groups.
        mContentAdapter = new TemplateContentAdapter(new ArrayList<>(), this);
        rvSmsTemplateContent.setAdapter(mContentAdapter);

        titleBar.setTitle("短信模板");
        titleBar.getTvRight().setText("设置");
        // The right-hand title text is made visible here, and initListener gives it a click
        // handler.
        titleBar.getTvRight().setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    /**
     * Loads every template group with one GET and rebuilds both lists from the response. A null
     * bean leaves the lists as they are.
     */
    private void getDataFromService() {
        initPostParams();
        HttpHelper.doGet(ShortMessageTemplateActivity.this, 998,
                ConstantApiUrl.SMS_ALL_TEMPLATE_LIST, mObjectMap, TemplateClassBean.class,
                new HttpCallBack<TemplateClassBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, TemplateClassBean templateClassBean) {
                        if (templateClassBean != null) {
                            // Old group entries are cleared before the new ones are added.
                            mClassAdapter.getData().clear();
                            if (mContentAdapter.getDatas() != null) {
                                mContentAdapter.getDatas().clear();
                            }

                            // A group is dropped when its template list is null or empty. For
                            // groups A with 2 templates, B with null and C with 0, only A is kept
                            // and shown.
                            if (!ListUtils.isEmpty(templateClassBean.getMyTemplateList())) {
                                // iterate backwards so removals do not skip the following entry
                                for (int i = templateClassBean.getMyTemplateList().size() - 1; i >= 0; i--) {
                                    if (templateClassBean.getMyTemplateList().get(i).getTemplateList() == null) {
                                        templateClassBean.getMyTemplateList().remove(i);
                                    } else if (templateClassBean.getMyTemplateList().get(i).getTemplateList().size() <= 0) {
                                        templateClassBean.getMyTemplateList().remove(i);
                                    }
                                }
                                // User groups are added before system groups, and
                                // baseTemplateLists is appended in that same order, so on this
                                // pass both adapters receive the groups in matching order.
                                mClassAdapter.addData(templateClassBean.getMyTemplateList());
                                for (TemplateClassBean.BaseTemplateList baseTemplateList :
                                        templateClassBean.getMyTemplateList()) {
                                    baseTemplateLists.add(baseTemplateList);
                                }
                            }

                            // System groups get the same filtering as the user groups above.
                            if (!ListUtils.isEmpty(templateClassBean.getSysTemplateList())) {
                                for (int i = templateClassBean.getSysTemplateList().size() - 1; i >= 0; i--) {
                                    if (templateClassBean.getSysTemplateList().get(i).getTemplateList() == null) {
                                        templateClassBean.getSysTemplateList().remove(i);
                                    } else if (templateClassBean.getSysTemplateList().get(i).getTemplateList().size() <= 0) {
                                        templateClassBean.getSysTemplateList().remove(i);
                                    }
                                }
                                mClassAdapter.addData(templateClassBean.getSysTemplateList());
                                for (TemplateClassBean.BaseTemplateList baseTemplateList :
                                        templateClassBean.getSysTemplateList()) {
                                    baseTemplateLists.add(baseTemplateList);
                                }
                            }

                            // The divider line is shown only after a non-null response has
                            // arrived.
                            tvMildLine.setVisibility(View.VISIBLE);

                            mContentAdapter.addData(baseTemplateLists);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // A failure only shows the server message, and the lists keep their
                        // previous contents.
                        showToast(ErrorMessage);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the lists when the user returns from
        // the settings or new-template screens.
        getDataFromService();
    }

    @Override
    protected void initListener() {
        mClassAdapter.setOnItemCheckListener(new TemplateAdapter.onItemCheckListener() {
            @Override
            public void onCheck(View view, TemplateClassBean.BaseTemplateList baseTemplateList, int position) {
                Log.d(TAG, "onCheck() called with: view = [" + view + "], baseTemplateList = [" + baseTemplateList.getTypeCode() + "===" + position + "]");
                // The position from the group list is used directly as an index into the content
                // list, and offset 0 puts that group at the top.
                layout.scrollToPositionWithOffset(position, 0);
            }
        });

        mContentAdapter.setOnClickListener(new TemplateContentAdapter.onClickListener() {
            @Override
            public void onClick(TemplateClassBean.TemplateList templateList) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_KEY, templateList.getSMSContext());
                // The caller receives result code 4 together with the SMS text under RESULT_KEY,
                // and this screen closes at once.
                setResult(4, intent);
                finish();
            }
        });

        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // typeFrom tells the next screen which mode it was opened in: this button passes
                // zhengChang, and the new-template button passes addMsg.
                bundle.putString("typeFrom", "zhengChang");
                toActivity(SelectorMsgCategoryActivity.class, bundle);
            }
        });

        tvNewTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("typeFrom", "addMsg");
                toActivity(ShortMessageAddandUpdateMoldActivity.class, bundle);
            }
        });
    }
}
