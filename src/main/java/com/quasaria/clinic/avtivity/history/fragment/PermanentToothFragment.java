/*
 * Lets the user pick permanent teeth on a 32-tooth chart, either one at a time or by upper half,
 * lower half or whole mouth, and hands back the picked tooth labels. The selection lives in the
 * tooth list of label strings, which initView seeds from the "TeethNum" argument and initData
 * converts. initData also builds the upper, lower and combined view lists and their label sets.
 * onClick sends single teeth to chooseTooth and the group buttons to selectAll, selectUp and
 * selectBottom. Those share the allFirst, upFirst and bottomFirst flags, where true means the
 * group is not selected, and each group method flips its own flag on exit; callers read the result
 * through getToothNum or getToothNumString.
 */
package com.quasaria.clinic.avtivity.history.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.TooThNumDescp;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

/**
 * initView finds the views, initListener wires them and initData fills the group lists, so the
 * group methods assume all three have already run.
 */
public class PermanentToothFragment extends BaseFragment implements View.OnClickListener {
    private TextView allTeeth;
    private TextView upTooth;
    private TextView bottomTooth;
    private TextView num11;
    private TextView num12;
    private TextView num13;
    private TextView num14;
    private TextView num15;
    private TextView num16;
    private TextView num17;
    private TextView num18;
    private TextView num21;
    private TextView num22;
    private TextView num23;
    private TextView num24;
    private TextView num25;
    private TextView num26;
    private TextView num27;
    private TextView num28;
    private TextView num31;
    private TextView num32;
    private TextView num33;
    private TextView num34;
    private TextView num35;
    private TextView num36;
    private TextView num37;
    private TextView num38;
    private TextView num41;
    private TextView num42;
    private TextView num43;
    private TextView num44;
    private TextView num45;
    private TextView num46;
    private TextView num47;
    private TextView num48;
    /**
     * Selected tooth labels, matched by string equality against the tooth views' displayed text;
     * initData replaces a missing argument with an empty list before any click can reach it.
     */
    private ArrayList<String> tooth;
    private TooThNumDescp modle;
    /**
     * Upper views are 11–18 then 21–28 and lower views 31–38 then 41–48, while AllToothList holds
     * the upper views followed by the lower ones; the group methods walk these lists to repaint
     * views and add or remove labels.
     */
    ArrayList<TextView> UpToothList = new ArrayList<>();
    ArrayList<TextView> BottomToothList = new ArrayList<>();
    ArrayList<TextView> AllToothList = new ArrayList<>();
    /**
     * Label sets read from the view texts in initData with duplicates skipped; containsAll checks
     * against them decide whether a whole half or the whole mouth is selected.
     */
    private ArrayList<String> bottomNum = new ArrayList<>();
    private ArrayList<String> upNum = new ArrayList<>();
    private ArrayList allNum = new ArrayList();
    private boolean oldData = false;
    /**
     * Each group method flips its own flag as its last step, so a select call leaves the flag
     * false and a deselect call leaves it true.
     */
    private boolean allFirst = true;//value is true ,who shows the whole teeth's info is not select
    private boolean bottomFirst = true; //value is true , who shows the bottom teeth's info is not select
    private boolean upFirst = true;//value is true , who shows the up teeth's info is not select
    /**
     * Cached result of getToothNumString, overwritten on every call.
     */
    private String toothNumString="";

    /**
     * The bundle may carry a "TeethNum" string list, which initView reads as the starting
     * selection.
     */
    public static PermanentToothFragment newInstance(Bundle bundle) {
        PermanentToothFragment permanentToothFragment = new PermanentToothFragment();
        permanentToothFragment.setArguments(bundle);
        return permanentToothFragment;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_permanent_tooth;
    }

    @Override
    public void initView() {
        // Without arguments tooth stays null here until initData replaces it with an empty list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tooth = bundle.getStringArrayList("TeethNum");
        }
        // The center view is the whole-mouth button that onClick routes to selectAll.
        allTeeth = (TextView) rootView.findViewById(R.id.center);
        upTooth = (TextView) rootView.findViewById(R.id.up_tooth);
        bottomTooth = (TextView) rootView.findViewById(R.id.bottom_tooth);

