/*
 * Builds the question screen for the one resume section whose name the intent carries, and on Save
 * writes the answers into the stored resume and closes. The section's position in DummyContent's
 * question list decides both which questions become EditText fields and how save maps the answers
 * onto Resume fields, so that list's order must match the section constants. The skills section
 * hosts EssentialsFragment instead, whose choices pass through the "SKILL" SharedPreferences
 * before being joined into the resume. The resume is loaded once in onCreate and written whole by
 * each save.
 */
package com.lantenia.resumesaz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenia.resumesaz.datamodel.Experience;
import com.lantenia.resumesaz.datamodel.Fav;
import com.lantenia.resumesaz.datamodel.PersonalInfo;
import com.lantenia.resumesaz.datamodel.Project;
import com.lantenia.resumesaz.datamodel.Resume;
import com.lantenia.resumesaz.datamodel.School;
import com.lantenia.resumesaz.fragments.EssentialsFragment;
import com.nooshindroidold.assetReader.DummyContent;
import com.nooshindroidold.assetReader.DummyModel;

import java.util.ArrayList;

/**
 * Asks the questions of one resume section and saves the answers in the resume
 */
public class QuestionActivity extends AppCompatActivity {

    // the sections, in the order of the sections' data
    static final int PERSONAL = 0, EDUCATION = 1, EXPERIENCE = 2, SKILLS = 3, INTERESTS = 4, PROJECTS = 5;

    Resume resume;
    /**
     * Stays 0, the personal section, when no section name matches the intent's name.
     */
    int section;
    /**
     * One field per question, in question order; save reads them back by that index.
     */
    ArrayList<EditText> answers = new ArrayList<>();
    EssentialsFragment essentials;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        resume = Resume.load(this);

        String name = getIntent().getStringExtra("name");
        ArrayList<DummyModel> sections = DummyContent.getDummyModelListQuestion();
        // The loop has no break, so if two sections share a name the last one wins.
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getText().equals(name)) {
                section = i;
            }
        }
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(name);

        LinearLayout questions = (LinearLayout) findViewById(R.id.questions);
        // The skills section creates no EditTexts, so answers stays empty there and save reads
        // only the fragment.
        if (section == SKILLS) {
            // a recreated screen has its fragment back already
            essentials = (EssentialsFragment) getFragmentManager().findFragmentById(R.id.questions);
            // Without this check a recreated screen would add a second fragment into the same
            // container.
            if (essentials == null) {
                essentials = (EssentialsFragment) EssentialsFragment.newInstance(resume);
                getFragmentManager().beginTransaction().add(R.id.questions, essentials).commit();
            }
        } else {
            for (String question : sections.get(section).getQues()) {
                EditText answer = new EditText(this);
                answer.setHint(question);
                questions.addView(answer);
                answers.add(answer);
            }
        }

        Button save = (Button) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                finish();
            }
        });
    }

    public void save() {
        String[] a = new String[answers.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = answers.get(i).getText().toString();
        }
        switch (section) {
            case PERSONAL:
                // Reads six answers by index, so the personal section needs at least six
                // questions.
                resume.personalInfo = new PersonalInfo(a[0], a[1], a[2], a[3], a[4], a[5]);
                break;
            case EDUCATION:
                resume.schools.add(new School(a[0], a[1], a[2], a[3]));
                break;
            case EXPERIENCE:
                resume.experience.add(new Experience(a[0], a[1], a[2], a[3]));
                break;
            case SKILLS:
                // The fragment must write its choices to SKILL first, so the counts and entries
                // read next are current.
                essentials.saveLanguagesAndSkills(this);
                SharedPreferences skill = getSharedPreferences("SKILL", MODE_PRIVATE);
                // Languages are kept as "lan0" up to "lan" + (count - 1), with the count under
                // "Countlan".
                resume.languages = join(skill, "lan", skill.getInt("Countlan", 0));
                resume.skills = join(skill, "skill", skill.getInt("Countskil", 0));
                break;
            case INTERESTS:
                resume.favorite.add(new Fav(a[0]));
                break;
            case PROJECTS:
                resume.projects.add(new Project(a[0], a[1], a[2]));
                break;
        }
        // Writes the whole resume, so sections filled in on earlier screens are kept as they were
        // loaded.
        resume.save(this);
    }

    // the saved choices of EssentialsFragment, one a line
    private String join(SharedPreferences skill, String key, int count) {
        // With count 2 and entries "a" and "b" this builds "a\nb\n", which trim turns into "a\nb";
        // a count of 0 gives "".
        String joined = "";
        for (int i = 0; i < count; i++) {
            joined += skill.getString(key + i, "") + "\n";
        }
        return joined.trim();
    }
}
