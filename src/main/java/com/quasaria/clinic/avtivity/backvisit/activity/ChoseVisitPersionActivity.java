/*
 * Lets the user pick follow-up staff from the hospital's staff list, then either return the picks
 * to the caller or make one of them the default on the server. The incoming "doctor" id list is
 * copied into doctos in initBefore and handed to the adapter in initView, so initBefore has to run
 * first for any preselected ids to reach the adapter. initData loads the staff list through
 * GetHosipitalPersion. Save returns the adapter's current selection under "result" with RESULT_OK.
 * The default button needs exactly one selection and posts it through setDefaultPersion, whose
 * success resets doctos and every bean's default flag.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.adapter.ChoseVisitPersionAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDrBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 回访人选择页面
 */

public class ChoseVisitPersionActivity extends BaseActivity {
    private TextView txLeft;
    private TextView title;
    private TextView txRight;
    private RecyclerView recycleVisit;
    private ChoseVisitPersionAdapter choseVisitPersionAdapter;
    /**
     * Selected worker ids, shared by reference with the adapter. A successful setDefaultPersion
     * reduces it to the single new default id.
     */
    public ArrayList<String> doctos = new ArrayList<>();
    private ArrayList<String> listID;
    private TextView defindPersion;
    /**
     * Holds the last non-empty staff list the server returned. An empty response does not
     * overwrite it.
     */
    private List<InterviewDrBean> mInterviewDrBeen;

    @Override
    protected void initListener() {
       defindPersion.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // With two or more people selected, only a dialog asking the user to reselect
               // appears and nothing is sent.
               if (choseVisitPersionAdapter.getDoctorDoctors().size()>1){
                   AlertDialog alertDialog =  new AlertDialog(ChoseVisitPersionActivity.this).builder();
                   alertDialog.setCancelable(true)
                           .setMsg("只能选择一个人为默认回访人，\n请重新选择？")
                           .setTitle("提示")
                           .setNegativeButton("取消",new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {

                               }
                           })
                           .setPositiveButton("确定",new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {

                               }
                           }).show();
               }else if (choseVisitPersionAdapter.getDoctorDoctors()!=null){
                       // Exactly one selection is posted as the default; zero selections only show
                       // the "please choose" toast.
                       if (choseVisitPersionAdapter.getDoctorDoctors().size()>0) {
                           setDefaultPersion(choseVisitPersionAdapter.getDoctorDoctors().get(0));
                       }else{
                           ToastUtils.showToast("请选择回访人");
                       }
               }else{
                   ToastUtils.showToast("请选择回访人");
               }
           }
       });
        txRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The extra is the adapter's selected InterviewDrBean objects, not the id strings
                // that arrived under "doctor".
                intent.putExtra("result",choseVisitPersionAdapter.getDoctorDoctors());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "doctor" extra is expected to be an ArrayList of worker id strings. A missing
            // bundle or an empty list leaves doctos empty.
            listID = (ArrayList<String>) bundle.getSerializable("doctor");
            if (!ListUtils.isEmpty(listID)){
                for (String id2 : listID){
                    doctos.add(id2);
                }
            }
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_chose_visit_persion;
    }

    @Override
    public void initView() {
        txLeft = (TextView) findViewById(R.id.tx_left);
        title = (TextView) findViewById(R.id.title);
        txRight = (TextView) findViewById(R.id.tx_right);
        defindPersion = (TextView) findViewById(R.id.defindPersion);
        recycleVisit = (RecyclerView) findViewById(R.id.recycle_visit);
        recycleVisit.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the doctos list itself, so later changes to doctos are seen by the
        // adapter.
        choseVisitPersionAdapter = new ChoseVisitPersionAdapter(doctos);
        recycleVisit.setAdapter(choseVisitPersionAdapter);
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRight.setVisibility(View.VISIBLE);
        txRight.setText("保存");
    }


    @Override
    public void initData() {
        title.setText("选择回访人");
        GetHosipitalPersion();
    }


    public void GetHosipitalPersion() {
        initPostParams();
        String urlPath =ConstantApiUrl.HOST_CLINIC+"/FollowUp/FollewUpUserList";
        // The hospital code comes from SPUtil and falls back to "" when none is stored.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        // The response is parsed as an array. An empty result leaves the adapter's existing data
        // in place; onError shows a message and the list stays as it was.
        HttpHelper.doGet(this,112,urlPath,mObjectMap,InterviewDrBean[].class,new HttpCallBack<InterviewDrBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, InterviewDrBean[] interviewDrBean) {
                LogUtil.d("TAG","出来的数据-----"+json);
                // Arrays.asList wraps the response array in a fixed-size list without copying it.
                List<InterviewDrBean> drBeen = Arrays.asList(interviewDrBean);
                if (!ListUtils.isEmpty(drBeen)){
                    mInterviewDrBeen = drBeen;
                    choseVisitPersionAdapter.setData(drBeen);
                }
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast("获取回访人列表失败");
            }
        });
    }

    private void setDefaultPersion(final InterviewDrBean doctor) {
        initPostParams();
       // The server needs the worker id and the hospital code to set the default.
       mObjectMap.put("WorkerID",doctor.getWorkerId());
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        String urlpath = ConstantApiUrl.HOST_CLINIC + "/FollowUp/SetDefault";
        HttpHelper.doPost(this, 102, urlpath, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("设置成功");
                // On success, doctos keeps only the new default's id and the adapter's own
                // selection is emptied.
                doctos.clear();
                doctos.add(doctor.getWorkerId());
                choseVisitPersionAdapter.getDoctorDoctors().clear();
                // The copy is a new list that holds the same bean objects, so setIsDefault below
                // changes the beans the adapter draws. For example, with beans A, B and C and B
                // chosen, B gets true while A and C get false, and notifyDataSetChanged then
                // redraws all three.
                ArrayList<InterviewDrBean> interviewDrBeen = new ArrayList<>(choseVisitPersionAdapter.getData());
                for (int i = 0; i < interviewDrBeen.size(); i++) {
                    if (doctor.getWorkerId().equals(interviewDrBeen.get(i).getWorkerId())) {
                        interviewDrBeen.get(i).setIsDefault(true);
                    }else{
                        interviewDrBeen.get(i).setIsDefault(false);
                    }
                }
                choseVisitPersionAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast("设置失败");
            }
        });
    }
}
