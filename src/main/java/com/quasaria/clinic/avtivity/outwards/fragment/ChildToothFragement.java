/*
 * Drives a tappable chart of primary teeth split into four quadrants, recording which tooth codes
 * are picked and showing each choice as a filled or plain circle. A tap on a tooth view goes
 * through onClick to one quadrant handler, which adds or removes that view's trimmed text in the
 * quadrant's list. Three header views (upper row, lower row and center) instead replace whole
 * lists with the fixed codes from anddata, or clear them. The four lists and the flags isUp,
 * isBootom and isAll are the shared state, and after each change the handlers re-check the lists
 * with containsAll to light or unlight the headers. Restoring colours in initData depends on
 * initView having filled the quadrant view lists first, and getChildList and getModfiChildData
 * hand the lists back out.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;
import com.quasaria.clinic.base.BaseFragment;

import java.util.ArrayList;

/**
 * Acts as the click listener for every tooth and header view, so onClick has to tell them apart by
 * view id.
 */
public class ChildToothFragement extends BaseFragment implements View.OnClickListener {
    /**
     * Butter Knife injects these views by id from fragement_chlild_tooth, and the row and quadrant
     * lists built in initView hold these same objects.
     */
    @BindView(R.id.num_28)
    TextView num28;
    @BindView(R.id.num_25)
    TextView num25;
    @BindView(R.id.num_24)
    TextView num24;
    @BindView(R.id.num_23)
    TextView num23;
    @BindView(R.id.num_21)
    TextView num21;
    @BindView(R.id.left_21)
    TextView left21;
    @BindView(R.id.left_23)
    TextView left23;
    @BindView(R.id.left_24)
    TextView left24;
    @BindView(R.id.left_25)
    TextView left25;
    @BindView(R.id.left_28)
    TextView left28;
    @BindView(R.id.center)
    TextView center;
    @BindView(R.id.rght_21)
    TextView rght21;
    @BindView(R.id.rght_23)
    TextView rght23;
    @BindView(R.id.rght_24)
    TextView rght24;
    @BindView(R.id.rght_25)
    TextView rght25;
    @BindView(R.id.rght_28)
    TextView rght28;
    @BindView(R.id.left_botom_21)
    TextView leftBotom21;
    /**
     * This field is bound to left_botom_83, which is also the id onClick matches for it.
     */
    @BindView(R.id.left_botom_83)
    TextView leftBotom23;
    @BindView(R.id.left_botom_24)
    TextView leftBotom24;
    @BindView(R.id.left_botom_25)
    TextView leftBotom25;
    @BindView(R.id.left_botom_28)
    TextView leftBotom28;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.up_tooth)
    TextView upTooth;
    @BindView(R.id.bottom_tooth)
    TextView bottomTooth;
    @BindView(R.id.left_line1)
    View leftLine1;
    @BindView(R.id.left_line2)
    View leftLine2;
    @BindView(R.id.right_line1)
    View rightLine1;
    @BindView(R.id.right_line2)
    View rightLine2;
    @BindView(R.id.top_line1)
    View topLine1;
    @BindView(R.id.top_line2)
    View topLine2;
    @BindView(R.id.bottom_line1)
    View bottomLine1;
    @BindView(R.id.bottom_line2)
    View bottomLine2;
    private Bundle arguments;
    private String postion;
    private String post;
    /**
     * Holds the codes selected in each quadrant, filled by taps and header toggles. initData may
     * swap in the restored entry's lists, after which edits go to those list objects.
     */
    private ArrayList<String> tooth_left_top = new ArrayList<>();
    private ArrayList<String> tooth_right_top = new ArrayList<>();
    private ArrayList<String> tooth_left_bootom = new ArrayList<>();
    private ArrayList<String> tooth_right_bootom = new ArrayList<>();
    /**
     * Groups the views of a whole row so a header toggle can repaint them in one loop.
     */
    private ArrayList<TextView> tv_top = new ArrayList<>();
    private ArrayList<TextView> tv_bootom = new ArrayList<>();
    /**
     * Filled only inside seleateAll, from tv_bootom and tv_top.
     */
    private ArrayList<TextView> tv_all = new ArrayList<>();
    private ArrayList<String> dataNum = new ArrayList<>();
    /**
     * Holds each quadrant's fixed codes, created in anddata. Every containsAll check reads these
     * lists, so they must exist before any handler or restore runs.
     */
    private ArrayList<String> rightTopNum;
    private ArrayList<String> leftTopNum;
    private ArrayList<String> rightBotNum;
    private ArrayList<String> lefgtBotNum;
    /**
     * Each flag is true when the next tap on its header selects and false when that tap clears.
     * The tooth handlers keep the flags in step with the lists.
     */
    private boolean isUp = true;
    private boolean isBootom = true;
    private boolean isAll = true;
    /**
     * The saved entries passed in as "list"; post selects the one this chart edits.
     */
    private ArrayList<ToothAllBeen> dataList;
    Unbinder unbinder;
    /**
     * Holds the views of each quadrant in the order initView adds them. initData compares each
     * view's trimmed text against the restored lists to repaint it.
     */
    private ArrayList<TextView> leftUp = new ArrayList<>();
    private ArrayList<TextView> rightUp = new ArrayList<>();
    private ArrayList<TextView> leftBelow = new ArrayList<>();
    private ArrayList<TextView> rightBelow = new ArrayList<>();

    @Override
    protected void bindPresenter() {
    }

    /**
     * The bundle is left empty, so no post or list travels in the arguments from here.
     */
    public static ChildToothFragement newInstance() {

        Bundle args = new Bundle();

        ChildToothFragement fragment = new ChildToothFragement();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        // The layout must define every id bound above, or Butter Knife binding fails.
        return R.layout.fragement_chlild_tooth;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void initView() {
        // The num views form the upper-right quadrant and the left views the upper-left. tv_top
        // gets the upper-left views first, then the upper-right.
        rightUp.add(num21);
        rightUp.add(num23);
        rightUp.add(num24);
        rightUp.add(num25);
        rightUp.add(num28);
        leftUp.add(left21);
        leftUp.add(left23);
        leftUp.add(left24);
        leftUp.add(left25);
        leftUp.add(left28);
        tv_top.addAll(leftUp);
        tv_top.addAll(rightUp);

        // The lower rows are added highest number first, and tv_bootom takes the lower-right views
        // before the lower-left ones.
        rightBelow.add(rght25);
        rightBelow.add(rght24);
        rightBelow.add(rght23);
        rightBelow.add(rght21);
        rightBelow.add(rght28);
        tv_bootom.addAll(rightBelow);

        leftBelow.add(leftBotom28);
        leftBelow.add(leftBotom25);
        leftBelow.add(leftBotom24);
        leftBelow.add(leftBotom23);
        leftBelow.add(leftBotom21);
        tv_bootom.addAll(leftBelow);

    }

    @Override
    protected void initData(Bundle extras) {
        // anddata runs first because the containsAll checks below read the fixed code lists it
        // creates.
        anddata();
        if (extras != null) {
            // post is a decimal string index into list, and Integer.parseInt throws
            // NumberFormatException on text that is not a number.
            post = extras.getString("post");
            dataList = (ArrayList<ToothAllBeen>) extras.getSerializable("list");
        }
        // Without post nothing is restored and every view keeps its layout appearance. For
        // example, post "2" restores the third entry of dataList.
        if (post != null) {
            ToothAllBeen toothAllBeen = dataList.get(Integer.parseInt(post));
            // The restored entry's lists replace the field lists, so later taps edit those same
            // list objects.
            tooth_left_top = toothAllBeen.getTooth_left_top();
            tooth_right_top = toothAllBeen.getTooth_right_top();
            tooth_left_bootom = toothAllBeen.getTooth_left_bootom();
            tooth_right_bootom = toothAllBeen.getTooth_right_bootom();
            // A view is painted only when its trimmed text appears in its own quadrant's list, so
            // a code stored under another quadrant stays unlit.
            for (int i = 0; i < leftUp.size(); i++) {
                String content = leftUp.get(i).getText().toString().trim();
                if (tooth_left_top.contains(content)) {
                    setSelect(leftUp.get(i));
                }
            }
            for (int i = 0; i < rightUp.size(); i++) {
                String content = rightUp.get(i).getText().toString().trim();
                if (tooth_right_top.contains(content)) {
                    setSelect(rightUp.get(i));
                }
            }
            for (int i = 0; i < leftBelow.size(); i++) {
                String content = leftBelow.get(i).getText().toString().trim();
                if (tooth_left_bootom.contains(content)) {
                    setSelect(leftBelow.get(i));
                }
            }
            for (int i = 0; i < rightBelow.size(); i++) {
                String content = rightBelow.get(i).getText().toString().trim();
                if (tooth_right_bootom.contains(content)) {
                    setSelect(rightBelow.get(i));
                }
            }
//上下都选中则都选中
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) && tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                // All four lists hold their fixed codes, so every header lights and all three
                // flags drop to false, which makes the next header tap a clear. Because this is
                // the first branch of the chain, a full chart never reaches the row-only checks.
                isAll = false;
                isUp = false;
                isBootom = false;
                for (int i = 0; i < tv_all.size(); i++) {
                    setSelect(tv_all.get(i));
                }
                setSelect(bottomTooth);
                setSelect(upTooth);
                setSelect(center);
//上排全部选中
            } else if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum)) {
                // Only the upper row is complete here, so its views and up_tooth light and isUp
                // goes false.
                for (int i = 0; i < tv_top.size(); i++) {
                    setSelect(tv_top.get(i));
                }
                setSelect(upTooth);
                isUp = false;
            } else