        // Tooth views by chart number; their displayed text, not their id, is what gets stored in
        // tooth.
        num11 = (TextView) rootView.findViewById(R.id.num_11);
        num12 = (TextView) rootView.findViewById(R.id.num_12);
        num13 = (TextView) rootView.findViewById(R.id.num_13);
        num14 = (TextView) rootView.findViewById(R.id.num_14);
        num15 = (TextView) rootView.findViewById(R.id.num_15);
        num16 = (TextView) rootView.findViewById(R.id.num_16);
        num17 = (TextView) rootView.findViewById(R.id.num_17);
        num18 = (TextView) rootView.findViewById(R.id.num_18);

        num21 = (TextView) rootView.findViewById(R.id.num_21);
        num22 = (TextView) rootView.findViewById(R.id.num_22);
        num23 = (TextView) rootView.findViewById(R.id.num_23);
        num24 = (TextView) rootView.findViewById(R.id.num_24);
        num25 = (TextView) rootView.findViewById(R.id.num_25);
        num26 = (TextView) rootView.findViewById(R.id.num_26);
        num27 = (TextView) rootView.findViewById(R.id.num_27);
        num28 = (TextView) rootView.findViewById(R.id.num_28);

        num31 = (TextView) rootView.findViewById(R.id.num_31);
        num32 = (TextView) rootView.findViewById(R.id.num_32);
        num33 = (TextView) rootView.findViewById(R.id.num_33);
        num34 = (TextView) rootView.findViewById(R.id.num_34);
        num35 = (TextView) rootView.findViewById(R.id.num_35);
        num36 = (TextView) rootView.findViewById(R.id.num_36);
        num37 = (TextView) rootView.findViewById(R.id.num_37);
        num38 = (TextView) rootView.findViewById(R.id.num_38);

