/*
 * Lets the user pick resume languages from a checkbox grid in a dialog and type in skills. It
 * shows up to five chosen languages and ten skills in fixed rows, and stores both in the private
 * "SKILL" SharedPreferences file. onCreateView loads the stored skills into MySkil and the stored
 * language flags into checking, then checkLanguageVisibility rebuilds Mylan and the language rows
 * from checking. Checkbox taps in Adaptor and the cl icons change checking, while the maharat and
 * cm icons change MySkil. Nothing reaches the editor until saveLanguagesAndSkills runs, and that
 * method reads it, size_lan and checking, so onCreateView must have run first.
 */
package com.lantenia.resumesaz.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantenia.resumesaz.R;
import com.lantenia.resumesaz.datamodel.Resume;
import com.lantenia.resumesaz.helper.ResumeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * loading resume essential details
 */
public class EssentialsFragment extends ResumeFragment {


    /**
     * lc1 to lc5 are the five language rows and lm1 to lm10 the ten skill rows. Each row is shown
     * or hidden as a whole, and its label (l-n or m-n) sits inside it.
     */
    TextInputLayout lc1, lc2, lc3, lc4, lc5, lm1, lm2, lm3, lm4, lm5, lm6, lm7, lm8, lm9, lm10;
    RelativeLayout languagesTextlay;
    EditText skillsText;
    /**
     * m1 to m10 hold the skill text for rows lm1 to lm10, and l1 to l5 hold the language names for
     * lc1 to lc5. The cm handlers read an m label back to find the MySkil entry to drop, so a
     * label's text has to equal a list item for removal to work.
     */
    TextView languagesText, m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, l1, l2, l3, l4, l5;
    /**
     * cl1 to cl5 and cm1 to cm10 are the remove icons of the matching language and skill rows.
     * maharat adds the typed skill, and lan opens the language dialog.
     */
    ImageView cl4, cl5, cl1, cl2, cl3, cm1, cm2, cm3, cm4, cm5, cm6, cm7, cm8, cm9, cm10, maharat, lan;

    /**
     * The private "SKILL" file. onCreateView fills it in and also creates the single editor below,
     * which every save reuses.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Adaptor adaptor;
    GridView listView;
    Typeface font;
    /**
     * Language names from R.array.language, loaded in onCreateView. Position i here matches
     * checking[i] and the "lang"+i preference key.
     */
    String[] it;
    /**
     * Length of it, used as the bound of every loop over checking.
     */
    int size_lan;
    /**
     * One flag per entry of it, true when that language is chosen. It starts from the "lang"+i
     * keys and is changed by the dialog checkboxes and the cl icons.
     */
    Boolean[] checking;

    /**
     * Creates the fragment and passes the resume to ResumeFragment.setResume. This class itself
     * never reads the resume.
     */
    public static ResumeFragment newInstance(Resume resume) {
        EssentialsFragment resumeFragment = new EssentialsFragment();
        resumeFragment.setResume(resume);
        return resumeFragment;
    }
    /**
     * Mylan holds six placeholders with the chosen names inserted at indices 1 to 5, so index n is
     * the name shown in row lc-n. MySkil holds skill texts in display order, with index k shown in
     * row lm(k+1) for k below 10; it is the list that gets saved.
     */
    List<String> Mylan,MySkil;

    /**
     * Builds the language picker dialog without showing it. Callers look up its grid, attach an
     * Adaptor and call show themselves.
     */
    private Dialog createLanguageDialog(Context mContext) {

        final Dialog textDialog = new Dialog(mContext, R.style.DialogAnimation);
        // The window wraps its content, and the transparent background lets the sel_lan layout
        // draw its own frame.
        textDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        textDialog.setContentView(R.layout.sel_lan);
        textDialog.setCancelable(true);
        return textDialog;

    }

