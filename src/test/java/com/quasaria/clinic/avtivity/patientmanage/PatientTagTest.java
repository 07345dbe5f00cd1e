/*
 * Exercises the tag screens reached through the patient list's 标签: the tag list with member
 * counts, a tag's patients, renaming, deleting, creating a tag, and adding or removing members.
 * Most changes are checked both on screen and in the server's relations and patients records. A
 * patient's Relation array holds the tags that patient carries. The seed tags the tests rely on
 * are T1 老客户 (周一鸣 501 and 吴二妹 502), T2 种植意向 (吴二妹) and 儿童 (no one).
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.AddPtientInTagNewActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.AddTagNameActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ChangeTagNameActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientListByTagActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientTagActivity;

import org.junit.Test;

import java.util.List;

public class PatientTagTest extends PatientTestBase {

    /**
     * Waits for 种植意向 as the sign that the tags have loaded, so callers can find rows by position
     * or text.
     */
    static PatientTagActivity openTags() {
        NewManagerActivity list = openList();
        tap(list, "标签");
        PatientTagActivity tags = follow(nextStarted(list));
        waitFor(() -> shows(tags, "种植意向"));
        return tags;
    }

    /** Opens the swipe row of the tag at that position, as the user's swipe does. */
    static void swipeOpen(PatientTagActivity tags, int position) {
        RecyclerView rv = tags.findViewById(R.id.recycler_tag);
        View row = rv.getLayoutManager().findViewByPosition(position);
        ((SwipeLayout) row.findViewById(R.id.swipe)).open(false);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void tagsWithCountsAndTheirPatients() {
        PatientTagActivity tags = openTags();
        List<String> shown = texts(root(tags));
        // Each count is the text right after its tag name. Because indexOf takes the first match,
        // 老客户's 2 must be the first "2" on screen. The counts are 2 members, then 1 for 种植意向 and 0
        // for 儿童.
        assertEquals(shown.toString(), shown.indexOf("老客户") + 1, shown.indexOf("2"));
        assertEquals(shown.indexOf("种植意向") + 1, shown.indexOf("1"));
        assertEquals(shown.indexOf("儿童") + 1, shown.indexOf("0"));

        tap(tags, "老客户");
        PatientListByTagActivity patients = follow(nextStarted(tags));
        waitFor(() -> shows(patients, "周一鸣") && shows(patients, "吴二妹"));
        // 郑三强 does not carry 老客户, so that tag's list leaves him out.
        assertFalse(shows(patients, "郑三强"));
    }

    @Test
    public void renameTag() {
        PatientTagActivity tags = openTags();
        // Position 0 is 老客户, code T1.
        swipeOpen(tags, 0);
        tap(tags, "编辑");
        ChangeTagNameActivity change = follow(nextStarted(tags));
        // An empty name is refused with a toast, and the screen stays open.
        type(change, R.id.edit_tag_name, "");
        tap(change, "保存");
        assertEquals("标签名称不能为空", toast());
        type(change, R.id.edit_tag_name, "老朋友");
        tap(change, "保存");
        // The screen finishing is the sign that the save went through.
        waitFor(change::isFinishing);
        assertEquals("老朋友", record("relations", "Code", "T1").get("Name").getAsString());
        // The rename also reaches the copy of the name kept in 周一鸣's Relation entry.
        assertEquals("老朋友", record("patients", "Id", "501").getAsJsonArray("Relation").get(0).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void deleteTag() {
        PatientTagActivity tags = openTags();
        // Position 1 is 种植意向, code T2, which is 吴二妹's second tag.
        swipeOpen(tags, 1);
        tap(tags, "删除");
        tapInDialog("确定");
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> !shows(tags, "种植意向"));
        assertNull(record("relations", "Code", "T2"));
        // 吴二妹 carried T1 and T2, so after T2 is deleted one relation remains.
        assertEquals(1, record("patients", "Id", "502").getAsJsonArray("Relation").size());
    }

    /** The new tag's name is checked, then its members are picked from the patients by initial. */
    @Test
    public void newTagNameChecksThenMemberList() {
        PatientTagActivity tags = openTags();
        tap(tags, "新建标签");
        AddTagNameActivity name = follow(nextStarted(tags));
        tap(name, "下一步");
        // The names tried are an empty one, then a taken one, then a new one; only the last moves
        // on to the member list.
        assertEquals("请输入标签名称", toast());
        type(name, R.id.edit_tag_name, "老客户");
        tap(name, "下一步");
        assertEquals("标签名不能与已有标签名称重复", toast());
        type(name, R.id.edit_tag_name, "复诊提醒");
        tap(name, "下一步");
        AddPtientInTagNewActivity members = follow(nextStarted(name));
        // Every seed patient is offered, since none yet carries the new tag.
        waitFor(() -> shows(members, "周一鸣") && shows(members, "吴二妹") && shows(members, "郑三强"));
        tap(members, "郑三强");
        assertTrue(shows(members, "确定(1)"));
    }

    /** The new tag's patient, found on the search screen (its box tapped, 搜索, the row checked, 确定), is saved with the tag: CreateRelation answers into appointment.bean.OnError, which Gson refuses while it declares BaseBean's ErrorCode again. */
    @Test
    public void saveNewTagWithItsPatient() {
        PatientTagActivity tags = openTags();
        tap(tags, "新建标签");
        AddTagNameActivity name = follow(nextStarted(tags));
        type(name, R.id.edit_tag_name, "复诊提醒");
        tap(name, "下一步");
        AddPtientInTagNewActivity members = follow(nextStarted(name));
        click(members, R.id.layout_search);   // its 搜索 is a hint
        // The intent is kept so the search's result can be handed back against it.
        android.content.Intent toSearch = nextStarted(members);
        android.app.Activity search = follow(toSearch);
        click(search, R.id.edit_search);
        type(search, R.id.edit_search, "郑三");
        tap(search, "搜索");
        waitFor(() -> shows(search, "郑三强"));
        tap(search, "郑三强");
        tap(search, "确定");
        // Hands the search screen's result intent back to the member list with result code 5, as
        // returning from that screen would.
        org.robolectric.Shadows.shadowOf(members).receiveResult(toSearch, 5, org.robolectric.Shadows.shadowOf(search).getResultIntent());
        tap(members, "确定(1)");
        waitFor(() -> "保存成功".equals(toast()));
        // The new tag's code is created on save, so it is read from the relations record found by
        // name. It must match the first relation of 郑三强 (503).
        com.google.gson.JsonObject tag = record("relations", "Name", "复诊提醒");
        assertEquals(tag.get("Code").getAsString(),
                record("patients", "Id", "503").getAsJsonArray("Relation").get(0).getAsJsonObject().get("Code").getAsString());
    }

    /** Patients added to a tag with members: a pick can be undone, and only the new ones count. */
    @Test
    public void patientAddedToATagWithMembers() {
        PatientTagActivity tags = openTags();
        tap(tags, "老客户");
        PatientListByTagActivity patients = follow(nextStarted(tags));
        waitFor(() -> shows(patients, "周一鸣") && shows(patients, "吴二妹"));
        tap(patients, "添加患者");
        AddPtientInTagNewActivity members = follow(nextStarted(patients));
        waitFor(() -> shows(members, "郑三强"));
        // Tapping the same row toggles it: two taps leave nothing picked, and a third picks it
        // again.
        tap(members, "郑三强");
        tap(members, "郑三强");
        assertTrue(shows(members, "确定(0)"));
        tap(members, "郑三强");
        tap(members, "确定(1)");
        waitFor(() -> "保存成功".equals(toast()));
        // 郑三强 had no tag before, so his first relation is now T1.
        assertEquals("T1", record("patients", "Id", "503").getAsJsonArray("Relation").get(0).getAsJsonObject().get("Code").getAsString());
        // The tag list, still open behind, now counts 3 for 老客户: the 2 it had plus 郑三强.
        waitFor(() -> shows(tags, "3"));
    }

    /** 老客户's patients: 吴二妹's swipe 删除, 确定: she leaves the tag (and the list), keeping her other tag. */
    @Test
    public void removeAPatientFromTheTag() {
        PatientTagActivity tags = openTags();
        tap(tags, "老客户");
        PatientListByTagActivity patients = follow(nextStarted(tags));
        waitFor(() -> shows(patients, "吴二妹"));
        View row = find(root(patients), "吴二妹");
        while (!(row instanceof SwipeLayout)) row = (View) row.getParent();
        ((SwipeLayout) row).open(false);
        row.findViewById(R.id.delete).performClick();
        tapInDialog("确定");
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(shows(patients, "吴二妹"));
        // Only T1 is removed, so 吴二妹 keeps T2 as her one relation.
        assertEquals("T2", record("patients", "Id", "502").getAsJsonArray("Relation").get(0).getAsJsonObject().get("Code").getAsString());
        assertEquals(1, record("patients", "Id", "502").getAsJsonArray("Relation").size());
    }

    /** A name of spaces only is refused like an empty one; no member list opens. */
    @Test
    public void blankTagNameIsRefused() {
        PatientTagActivity tags = openTags();
        tap(tags, "新建标签");
        AddTagNameActivity name = follow(nextStarted(tags));
        type(name, R.id.edit_tag_name, "   ");
        tap(name, "下一步");
        assertEquals("请输入标签名称", toast());
        // getNextStartedActivity gives null because this screen started nothing.
        assertNull(org.robolectric.Shadows.shadowOf(name).getNextStartedActivity());
    }
}
