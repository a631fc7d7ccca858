package com.lantenia.resumesaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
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
        assertEquals(languages.length, list.getAdapter().getCount());
        for (int i = 1; i <= 2; i++) {
            ((CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.Check)).performClick();
        }
        assertEquals(View.VISIBLE, visibility(question, R.id.lc1));
        assertEquals(languages[1], text(question, R.id.samir));
        assertEquals(languages[2], text(question, R.id.l2));
        question.findViewById(R.id.cl1).performClick();
        assertEquals(View.GONE, visibility(question, R.id.lc1));

        addSkill(question, "جاوا");
        assertEquals(View.VISIBLE, visibility(question, R.id.lm1));
        assertEquals("جاوا", text(question, R.id.m1));
        addSkill(question, "اندروید");
        assertEquals("اندروید", text(question, R.id.m2));
        question.findViewById(R.id.cm1).performClick();
        assertEquals(View.GONE, visibility(question, R.id.lm1));
        question.findViewById(R.id.save).performClick();

        QuestionActivity again = SectionsTest.open(first, 3);
        assertEquals(languages[2], text(again, R.id.samir));
        assertEquals(View.GONE, visibility(again, R.id.lc2));
        assertEquals("اندروید", text(again, R.id.m1));
        assertEquals(View.GONE, visibility(again, R.id.lm2));
        Resume resume = Resume.load(first);
        assertEquals(languages[2], resume.languages);
        assertEquals("اندروید", resume.skills);
    }

    @Test
    public void anEmptySkillIsRefused() {
        QuestionActivity question = SectionsTest.open(Robolectric.buildActivity(FirstActivity.class).setup().get(), 3);
        addSkill(question, " ");
        EditText skills = (EditText) question.findViewById(R.id.input_skills);
        assertEquals("!", skills.getError().toString());
        assertEquals(View.GONE, visibility(question, R.id.lm1));
        addSkill(question, "طراحی");
        assertNull(skills.getError());
    }
}