        num41 = (TextView) rootView.findViewById(R.id.num_41);
        num42 = (TextView) rootView.findViewById(R.id.num_42);
        num43 = (TextView) rootView.findViewById(R.id.num_43);
        num44 = (TextView) rootView.findViewById(R.id.num_44);
        num45 = (TextView) rootView.findViewById(R.id.num_45);
        num46 = (TextView) rootView.findViewById(R.id.num_46);
        num47 = (TextView) rootView.findViewById(R.id.num_47);
        num48 = (TextView) rootView.findViewById(R.id.num_48);
    }

    @Override
    protected void initListener() {
        // Every view uses this fragment as its listener, and onClick dispatches on the view id.
        allTeeth.setOnClickListener(this);
        upTooth.setOnClickListener(this);
        bottomTooth.setOnClickListener(this);
        num11.setOnClickListener(this);
        num12.setOnClickListener(this);
        num13.setOnClickListener(this);
        num14.setOnClickListener(this);
        num15.setOnClickListener(this);
        num16.setOnClickListener(this);
        num17.setOnClickListener(this);
        num18.setOnClickListener(this);
        num18.setOnClickListener(this);
        num21.setOnClickListener(this);
        num22.setOnClickListener(this);
        num23.setOnClickListener(this);
        num24.setOnClickListener(this);
        num25.setOnClickListener(this);
        num26.setOnClickListener(this);
        num27.setOnClickListener(this);
        num28.setOnClickListener(this);
        num31.setOnClickListener(this);
        num32.setOnClickListener(this);
        num33.setOnClickListener(this);
        num34.setOnClickListener(this);
        num35.setOnClickListener(this);
        num36.setOnClickListener(this);
        num37.setOnClickListener(this);
        num38.setOnClickListener(this);
        num48.setOnClickListener(this);
        num41.setOnClickListener(this);
        num42.setOnClickListener(this);
        num43.setOnClickListener(this);
        num44.setOnClickListener(this);
        num45.setOnClickListener(this);
        num46.setOnClickListener(this);
        num47.setOnClickListener(this);
        num48.setOnClickListener(this);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // A missing argument becomes an empty list so later contains, add and remove calls work on
        // a list; a supplied list is replaced by whatever StringUtils.getToothName returns for it
        // with 1.
        if (tooth == null) {
            tooth = new ArrayList<>();
        }else{
            tooth=StringUtils.getToothName(tooth,1);
        }
        // The lists are filled here in chart order rather than in initView, so initView must
        // already have found every view.
        BottomToothList.add(num31);
        BottomToothList.add(num32);
        BottomToothList.add(num33);
        BottomToothList.add(num34);
        BottomToothList.add(num35);
        BottomToothList.add(num36);
        BottomToothList.add(num37);
        BottomToothList.add(num38);
        BottomToothList.add(num41);
        BottomToothList.add(num42);
        BottomToothList.add(num43);
        BottomToothList.add(num44);
        BottomToothList.add(num45);
        BottomToothList.add(num46);
        BottomToothList.add(num47);
        BottomToothList.add(num48);

        UpToothList.add(num11);
        UpToothList.add(num12);
        UpToothList.add(num13);
        UpToothList.add(num14);
        UpToothList.add(num15);
        UpToothList.add(num16);
        UpToothList.add(num17);
        UpToothList.add(num18);
        UpToothList.add(num21);
        UpToothList.add(num22);
        UpToothList.add(num23);
        UpToothList.add(num24);
        UpToothList.add(num25);
        UpToothList.add(num26);
        UpToothList.add(num27);
        UpToothList.add(num28);

        AllToothList.addAll(UpToothList);
        AllToothList.addAll(BottomToothList);

        // Labels come from the view text, so the layout's text values define which strings count
        // as each half.
        for (int i = 0; i < BottomToothList.size(); i++
                ) {
            String numText = BottomToothList.get(i).getText().toString();
            if (!bottomNum.contains(numText)) {
                bottomNum.add(numText);
            }
        }

        for (int i = 0; i < UpToothList.size(); i++
                ) {
            String numText = UpToothList.get(i).getText().toString();
            if (!upNum.contains(numText)) {
                upNum.add(numText);
            }

        }
        // Highlights each view whose label is already in tooth; only tooth views are repainted in
        // this loop, and the group buttons are handled below.
        for (int i = 0; i < AllToothList.size(); i++) {
            String str = AllToothList.get(i).getText().toString();
            if (!allNum.contains(str)) {
                allNum.add(str);
            }
            if (tooth != null && tooth.contains(str)) {
                LogUtil.i("human", "包含这个位置");
                AllToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                AllToothList.get(i).setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Makes at most one group call, checking the whole mouth first. With every flag still
        // true, selectAll takes its allFirst path and ends with both half flags false, so a second
        // tap on the center button clears everything. Example: a seed holding all 16 upper labels
        // but not every lower one calls selectUp, which finds bottomFirst true and only selects
        // the upper half.
        if (tooth != null) {
            if (tooth.containsAll(allNum)) {
                selectAll();

            } else if (tooth.containsAll(upNum)) {
                selectUp();
            } else if (tooth.containsAll(bottomNum)) {
                selectBottom();
            }

        }
    }

    @Override
    protected void refreshData() {

    }

    /*
    * 选中某单个牙齿
    * */
    private void chooseTooth(TextView textView) {
        // The view's text is the tooth label, and whether tooth already holds it decides if this
        // tap adds or removes it.
        String numText = textView.getText().toString();
        if (!tooth.contains(numText)) {
            tooth.add(numText);
            // After adding, the whole mouth is checked first so all three group buttons light
            // together; otherwise only a half that is now complete is lit. Example: with 31 labels
            // held and the last one added, containsAll(allNum) is true and all three flags become
            // false.
            if (tooth.containsAll(allNum)) {
                allFirst = false;
                allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
                allTeeth.setTextColor(getResources().getColor(R.color.white));
                LogUtil.i("包含呀", "------全部--------");
                upFirst = false;
                upTooth.setBackgroundResource(R.drawable.circle_center_selected);
                upTooth.setTextColor(getResources().getColor(R.color.white));
                bottomFirst = false;
                bottomTooth.setBackgroundResource(R.drawable.circle_center_selected);
                bottomTooth.setTextColor(getResources().getColor(R.color.white));
            } else if (tooth.containsAll(upNum)) {
                upFirst = false;
                LogUtil.i("包含呀", "------upNUM--------");
                upTooth.setBackgroundResource(R.drawable.circle_center_selected);
                upTooth.setTextColor(getResources().getColor(R.color.white));
            } else if (tooth.containsAll(bottomNum)) {
                bottomFirst = false;
                LogUtil.i("包含呀", "------BottromNUm--------");
                bottomTooth.setBackgroundResource(R.drawable.circle_center_selected);
                bottomTooth.setTextColor(getResources().getColor(R.color.white));
            }
            LogUtil.i("human--->添加了", numText);
            textView.setBackgroundResource(R.drawable.circle_center_selected);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            // Removing any tooth clears the whole-mouth state outright, but each half button is
            // cleared only when its half is no longer complete. Removing 31 from a full mouth
            // therefore leaves the upper button lit.
            tooth.remove(numText);
            allFirst = true;
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            if (!tooth.containsAll(upNum)) {
                upFirst = true;
                LogUtil.i("不包含呀", "------upnum--------");
                upTooth.setBackgroundResource(R.drawable.circle_center);
                upTooth.setTextColor(getResources().getColor(R.color.color_textView));
            }
            if (!tooth.containsAll(bottomNum)) {
                bottomFirst = true;
                LogUtil.i("不包含呀", "-----bottomNum---------");
                bottomTooth.setBackgroundResource(R.drawable.circle_center);
                bottomTooth.setTextColor(getResources().getColor(R.color.color_textView));
            }
            LogUtil.i("human--->删除了", numText);
            textView.setBackgroundResource(R.drawable.circle_center);
            textView.setTextColor(getResources().getColor(R.color.color_textView));
        }
    }

    @Override
    public void onClick(View v) {
        // Every registered view is a TextView, so the cast holds; the three group ids go to the
        // group methods and the 32 tooth ids all go to chooseTooth.
        TextView textView = (TextView) v;
        switch (v.getId()) {
            case R.id.center:
                selectAll();
                break;
            case R.id.up_tooth:
                selectUp();
                break;
            case R.id.bottom_tooth:
                selectBottom();
                break;
            case R.id.num_11:
                chooseTooth(textView);
                break;
            case R.id.num_12:
                chooseTooth(textView);
                break;
            case R.id.num_13:
                chooseTooth(textView);
                break;
            case R.id.num_14:
                chooseTooth(textView);
                break;
            case R.id.num_15:
                chooseTooth(textView);
                break;
            case R.id.num_16:
                chooseTooth(textView);
                break;
            case R.id.num_17:
                chooseTooth(textView);
                break;
            case R.id.num_18:
                chooseTooth(textView);
                break;
            case R.id.num_21:
                chooseTooth(textView);
                break;
            case R.id.num_22:
                chooseTooth(textView);
                break;
            case R.id.num_23:
                chooseTooth(textView);
                break;
            case R.id.num_24:
                chooseTooth(textView);
                break;
            case R.id.num_25:
                chooseTooth(textView);
                break;
            case R.id.num_26:
                chooseTooth(textView);
                break;
            case R.id.num_27:
                chooseTooth(textView);
                break;
            case R.id.num_28:
                chooseTooth(textView);
                break;
            case R.id.num_31:
                chooseTooth(textView);
                break;
            case R.id.num_32:
                chooseTooth(textView);
                break;
            case R.id.num_33:
                chooseTooth(textView);
                break;
            case R.id.num_34:
                chooseTooth(textView);
                break;
            case R.id.num_35:
                chooseTooth(textView);
                break;
            case R.id.num_36:
                chooseTooth(textView);
                break;
            case R.id.num_37:
                chooseTooth(textView);
                break;
            case R.id.num_38:
                chooseTooth(textView);
                break;
            case R.id.num_41:
                chooseTooth(textView);
                break;
            case R.id.num_42:
                chooseTooth(textView);
                break;
            case R.id.num_43:
                chooseTooth(textView);
                break;
            case R.id.num_44:
                chooseTooth(textView);
                break;
            case R.id.num_45:
                chooseTooth(textView);
                break;
            case R.id.num_46:
                chooseTooth(textView);
                break;
            case R.id.num_47:
                chooseTooth(textView);
                break;
            case R.id.num_48:
                chooseTooth(textView);
                break;
        }
    }


    /**
     * 切换全口选择状态：上方和下方都已选中时全部取消，否则按 allFirst 全选或全部取消
     */
    private void selectAll() {
        // With both halves selected, all flags are set false so selectBottom and selectUp each
        // take their deselect path and leave their flags true. allFirst then ends true after the
        // final flip.
        if (!upFirst && !bottomFirst) {
            bottomFirst = false;
            upFirst = false;
            allFirst = false;
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            selectBottom();
            selectUp();
        } else {
            // Forcing both half flags to true makes selectUp and selectBottom each take their
            // select path even if one half was already selected. Labels are added only when
            // absent, so reselecting a half adds nothing twice.
            if (allFirst) {
                bottomFirst = true;
                upFirst = true;
                allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
                allTeeth.setTextColor(getResources().getColor(R.color.white));
                // Order matters here: selectBottom reads upFirst after selectUp has flipped it to
                // false, which is what lights the center button and sets allFirst false, so the
                // final flip leaves allFirst true.
                selectUp();
                selectBottom();
            } else {
                // Forcing both half flags to false sends both calls down their deselect path,
                // clearing every tooth view and every label.
                bottomFirst = false;
                upFirst = false;
                allTeeth.setBackgroundResource(R.drawable.circle_center);
                allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
                selectBottom();
                selectUp();
            }
        }
        // This runs after the nested calls, which may have set allFirst themselves, so the final
        // value depends on what they left.
        allFirst = !allFirst;

    }


    /**
     * Toggles the lower half. When bottomFirst is true it lights the lower button and adds every
     * missing lower label; otherwise it clears the lower button, the center button and every lower
     * label.
     */
    private void selectBottom() {
        if (bottomFirst) {
            bottomTooth.setBackgroundResource(R.drawable.circle_center_selected);
            bottomTooth.setTextColor(getResources().getColor(R.color.white));
            // With the upper half already selected, this completes the mouth, so the center button
            // lights and allFirst goes false.
            if (!upFirst) {
                allFirst = false;
                allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
                allTeeth.setTextColor(getResources().getColor(R.color.white));
                for (int i = 0; i < BottomToothList.size(); i++
                        ) {
                    BottomToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    BottomToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String numText = BottomToothList.get(i).getText().toString();
                    if (!tooth.contains(numText)) {
                        LogUtil.i("human--->添加了", numText);
                        tooth.add(numText);
                    }

                }
            } else {
                // The upper half is not selected, so the center button is shown unselected and
                // allFirst is reset to true.
                allFirst = true;
                allTeeth.setBackgroundResource(R.drawable.circle_center);
                allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
                for (int i = 0; i < BottomToothList.size(); i++
                        ) {
                    BottomToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    BottomToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String numText = BottomToothList.get(i).getText().toString();
                    LogUtil.i("循环中", numText);
                    if (!tooth.contains(numText)) {
                        LogUtil.i("human--->添加了", numText);
                        tooth.add(numText);
                    }
                }

            }
        } else {
            // Deselecting a half always clears the center button too, since the mouth can no
            // longer be complete.
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            bottomTooth.setBackgroundResource(R.drawable.circle_center);
            bottomTooth.setTextColor(getResources().getColor(R.color.color_textView));
            for (int i = 0; i < BottomToothList.size(); i++
                    ) {
                BottomToothList.get(i).setBackgroundResource(R.drawable.circle_center);
                BottomToothList.get(i).setTextColor(getResources().getColor(R.color.color_textView));
                String numText = BottomToothList.get(i).getText().toString();
                LogUtil.i("循环中", numText);
                if (tooth.contains(numText)) {
                    tooth.remove(numText);
                    LogUtil.i("human--->删除了", numText);
                }
            }

        }
        // The flip runs on every path, so selectUp or a later selectAll check reads the new lower
        // state.
        bottomFirst = !bottomFirst;
    }

    /**
     * Mirrors selectBottom for the upper half, with one difference: completing the mouth here sets
     * allFirst to true rather than false.
     */
    private void selectUp() {
        if (upFirst) {
            upTooth.setBackgroundResource(R.drawable.circle_center_selected);
            upTooth.setTextColor(getResources().getColor(R.color.white));
            // The lower half is already selected, so lighting the center button marks the whole
            // mouth as selected.
            if (!bottomFirst) {
                allFirst = true;
                allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
                allTeeth.setTextColor(getResources().getColor(R.color.white));
                for (int i = 0; i < UpToothList.size(); i++
                        ) {
                    UpToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    UpToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String numText = UpToothList.get(i).getText().toString();
                    LogUtil.i("循环中", numText);
                    if (!tooth.contains(numText)) {
                        LogUtil.i("human--->添加了", numText);
                        tooth.add(numText);
                    }

                }
            } else {
                // The lower half is not selected, so only the upper views change and the center
                // button keeps its state.
                for (int i = 0; i < UpToothList.size(); i++
                        ) {
                    UpToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    UpToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String numText = UpToothList.get(i).getText().toString();
                    LogUtil.i("循环中", numText);
                    if (!tooth.contains(numText)) {
                        tooth.add(numText);
                        LogUtil.i("human--->添加了", numText);
                    }
                }
            }
        } else {
            // allFirst resets to true here only while the lower half is still selected; otherwise
            // it keeps its value.
            if (!bottomFirst) {
                allFirst = true;
            }
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            upTooth.setBackgroundResource(R.drawable.circle_center);
            upTooth.setTextColor(getResources().getColor(R.color.color_textView));
            // BottomToothList and UpToothList each hold 16 views, so this bound walks every upper
            // view.
            for (int i = 0; i < BottomToothList.size(); i++
                    ) {
                UpToothList.get(i).setBackgroundResource(R.drawable.circle_center);
                UpToothList.get(i).setTextColor(getResources().getColor(R.color.color_textView));
                String numText = UpToothList.get(i).getText().toString();
                LogUtil.i("循环中", numText);
                if (tooth.contains(numText)) {
                    tooth.remove(numText);
                    LogUtil.i("human--->删除了", numText);
                }
            }

        }
        upFirst = !upFirst;
    }


    /**
     * Returns the selection list field itself rather than a copy, so later taps keep changing what
     * the caller holds.
     */
    public ArrayList getToothNum() {
        LogUtil.i("human", "最终的牙位" + tooth.toString());
        return tooth;
    }
    public String getToothNumString(){
        // A label is set only when the selection is exactly one group, and the whole mouth is
        // checked first. The size checks reject extra entries: 16 upper labels plus one lower
        // label gives size 17 and an empty string. The size 32 check matches allNum only if the 32
        // view texts are distinct.
        if (tooth.containsAll(allNum)&& tooth.size()==32){
            toothNumString="全口";
        }else{
            // The upper and lower labels each need exactly 16 entries, so any selection beyond one
            // half falls through to the empty string.
            if (tooth.containsAll(upNum)&&tooth.size()==16) {
                toothNumString="上颌";
            }else if (tooth.containsAll(bottomNum)&&tooth.size()==16) {
                toothNumString="下颌";
            }else{
                toothNumString="";
            }
            LogUtil.i("H =乳牙toothNumString",toothNumString);
        }
        return toothNumString;

    }


}
