/*
 * Lets the user pick primary teeth from twenty number buttons. The buttons form an upper group of
 * ten and a lower group of ten, and three more buttons select the upper group, the lower group or
 * the whole mouth. The chosen numbers live in the tooth list, which is seeded from the TeethNum
 * argument. Every click adds or removes numbers there and recolors the matching views. The flags
 * allFirst, upFirst and bottomFirst record whether the next press of a group button selects (true)
 * or clears (false), and selectAll, selectUp, selectBottom and chooseTooth read and rewrite each
 * other's flags. initView must run before initListener and initData, which use the views it looks
 * up, and callers read the result through getToothNum and getToothNumString.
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
 * A tooth view's number is its displayed text, not its id: the group lists, the number lists and
 * the tooth list all compare getText() strings, so changing a label in the layout changes which
 * number is stored and matched.
 */
public class MilkToothFragment extends BaseFragment implements View.OnClickListener {
    private TextView allTeeth;
    private TextView upTooth;
    private TextView bottomTooth;
    private TextView num_51;
    private TextView num_52;
    private TextView num_53;
    private TextView num_54;
    private TextView num_55;
    private TextView num_61;
    private TextView num_62;
    private TextView num_63;
    private TextView num_64;
    private TextView num_65;
    private TextView num_71;
    private TextView num_72;
    private TextView num_73;
    private TextView num_74;
    private TextView num_75;
    private TextView num_81;
    private TextView num_82;
    private TextView num_83;
    private TextView num_84;
    private TextView num_85;


    private TooThNumDescp modle;
    /**
     * The three view lists are filled once in initData, and the group methods loop over them to
     * recolor views and collect numbers.
     */
    ArrayList<TextView> UpToothList = new ArrayList<>();
    ArrayList<TextView> BottomToothList = new ArrayList<>();
    ArrayList<TextView> AllToothList = new ArrayList<>();

    /**
     * Number strings read from the views' text, each kept once, used with containsAll to test
     * whether a whole group is present in tooth.
     */
    ArrayList<String> allNum = new ArrayList<>();
    ArrayList<String> upNum = new ArrayList<>();
    ArrayList<String> bottomNum = new ArrayList<>();

    /**
     * Selected tooth numbers, shared by every selection method. It is null until initData runs,
     * which puts an empty list in place of a missing argument, so the click handlers rely on
     * initData having run first.
     */
    private ArrayList<String> tooth;



    /**
     * true means the next selectAll selects both groups; selectUp, selectBottom and chooseTooth
     * also set it so the center button stays in step with the groups.
     */
    private boolean allFirst = true;
    private boolean itemFirst = true;
    /**
     * args may carry a string list under the key TeethNum holding teeth chosen earlier.
     */
    public static MilkToothFragment newInstance(Bundle args) {
        MilkToothFragment fragment = new MilkToothFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        // Every tooth view and group view reports to onClick, which tells them apart by id.
        num_51.setOnClickListener(this);
        num_52.setOnClickListener(this);
        num_53.setOnClickListener(this);
        num_54.setOnClickListener(this);
        num_55.setOnClickListener(this);
        num_61.setOnClickListener(this);
        num_62.setOnClickListener(this);
        num_63.setOnClickListener(this);
        num_64.setOnClickListener(this);
        num_65.setOnClickListener(this);
        num_71.setOnClickListener(this);
        num_72.setOnClickListener(this);
        num_73.setOnClickListener(this);
        num_74.setOnClickListener(this);
        num_75.setOnClickListener(this);
        num_81.setOnClickListener(this);
        num_82.setOnClickListener(this);
        num_83.setOnClickListener(this);
        num_84.setOnClickListener(this);
        num_85.setOnClickListener(this);

        allTeeth.setOnClickListener(this);
        upTooth.setOnClickListener(this);
        bottomTooth.setOnClickListener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_milk_tooth;
    }

