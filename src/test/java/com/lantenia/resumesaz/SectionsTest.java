/*
 * Robolectric tests of the section grid in FirstActivity and the question forms it opens. open
 * taps a grid cell, checks that the started intent targets QuestionActivity and builds that
 * activity. fillAndSave fills every answer with a prefix and its index, then clicks save. The
 * results are checked through Resume.load, so saves made by separate QuestionActivity instances
 * must add up into one stored resume.
 */
package com.lantenia.resumesaz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenia.resumesaz.datamodel.Resume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * Listed in grid order, so the index here is also the position tapped in open.
     */
    static final String[] SECTIONS = {"اطلاعات شخصی", "تحصیلات", "سوابق کاری", "مهارت ها و زبان ها", "علاقه مندی ها", "پروژه ها"};

    /** Taps a section in the grid and opens the QuestionActivity it asks for. */
    static QuestionActivity open(FirstActivity first, int position) {
        GridView grid = (GridView) first.findViewById(R.id.list);
        // performItemClick needs a view for the cell, so a fresh one is made from the adapter. The
        // position doubles as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
    }

    /** Answers every question of the section with its number and the question, then saves. */
    static void fillAndSave(QuestionActivity question, String prefix) {
        LinearLayout questions = (LinearLayout) question.findViewById(R.id.questions);
        for (int i = 0; i < questions.getChildCount(); i++) {
            // Every child of the questions layout is cast to EditText, so a child of any other
            // type makes the test throw.
            EditText answer = (EditText) questions.getChildAt(i);
            // For example, prefix "p" puts "p2" into the third field, which tells a field's place
            // from its stored value.
            answer.setText(prefix + i);
        }
        question.findViewById(R.id.save).performClick();
        // The activity finishing after save is the only sign here that the click was accepted.
        assertTrue(question.isFinishing());
    }

    @Test
    public void gridShowsTheSixSectionsAndOpensOne() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        GridView grid = (GridView) first.findViewById(R.id.list);

        assertEquals(SECTIONS.length, grid.getAdapter().getCount());
        for (int i = 0; i < SECTIONS.length; i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            TextView name = (TextView) row.findViewById(R.id.name);
            assertEquals(SECTIONS[i], name.getText().toString());
            assertNotNull(name.getTypeface());
            assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        }
        QuestionActivity question = open(first, 1);
        assertEquals(SECTIONS[1], ((TextView) question.findViewById(R.id.title)).getText().toString());
        // The hint of the first field identifies the education form.
        assertEquals("نام دانشگاه یا مدرسه", ((EditText) ((LinearLayout) question.findViewById(R.id.questions)).getChildAt(0)).getHint().toString());
    }

    @Test
    public void savedSectionsMakeTheResume() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Section 1 is filled twice and section 3 not at all. Two school entries are expected, in
        // the order they were saved.
        fillAndSave(open(first, 0), "p");
        fillAndSave(open(first, 1), "s");
        fillAndSave(open(first, 1), "t");
        fillAndSave(open(first, 2), "e");
        fillAndSave(open(first, 4), "f");
        fillAndSave(open(first, 5), "r");

        Resume resume = Resume.load(RuntimeEnvironment.getApplication());
        assertEquals("p0", resume.personalInfo.getName());
        // "p2" and "p5" show that the third and sixth fields of the personal form become the first
        // address line and the email.
        assertEquals("p2", resume.personalInfo.getAddressLine1());
        assertEquals("p5", resume.personalInfo.getEmail());
        // The form has no field for a photo, so the photo is stored as an empty string.
        assertEquals("", resume.personalInfo.getPhoto());
        assertEquals(2, resume.schools.size());
        assertEquals("s0", resume.schools.get(0).getSchoolName());
        // "t3" is the fourth field of the second education save, which lands on the second
        // school's description.
        assertEquals("t3", resume.schools.get(1).getDescription());
        assertEquals("e2", resume.experience.get(0).getJobTitle());
        assertEquals("f0", resume.favorite.get(0).getFavorite());
        assertEquals("r1", resume.projects.get(0).getSubtitle());
    }

    @Test
    public void aResumeThatCannotBeReadIsKeptAside() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        byte[] old = "not a resume".getBytes();
        // Unreadable bytes are put into the internal file named resume before anything is saved.
        Files.write(first.getFileStreamPath("resume").toPath(), old);
        fillAndSave(open(first, 4), "f");
        // The save moves those bytes, unchanged, into resume.unread, and the new resume holds only
        // the new section.
        assertArrayEquals(old, Files.readAllBytes(first.getFileStreamPath("resume.unread").toPath()));
        assertEquals("f0", Resume.load(first).favorite.get(0).getFavorite());
    }
}