    public void setTexts() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps below run in a set order. Views are found before listener attaches handlers,
        // and MySkil exists before setTextsSkill appends to it.
        View root = inflater.inflate(R.layout.fragment_essentials, container, false);
        // Every preference key read or written here lives in this one private file.
        sharedPreferences = getContext().getSharedPreferences("SKILL", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Mylan= new ArrayList<>();
        MySkil= new ArrayList<>();
        // listener only registers handlers. They use it and checking at click time, and both are
        // filled below before this method returns.
        initView(root);
        listener();
        setTexts();
        // Rebuilds MySkil and the skill rows from the stored Countskil and "skill"+j values.
        setTextsSkill();

        it = getResources().getStringArray(R.array.language);
        size_lan = it.length;
        checking = new Boolean[size_lan];
        // A language counts as chosen only when its "lang"+i flag was stored as true. A missing
        // key falls back to false.
        for (int i = 0; i < it.length; i++) {
            if (sharedPreferences.getBoolean("lang" + i, false)) {
                checking[i] = true;
            } else {
                checking[i] = false;
            }
        }
        // Must come after checking is filled, since the method indexes checking for every
        // language.
        checkLanguageVisibility();
        return root;
    }

    /**
     * Rebuilds Mylan and the five language rows from checking. It walks the languages in array
     * order, and the first five chosen ones take rows lc1 to lc5.
     */
    public void checkLanguageVisibility() {
        int countlan = 0;

        // This local array shadows the field of the same name but is loaded from the same
        // resource, so the positions agree with checking.
        String[] it = getResources().getStringArray(R.array.language);

        Mylan.clear();
        Mylan = new ArrayList<>();
        // The six placeholders keep indices 1 to 5 in range, so cl1 to cl5 can call Mylan.get(n)
        // even when fewer than five languages are chosen.
        Mylan.add("a");
        Mylan.add("b");
        Mylan.add("c");
        Mylan.add("d");
        Mylan.add("e");
        Mylan.add("f");
        // All five rows are hidden first so that unchecking a language shrinks the shown list. The
        // chosen ones are then shown again.
        for (TextInputLayout row : new TextInputLayout[]{lc1, lc2, lc3, lc4, lc5}) row.setVisibility(View.GONE);
        for (int i = 0; i < it.length; i++) {
            // Only chosen languages advance countlan. A sixth or later chosen language matches no
            // branch, so it is neither shown nor added to Mylan.
            if (checking[i]) {
                countlan++;
               if( countlan==1) {
                   // Inserting at index countlan pushes the placeholders right. For example, with
                   // languages 2 and 4 chosen, the list goes from [a,b,c,d,e,f] to [a,it[2],b,...]
                   // and then to [a,it[2],it[4],b,...].
                   Mylan.add(1,it[i]);
                   l1.setText(it[i]);
                   lc1.setVisibility(View.VISIBLE);
               }if( countlan==2) {
                   // Second chosen language goes to index 2 and row lc2.
                   Mylan.add(2,it[i]);

                   l2.setText(it[i]);
                   lc2.setVisibility(View.VISIBLE);
               }if( countlan==3) {
                    // Third chosen language goes to index 3 and row lc3.
                    Mylan.add(3,it[i]);
                   lc3.setVisibility(View.VISIBLE);

                   l3.setText(it[i]);
               }if( countlan==4) {
                    // Fourth chosen language goes to index 4 and row lc4.
                    Mylan.add(4,it[i]);
                   lc4.setVisibility(View.VISIBLE);

                   l4.setText(it[i]);
               }if( countlan==5) {
                    // Fifth chosen language goes to index 5 and row lc5.
                    Mylan.add(5,it[i]);
                   lc5.setVisibility(View.VISIBLE);

                   l5.setText(it[i]);
               }

            }
        }

    }

    /**
     * Fills the skill rows and MySkil from the stored count and "skill"+j strings. It only turns
     * rows on, so rows past the count keep the visibility set in the layout, and it relies on
     * MySkil being empty on entry.
     */
    public void setTextsSkill() {

        // The count is capped at 11, so any larger stored count uses the last case. With Countskil
        // 13, case 11 fills ten rows and the loop after the switch appends skill10 to skill12. A
        // count of 0 or below matches no case.
        switch (Math.min(sharedPreferences.getInt("Countskil", 0), 11)) {

            // Adding at index 0 of the empty list is a plain append, so MySkil ends up in stored
            // order.
            case 1:
                m1.setText(sharedPreferences.getString("skill0", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));

                lm1.setVisibility(View.VISIBLE);
                break;
            // Each later case repeats the pattern for one more row. Case n fills m1 to m-n from
            // skill0 to skill(n-1), appends them and shows lm1 to lm-n.
            case 2:
                m1.setText(sharedPreferences.getString("skill0", ""));
                m2.setText(sharedPreferences.getString("skill1", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));

                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                break;
            case 3:

                m1.setText(sharedPreferences.getString("skill0", ""));
                m2.setText(sharedPreferences.getString("skill1", ""));

                m3.setText(sharedPreferences.getString("skill2", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));

                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                break;
            case 4:

                m1.setText(sharedPreferences.getString("skill0", ""));
                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));

