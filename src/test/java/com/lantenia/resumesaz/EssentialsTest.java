/*
 * Robolectric tests of the skills section, opened as section 3 from FirstActivity through
 * SectionsTest.open. They choose languages in the dialog grid, add and remove skills through the
 * input and its button, then check that a new screen shows the choices again and that the saved
 * Resume holds them as newline-joined strings. They also check that more skills than rows survive
 * saving twice, that a recreated screen holds a single fragment, and that blank input is refused.
 */
package com.lantenia.resumesaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lantenia.resumesaz.datamodel.Resume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EssentialsTest {

    private static String text(QuestionActivity question, int id) {
        return ((TextView) question.findViewById(id)).getText().toString();
    }

    private static int visibility(QuestionActivity question, int id) {
        return question.findViewById(id).getVisibility();
    }

    /**
     * Types the skill and taps clickmaharat, the way a user adds one skill.
     */
    private static void addSkill(QuestionActivity question, String skill) {
        ((EditText) question.findViewById(R.id.input_skills)).setText(skill);
        question.findViewById(R.id.clickmaharat).performClick();
    }

    @Test
    public void languagesAndSkillsAreChosenSavedAndShownAgain() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        QuestionActivity question = SectionsTest.open(first, 3);
        String[] languages = question.getResources().getStringArray(R.array.language);

        question.findViewById(R.id.input_layout_languages).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView list = (GridView) dialog.findViewById(R.id.list);
        // The grid offers every entry of the language array.
        assertEquals(languages.length, list.getAdapter().getCount());
        // Checks languages 1 to 3, which fills three rows, so the third row lc3 is shown.
        for (int i = 1; i <= 3; i++) {
            ((CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.Check)).performClick();
        }
        assertEquals(View.VISIBLE, visibility(question, R.id.lc3));
        // unchecked in the dialog: the rows close up
        ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.Check)).performClick();
        assertEquals(View.VISIBLE, visibility(question, R.id.lc1));
        assertEquals(languages[2], text(question, R.id.samir));
        assertEquals(languages[3], text(question, R.id.l2));
        assertEquals(View.GONE, visibility(question, R.id.lc3));
        // Removing the first row leaves only languages[3], which the reopened screen shows in its
        // first row.
        question.findViewById(R.id.cl1).performClick();
        assertEquals(View.GONE, visibility(question, R.id.lc1));

        // Skills fill rows m1, m2 and so on in the order they are added.
        addSkill(question, "جاوا");
        assertEquals(View.VISIBLE, visibility(question, R.id.lm1));
        assertEquals("جاوا", text(question, R.id.m1));
        addSkill(question, "اندروید");
        assertEquals("اندروید", text(question, R.id.m2));
        question.findViewById(R.id.cm1).performClick();
        assertEquals(View.GONE, visibility(question, R.id.lm1));
        // a skill added after a removal: the rows show the list in its order
        addSkill(question, "پایتون");
        // The first skill was removed with cm1, so the second moves to m1, the new one takes m2,
        // and m3 stays hidden.
        assertEquals("اندروید", text(question, R.id.m1));
        assertEquals("پایتون", text(question, R.id.m2));
        assertEquals(View.GONE, visibility(question, R.id.lm3));
        // Save both writes the resume and finishes the screen.
        question.findViewById(R.id.save).performClick();

        QuestionActivity again = SectionsTest.open(first, 3);
        assertEquals(languages[3], text(again, R.id.samir));
        assertEquals(View.GONE, visibility(again, R.id.lc2));
        assertEquals("اندروید", text(again, R.id.m1));
        assertEquals(View.GONE, visibility(again, R.id.lm3));
        Resume resume = Resume.load(first);
        assertEquals(languages[3], resume.languages);
        // Only the skills left on screen are saved, joined by "\n" in their shown order.
        assertEquals("اندروید\nپایتون", resume.skills);
    }

    @Test
    public void moreSkillsThanRowsAreKeptAndARecreatedScreenHasOneList() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        QuestionActivity question = SectionsTest.open(first, 3);
        // Twelve skills are more than the rows shown, and all of them must still be saved.
        for (int i = 0; i < 12; i++) addSkill(question, "مهارت " + i);
        question.findViewById(R.id.save).performClick();
        // Opening and saving again without changes must keep all twelve, so the fragment has to
        // reload them from SKILL rather than only from its rows.
        SectionsTest.open(first, 3).findViewById(R.id.save).performClick();
        assertEquals(12, Resume.load(first).skills.split("\n").length);

        Intent intent = new Intent(first, QuestionActivity.class).putExtra("name", SectionsTest.SECTIONS[3]);
        // recreate reruns onCreate with the fragment restored, and the container must still hold
        // only that fragment's view.
        QuestionActivity recreated = Robolectric.buildActivity(QuestionActivity.class, intent).setup().recreate().get();
        assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.questions)).getChildCount());
    }

    @Test
    public void anEmptySkillIsRefused() {
        QuestionActivity question = SectionsTest.open(Robolectric.buildActivity(FirstActivity.class).setup().get(), 3);
        // A single space counts as empty: the input gets the error "!" and no row appears.
        addSkill(question, " ");
        EditText skills = (EditText) question.findViewById(R.id.input_skills);
        assertEquals("!", skills.getError().toString());
        assertEquals(View.GONE, visibility(question, R.id.lm1));
        addSkill(question, "طراحی");
        // A valid skill clears the earlier error.
        assertNull(skills.getError());
    }
}