    @Override
    public void initView() {
        // Only the raw argument list is kept here; initData converts it before any comparison.
        Bundle mBundle = getArguments();
        if(mBundle != null) {
            tooth = mBundle.getStringArrayList("TeethNum");
            if (tooth != null) {
                LogUtil.i("乳牙bewfore", tooth.toString());
            }
        }
        // The whole-mouth button has id center, which onClick maps to selectAll.
        allTeeth = (TextView) rootView.findViewById(R.id.center);
        upTooth = (TextView) rootView.findViewById(R.id.up_tooth);
        bottomTooth = (TextView) rootView.findViewById(R.id.bottom_tooth);
        num_51 = (TextView) rootView.findViewById(R.id.num_51);
        num_52 = (TextView) rootView.findViewById(R.id.num_52);
        num_53 = (TextView) rootView.findViewById(R.id.num_53);
        num_54 = (TextView) rootView.findViewById(R.id.num_54);
        num_55 = (TextView) rootView.findViewById(R.id.num_55);
        num_61 = (TextView) rootView.findViewById(R.id.num_61);
        num_62 = (TextView) rootView.findViewById(R.id.num_62);
        num_63 = (TextView) rootView.findViewById(R.id.num_63);
        num_64 = (TextView) rootView.findViewById(R.id.num_64);
        num_65 = (TextView) rootView.findViewById(R.id.num_65);
        num_71 = (TextView) rootView.findViewById(R.id.num_71);
        num_72 = (TextView) rootView.findViewById(R.id.num_72);
        num_73 = (TextView) rootView.findViewById(R.id.num_73);
        num_74 = (TextView) rootView.findViewById(R.id.num_74);
        num_75 = (TextView) rootView.findViewById(R.id.num_75);
        num_81 = (TextView) rootView.findViewById(R.id.num_81);
        num_82 = (TextView) rootView.findViewById(R.id.num_82);
        num_83 = (TextView) rootView.findViewById(R.id.num_83);
        num_84 = (TextView) rootView.findViewById(R.id.num_84);
        num_85 = (TextView) rootView.findViewById(R.id.num_85);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    public boolean fragmentState() {
        return false;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing argument gives an empty selection. A present one is passed through
        // StringUtils.getToothName with 2, and from then on tooth is whatever that call returns.
        if (tooth==null){
            tooth= new ArrayList<>();
        }else
        {
            tooth= StringUtils.getToothName(tooth, 2);
        }

        BottomToothList.add(num_71);
        BottomToothList.add(num_72 );
        BottomToothList.add(num_73 );
        BottomToothList.add(num_74 );
        BottomToothList.add(num_75 );
        BottomToothList.add(num_81 );
        BottomToothList.add(num_82);
        BottomToothList.add(num_83 );
        BottomToothList.add(num_84 );
        BottomToothList.add(num_85 );

        UpToothList.add(num_51);
        UpToothList.add(num_52 );
        UpToothList.add(num_53 );
        UpToothList.add(num_54 );
        UpToothList.add(num_55);
        UpToothList.add(num_61 );
        UpToothList.add(num_62 );
        UpToothList.add(num_63 );
        UpToothList.add(num_64 );
        UpToothList.add(num_65 );

        // Upper views first, then lower, giving twenty entries in AllToothList.
        AllToothList.addAll(UpToothList);
        AllToothList.addAll(BottomToothList);

        // Labels already collected are skipped, so each number list holds each label once.
        for (int i = 0; i < BottomToothList.size(); i++) {
            String number = BottomToothList.get(i).getText().toString();
            if (!bottomNum.contains(number)){
                bottomNum.add(number);
            }
        }
        for (int i = 0; i < UpToothList.size(); i++) {
            String number = UpToothList.get(i).getText().toString();
            if (!upNum.contains(number)){
                upNum.add(number);
            }
        }
        for (int i = 0; i < AllToothList.size(); i++) {
            String number = AllToothList.get(i).getText().toString();
            if (!allNum.contains(number)){
                allNum.add(number);
            }
            // Views whose number is already chosen are drawn selected here; the group buttons are
            // set after the loop.
            if (tooth != null && tooth.contains(number)) {
                LogUtil.i("human","包含这个位置");
                AllToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                AllToothList.get(i).setTextColor(getResources().getColor(R.color.white));
            }
        }

        // All three flags still hold their initial true here. With all twenty present, selectAll
        // takes its allFirst branch and marks both groups and the center. Otherwise a complete
        // upper group marks the upper button, or else a complete lower group marks the lower one.
        // Numbers already in tooth are not added twice because the select methods check contains
        // first.
        if (tooth!=null){
            if (tooth.containsAll(allNum)) {
                selectAll();
            } else {
                if (tooth.containsAll(upNum)) {
                    //选择上颌
                    selectUp();

                } else if (tooth.containsAll(bottomNum)) {
                    selectBottom();

                }
            }
        }

    }

    @Override
    protected void refreshData() {

    }
    private int position = -1;
    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because initListener registers only TextViews.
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

            // Each tooth id toggles just that one tooth.
            case R.id.num_51:
                chooseTooth(textView);
                break;
            case R.id.num_52:
                chooseTooth(textView);
                break;
            case R.id.num_53:
                chooseTooth(textView);
                break;
            case R.id.num_54:
                chooseTooth(textView);
                break;
            case R.id.num_55:
                chooseTooth(textView);
                break;
            case R.id.num_61:
                chooseTooth(textView);
                break;
            case R.id.num_62:
                chooseTooth(textView);
                break;
            case R.id.num_63:
                chooseTooth(textView);
                break;
            case R.id.num_64:
                chooseTooth(textView);
                break;
            case R.id.num_65:
                chooseTooth(textView);
                break;

            case R.id.num_71:
                chooseTooth(textView);
                break;
            case R.id.num_72:
                chooseTooth(textView);
                break;
            case R.id.num_73:
                chooseTooth(textView);
                break;
            case R.id.num_74:
                chooseTooth(textView);
                break;
            case R.id.num_75:
                chooseTooth(textView);
                break;
            case R.id.num_81:
                chooseTooth(textView);
                break;
            case R.id.num_82:
                chooseTooth(textView);
                break;
            case R.id.num_83:
                chooseTooth(textView);
                break;
            case R.id.num_84:
                chooseTooth(textView);
                break;
            case R.id.num_85:
                chooseTooth(textView);
                break;
        }
    }

    /**
     * true means the next selectBottom or selectUp selects its group; each of those methods flips
     * its own flag when it returns.
     */
    private boolean bottomFirst = true;
    private boolean upFirst = true;
    /**
     * Holds the label last computed by getToothNumString.
     */
    private String toothNumString = "";

    /**
     * Sets upFirst and bottomFirst before calling the group methods, so that their own toggles go
     * the wanted way. When both groups are selected, the first branch clears both whatever
     * allFirst is. Otherwise allFirst chooses between selecting both (flags set true) and clearing
     * both (flags set false). Trace from nothing selected: selectUp marks the upper ten, then
     * selectBottom sees upFirst false and marks the center too, and both group flags end false.
     */
    private void selectAll() {
        if(!upFirst&&!bottomFirst){
            bottomFirst = false;
            upFirst = false;
            allFirst=false;
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            selectBottom();
            selectUp();
        }else if(allFirst){
            bottomFirst = true;
            upFirst = true;
            allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
            allTeeth.setTextColor(getResources().getColor(R.color.white));
            selectUp();
            selectBottom();
        }else{
            bottomFirst = false;
            upFirst = false;
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            selectBottom();
            selectUp();
        }
        // This flip runs after the group methods, which may already have set allFirst themselves.
        allFirst= !allFirst;
    }
    /**
     * Toggles the lower group by bottomFirst: selecting recolors the ten views and adds each
     * missing lower number, and clearing removes them. When selecting, the center button is shown
     * selected only if the upper group is already selected (upFirst false); otherwise it is shown
     * unselected and allFirst is set true.
     */
    private void selectBottom() {
        if (bottomFirst) {
            bottomTooth.setBackgroundResource(R.drawable.circle_center_selected);
            bottomTooth.setTextColor(getResources().getColor(R.color.white));
            if (upFirst) {
                allFirst = true;
                allTeeth.setBackgroundResource(R.drawable.circle_center);
                allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
                for (int i = 0; i < BottomToothList.size(); i++) {
                    BottomToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    BottomToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String number = BottomToothList.get(i).getText().toString();
                    LogUtil.i("循环中", number);
                    // The contains check avoids duplicates when some lower teeth were already
                    // chosen one by one.
                    if (!tooth.contains(number)) {
                        LogUtil.i("human--->添加了", number);
                        tooth.add(number);
                    }
                }
            } else {
                allFirst = false;
                allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
                allTeeth.setTextColor(getResources().getColor(R.color.white));
                for (int i = 0; i < BottomToothList.size(); i++) {
                    BottomToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    BottomToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String number = BottomToothList.get(i).getText().toString();
                    if (!tooth.contains(number)) {
                        LogUtil.i("human--->添加了", number);
                        tooth.add(number);
                    }
                }
            }
        } else { //从bottom中删除item

            // Clearing a group also clears the center button, since the whole mouth can no longer
            // be complete.
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            bottomTooth.setBackgroundResource(R.drawable.circle_center);
            bottomTooth.setTextColor(getResources().getColor(R.color.color_textView));
            for (int i = 0; i < BottomToothList.size(); i++) {
                BottomToothList.get(i).setBackgroundResource(R.drawable.circle_center);
                BottomToothList.get(i).setTextColor(getResources().getColor(R.color.color_textView));
                String number = BottomToothList.get(i).getText().toString();
                LogUtil.i("循环中", number);
                if (tooth.contains(number)) {
                    // remove(Object) drops the first equal string, and numbers are never added
                    // twice, so no copy is left behind.
                    tooth.remove(number);
                    LogUtil.i("human--->删除了", number);
                }
            }
        }
        // Flipped after the work so the next call does the opposite.
        bottomFirst = !bottomFirst;
    }

    /**
     * Mirrors selectBottom for the upper ten. When selecting while the lower group is already
     * selected (bottomFirst false), the center button is shown selected as well; when bottomFirst
     * is true only the upper views and upper button change.
     */
    private void selectUp() {
        if (upFirst) {
            upTooth.setBackgroundResource(R.drawable.circle_center_selected);
            upTooth.setTextColor(getResources().getColor(R.color.white));
            if (bottomFirst) {
                for (int i = 0; i < UpToothList.size(); i++) {
                    UpToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    UpToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String number = UpToothList.get(i).getText().toString();
                    LogUtil.i("循环中", number);
                    if (!tooth.contains(number)) {
                        tooth.add(number);
                        LogUtil.i("human--->添加了", number);
                    }
                }
            } else {
                allFirst = true;
                allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
                allTeeth.setTextColor(getResources().getColor(R.color.white));
                for (int i = 0; i < UpToothList.size(); i++) {
                    UpToothList.get(i).setBackgroundResource(R.drawable.circle_center_selected);
                    UpToothList.get(i).setTextColor(getResources().getColor(R.color.white));
                    String number = UpToothList.get(i).getText().toString();
                    LogUtil.i("循环中", number);
                    if (!tooth.contains(number)) {
                        LogUtil.i("human--->添加了", number);
                        tooth.add(number);
                    }
                }
            }
        } else {
            // Clearing the upper group while the lower one stays selected lets the center button
            // select all again.
            if (!bottomFirst) {
                allFirst = true;
            }
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));
            upTooth.setBackgroundResource(R.drawable.circle_center);
            upTooth.setTextColor(getResources().getColor(R.color.color_textView));
            for (int i = 0; i < BottomToothList.size(); i++) {
                UpToothList.get(i).setBackgroundResource(R.drawable.circle_center);
                UpToothList.get(i).setTextColor(getResources().getColor(R.color.color_textView));
                String number = UpToothList.get(i).getText().toString();
                LogUtil.i("循环中", number);
                if (tooth.contains(number)) {
                    tooth.remove(number);
                    LogUtil.i("human--->删除了", number);
                }
            }
        }
        upFirst = !upFirst;
    }

    /**
     * Toggles one tooth by whether its text is in tooth, then brings the group buttons in line. An
     * addition that completes all twenty marks the center, upper and lower buttons and sets their
     * flags false, so the next press of any of them clears. Otherwise a complete upper group marks
     * the upper button, or else a complete lower group marks the lower one.
     */
    private void chooseTooth(TextView view) {
        //判断点击的item的状态
        String number = view.getText().toString();
        if (!tooth.contains(number)) {
            tooth.add(number);
            if (tooth.containsAll(allNum)) {
                allFirst = false;
                allTeeth.setBackgroundResource(R.drawable.circle_center_selected);
                allTeeth.setTextColor(getResources().getColor(R.color.white));

                LogUtil.i("包含呀","------全部--------");
                upFirst=false;
                upTooth.setBackgroundResource(R.drawable.circle_center_selected);
                upTooth.setTextColor(getResources().getColor(R.color.white));
                bottomFirst = false;
                bottomTooth.setBackgroundResource(R.drawable.circle_center_selected);
                bottomTooth.setTextColor(getResources().getColor(R.color.white));

            }else {
                if (tooth.containsAll(upNum)){
                    upFirst=false;
                    LogUtil.i("包含呀","------upNUM--------");
                    upTooth.setBackgroundResource(R.drawable.circle_center_selected);
                    upTooth.setTextColor(getResources().getColor(R.color.white));
                } else if (tooth.containsAll(bottomNum)) {
                    bottomFirst = false;
                    LogUtil.i("包含呀","------BottromNUm--------");
                    bottomTooth.setBackgroundResource(R.drawable.circle_center_selected);
                    bottomTooth.setTextColor(getResources().getColor(R.color.white));
                }
            }

            LogUtil.i("human--->添加了", number);
            view.setBackgroundResource(R.drawable.circle_center_selected);
            view.setTextColor(getResources().getColor(R.color.white));
        } else {

            // A removal always clears the center and sets allFirst true, and then clears each
            // group button whose group is no longer complete. For example, with all twenty chosen,
            // removing one upper tooth clears the center and upper buttons but leaves the lower
            // button selected, since tooth still contains all of bottomNum.
            tooth.remove(number);
            allFirst=true;
            allTeeth.setBackgroundResource(R.drawable.circle_center);
            allTeeth.setTextColor(getResources().getColor(R.color.color_textView));

            if (!tooth.containsAll(upNum)){
                upFirst=true;
                LogUtil.i("不包含呀","------upnum--------");
                upTooth.setBackgroundResource(R.drawable.circle_center);
                upTooth.setTextColor(getResources().getColor(R.color.color_textView));
            }
            if (!tooth.containsAll(bottomNum)){
                bottomFirst=true;
                LogUtil.i("不包含呀","-----bottomNum---------");

                bottomTooth.setBackgroundResource(R.drawable.circle_center);
                bottomTooth.setTextColor(getResources().getColor(R.color.color_textView));
            }
            LogUtil.i("human--->删除了", number);
            view.setBackgroundResource(R.drawable.circle_center);
            view.setTextColor(getResources().getColor(R.color.color_textView));
        }
    }
    /**
     * Returns the live list rather than a copy, so later clicks change what a caller holds and a
     * caller's edits change this fragment's selection.
     */
    public ArrayList getToothNum(){
        return tooth;
    }
    /**
     * Labels only exact selections: all twenty with size 20, or exactly one group's ten with size
     * 10. For example, the ten upper numbers plus one lower tooth give size 11 and an empty
     * string. Any extra number from the arguments that matches no view also makes the size check
     * fail.
     */
    public String getToothNumString(){
        if (tooth.containsAll(allNum) && tooth.size()==20) {
            toothNumString = "全口";
            return toothNumString;
        }
        if (tooth.containsAll(upNum) && tooth.size()==10) {
            toothNumString = "上颌";
        }else if (tooth.containsAll(bottomNum) && tooth.size()==10) {
            toothNumString = "下颌";
        }else {
            toothNumString = "";
        }
        LogUtil.i("M =乳牙toothNumString",toothNumString);
        return toothNumString;
    }
}