                m4.setText(sharedPreferences.getString("skill3", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                break;
            case 5:
                m1.setText(sharedPreferences.getString("skill0", ""));
                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));
                m4.setText(sharedPreferences.getString("skill3", ""));
                m5.setText(sharedPreferences.getString("skill4", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                MySkil.add(4, sharedPreferences.getString("skill4", ""));
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                break;
            // With a count of 6, for example, MySkil becomes [skill0..skill5] and rows lm1 to lm6
            // turn visible.
            case 6:
                m1.setText(sharedPreferences.getString("skill0", ""));

                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));
                m4.setText(sharedPreferences.getString("skill3", ""));

                m5.setText(sharedPreferences.getString("skill4", ""));
                m6.setText(sharedPreferences.getString("skill5", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                MySkil.add(4, sharedPreferences.getString("skill4", ""));
                MySkil.add(5, sharedPreferences.getString("skill5", ""));

                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);

                break;
            case 7:
                m1.setText(sharedPreferences.getString("skill0", ""));
                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));
                m4.setText(sharedPreferences.getString("skill3", ""));
                m5.setText(sharedPreferences.getString("skill4", ""));

                m6.setText(sharedPreferences.getString("skill5", ""));
                m7.setText(sharedPreferences.getString("skill6", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                MySkil.add(4, sharedPreferences.getString("skill4", ""));
                MySkil.add(5, sharedPreferences.getString("skill5", ""));
                MySkil.add(6, sharedPreferences.getString("skill6", ""));
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                break;
            case 8:
                m1.setText(sharedPreferences.getString("skill0", ""));
                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));
                m4.setText(sharedPreferences.getString("skill3", ""));

                m5.setText(sharedPreferences.getString("skill4", ""));

                m6.setText(sharedPreferences.getString("skill5", ""));
                m7.setText(sharedPreferences.getString("skill6", ""));

                m8.setText(sharedPreferences.getString("skill7", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                MySkil.add(4, sharedPreferences.getString("skill4", ""));
                MySkil.add(5, sharedPreferences.getString("skill5", ""));
                MySkil.add(6, sharedPreferences.getString("skill6", ""));
                MySkil.add(7, sharedPreferences.getString("skill7", ""));
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                lm8.setVisibility(View.VISIBLE);
                break;
            case 9:
                m1.setText(sharedPreferences.getString("skill0", ""));

                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));
                m4.setText(sharedPreferences.getString("skill3", ""));
                m5.setText(sharedPreferences.getString("skill4", ""));
                m6.setText(sharedPreferences.getString("skill5", ""));
                m7.setText(sharedPreferences.getString("skill6", ""));
                m8.setText(sharedPreferences.getString("skill7", ""));
                m9.setText(sharedPreferences.getString("skill8", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                MySkil.add(4, sharedPreferences.getString("skill4", ""));
                MySkil.add(5, sharedPreferences.getString("skill5", ""));
                MySkil.add(6, sharedPreferences.getString("skill6", ""));
                MySkil.add(7, sharedPreferences.getString("skill7", ""));
                MySkil.add(8, sharedPreferences.getString("skill8", ""));
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                lm8.setVisibility(View.VISIBLE);
                lm9.setVisibility(View.VISIBLE);
                break;
            // Ten is the most rows the layout has, so case 10 fills every label.
            case 10:
                m1.setText(sharedPreferences.getString("skill0", ""));

                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));
                m4.setText(sharedPreferences.getString("skill3", ""));
                m5.setText(sharedPreferences.getString("skill4", ""));
                m6.setText(sharedPreferences.getString("skill5", ""));
                m7.setText(sharedPreferences.getString("skill6", ""));
                m8.setText(sharedPreferences.getString("skill7", ""));
                m9.setText(sharedPreferences.getString("skill8", ""));
                m10.setText(sharedPreferences.getString("skill9", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                MySkil.add(4, sharedPreferences.getString("skill4", ""));
                MySkil.add(5, sharedPreferences.getString("skill5", ""));
                MySkil.add(6, sharedPreferences.getString("skill6", ""));
                MySkil.add(7, sharedPreferences.getString("skill7", ""));
                MySkil.add(8, sharedPreferences.getString("skill8", ""));
                MySkil.add(9, sharedPreferences.getString("skill9", ""));
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                lm8.setVisibility(View.VISIBLE);
                lm9.setVisibility(View.VISIBLE);

                lm10.setVisibility(View.VISIBLE);
                break;
            // Same work as case 10, because there are only ten rows. Any skills past the tenth are
            // picked up by the loop after the switch.
            case 11:
                m1.setText(sharedPreferences.getString("skill0", ""));

                m2.setText(sharedPreferences.getString("skill1", ""));
                m3.setText(sharedPreferences.getString("skill2", ""));
                m4.setText(sharedPreferences.getString("skill3", ""));
                m5.setText(sharedPreferences.getString("skill4", ""));
                m6.setText(sharedPreferences.getString("skill5", ""));
                m7.setText(sharedPreferences.getString("skill6", ""));
                m8.setText(sharedPreferences.getString("skill7", ""));
                m9.setText(sharedPreferences.getString("skill8", ""));
                m10.setText(sharedPreferences.getString("skill9", ""));
                MySkil.add(0, sharedPreferences.getString("skill0", ""));
                MySkil.add(1, sharedPreferences.getString("skill1", ""));
                MySkil.add(2, sharedPreferences.getString("skill2", ""));
                MySkil.add(3, sharedPreferences.getString("skill3", ""));
                MySkil.add(4, sharedPreferences.getString("skill4", ""));
                MySkil.add(5, sharedPreferences.getString("skill5", ""));
                MySkil.add(6, sharedPreferences.getString("skill6", ""));
                MySkil.add(7, sharedPreferences.getString("skill7", ""));
                MySkil.add(8, sharedPreferences.getString("skill8", ""));
                MySkil.add(9, sharedPreferences.getString("skill9", ""));
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                lm8.setVisibility(View.VISIBLE);
                lm9.setVisibility(View.VISIBLE);
                lm10.setVisibility(View.VISIBLE);
                break;
        }
        // the skills beyond the rows
        for (int j = MySkil.size(); j < sharedPreferences.getInt("Countskil", 0); j++) MySkil.add(sharedPreferences.getString("skill" + j, ""));
    }

    /**
     * Finds every row, label and icon in the inflated layout and applies the asset font to the
     * language labels. It must run before any method here touches these fields.
     */
    public void initView(View view) {
          // Loads Font.ttf from the app assets. checkSkillVisibility reuses this font, so it has
          // to be set before a skill is added.
          font = Typeface.createFromAsset(getContext().getAssets(), "Font.ttf");
        languagesTextlay = (RelativeLayout) view.findViewById(R.id.input_layout_languages);
        languagesText = (TextView) view.findViewById(R.id.input_languages);
        lan = (ImageView) view.findViewById(R.id.clicklan);
        l1 = (TextView) view.findViewById(R.id.samir);
        l2 = (TextView) view.findViewById(R.id.l2);
        l3 = (TextView) view.findViewById(R.id.l3);
        l4 = (TextView) view.findViewById(R.id.l4);
        l5 = (TextView) view.findViewById(R.id.l5);
        l1.setTypeface(font);
        l2.setTypeface(font);
        l3.setTypeface(font);
        l4.setTypeface(font);
        l5.setTypeface(font);
        languagesText.setTypeface(font);
        skillsText = (EditText) view.findViewById(R.id.input_skills);

        m1 = (TextView) view.findViewById(R.id.m1);
        m2 = (TextView) view.findViewById(R.id.m2);
        m3 = (TextView) view.findViewById(R.id.m3);
        m4 = (TextView) view.findViewById(R.id.m4);
        m5 = (TextView) view.findViewById(R.id.m5);
        m6 = (TextView) view.findViewById(R.id.m6);
        m7 = (TextView) view.findViewById(R.id.m7);
        m8 = (TextView) view.findViewById(R.id.m8);
        m9 = (TextView) view.findViewById(R.id.m9);
        m10 = (TextView) view.findViewById(R.id.m10);
        lc1 = (TextInputLayout) view.findViewById(R.id.lc1);
        lc2 = (TextInputLayout) view.findViewById(R.id.lc2);
        lc3 = (TextInputLayout) view.findViewById(R.id.lc3);
        lc4 = (TextInputLayout) view.findViewById(R.id.lc4);
        lc5 = (TextInputLayout) view.findViewById(R.id.lc5);
        lm1 = (TextInputLayout) view.findViewById(R.id.lm1);
        lm2 = (TextInputLayout) view.findViewById(R.id.lm2);
        lm3 = (TextInputLayout) view.findViewById(R.id.lm3);
        lm4 = (TextInputLayout) view.findViewById(R.id.lm4);
        lm5 = (TextInputLayout) view.findViewById(R.id.lm5);
        lm6 = (TextInputLayout) view.findViewById(R.id.lm6);
        lm7 = (TextInputLayout) view.findViewById(R.id.lm7);
        lm8 = (TextInputLayout) view.findViewById(R.id.lm8);
        lm9 = (TextInputLayout) view.findViewById(R.id.lm9);
        lm10 = (TextInputLayout) view.findViewById(R.id.lm10);
        maharat = (ImageView) view.findViewById(R.id.clickmaharat);
        cm1 = (ImageView) view.findViewById(R.id.cm1);
        cm2 = (ImageView) view.findViewById(R.id.cm2);
        cm3 = (ImageView) view.findViewById(R.id.cm3);
        cm4 = (ImageView) view.findViewById(R.id.cm4);
        cm5 = (ImageView) view.findViewById(R.id.cm5);
        cm6 = (ImageView) view.findViewById(R.id.cm6);
        cm7 = (ImageView) view.findViewById(R.id.cm7);
        cm9 = (ImageView) view.findViewById(R.id.cm9);
        cm8 = (ImageView) view.findViewById(R.id.cm8);
        cm10 = (ImageView) view.findViewById(R.id.cm10);
        cl1 = (ImageView) view.findViewById(R.id.cl1);
        cl2 = (ImageView) view.findViewById(R.id.cl2);
        cl3 = (ImageView) view.findViewById(R.id.cl3);
        cl4 = (ImageView) view.findViewById(R.id.cl4);
        cl5 = (ImageView) view.findViewById(R.id.cl5);

    }
    int counter = 0;

    /**
     * Attaches all click handlers. Add and remove icons change MySkil or checking in memory, and
     * only saveLanguagesAndSkills writes those changes out.
     */
    public void listener() {

        // Tapping the languages field opens the picker. A new dialog and Adaptor are built on each
        // tap, and both read the shared checking array.
        languagesTextlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = createLanguageDialog(getContext());
                listView = (GridView) dialog.findViewById(R.id.list);
                String[] myl = getResources().getStringArray(R.array.language);
                // The adapter gets the full language array, so grid position i matches
                // checking[i].
                adaptor = new Adaptor(getContext(), myl);
                listView.setAdapter(adaptor);
                dialog.show();

            }

        });


        // Starts from the stored count and is raised by one for each added skill.
        counter = sharedPreferences.getInt("Countskil", 0);

        // The add icon appends the typed skill and lays the skill rows out again from MySkil.
        maharat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of whitespace is rejected. The check uses the trimmed text.
                if (skillsText.getText().toString().trim().length() > 0) {
                    skillsText.setError(null);
                    // The untrimmed text is appended at the end of the list.
                    MySkil.add(MySkil.size(), skillsText.getText().toString());

                    skillsText.setText("");
                    counter=counter+1;
                    // the rows show the list again, in its order, once a row was removed
                    for (TextInputLayout row : new TextInputLayout[]{lm1, lm2, lm3, lm4, lm5, lm6, lm7, lm8, lm9, lm10}) row.setVisibility(View.GONE);
                    // checkSkillVisibility(k) shows rows 1 to k and writes item k-1 into label k.
                    // After the loop, rows 1 to min(size, 10) show the list in order, and items
                    // past the tenth stay in MySkil without a row.
                    for (int k = 1; k <= MySkil.size(); k++) checkSkillVisibility(k);
                    Log.e("SDF",""+MySkil.size());
                } else {
                    // Shows an error marker on the field and leaves MySkil unchanged.
                    skillsText.setError("!");
                }
            }
        });
        // Removing a skill hides its row at once and drops list items whose text equals the row
        // label. The other rows keep their labels until the next add lays them out again.
        cm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm1.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    // Matching is by text, not by position, so a removed entry is found through
                    // the label shown in lm1.
                    if (m1.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
                Log.e("SDF", "==" + MySkil.size());
            }
        });
        // Same as cm1 for row lm2 and its label m2.
        cm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm2.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m2.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm3 and its label m3.
        cm3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm3.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m3.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm4 and its label m4.
        cm4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm4.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m4.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm5 and its label m5.
        cm5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm5.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m5.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm6 and its label m6.
        cm6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm6.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m6.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm7 and its label m7.
        cm7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm7.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m7.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm8 and its label m8.
        cm8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm8.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m8.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm9 and its label m9.
        cm9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm9.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m9.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });
        // Same as cm1 for row lm10 and its label m10.
        cm10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lm10.setVisibility(View.GONE);
                for (int j = 0; j < MySkil.size(); j++) {
                    if (m10.getText().toString().equals(MySkil.get(j))) {
                        MySkil.remove(j);
                    }
                }
            }
        });

        // The icon next to the languages field opens the same picker as tapping the field itself.
        lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = createLanguageDialog(getContext());
                listView = (GridView) dialog.findViewById(R.id.list);
                String[] it = getResources().getStringArray(R.array.language);
                adaptor = new Adaptor(getContext(), it);
                listView.setAdapter(adaptor);
                dialog.show();

            }
        });
        // Removing language row 1 unchecks the language whose name is stored at Mylan index 1 and
        // hides lc1. Mylan is not rebuilt here, so its indices still reflect the last
        // checkLanguageVisibility run until a checkbox is tapped again.
        cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("RTY","=="+l1.getText());
                for (int i = 0; i < size_lan; i++) {
                            Log.e("RTY","=="+it[i]);
                    // Looks up the name from the last rebuild in the field array to find which
                    // checking flag to clear.
                    if(Mylan.get(1).equals(it[i]))
                    {
                        checking[i] = false;
                    }
                    lc1.setVisibility(View.GONE);
                }
            }
        });
        // Same as cl1 for the second chosen language, read from Mylan index 2, and row lc2.
        cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < size_lan; i++) {
                    if(Mylan.get(2).equals(it[i]))
                    {
                        Log.e("RTY","2"+l1.getText());
                        checking[i] = false;
                    }
                }
                lc2.setVisibility(View.GONE);
            }
        });
        // Same as cl1 for the third chosen language at Mylan index 3 and row lc3.
        cl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < size_lan; i++) {
                    if(Mylan.get(3).equals(it[i]))
                    {
                            Log.e("RTY","3"+l1.getText());
                        checking[i] = false;
                    }
                }
                lc3.setVisibility(View.GONE);
            }
        });
        // Same as cl1 for the fourth chosen language at Mylan index 4 and row lc4.
        cl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < size_lan; i++) {
                    if(Mylan.get(4).equals(it[i]))
                    {
                        checking[i] = false;
                    }
                }
                lc4.setVisibility(View.GONE);
            }
        });
        // Same as cl1 for the fifth chosen language at Mylan index 5 and row lc5.
        cl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < size_lan; i++) {
                    if(Mylan.get(5).equals(it[i]))
                    {
                        checking[i] = false;
                    }
                }
                lc5.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows skill rows 1 to vi, writes MySkil item vi-1 into label vi and applies the loaded font.
     * The caller must make sure MySkil has at least vi items. For vi 3, it shows lm1 to lm3 and
     * sets m3 to MySkil.get(2).
     */
    public void checkSkillVisibility(int vi) {
        Log.e("SDF","vi=="+vi);
        // Values outside 1 to 10 match no case, so the call does nothing. This is how skills past
        // the tenth are skipped.
        switch (vi) {
            case 1:
                lm1.setVisibility(View.VISIBLE);
                m1.setText(MySkil.get(vi - 1));
                m1.setTypeface(font);

                break;
            case 2:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                m2.setText(MySkil.get(vi - 1));
                m2.setTypeface(font);

                break;
            case 3:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                m3.setText(MySkil.get(vi - 1));
                m3.setTypeface(font);
                break;
            case 4:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                m4.setText(MySkil.get(vi - 1));
                m4.setTypeface(font);
                break;
            case 5:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                m5.setText(MySkil.get(vi - 1));
                m5.setTypeface(font);
                break;
            case 6:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                m6.setText(MySkil.get(vi - 1));
                m6.setTypeface(font);
                break;
            case 7:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                m7.setText(MySkil.get(vi - 1));
                m7.setTypeface(font);
                break;
            case 8:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                lm8.setVisibility(View.VISIBLE);
                m8.setText(MySkil.get(vi - 1));
                m8.setTypeface(font);
                break;
            case 9:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                lm8.setVisibility(View.VISIBLE);
                lm9.setVisibility(View.VISIBLE);
                m9.setText(MySkil.get(vi - 1));
                m9.setTypeface(font);
                break;
            case 10:
                lm1.setVisibility(View.VISIBLE);
                lm2.setVisibility(View.VISIBLE);
                lm3.setVisibility(View.VISIBLE);
                lm4.setVisibility(View.VISIBLE);
                lm5.setVisibility(View.VISIBLE);
                lm6.setVisibility(View.VISIBLE);
                lm7.setVisibility(View.VISIBLE);
                lm8.setVisibility(View.VISIBLE);
                lm9.setVisibility(View.VISIBLE);
                lm10.setVisibility(View.VISIBLE);
                m10.setText(MySkil.get(vi - 1));
                m10.setTypeface(font);
                break;
        }

    }


    /**
     * Writes the chosen languages and the skill list to the "SKILL" file. It uses the same keys
     * onCreateView and setTextsSkill read back, so a later onCreateView shows the saved state.
     */
    public void saveLanguagesAndSkills(Context c) {
        int count = 0;
        // Every language gets its "lang"+j flag rewritten. That includes unchosen ones, so an
        // uncheck is stored as false.
        for (int j = 0; j < size_lan; j++) {
            if (checking[j]) {

                editor.putBoolean("lang" + j, true);
                // Chosen names are packed into "lan"+count keys without gaps. With checking
                // [true,false,false,true], lan0 becomes it[0], lan1 becomes it[3], and Countlan
                // becomes 2.
                editor.putString("lan" + count, it[j]);
                count++;
                editor.apply();
            } else {
                editor.putBoolean("lang" + j, false);
                editor.apply();
            }

        }
        // This is the number of packed "lan" keys written. Keys from an earlier, larger save are
        // not removed.
        editor.putInt("Countlan", count);
        editor.apply();

        int countskill = 0;
        // Skills are stored in list order, so index j reloads into row j+1 on the next
        // setTextsSkill.
        for (int j = 0; j < MySkil.size(); j++) {
            // Each skill is written under both a "skil" and a "skill" key. setTextsSkill reads
            // only the "skill" keys.
            editor.putString("skil" + j, MySkil.get(j));
            editor.putString("skill" + j, MySkil.get(j));
            editor.apply();
            countskill++;
        }

        // setTextsSkill reads this count back and loads "skill"0 up to it, so leftover higher keys
        // from an earlier save are ignored.
        editor.putInt("Countskil", countskill);
        editor.apply();

    }

    /**
     * Grid adapter for the language picker. Each row shows one name with a checkbox bound to the
     * outer checking array, and toggling a box rebuilds the fragment's language rows at once.
     */
    public class Adaptor extends ArrayAdapter<String> {

        int len;
        String[] its;
        private final Context context;

        @Override
        public int getCount() {
            return its.length;
        }

        public Adaptor(Context c, String[] it) {
            // Passing only the row layout gives the base class no data. getView and getCount
            // supply everything.
            super(c, R.layout.row_lan);
            context = c;
            this.its = it;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call, so each row gets its own checkbox and
            // listener bound to that position.
            View view = getLayoutInflater().inflate(R.layout.row_lan, parent, false);
            TextView txt = (TextView) view.findViewById(R.id.text);
            final CheckBox check = (CheckBox) view.findViewById(R.id.Check);
            txt.setText(its[position]);
            // position indexes checking directly, so its must have the same order and length as
            // R.array.language. Both callers pass that array.
            check.setChecked(checking[position]);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checkbox has already toggled by the time the click fires, so isChecked
                    // gives the new state.
                    if (check.isChecked()) {
                        checking[position] = true;

                    } else {
                        checking[position] = false;
                    }
                    // Refreshes Mylan and rows lc1 to lc5 right away, so the fragment reflects the
                    // dialog while it is still open.
                    checkLanguageVisibility();
                }
            });
            return view;
        }
    }
}
