/*
 * Shows a bottom dialog for picking case lemmas: first a category, then an entry from tabbed
 * pages. A left list of main categories and a right list of subcategories stay in step as the user
 * taps and scrolls. Picking a subcategory updates the header and asks MyPagerAdapter to reload.
 * Its reload listener calls getDetailsEnteryList, whose response becomes one ChildEnteryFragment
 * tab per group. Each page reports taps back to this dialog, which forwards the text to
 * OnDialogItemClickListener. Tapping son_medical toggles between the category picker and the tabs.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.adapter.LemmaChildAdapter;
import com.quasaria.clinic.avtivity.history.adapter.LemmaGroupsAdapter;
import com.quasaria.clinic.avtivity.history.adapter.MyPagerAdapter;
import com.quasaria.clinic.avtivity.history.bean.CaseLemma;
import com.quasaria.clinic.avtivity.history.bean.CaseLemmaGroup;
import com.quasaria.clinic.avtivity.history.bean.EntryList;
import com.quasaria.clinic.avtivity.history.bean.LemmaMainCategory;
import com.quasaria.clinic.avtivity.history.bean.LemmaSubCategory;
import com.quasaria.clinic.avtivity.history.fragment.ChildEnteryFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EntryDialogFragment extends DialogFragment implements ChildEnteryFragment.OnPageItemClickListener {
    /**
     * Bundle keys shared by newInstance and onCreate for the two category lists, the show type and
     * the position.
     */
    private static final String ARG_LEMMA_MAIN = "param1";
    private static final String ARG_LEMMA_SUB = "param2";
    private static final String ARG_SHOW_TYPE = "param3";
    private static final String ARG_POSITION = "param4";
    @BindView(R.id.parent_medical)
    TextView parentMedical;
    @BindView(R.id.son_medical)
    TextView sonMedical;
    @BindView(R.id.tv_up_arrows)
    TextView tvUpArrows;
    @BindView(R.id.left_listView)
    RecyclerView leftListView;
    @BindView(R.id.right_listView)
    ListView rightListView;
    @BindView(R.id.fl_entry_list)
    LinearLayout flEntryList;
    @BindView(R.id.entry_viewpager)
    ViewPager entryViewpager;
    @BindView(R.id.entry_slide_tab)
    SlidingTabLayout entrySlideTab;
    @BindView(R.id.detail_tab)
    LinearLayout detailTab;
    /**
     * Read from this instance's arguments.
     * It is passed to each ChildEnteryFragment.
     */
    private int position = 0;
    /**
     * Query parameters for the lemma request, cleared and refilled on every call.
     */
    public Map<String, Object> hashMap = new Hashtable<>();
    /**
     * Main categories, each holding sub items. The header and the first request use the first
     * category and its first item.
     */
    private List<LemmaMainCategory> caseLemmaMain = new ArrayList<>();
    /**
     * Flat list of subcategories; each one is linked to its main category when its PId equals that
     * category's Id.
     */
    private List<LemmaSubCategory> caseLemmas = new ArrayList<>();
    private String showType;
    /**
     * Group data and pages shared with MyPagerAdapter, which replaces them through setPagerItems
     * after each load.
     */
    private ArrayList<CaseLemmaGroup> groups = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;
    private OnDialogItemClickListener onDialogItemClickListener;
    private Unbinder unbinder;
    private String HospitalCode;

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    /**
     * Both lists are cast to Serializable, so callers must pass a serializable list type such as
     * ArrayList; any other list makes the cast throw.
     */
    public static EntryDialogFragment newInstance(List<LemmaMainCategory> lemmaMainCategories, List<LemmaSubCategory> lemmaSubCategories, Context context, String type, int position, String HospitalCode) {
        Bundle args = new Bundle();
        EntryDialogFragment fragment = new EntryDialogFragment();
        args.putSerializable(ARG_LEMMA_MAIN, (Serializable) lemmaMainCategories);
        args.putSerializable(ARG_LEMMA_SUB, (Serializable) lemmaSubCategories);
        args.putString(ARG_SHOW_TYPE, type);
        args.putInt(ARG_POSITION, position);
        args.putString("HospitalCode", HospitalCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked casts: the lists come back as whatever type was stored under these keys by
            // newInstance.
            caseLemmaMain = (List<LemmaMainCategory>) getArguments().getSerializable(ARG_LEMMA_MAIN);
            caseLemmas = (List<LemmaSubCategory>) getArguments().getSerializable(ARG_LEMMA_SUB);
            showType = getArguments().getString(ARG_SHOW_TYPE);
            position = getArguments().getInt(ARG_POSITION);
            HospitalCode = getArguments().getString("HospitalCode", "");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        /**
         * 调整dialog背景大小
         */
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Anchors the window to the bottom edge and sizes it to the full screen width and to half
        // the screen height plus 40dp.
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setLayout(CommonUtils.getScreenWidth(getActivity()), CommonUtils.getScreenHight(getActivity()) / 2 + CommonUtils.dip2px(getContext(), 40));
        View view = inflater.inflate(R.layout.fragment_chose_entery_dialog, container, false);
        // Binding has to happen before initData, which reads the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The header starts at the first main category and its first item, so both must exist when
        // the dialog opens.
        parentMedical.setText(caseLemmaMain.get(0).getName() + ">");
        sonMedical.setText(caseLemmaMain.get(0).getItems().get(0).getName());
        tvUpArrows.setTypeface(QieZiApplication.ICON_FONT);
        if (!ListUtils.isEmpty(caseLemmaMain)) {
            // Marks the first main category as checked before its adapter is built, so it shows as
            // selected on open.
            caseLemmaMain.get(0).IsChecked = true;
        }
        final LemmaGroupsAdapter parentAdapter = new LemmaGroupsAdapter(getContext(), caseLemmaMain);
        leftListView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftListView.setAdapter(parentAdapter);

        final LemmaChildAdapter childAdapter = new LemmaChildAdapter(getContext(), caseLemmas);
        rightListView.setAdapter(childAdapter);

        // The dialog opens on the tab pages, with the category picker hidden.
        flEntryList.setVisibility(View.GONE);
        detailTab.setVisibility(View.VISIBLE);
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), groups, fragments);
        entryViewpager.setAdapter(myPagerAdapter);
        entrySlideTab.setViewPager(entryViewpager);
        entrySlideTab.setIndicatorWidth(50);
        // Loads the entries for the first main category and its first item right away, before the
        // user picks anything.
        getDetailsEnteryList(caseLemmaMain.get(0).getId(), caseLemmaMain.get(0).getItems().get(0).getId(), HospitalCode);
        parentAdapter.setOnClickListener(new LemmaGroupsAdapter.onClickListener() {
            @Override
            public void onClick(LemmaMainCategory item, int position) {
                // Redraws the left list, then scrolls the right list to the first subcategory
                // whose PId equals the tapped category's Id. With no match, the right list stays
                // where it is.
                parentAdapter.notifyDataSetChanged();
                for (int b = 0; b < caseLemmas.size(); b++) {
                    if (caseLemmas.get(b).PId.equals(item.Id)) {
                        rightListView.setSelection(b);
                        break;
                    }
                }

            }
        });
        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On each scroll state change, checks every main category whose Id equals the PId
                // of the top visible subcategory. The loop does not stop at a match, so the last
                // matching category ends up checked.
                for (int b = 0; b < caseLemmaMain.size(); b++) {
                    if (caseLemmas.get(rightListView.getFirstVisiblePosition()).PId.equals(caseLemmaMain.get(b).Id)) {
                        parentAdapter.setChecked(b);
                        parentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header shows the picked subcategory under its parent's name, and the view
                // switches back from the picker to the tabs.
                parentMedical.setText(caseLemmas.get(position).getParentName() + ">");
                sonMedical.setText(caseLemmas.get(position).getName());
                tvUpArrows.setText(R.string.qz_40);
                flEntryList.setVisibility(View.GONE);
                detailTab.setVisibility(View.VISIBLE);
                // reLoad hands these two ids to the reload listener set below, which runs the
                // request for them.
                myPagerAdapter.reLoad(caseLemmas.get(position).getPId(), caseLemmas.get(position).getId());
            }
        });
        myPagerAdapter.setOnReloadListener(new MyPagerAdapter.OnReloadListener() {
            @Override
            public void onReload(String parenId, String childId) {
                getDetailsEnteryList(parenId, childId, HospitalCode);
            }
        });
        entryViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A two-character title gets a 50 wide indicator, and a title of three or more
                // characters gets 80; for example, a four-character title gives 80. A
                // one-character title leaves the width unchanged.
                if (myPagerAdapter.getPageTitle(position).length() == 2) {
                    entrySlideTab.setIndicatorWidth(50);
                } else if (myPagerAdapter.getPageTitle(position).length() >= 3) {
                    entrySlideTab.setIndicatorWidth(80);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void getDetailsEnteryList(String parenId, String childId, String HospitalCode) {
        hashMap.clear();
        // The concatenation always yields a String, so a null showType is sent as the text "null".
        hashMap.put("Type", "" + showType);
        hashMap.put("MainCategoryId", parenId);
        hashMap.put("SubCategoryId", childId);
        hashMap.put("HospitalCode", HospitalCode);
        HttpHelper.doGet(getContext(), 143, ConstantApiUrl.HOST_CLINIC + "/Case/LemmaList", hashMap, EntryList.class,
                new HttpCallBack<EntryList>() {
                    @Override
                    public void onSuccess(int requestCode, String json, EntryList response) {
                        // unbind nulls the view fields in onDestroyView, so a response that
                        // arrives after that is dropped here.
                        if (entrySlideTab == null) {
                            return;
                        }
                        List<CaseLemmaGroup> data = response.Items;
                        ArrayList<Fragment> childEnteryFragments = new ArrayList<>();
                        // Builds one page per group, and each page gets that group's lemmas, the
                        // show type and the position.
                        for (CaseLemmaGroup child : data) {
                            LogUtil.i("json", child.Items.toString());
                            ChildEnteryFragment fragment = ChildEnteryFragment.newInstance(child.Items, showType, position);
                            childEnteryFragments.add(fragment);
                        }
                        // An empty result still yields one tab. A placeholder group is added to
                        // the response list along with a page holding no lemmas, so the pager is
                        // never left empty.
                        if (data.size() == 0) {
                            CaseLemmaGroup group = new CaseLemmaGroup();
                            group.Name = "没有数据";
                            data.add(group);
                            List<CaseLemma> lemmas = new ArrayList<>();
                            ChildEnteryFragment fragment = ChildEnteryFragment.newInstance(lemmas, showType, position);
                            childEnteryFragments.add(fragment);
                        }
                        // Every page reports its taps to this dialog, and OnPageItemClick passes
                        // them on.
                        for (Fragment childEnteryFragment : childEnteryFragments) {
                            ((ChildEnteryFragment) childEnteryFragment).setOnPageItemClickListener(EntryDialogFragment.this);
                        }
                        // Pages and groups are set together, so each page's index matches its tab
                        // title. The pager and the tab strip are then refreshed.
                        myPagerAdapter.setPagerItems(childEnteryFragments, data);
                        myPagerAdapter.update();
                        entrySlideTab.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_edit_hand, R.id.son_medical})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_hand:
                dismiss();
                break;
            case R.id.son_medical:
                // Toggles between the category picker and the tab pages, swapping the arrow text
                // to match whichever is shown.
                if (flEntryList.getVisibility() == View.VISIBLE) {
                    tvUpArrows.setText(R.string.qz_40);
                    flEntryList.setVisibility(View.GONE);
                    detailTab.setVisibility(View.VISIBLE);
                } else {
                    tvUpArrows.setText(R.string.qz_67d);
                    flEntryList.setVisibility(View.VISIBLE);
                    detailTab.setVisibility(View.GONE);

                }
                break;
        }
    }

    @Override
    public void OnPageItemClick(String content) {
        // Forwards page taps only when a dialog listener has been registered; otherwise they are
        // dropped.
        if (onDialogItemClickListener != null) {
            onDialogItemClickListener.OnDialogItemClick(content);
        }
    }

    public interface OnDialogItemClickListener {
        void OnDialogItemClick(String content);
    }

}