//下排全部选中
                if (tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                    // Only the lower row is complete here, so its views and bottom_tooth light and
                    // isBootom goes false.
                    for (int i = 0; i < tv_bootom.size(); i++) {
                        setSelect(tv_bootom.get(i));
                    }
                    setSelect(bottomTooth);
                    isBootom = false;
                }
        }

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {
        // Every tooth and header view sends its taps to onClick.
        center.setOnClickListener(this);
        upTooth.setOnClickListener(this);
        bottomTooth.setOnClickListener(this);
        num28.setOnClickListener(this);
        num25.setOnClickListener(this);
        num24.setOnClickListener(this);
        num23.setOnClickListener(this);
        num21.setOnClickListener(this);
        left21.setOnClickListener(this);
        left23.setOnClickListener(this);
        left24.setOnClickListener(this);
        left25.setOnClickListener(this);
        left28.setOnClickListener(this);
        rght25.setOnClickListener(this);
        rght23.setOnClickListener(this);
        rght24.setOnClickListener(this);
        rght21.setOnClickListener(this);
        rght28.setOnClickListener(this);
        leftBotom28.setOnClickListener(this);
        leftBotom25.setOnClickListener(this);
        leftBotom24.setOnClickListener(this);
        leftBotom21.setOnClickListener(this);
        leftBotom28.setOnClickListener(this);
        leftBotom23.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // The cast holds because only TextViews are registered in initListener.
        TextView textView = (TextView) view;
        // Groups the ids by handler: left_ goes to upper-left (A), num_ to upper-right (B),
        // left_botom_ to lower-left (C) and rght_ to lower-right (D). The three header ids go to
        // the row and whole-chart toggles.
        switch (view.getId()) {
            case R.id.left_21://左上
                SelecToothA(textView);
                break;
            case R.id.left_23://左上
                SelecToothA(textView);
                break;
            case R.id.left_24://左上
                SelecToothA(textView);
                break;
            case R.id.left_25://左上
                SelecToothA(textView);
                break;
            case R.id.left_28://左上
                SelecToothA(textView);
                break;
            case R.id.up_tooth://上排全选
                selectUp(textView);
                break;
            case R.id.center://右下//右上///左下///左上全选
                seleateAll(textView);
                break;
            case R.id.bottom_tooth://右下//左下全选
                seleateBootom(textView);
                break;
            case R.id.rght_25://右下
                SelecToothD(textView);
                break;
            case R.id.rght_28://右下
                SelecToothD(textView);
                break;
            case R.id.rght_24://右下
                SelecToothD(textView);
                break;
            case R.id.rght_23://右下
                SelecToothD(textView);
                break;
            case R.id.rght_21://右下
                SelecToothD(textView);
                break;
            case R.id.left_botom_28://左下
                SelecToothC(textView);
                break;
            case R.id.left_botom_24://左下
                SelecToothC(textView);
                break;
            case R.id.left_botom_25://左下
                SelecToothC(textView);
                break;
            case R.id.left_botom_21://左下
                SelecToothC(textView);
                break;
            case R.id.left_botom_83://左下
                SelecToothC(textView);
                break;
            case R.id.num_23://右上
                SelecToothB(textView);
                break;
            case R.id.num_21://右上
                SelecToothB(textView);
                break;
            case R.id.num_28://右上
                SelecToothB(textView);
                break;
            case R.id.num_25://右上
                SelecToothB(textView);
                break;
            case R.id.num_24://右上
                SelecToothB(textView);
                break;
        }
    }

    /**
     * //左上
     *
     * @param view
     */
    private void SelecToothA(TextView view) {
        // Toggles one upper-left tooth. It checks membership before adding, so taps never put a
        // duplicate in the list. An add can complete the upper row, which lights up_tooth, or the
        // whole chart, which lights center and clears all flags. A removal unlights up_tooth and
        // center once the upper row is no longer full, and resets isUp and isAll.
        String trim = view.getText().toString().trim();
        if (!tooth_left_top.contains(trim)) {
            tooth_left_top.add(trim);
            view.setBackgroundResource(R.drawable.circle_center_selected);
            view.setTextColor(getResources().getColor(R.color.white));
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum)) {
                setSelect(upTooth);
                isUp = false;
            }
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) && tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp = false;
                isBootom = false;
            }
            setSelect(view);
        } else {
            tooth_left_top.remove(trim);
            view.setBackgroundResource(R.drawable.circle_center);
            view.setTextColor(getResources().getColor(R.color.c_333333));
            if (!tooth_left_top.containsAll(leftTopNum) || !tooth_right_top.containsAll(rightTopNum)) {
                setNoSelect(upTooth);
                setNoSelect(center);
                isUp = true;
                isAll = true;
            }
        }

    }

    /**
     * //右上
     *
     * @param view
     */
    private void SelecToothB(TextView view) {
        // Works like SelecToothA for the upper-right list. A tap adds the code when it is absent
        // and removes it otherwise, so repeated taps toggle without storing duplicates.
        String trim = view.getText().toString().trim();
        if (!tooth_right_top.contains(trim)) {
            tooth_right_top.add(trim);
            setSelect(view);
//上排都选择则上排全选
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum)) {
                setSelect(upTooth);
                isUp = false;
            }
            //判断上下是否全部选中
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) && tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp = false;
                isBootom = false;
            }
        } else {
            tooth_right_top.remove(trim);
            setNoSelect(view);
            // After a removal this check is true whenever the removed code was one of rightTopNum.
            // The upper header and center are then unlit and their flags reset to true, while
            // isBootom keeps its value.
            if (!tooth_left_top.containsAll(leftTopNum) || !tooth_right_top.containsAll(rightTopNum)) {
                setNoSelect(upTooth);
                setNoSelect(center);
                isUp = true;
                isAll = true;
            }
        }
    }

    /**
     * //左下
     *
     * @param view
     */
    private void SelecToothC(TextView view) {
        // Toggles one lower-left code. An add can complete the lower row or the whole chart, and a
        // removal unlights bottom_tooth and center.
        String trim = view.getText().toString().trim();
        if (!tooth_left_bootom.contains(trim)) {
            //左下添加数据
            tooth_left_bootom.add(trim);
            setSelect(view);
            //判断下排是否选择全部
            if (tooth_left_bootom.containsAll(lefgtBotNum) && tooth_right_bootom.containsAll(rightBotNum)) {
                setSelect(bottomTooth);
                isBootom = false;
            }
            //判断上下是否全部选中
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) && tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp = false;
                isBootom = false;
            }

        } else {
            tooth_left_bootom.remove(trim);
            setNoSelect(view);
            // Once a lower-left fixed code is gone the lower row is incomplete, so the next tap on
            // bottom_tooth or center selects again.
            if (!tooth_left_bootom.containsAll(lefgtBotNum) || !tooth_right_bootom.containsAll(rightBotNum)) {
                setNoSelect(bottomTooth);
                setNoSelect(center);
                isBootom = true;
                isAll = true;

            }

        }
    }

    /**
     * //右下
     *
     * @param view
     */
    private void SelecToothD(TextView view) {
        // Toggles one lower-right code, with the same header rules as the lower-left handler.
        String trim = view.getText().toString().trim();
        if (!tooth_right_bootom.contains(trim)) {
            tooth_right_bootom.add(trim);
            setSelect(view);
            if (tooth_left_bootom.containsAll(lefgtBotNum) && tooth_right_bootom.containsAll(rightBotNum)) {
                setSelect(bottomTooth);
                isBootom = false;
            }
            //判断上下是否全部选中
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) && tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp = false;
                isBootom = false;
            }
        } else {
            tooth_right_bootom.remove(trim);
            setNoSelect(view);
            // Clears only the lower-row and whole-chart state; the upper header and isUp are left
            // untouched.
            if (!tooth_left_bootom.containsAll(lefgtBotNum) || !tooth_right_bootom.containsAll(rightBotNum)) {
                setNoSelect(bottomTooth);
                setNoSelect(center);
                isBootom = true;
                isAll = true;
            }
        }

    }

    private void selectUp(TextView view) {
        // When isUp is true this selects: the upper lists are replaced, not merged, with the fixed
        // codes, so any other codes stored there are dropped.
        if (isUp) {
            //上选择的牙齿数据
            tooth_left_top.clear();
            tooth_right_top.clear();
            tooth_left_top.addAll(leftTopNum);
            tooth_right_top.addAll(rightTopNum);
            //判断上下是否选中，都选中，则都选中
            if (tooth_left_bootom.containsAll(lefgtBotNum) && tooth_right_bootom.containsAll(rightBotNum)) {
                setSelect(center);
                isAll = false;
            } else {
                setNoSelect(center);
                isAll = true;
            }
            for (int i = 0; i < tv_top.size(); i++) {
                setSelect(tv_top.get(i));
            }
            setSelect(view);
            isUp = false;
        } else {
            // Clearing the upper row always breaks a full chart, so center is unlit whatever the
            // lower row holds. The lower views and isBootom are left untouched.
            tooth_left_top.clear();
            tooth_right_top.clear();
            for (int i = 0; i < tv_top.size(); i++) {
                setNoSelect(tv_top.get(i));
            }
            setNoSelect(view);
            //取消全选
            setNoSelect(center);
            isAll = true;
            isUp = true;
        }
    }

    private void seleateBootom(TextView v) {
        // Mirrors selectUp for the lower row: true selects by swapping in lefgtBotNum and
        // rightBotNum, and false clears both lower lists.
        if (isBootom) {
            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            tooth_left_bootom.addAll(lefgtBotNum);
            tooth_right_bootom.addAll(rightBotNum);
            //判断上下是否都选择了
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum)) {
                setSelect(center);
                isAll = false;
            } else {
                setNoSelect(center);
                isAll = true;
            }
            for (int i = 0; i < tv_bootom.size(); i++) {
                setSelect(tv_bootom.get(i));
            }
            setSelect(v);
            isBootom = false;

        } else {
            // Clearing the lower row unlights center and resets isAll, but leaves the upper lists
            // and upper views as they are.
            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            for (int i = 0; i < tv_bootom.size(); i++) {
                setNoSelect(tv_bootom.get(i));
            }
            setNoSelect(v);
            isBootom = true;
            setNoSelect(center);
            isAll = true;
        }


    }

    private void seleateAll(TextView textView) {
        // A single isAll check drives the whole chart. Both branches also set the row flags, so
        // the row headers agree with the center.
        if (isAll) {

            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            tooth_left_top.clear();
            tooth_right_top.clear();
            tooth_left_bootom.addAll(lefgtBotNum);
            tooth_right_bootom.addAll(rightBotNum);
            tooth_left_top.addAll(leftTopNum);
            tooth_right_top.addAll(rightTopNum);
            // The select branch appends both row lists to tv_all without clearing it, while the
            // clear branch empties tv_all and refills it before repainting.
            tv_all.addAll(tv_bootom);
            tv_all.addAll(tv_top);

            for (int i = 0; i < tv_all.size(); i++) {
                setSelect(tv_all.get(i));
            }
            setSelect(textView);
            setSelect(bottomTooth);
            setSelect(upTooth);

            isAll = false;
            isBootom = false;
            isUp = false;
        } else {
            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            tooth_left_top.clear();
            tooth_right_top.clear();
            tv_all.clear();
            tv_all.addAll(tv_bootom);
            tv_all.addAll(tv_top);
            for (int i = 0; i < tv_all.size(); i++) {
                setNoSelect(tv_all.get(i));
            }
            setNoSelect(textView);
            setNoSelect(bottomTooth);
            setNoSelect(upTooth);
            isAll = true;
            isBootom = true;
            isUp = true;
        }
    }

    //初始化各象限的乳牙编号
    private void anddata() {
        dataNum.add("21");
        dataNum.add("23");
        dataNum.add("24");
        dataNum.add("25");
        dataNum.add("28");
        // Each list is created fresh on every call, so the checks compare against exactly five
        // codes per quadrant. The lower lists are stored highest first, which makes no difference
        // to containsAll.
        leftTopNum = new ArrayList<>();
        leftTopNum.add("51");
        leftTopNum.add("52");
        leftTopNum.add("53");
        leftTopNum.add("54");
        leftTopNum.add("55");
        rightTopNum = new ArrayList<>();
        rightTopNum.add("61");
        rightTopNum.add("62");
        rightTopNum.add("63");
        rightTopNum.add("64");
        rightTopNum.add("65");
        rightBotNum = new ArrayList<>();
        rightBotNum.add("75");
        rightBotNum.add("74");
        rightBotNum.add("73");
        rightBotNum.add("72");
        rightBotNum.add("71");
        lefgtBotNum = new ArrayList<>();
        lefgtBotNum.add("85");
        lefgtBotNum.add("84");
        lefgtBotNum.add("83");
        lefgtBotNum.add("82");
        lefgtBotNum.add("81");
    }

    /**
     * Returns a new bean whose lists are set only when at least one quadrant holds a code. An
     * empty chart therefore yields a bean with its default fields.
     */
    public ToothAllBeen getChildList() {       //如果数据都为空，则返回空对象
            ToothAllBeen outToothChildBenn=new ToothAllBeen();
        if (tooth_left_top.size() > 0 || tooth_right_top.size() > 0 || tooth_left_bootom.size() > 0 || tooth_right_bootom.size() > 0) {
            outToothChildBenn.setTooth_left_bootom(tooth_left_bootom);
            outToothChildBenn.setTooth_left_top(tooth_left_top);
            outToothChildBenn.setTooth_right_bootom(tooth_right_bootom);
            outToothChildBenn.setTooth_right_top(tooth_right_top);
        }
        return outToothChildBenn;
    }
    public  ArrayList<ToothAllBeen> getModfiChildData() {

        // Relies on post and dataList from initData: with post null, Integer.parseInt throws
        // NumberFormatException. When all four lists are empty the entry keeps its previous
        // values, so clearing every tooth never reaches dataList.
        if (tooth_left_top.size() > 0 || tooth_right_top.size() > 0 || tooth_left_bootom.size() > 0 || tooth_right_bootom.size() > 0) {

            dataList.get(Integer.parseInt(post)).setTooth_left_bootom(tooth_left_bootom);
            dataList.get(Integer.parseInt(post)).setTooth_left_top(tooth_left_top);
            dataList.get(Integer.parseInt(post)).setTooth_right_bootom(tooth_right_bootom);
            dataList.get(Integer.parseInt(post)).setTooth_right_top(tooth_right_top);
        }
        return dataList;
    }
    public int getPostion() {
        // Uses the same parse as getModfiChildData and throws when no post was supplied.
        return Integer.parseInt(post);
    }

    /**
     * The filled look is purely visual; the lists, not these colours, are what getChildList and
     * getModfiChildData report.
     */
    public void setSelect(TextView textView) {
        textView.setBackgroundResource(R.drawable.circle_center_selected);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    public void setNoSelect(TextView textView) {
        // Restores the plain circle and dark text, the look a view has when its code is not in any
        // list.
        textView.setBackgroundResource(R.drawable.circle_center);
        textView.setTextColor(getResources().getColor(R.color.c_333333));
    }
}
