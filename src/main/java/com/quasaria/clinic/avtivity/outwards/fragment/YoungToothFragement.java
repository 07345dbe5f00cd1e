/*
 * Lets the user pick teeth on a four-quadrant chart of 32 labelled TextViews, plus three group
 * buttons for the upper row, the lower row and the whole chart. Each tap toggles the view's
 * trimmed label in one of four per-quadrant String lists and restyles the view. After each change
 * those lists are compared with four fixed reference lists built by anddata, which lights or
 * clears the group buttons and resets the isUp, isBootom and isAll flags that decide whether the
 * next group press selects or clears. initView must build the view groups and anddata must fill
 * the reference lists before any restore or click, since both read them. Saved state can supply an
 * index and a list of ToothAllBeen records: initData redraws one record's selection,
 * getModfiYoungData writes the current lists back into it, and getToothYoungdata packs them into a
 * new record.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;
import com.quasaria.clinic.base.BaseFragment;

import java.util.ArrayList;

/**
 * Acts as its own View.OnClickListener, so a single onClick serves all 35 views registered in
 * initListener.
 */
public class YoungToothFragement extends BaseFragment implements View.OnClickListener {
    //左上
    private ArrayList<String> tooth_left_top = new ArrayList<>();
    //右上
    private ArrayList<String> tooth_right_top = new ArrayList<>();
    //左下
    private ArrayList<String> tooth_left_bootom = new ArrayList<>();
    //右下
    private ArrayList<String> tooth_right_bootom = new ArrayList<>();
    /**
     * Group buttons: center covers every tooth, up_tooth the upper row and bottom_tooth the lower
     * row. The code lights each one when its group becomes complete and darkens it when the group
     * breaks.
     */
    private TextView center;
    private TextView bottom_tooth;
    private TextView up_tooth;
    /**
     * Tooth views are named by side, row and a suffix from 21 to 28. The selection lists store
     * each view's displayed text, not its name.
     */
    private TextView left_top_28;
    private TextView left_top_27;
    private TextView left_top_26;
    private TextView left_top_25;

    private TextView left_top_24;
    private TextView left_top_23;
    private TextView left_top_22;
    private TextView left_top_21;

    private TextView right_top_21;
    private TextView right_top_22;
    private TextView right_top_23;
    private TextView right_top_24;
    private TextView right_top_25;
    private TextView right_top_26;
    private TextView right_top_27;
    private TextView right_top_28;
    private TextView left_botom_21;
    private TextView left_botom_22;
    private TextView left_botom_23;
    private TextView left_botom_24;
    private TextView left_botom_25;
    private TextView left_botom_26;
    private TextView left_botom_27;
    private TextView left_botom_28;
    private TextView right_botom_21;
    private TextView right_botom_22;
    private TextView right_botom_23;
    private TextView right_botom_24;
    private TextView right_botom_25;
    private TextView right_botom_26;
    private TextView right_botom_27;
    private TextView right_botom_28;
    /**
     * leftUp followed by rightUp, built once in initView. selectUp and the restore path style all
     * 16 upper views through it.
     */
    private ArrayList<TextView> tv_top = new ArrayList<>();
    /**
     * leftBelow followed by rightBelow; seleateBootom and the restore path style the 16 lower
     * views through it.
     */
    private ArrayList<TextView> tv_bootom = new ArrayList<>();
    /**
     * Starts empty and is filled only inside seleateAll, from tv_bootom and then tv_top.
     */
    private ArrayList<TextView> tv_all = new ArrayList<>();
    /**
     * Per-quadrant view groups. initData walks them to light each view whose label is in the
     * matching restored list.
     */
    private ArrayList<TextView> leftUp = new ArrayList<>();
    private ArrayList<TextView> rightUp = new ArrayList<>();
    private ArrayList<TextView> leftBelow = new ArrayList<>();
    private ArrayList<TextView> rightBelow = new ArrayList<>();
    /**
     * Reference label sets filled by anddata. A quadrant counts as fully picked when its selection
     * list containsAll of its set, whatever the order and whatever extra entries it holds.
     */
    private ArrayList<String> leftTopNum;
    private ArrayList<String> rightTopNum;
    private ArrayList<String> rightBotNum;
    private ArrayList<String> lefgtBotNum;
    private ArrayList<String> dataNum = new ArrayList<>();
    /**
     * True means the next up_tooth press selects the whole upper row; false means it clears it.
     * The toggles and group methods set it whenever upper completeness changes.
     */
    private boolean isUp = true;
    /**
     * Same rule as isUp for bottom_tooth and the lower row.
     */
    private boolean isBootom = true;
    /**
     * True means the next center press selects all 32 teeth; false means it clears them.
     */
    private boolean isAll = true;
    private Bundle bundle;
    /**
     * Index into dataList held as a String. It is assigned only from saved state in initData, so
     * on a fresh instance it stays null.
     */
    private String post;
    /**
     * Records read from the "list" entry of saved state. The one at index post is shown on restore
     * and overwritten by getModfiYoungData.
     */
    private ArrayList<ToothAllBeen> dataList;
    private String postion;

