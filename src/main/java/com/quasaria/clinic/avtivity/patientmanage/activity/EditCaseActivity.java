/*
 * Lets a user edit case-record sections on tabs, one page per selected section, and returns the
 * edited sections to the caller. initBefore reads the requested section code, the chosen section
 * beans and a hospital code from the launching intent. initData turns those beans into fragments
 * and tab titles held in two parallel lists, wires them to the ViewPager and tab strip, and opens
 * the tab for the requested code. When the diagnosis, treatment plan or treatment tab is selected,
 * onPageSelected feeds it teeth data from the inspect tab. The save button gathers each fragment's
 * submit data into CheckedProject and hands it back through setResult before finishing.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.avtivity.patientmanage.fragment.MedicalDiagnosisFragment;
import com.quasaria.clinic.avtivity.patientmanage.fragment.MedicalDoctorAdviceFragment;
import com.quasaria.clinic.avtivity.patientmanage.fragment.MedicalHistoryFragment;
import com.quasaria.clinic.avtivity.patientmanage.fragment.MedicalInspectFragment;
import com.quasaria.clinic.avtivity.patientmanage.fragment.MedicalTreatmentFragment;
import com.quasaria.clinic.avtivity.patientmanage.fragment.MedicalTreatmentPlanFragment;
import com.quasaria.clinic.avtivity.patientmanage.fragment.MedicalXInspectFragment;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  ${病历编辑页面}
 */