    public static YoungToothFragement newInstance() {
        // The argument Bundle is left empty and nothing reads it back, so selection starts empty
        // unless initData finds saved state.
        Bundle bundle = new Bundle();
        YoungToothFragement fragment = new YoungToothFragement();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_young_tooth;
    }

    @Override
    public void initView() {
        // Each lookup needs a matching id in the inflated rootView. The group lists built below
        // must exist before initData restores or any group button is pressed, because both iterate
        // them.
        center = rootView.findViewById(R.id.center);
        bottom_tooth = rootView.findViewById(R.id.bottom_tooth);
        up_tooth = rootView.findViewById(R.id.up_tooth);
        left_top_28 = rootView.findViewById(R.id.left_top_28);
        left_top_27 = rootView.findViewById(R.id.left_top_27);
        left_top_26 = rootView.findViewById(R.id.left_top_26);
        left_top_25 = rootView.findViewById(R.id.left_top_25);
        left_top_24 = rootView.findViewById(R.id.left_top_24);
        left_top_23 = rootView.findViewById(R.id.left_top_23);
        left_top_22 = rootView.findViewById(R.id.left_top_22);
        left_top_21 = rootView.findViewById(R.id.left_top_21);
        right_top_21 = rootView.findViewById(R.id.right_top_21);
        right_top_22 = rootView.findViewById(R.id.right_top_22);
        right_top_23 = rootView.findViewById(R.id.right_top_23);
        right_top_24 = rootView.findViewById(R.id.right_top_24);
        right_top_25 = rootView.findViewById(R.id.right_top_25);
        right_top_26 = rootView.findViewById(R.id.right_top_26);
        right_top_27 = rootView.findViewById(R.id.right_top_27);
        right_top_28 = rootView.findViewById(R.id.right_top_28);

        left_botom_21 = rootView.findViewById(R.id.left_botom_21);
        left_botom_22 = rootView.findViewById(R.id.left_botom_22);
        left_botom_23 = rootView.findViewById(R.id.left_botom_23);
        left_botom_24 = rootView.findViewById(R.id.left_botom_24);
        left_botom_25 = rootView.findViewById(R.id.left_botom_25);
        left_botom_26 = rootView.findViewById(R.id.left_botom_26);
        left_botom_27 = rootView.findViewById(R.id.left_botom_27);
        left_botom_28 = rootView.findViewById(R.id.left_botom_28);
        right_botom_21 = rootView.findViewById(R.id.right_botom_21);
        right_botom_22 = rootView.findViewById(R.id.right_botom_22);
        right_botom_23 = rootView.findViewById(R.id.right_botom_23);
        right_botom_24 = rootView.findViewById(R.id.right_botom_24);
        right_botom_25 = rootView.findViewById(R.id.right_botom_25);
        right_botom_26 = rootView.findViewById(R.id.right_botom_26);
        right_botom_27 = rootView.findViewById(R.id.right_botom_27);
        right_botom_28 = rootView.findViewById(R.id.right_botom_28);

        leftUp.add(left_top_28);
        leftUp.add(left_top_27);
        leftUp.add(left_top_26);
        leftUp.add(left_top_25);
        leftUp.add(left_top_24);
        leftUp.add(left_top_23);
        leftUp.add(left_top_22);
        leftUp.add(left_top_21);

        rightUp.add(right_top_21);
        rightUp.add(right_top_22);
        rightUp.add(right_top_23);
        rightUp.add(right_top_24);
        rightUp.add(right_top_25);
        rightUp.add(right_top_26);
        rightUp.add(right_top_27);
        rightUp.add(right_top_28);

        tv_top.addAll(leftUp);
        tv_top.addAll(rightUp);

        leftBelow.add(left_botom_21);
        leftBelow.add(left_botom_22);
        leftBelow.add(left_botom_23);
        leftBelow.add(left_botom_24);
        leftBelow.add(left_botom_25);
        leftBelow.add(left_botom_26);
        leftBelow.add(left_botom_27);
        leftBelow.add(left_botom_28);

        rightBelow.add(right_botom_21);
        rightBelow.add(right_botom_22);
        rightBelow.add(right_botom_23);
        rightBelow.add(right_botom_24);
        rightBelow.add(right_botom_25);
        rightBelow.add(right_botom_26);
        rightBelow.add(right_botom_27);
        rightBelow.add(right_botom_28);

        tv_bootom.addAll(leftBelow);
        tv_bootom.addAll(rightBelow);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // anddata must run first, because the containsAll checks below and in every click handler
        // read the reference lists, which stay null until it runs.
        anddata();
        // post and dataList come only from saved state. Without a "post" entry, post stays null
        // and the whole restore block is skipped.
        if (savedInstanceState != null) {
            post = savedInstanceState.getString("post");
            dataList = (ArrayList<ToothAllBeen>) savedInstanceState.getSerializable("list");
        }
        if (post != null) {
            // Needs dataList to hold an entry at the parsed index. A post that is not numeric
            // makes Integer.parseInt throw NumberFormatException.
            ToothAllBeen toothAllBeen = dataList.get(Integer.parseInt(post));
            // The four fields now refer to the lists the getters return, so later toggles add to
            // and remove from those same list objects.
            tooth_left_top = toothAllBeen.getTooth_left_top();
            tooth_right_top = toothAllBeen.getTooth_right_top();
            tooth_left_bootom = toothAllBeen.getTooth_left_bootom();
            tooth_right_bootom = toothAllBeen.getTooth_right_bootom();
            // Lights each view whose trimmed label appears in its quadrant's restored list. For
            // example, a restored upper-left list of 11 and 14 lights only the views showing those
            // two labels.
            for (int i=0;i<leftUp.size();i++){
                String trim = leftUp.get(i).getText().toString().trim();
                if (tooth_left_top.contains(trim)){
                    setSelect(leftUp.get(i));
                }
            }
            for (int i=0;i<rightUp.size();i++){
                String trim = rightUp.get(i).getText().toString().trim();
                if (tooth_right_top.contains(trim)){
                    setSelect(rightUp.get(i));
                }
            }
            for (int i=0;i<leftBelow.size();i++){
                String trim = leftBelow.get(i).getText().toString().trim();
                if (tooth_left_bootom.contains(trim)){
                    setSelect(leftBelow.get(i));
                }
            }
            for (int i=0;i<rightBelow.size();i++){
                String trim = rightBelow.get(i).getText().toString().trim();
                if (tooth_right_bootom.contains(trim)){
                    setSelect(rightBelow.get(i));
                }
            }

            // Buttons and flags then follow completeness. All four complete lights all three
            // buttons and clears all three flags; otherwise the upper row is tested first and the
            // lower row only when the upper one is incomplete.
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) &&
                    tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                isAll = false;
                isUp=false;
                isBootom=false;
                // tv_all is filled only by seleateAll, so before any select-all press this loop
                // does nothing. The tooth views are already lit by the four loops above.
                for (int i = 0; i < tv_all.size(); i++) {
                    setSelect(tv_all.get(i));
                }
                setSelect(bottom_tooth);
                setSelect(up_tooth);
                setSelect(center);
            } else {
                if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum)) {
                    for (int i = 0; i < tv_top.size(); i++) {
                        setSelect(tv_top.get(i));
                    }
                    setSelect(up_tooth);
                    isUp=false;
                } else {
                    if (tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                        for (int i = 0; i < tv_bootom.size(); i++) {
                            setSelect(tv_bootom.get(i));
                        }
                        setSelect(bottom_tooth);
                        isBootom=false;
                    }
                }
            }
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {
        // Only these 35 views are registered, which is what lets onClick cast every source to
        // TextView.
        left_top_28.setOnClickListener(this);
        left_top_27.setOnClickListener(this);
        left_top_26.setOnClickListener(this);
        left_top_25.setOnClickListener(this);
        left_top_24.setOnClickListener(this);
        left_top_23.setOnClickListener(this);
        left_top_22.setOnClickListener(this);
        left_top_21.setOnClickListener(this);

        right_top_21.setOnClickListener(this);
        right_top_22.setOnClickListener(this);
        right_top_23.setOnClickListener(this);
        right_top_24.setOnClickListener(this);
        right_top_25.setOnClickListener(this);
        right_top_26.setOnClickListener(this);
        right_top_27.setOnClickListener(this);
        right_top_28.setOnClickListener(this);

        left_botom_21.setOnClickListener(this);
        left_botom_22.setOnClickListener(this);
        left_botom_23.setOnClickListener(this);
        left_botom_24.setOnClickListener(this);
        left_botom_25.setOnClickListener(this);
        left_botom_26.setOnClickListener(this);
        left_botom_27.setOnClickListener(this);
        left_botom_28.setOnClickListener(this);

        right_botom_21.setOnClickListener(this);
        right_botom_22.setOnClickListener(this);
        right_botom_23.setOnClickListener(this);
        right_botom_24.setOnClickListener(this);
        right_botom_25.setOnClickListener(this);
        right_botom_26.setOnClickListener(this);
        right_botom_27.setOnClickListener(this);
        right_botom_28.setOnClickListener(this);

        up_tooth.setOnClickListener(this);
        bottom_tooth.setOnClickListener(this);
        center.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The cast holds because initListener registers only TextViews.
        TextView view = (TextView) v;
        // bottom_tooth goes to seleateBootom, center to seleateAll and up_tooth to selectUp. Each
        // tooth id goes to its quadrant's toggle: left_top to A, right_top to B, left_botom to C
        // and right_botom to D.
        switch (v.getId()) {
            case R.id.bottom_tooth://全下
                seleateBootom(view);
                break;
            case R.id.center:
                seleateAll(view);
                break;
            case R.id.left_botom_21:
                SelecToothC(view);
                break;
            case R.id.left_botom_22:
                SelecToothC(view);
                break;
            case R.id.left_botom_23:
                SelecToothC(view);
                break;
            case R.id.left_botom_24:
                SelecToothC(view);
                break;
            case R.id.left_botom_25:
                SelecToothC(view);
                break;
            case R.id.left_botom_26:
                SelecToothC(view);
                break;
            case R.id.left_botom_27:
                SelecToothC(view);
                break;
            case R.id.left_botom_28:
                SelecToothC(view);
                break;
            //左上
            case R.id.left_top_21:
                SelecToothA(view);
                break;
            case R.id.left_top_22:
                SelecToothA(view);
                break;
            case R.id.left_top_23:
                SelecToothA(view);
                break;
            case R.id.left_top_24:
                SelecToothA(view);
                break;
            case R.id.left_top_25:
                SelecToothA(view);
                break;
            case R.id.left_top_26:
                SelecToothA(view);
                break;
            case R.id.left_top_27:
                SelecToothA(view);
                break;
            case R.id.left_top_28:
                SelecToothA(view);
                break;
            case R.id.right_botom_21:
                SelecToothD(view);
                break;
            case R.id.right_botom_22:
                SelecToothD(view);
                break;
            case R.id.right_botom_23:
                SelecToothD(view);
                break;
            case R.id.right_botom_24:
                SelecToothD(view);
                break;
            case R.id.right_botom_25:
                SelecToothD(view);
                break;
            case R.id.right_botom_26:
                SelecToothD(view);
                break;
            case R.id.right_botom_27:
                SelecToothD(view);
                break;
            case R.id.right_botom_28:
                SelecToothD(view);
                break;
            case R.id.right_top_21:
                SelecToothB(view);
                break;
            case R.id.right_top_22:
                SelecToothB(view);
                break;
            case R.id.right_top_23:
                SelecToothB(view);
                break;
            case R.id.right_top_24:
                SelecToothB(view);
                break;
            case R.id.right_top_25:
                SelecToothB(view);
                break;
            case R.id.right_top_26:
                SelecToothB(view);
                break;
            case R.id.right_top_27:
                SelecToothB(view);
                break;
            case R.id.right_top_28:
                SelecToothB(view);
                break;
            case R.id.up_tooth:
                selectUp(view);
                break;
        }

    }

    /**
     * 左上点击事件
     *
     * @param view
     */
    private void SelecToothA(TextView view) {

        // Toggles the tapped label in tooth_left_top. Adding can complete the upper row and then
        // the whole chart; removing darkens up_tooth and center and resets their flags.
        String text = view.getText().toString().trim();
        //如果前没存在的话就添加到集合，并且进行选定
        if (!tooth_left_top.contains(text)) {
            tooth_left_top.add(text);
            view.setBackgroundResource(R.drawable.circle_center_selected);
            view.setTextColor(getResources().getColor(R.color.white));
            // Example: with 11 to 17 picked upper-left and 21 to 28 upper-right, tapping the view
            // labelled 18 makes both checks pass. up_tooth lights and isUp goes false, so the next
            // up_tooth press clears the row.
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum)) {
                setSelect(up_tooth);
                isUp=false;
            }
            // Runs after the upper check, so center lights only when both lower lists are complete
            // too. isBootom is also set false so that all three buttons agree.
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) &&
                    tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp=false;
                isBootom=false;
            }
            setSelect(view);
        } else {
            // remove(Object) drops the first equal entry. The toggles add only absent labels and
            // the group methods clear before refilling, so this class never adds a label twice.
            tooth_left_top.remove(text);
            view.setBackgroundResource(R.drawable.circle_center);
            view.setTextColor(getResources().getColor(R.color.c_333333));
            // Once a reference label is removed, the upper row is incomplete, so up_tooth and
            // center go dark and isUp and isAll reset. isBootom is left alone because the lower
            // row is untouched.
            if (!tooth_left_top.containsAll(leftTopNum) || !tooth_right_top.containsAll(rightTopNum)) {
                setNoSelect(up_tooth);
                isUp=true;
                isAll = true;
                setNoSelect(center);
            }
        }
    }

    //右上
    private void SelecToothB(TextView view) {

        // Same toggle as SelecToothA, applied to tooth_right_top, styling the tapped view through
        // setSelect and setNoSelect.
        String text = view.getText().toString().trim();
        //如果前没存在的话就添加到集合，并且进行选定
        if (!tooth_right_top.contains(text)) {
            tooth_right_top.add(text);
            setSelect(view);
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum)) {
                setSelect(up_tooth);
                isUp=false;
            }
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) &&
                    tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp=false;
                isBootom=false;
            }
        } else {
            tooth_right_top.remove(text);
            setNoSelect(view);
            if (!tooth_left_top.containsAll(leftTopNum) || !tooth_right_top.containsAll(rightTopNum)) {
                setNoSelect(up_tooth);
                isUp=true;
                isAll = true;
                setNoSelect(center);
            }
        }
    }

    //左下
    private void SelecToothC(TextView view) {
        // Lower-left toggle on tooth_left_bootom. Lower-row completeness drives bottom_tooth and
        // isBootom, and a removal also resets isAll and darkens center.
        String text = view.getText().toString().trim();
        //如果前没存在的话就添加到集合，并且进行选定
        if (!tooth_left_bootom.contains(text)) {
            tooth_left_bootom.add(text);
            setSelect(view);
            // The lower row is complete only when tooth_left_bootom holds all of lefgtBotNum and
            // tooth_right_bootom holds all of rightBotNum.
            if (tooth_left_bootom.containsAll(lefgtBotNum) && tooth_right_bootom.containsAll(rightBotNum)) {
                setSelect(bottom_tooth);
                isBootom=false;
            }
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) &&
                    tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp=false;
                isBootom=false;
            }
        } else {
            tooth_left_bootom.remove(text);
            setNoSelect(view);
            if (!tooth_left_bootom.containsAll(lefgtBotNum) || !tooth_right_bootom.containsAll(rightBotNum)) {
                setNoSelect(bottom_tooth);
                isBootom=true;
                isAll = true;
                setNoSelect(center);
            }
        }
    }

    //右下
    private void SelecToothD(TextView view) {
        // Lower-right counterpart of SelecToothC on tooth_right_bootom. Both use the same checks,
        // so finishing the lower row from either side lights bottom_tooth.
        String text = view.getText().toString().trim();
        //如果前没存在的话就添加到集合，并且进行选定
        if (!tooth_right_bootom.contains(text)) {
            tooth_right_bootom.add(text);
            setSelect(view);
            if (tooth_left_bootom.containsAll(lefgtBotNum) && tooth_right_bootom.containsAll(rightBotNum)) {
                setSelect(bottom_tooth);
                isBootom=false;
            }
            if (tooth_left_top.containsAll(leftTopNum) && tooth_right_top.containsAll(rightTopNum) &&
                    tooth_right_bootom.containsAll(rightBotNum) && tooth_left_bootom.containsAll(lefgtBotNum)) {
                setSelect(center);
                isAll = false;
                isUp=false;
                isBootom=false;
            }
        } else {
            tooth_right_bootom.remove(text);
            setNoSelect(view);
            if (!tooth_left_bootom.containsAll(lefgtBotNum) || !tooth_right_bootom.containsAll(rightBotNum)) {
                setNoSelect(bottom_tooth);
                isBootom=true;
                isAll = true;
                setNoSelect(center);
            }
        }
    }

    private void anddata() {
        dataNum.add("1");
        dataNum.add("2");
        dataNum.add("3");
        dataNum.add("4");
        dataNum.add("5");
        dataNum.add("6");
        dataNum.add("7");
        dataNum.add("8");
        // Each reference set holds eight labels. Completeness is detected only when these strings
        // equal the text the tooth views display.
        leftTopNum = new ArrayList<>();
        leftTopNum.add("11");
        leftTopNum.add("12");
        leftTopNum.add("13");
        leftTopNum.add("14");
        leftTopNum.add("15");
        leftTopNum.add("16");
        leftTopNum.add("17");
        leftTopNum.add("18");
        rightTopNum = new ArrayList<>();
        rightTopNum.add("21");
        rightTopNum.add("22");
        rightTopNum.add("23");
        rightTopNum.add("24");
        rightTopNum.add("25");
        rightTopNum.add("26");
        rightTopNum.add("27");
        rightTopNum.add("28");

        // Entered from 38 down to 31. containsAll ignores order, but after a group press addAll
        // leaves the selection list in this order.
        rightBotNum = new ArrayList<>();
        rightBotNum.add("38");
        rightBotNum.add("37");
        rightBotNum.add("36");
        rightBotNum.add("35");
        rightBotNum.add("34");
        rightBotNum.add("33");
        rightBotNum.add("32");
        rightBotNum.add("31");
        lefgtBotNum = new ArrayList<>();
        lefgtBotNum.add("48");
        lefgtBotNum.add("47");
        lefgtBotNum.add("46");
        lefgtBotNum.add("45");
        lefgtBotNum.add("44");
        lefgtBotNum.add("43");
        lefgtBotNum.add("42");
        lefgtBotNum.add("41");
    }

    /**
     * 全选 上
     *
     * @param view
     */
    private void selectUp(TextView view) {
        // isUp true: both upper lists are cleared before being refilled from the reference sets,
        // so no label is held twice. Then all 16 upper views and the button light.
        if (isUp) {
            tooth_left_top.clear();
            tooth_right_top.clear();
            tooth_left_top.addAll(leftTopNum);
            tooth_right_top.addAll(rightTopNum);
            // center follows the lower row. It is lit with isAll false when both lower lists are
            // complete, and dark with isAll true otherwise.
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
            // Clearing the upper row always breaks the whole chart, so center goes dark and isAll
            // resets. The lower lists and isBootom stay as they were.
            tooth_left_top.clear();
            tooth_right_top.clear();
            for (int i = 0; i < tv_top.size(); i++) {
                setNoSelect(tv_top.get(i));
            }
            setNoSelect(view);
            setNoSelect(center);
            isAll = true;
            isUp = true;
        }
    }

    //全选 底
    private void seleateBootom(TextView v) {
        // Lower-row version of selectUp. isBootom true fills both lower lists from lefgtBotNum and
        // rightBotNum and lights tv_bootom, otherwise it clears them. center and isAll follow the
        // upper row.
        if (isBootom) {
            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            tooth_left_bootom.addAll(lefgtBotNum);
            tooth_right_bootom.addAll(rightBotNum);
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
            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            for (int i = 0; i < tv_bootom.size(); i++) {
                setNoSelect(tv_bootom.get(i));
            }
            setNoSelect(v);
            setNoSelect(center);
            isAll = true;
            isBootom = true;
        }
    }

    //全选
    private void seleateAll(TextView textView) {
        // isAll true: all four lists are refilled from the reference sets, every tooth view and
        // all three buttons light, and every flag goes false so that any group press next clears.
        if (isAll) {
            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            tooth_left_top.clear();
            tooth_right_top.clear();
            tooth_left_bootom.addAll(lefgtBotNum);
            tooth_right_bootom.addAll(rightBotNum);
            tooth_left_top.addAll(leftTopNum);
            tooth_right_top.addAll(rightTopNum);
            // Appended on every select-all, so tv_all can list a view more than once; styling it
            // again changes nothing.
            tv_all.addAll(tv_bootom);
            tv_all.addAll(tv_top);
            for (int i = 0; i < tv_all.size(); i++) {
                setSelect(tv_all.get(i));
            }
            setSelect(textView);
            setSelect(bottom_tooth);
            setSelect(up_tooth);
            isAll = false;
            isBootom = false;
            isUp = false;
        } else {
            // Clears all four lists and darkens everything, then sets every flag true so each
            // group button next selects.
            tooth_left_bootom.clear();
            tooth_right_bootom.clear();
            tooth_left_top.clear();
            tooth_right_top.clear();
            // all teeth may have been selected without going through the select-all branch
            if (tv_all.isEmpty()) {
                tv_all.addAll(tv_bootom);
                tv_all.addAll(tv_top);
            }
            for (int i = 0; i < tv_all.size(); i++) {
                setNoSelect(tv_all.get(i));
            }
            setNoSelect(textView);
            setNoSelect(bottom_tooth);
            setNoSelect(up_tooth);
            isAll = true;
            isBootom = true;
            isUp = true;
        }
    }

    public ToothAllBeen getToothYoungdata() {
        // Returns a new record carrying the four selection lists when any of them is non-empty.
        // With nothing picked, no setter is called on the record.
        ToothAllBeen toothAllBeen = new ToothAllBeen();
        if (tooth_left_top.size() > 0 || tooth_right_top.size() > 0 || tooth_left_bootom.size() > 0
                || tooth_right_bootom.size() > 0) {
            toothAllBeen.setTooth_left_bootom(tooth_left_bootom);
            toothAllBeen.setTooth_left_top(tooth_left_top);
            toothAllBeen.setTooth_right_bootom(tooth_right_bootom);
            toothAllBeen.setTooth_right_top(tooth_right_top);
        }
        return toothAllBeen;
    }

    public int getPostion() {
        // Parses the index that initData restored. If post is null, Integer.parseInt throws
        // NumberFormatException, so this needs a restored instance.
        return Integer.parseInt(post);
    }

    public ArrayList<ToothAllBeen> getModfiYoungData() {
        // Writes the four lists into the record at index post only when something is picked; with
        // an empty selection that record keeps its earlier lists. dataList is returned either way,
        // and both post and dataList must have come from saved state.
        if (tooth_left_top.size() > 0 || tooth_right_top.size() > 0 || tooth_left_bootom.size() > 0
                || tooth_right_bootom.size() > 0) {
            dataList.get(Integer.parseInt(post)).setTooth_left_bootom(tooth_left_bootom);
            dataList.get(Integer.parseInt(post)).setTooth_left_top(tooth_left_top);
            dataList.get(Integer.parseInt(post)).setTooth_right_bootom(tooth_right_bootom);
            dataList.get(Integer.parseInt(post)).setTooth_right_top(tooth_right_top);
            return dataList;
        }
        return dataList;
    }

    public void setSelect(TextView v) {
        // Selected look: circle_center_selected background with white text. Teeth and group
        // buttons share it, so a button's look is its only on-screen sign of its flag.
        v.setBackgroundResource(R.drawable.circle_center_selected);
        v.setTextColor(getResources().getColor(R.color.white));
    }

    public void setNoSelect(TextView v) {
        // Unselected look: circle_center background with c_333333 text, undoing setSelect.
        v.setBackgroundResource(R.drawable.circle_center);
        v.setTextColor(getResources().getColor(R.color.c_333333));
    }
}