public class EditCaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled by ButterKnife from these ids; the tab strip and the pager are linked to each other
     * in initData.
     */
    @BindView(R.id.stl_edit_case)
    SlidingTabLayout stlEditCase;
    @BindView(R.id.vp_edit_case)
    ViewPager vpEditCase;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;

    /**
     * Pages for the pager; index i matches index i of titles, because initData always appends to
     * both lists together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Section beans passed in by the caller; initData builds tabs from it, and onPageSelected
     * looks up the code 5, 7 and 8 beans in it.
     */
    private ArrayList<TextCaseProjectBean> SelectedProject = new ArrayList<>();
    /**
     * Result list sent back on save; it is reused across saves, so it is cleared before being
     * refilled.
     */
    private ArrayList<TextCaseProjectBean> CheckedProject = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * One field per section type, so onPageSelected can tell which page was picked and read the
     * inspect page's data; a type with no bean stays null.
     */
    private MedicalHistoryFragment medicalHistoryFragment;
    private MedicalInspectFragment medicalInspectFragment;
    private MedicalXInspectFragment medicalXInspectFragment;
    private MedicalDiagnosisFragment medicalDiagnosisFragment;
    private MedicalTreatmentPlanFragment medicalTreatmentPlanFragment;
    private MedicalTreatmentFragment medicalTreatmentFragment;
    private MedicalDoctorAdviceFragment medicalDoctorAdviceFragment;
    /**
     * Passed to every section fragment's newInstance.
     */
    private String HospitalCode;
    /**
     * Title of the tab to open first; stays empty if no bean's Code equals code.
     */
    private String selectedItem = "";
    /**
     * Code of the section the caller wants shown first, read from the Code extra; 0 when there are
     * no extras.
     */
    private int code;

    @Override
    public void initBefore() {
        // With no extras, code stays 0, SelectedProject stays the empty list and HospitalCode
        // stays null, so initData builds no tabs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            code = extras.getInt("Code");
            SelectedProject = extras.getParcelableArrayList("SelectedProject");
            HospitalCode = extras.getString("HospitalCode", "");
        }
    }

    @Override
    public int setContentView() {

        return R.layout.activity_edit_case;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("编辑病历");
        rightBtn.setText("保存");
    }

    @Override
    public void initData() {
        // Codes 1 to 3 share one history tab that receives the whole list; codes 4 to 9 each get a
        // tab titled with the bean's Name and a fragment holding just that bean; any other code is
        // ignored.
        if (!ListUtils.isEmpty(SelectedProject)) {
            for (TextCaseProjectBean bean : SelectedProject) {
                if (bean.Code == 1 || bean.Code == 2 || bean.Code == 3) {
                    // Only the first bean with code 1, 2 or 3 creates the history tab; later ones
                    // find it already in fragments and only update selectedItem.
                    if (medicalHistoryFragment == null || !fragments.contains(medicalHistoryFragment)) {
                        medicalHistoryFragment = MedicalHistoryFragment.newInstance(SelectedProject, HospitalCode);
                        fragments.add(medicalHistoryFragment);
                        titles.add("主诉/病史");
                    }
                    // Example: code 2 with beans of codes 1, 2 and 4 gives one history tab and one
                    // inspect tab, and selectedItem becomes the history title.
                    if (bean.Code == code) {
                        selectedItem = "主诉/病史";
                    }
                } else if (bean.Code == 4) {
                    // A second bean with the same code adds another tab and overwrites this field,
                    // so the field points at the last such fragment.
                    medicalInspectFragment = MedicalInspectFragment.newInstance(bean, HospitalCode);
                    fragments.add(medicalInspectFragment);
                    titles.add(bean.Name);
                    if (bean.Code == code) {
                        selectedItem = bean.Name;
                    }
                } else if (bean.Code == 5) {
                    medicalDiagnosisFragment = MedicalDiagnosisFragment.newInstance(bean, HospitalCode);
                    fragments.add(medicalDiagnosisFragment);
                    titles.add(bean.Name);
                    if (bean.Code == code) {
                        selectedItem = bean.Name;
                    }
                } else if (bean.Code == 6) {
                    medicalXInspectFragment = MedicalXInspectFragment.newInstance(bean, HospitalCode);
                    fragments.add(medicalXInspectFragment);
                    titles.add(bean.Name);
                    if (bean.Code == code) {
                        selectedItem = bean.Name;
                    }
                } else if (bean.Code == 7) {
                    medicalTreatmentPlanFragment = MedicalTreatmentPlanFragment.newInstance(bean, HospitalCode);
                    fragments.add(medicalTreatmentPlanFragment);
                    titles.add(bean.Name);
                    if (bean.Code == code) {
                        selectedItem = bean.Name;
                    }
                } else if (bean.Code == 8) {
                    medicalTreatmentFragment = MedicalTreatmentFragment.newInstance(bean, HospitalCode);
                    fragments.add(medicalTreatmentFragment);
                    titles.add(bean.Name);
                    if (bean.Code == code) {
                        selectedItem = bean.Name;
                    }
                } else if (bean.Code == 9) {
                    medicalDoctorAdviceFragment = MedicalDoctorAdviceFragment.newInstance(bean, HospitalCode);
                    fragments.add(medicalDoctorAdviceFragment);
                    titles.add(bean.Name);
                    if (bean.Code == code) {
                        selectedItem = bean.Name;
                    }
                }
            }
            // ViewPager keeps this many pages on each side of the current one; with one bean per
            // code there are at most seven tabs, so no page is torn down as the user moves between
            // tabs.
            vpEditCase.setOffscreenPageLimit(7);
            stlEditCase.setTabSpaceEqual(true);
            OutPatientChargeTitlesAdapter adapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
            // The titles and fragments passed here are the parallel lists built above, so tab i
            // shows titles[i] over fragments[i].
            adapter.setData(titles, fragments);
            vpEditCase.setAdapter(adapter);
            stlEditCase.setViewPager(vpEditCase);
            vpEditCase.addOnPageChangeListener(this);
            // Picks the tab whose title equals selectedItem; if titles repeat, the last match
            // wins, and with no match the pager stays on page 0.
            for (int i = 0; i < titles.size(); i++) {
                if (selectedItem.equals(titles.get(i))) {
                    vpEditCase.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * The left button goes back without a result; the right button saves and returns the edited
     * sections.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData2Back();
                break;
        }
    }

    private void submitData2Back() {
        // Does nothing when no tabs were built, so the screen stays open and no result is set.
        if (!ListUtils.isEmpty(fragments)) {
            if (ListUtils.isEmpty(CheckedProject)) {
                SelectedProject = new ArrayList<>();
            } else {
                // Drops items left from an earlier save, so the result holds only the current
                // state of each tab.
                CheckedProject.clear();
            }
            // Walks the tabs in order; the history fragment contributes a list via addAll, and
            // every other fragment contributes a single bean.
            for (Fragment fragment : fragments) {
                if (fragment instanceof MedicalHistoryFragment) {
                    CheckedProject.addAll(((MedicalHistoryFragment) fragment).getSubmitData());
                } else if (fragment instanceof MedicalInspectFragment) {
                    CheckedProject.add(((MedicalInspectFragment) fragment).getSubmitData());
                } else if (fragment instanceof MedicalXInspectFragment) {
                    CheckedProject.add(((MedicalXInspectFragment) fragment).getSubmitData());
                } else if (fragment instanceof MedicalDiagnosisFragment) {
                    CheckedProject.add(((MedicalDiagnosisFragment) fragment).getSubmitData());
                } else if (fragment instanceof MedicalDoctorAdviceFragment) {
                    CheckedProject.add(((MedicalDoctorAdviceFragment) fragment).getSubmitData());
                } else if (fragment instanceof MedicalTreatmentPlanFragment) {
                    CheckedProject.add(((MedicalTreatmentPlanFragment) fragment).getSubmitData());
                } else if (fragment instanceof MedicalTreatmentFragment) {
                    CheckedProject.add(((MedicalTreatmentFragment) fragment).getSubmitData());
                }
            }
            // The list travels under the CheckedProject key with RESULT_OK, and then the activity
            // closes.
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("CheckedProject", CheckedProject);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            this.finish();
        }
    }


    /**
     * Required by OnPageChangeListener; scrolling needs no work here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs on every page change, before the teeth sync below.
        hidekeyboard();
        // equals against a null field is false, so a missing section never matches; the sync needs
        // the inspect tab (code 4), and without it nothing is pushed.
        if (fragments.get(position).equals(medicalDiagnosisFragment)) {
            if (medicalDiagnosisFragment != null && medicalInspectFragment != null) {
                // If the inspect tab has no teeth, the diagnosis fragment gets its own code 5 bean
                // with false; otherwise it keeps its own bean when that bean has teeth, or else
                // takes the inspect bean with true.
                if (ListUtils.isEmpty(medicalInspectFragment.getSubmitData().Teeths)) {
                    for (TextCaseProjectBean textCaseProjectBean : SelectedProject) {
                        if (textCaseProjectBean.Code == 5) {
                            medicalDiagnosisFragment.setInspectData(false, textCaseProjectBean);
                        }
                    }
                } else {
                    // Example: inspect has teeth chosen and the code 5 bean has none, so
                    // setInspectData(true, inspect data) is called and diagnosis shows the inspect
                    // teeth.
                    for (TextCaseProjectBean textCaseProjectBean : SelectedProject) {
                        if (textCaseProjectBean.Code == 5) {
                            if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                                medicalDiagnosisFragment.setInspectData(false, textCaseProjectBean);
                            } else {
                                medicalDiagnosisFragment.setInspectData(true, medicalInspectFragment.getSubmitData());
                            }
                        }
                    }

                }
            }
        } else if (fragments.get(position).equals(medicalTreatmentPlanFragment)) {
            // Same rule as the diagnosis branch, matched on the code 7 bean.
            if (medicalTreatmentPlanFragment != null && medicalInspectFragment != null) {
                if (ListUtils.isEmpty(medicalInspectFragment.getSubmitData().Teeths)) {
                    for (TextCaseProjectBean textCaseProjectBean : SelectedProject) {
                        if (textCaseProjectBean.Code == 7) {
                            medicalTreatmentPlanFragment.setInspectData(false, textCaseProjectBean);
                        }
                    }
                } else {
                    for (TextCaseProjectBean textCaseProjectBean : SelectedProject) {
                        if (textCaseProjectBean.Code == 7) {
                            if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                                medicalTreatmentPlanFragment.setInspectData(false, textCaseProjectBean);
                            } else {
                                medicalTreatmentPlanFragment.setInspectData(true, medicalInspectFragment.getSubmitData());
                            }
                        }
                    }
                }
            }
        } else if (fragments.get(position).equals(medicalTreatmentFragment)) {
            // Same rule again, matched on the code 8 bean.
            if (medicalTreatmentFragment != null && medicalInspectFragment != null) {
                if (ListUtils.isEmpty(medicalInspectFragment.getSubmitData().Teeths)) {
                    for (TextCaseProjectBean textCaseProjectBean : SelectedProject) {
                        if (textCaseProjectBean.Code == 8) {
                            medicalTreatmentFragment.setInspectData(false, textCaseProjectBean);
                        }
                    }
                } else {
                    for (TextCaseProjectBean textCaseProjectBean : SelectedProject) {
                        if (textCaseProjectBean.Code == 8) {
                            if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                                medicalTreatmentFragment.setInspectData(false, textCaseProjectBean);
                            } else {
                                medicalTreatmentFragment.setInspectData(true, medicalInspectFragment.getSubmitData());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by OnPageChangeListener; state changes need no work here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns the live list, not a copy, so callers see the pager's pages and any change they make
     * affects them.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

}
