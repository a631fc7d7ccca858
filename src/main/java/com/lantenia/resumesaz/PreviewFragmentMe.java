/*
 * Shows a resume in one of four preview templates, fills the chosen template's views from the
 * Resume object and from the SKILL shared preferences, and saves the template's pages as JPEG
 * files before opening FinalActivity. onCreateView inflates one layout that holds all four
 * template containers, picks one by PreviewActivity.sel_pos, fills it with the matching ghaleb
 * method and then asks whether to pick a photo. Both answers end in saveTemplateImages: the no
 * button calls it directly, while the photo picker's result, or its cancellation, reaches it
 * through onActivityResult. saveTemplateImages posts delayed runnables on the shared handler; they
 * capture the second page to image2.jpg and the first page to image.jpg, then dismiss the loading
 * dialog and start FinalActivity. The fields view, myImage, font and sharedPreferences are set in
 * onCreateView or by the fill methods, and the later delayed and asynchronous steps read them.
 */
package com.lantenia.resumesaz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantenia.resumesaz.datamodel.Experience;
import com.lantenia.resumesaz.datamodel.Fav;
import com.lantenia.resumesaz.datamodel.PersonalInfo;
import com.lantenia.resumesaz.datamodel.Project;
import com.lantenia.resumesaz.datamodel.Resume;
import com.lantenia.resumesaz.datamodel.School;
import com.lantenia.resumesaz.helper.ResumeFragment;
import com.nooshindroidold.assetReader.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance renders the Resume given to newInstance, which getResume returns in every fill
 * method. The template number is read from the static PreviewActivity.sel_pos each time it is
 * needed: in onCreateView, in saveTemplateImages, when its runnables call saveFirstPage, and in
 * saveSecondPage. It must therefore keep one value from the first fill until the last delayed
 * capture. Otherwise the pages written would belong to a different template from the one that was
 * filled.
 */
public class PreviewFragmentMe extends ResumeFragment {

    ProgressBar progressBar;
    RelativeLayout myProg;
    /**
     * Loading dialog. It is shown just before saveTemplateImages starts, either from the dialog's
     * no button or from onActivityResult. The last runnable that saveTemplateImages posts
     * dismisses it, right before FinalActivity starts.
     */
    ProgressDialog dialogload;
    File shareFile;
    String dirpath;
    LinearLayout relativeLayout;
    WebView webView;
    List<View> contentViews = new ArrayList<>();

    SharedPreferences.Editor editor;
    /**
     * The SKILL preferences file. The fill methods read Countlan together with lan0 to lan5 for
     * the language lines, and Countskil together with skill0 to skill10 for the skill lines. A
     * count outside those ranges matches no switch case, and the text view keeps whatever the
     * layout gave it.
     */
    SharedPreferences sharedPreferences;
    public int check_saving = 0;
    /**
     * Typeface built from the Font.ttf asset in onCreateView. setTypeface and every fill method
     * apply it to each text view they touch, so it has to be loaded before any of them runs.
     * onCreateView does this before its template switch.
     */
    Typeface font;
    // the delayed saves of saveTemplateImages, dropped when the screen is destroyed
    Handler handler = new Handler();

    /**
     * Factory used in place of a constructor with arguments. It makes an empty fragment and stores
     * the resume through setResume, and getResume later returns that resume to every fill method
     * and to onCreateView.
     */
    public static ResumeFragment newInstance(Resume resume) {
        ResumeFragment fragment = new PreviewFragmentMe();
        fragment.setResume(resume);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // A null token matches every pending entry on this handler. So the capture runnables and
        // the FinalActivity start are all removed, whichever template case posted them and however
        // much of their delay is left.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * ghal1 to ghal4 hold the four template containers of the inflated layout, and only the one
     * chosen by sel_pos is made visible here. view keeps the inflated root so that the dialog's no
     * button and onActivityResult can pass it to saveTemplateImages. Both of those run after
     * onCreateView has returned.
     */
    View ghal1, ghal2, ghal3, ghal4, view;

    /**
     * Inflates the preview, fills the chosen template at once and then asks whether to pick a
     * photo. The method returns before the user answers. The answer decides whether saving starts
     * straight away or only after the picker has returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because a fragment returns its view and the framework attaches it.
        // The same root is also kept in the view field for the later save.
        view = inflater.inflate(R.layout.activity_preview, container, false);
        ghal1 = view.findViewById(R.id.gha1);
       ghal2 = view.findViewById(R.id.gh2);
       ghal3 = view.findViewById(R.id.gh3);
       ghal4 = view.findViewById(R.id.gh4);
        // myProg is hidden by the final runnable of every saveTemplateImages case, together with
        // the dismissal of the loading dialog.
        myProg = (RelativeLayout) view.findViewById(R.id.myprog);

        // The dialog is only created and given its message here. Nothing shows it until the user
        // declines a photo or the picker returns.
        dialogload = new ProgressDialog(getContext());
        dialogload.setMessage("در حال آماده سازی رزومه...");


        // Opened before the template switch below, because each ghaleb method reads the language
        // and skill counts and entries from this file while filling.
        sharedPreferences = getContext().getSharedPreferences("SKILL", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

      // Loaded before the switch because ghaleb1 to ghaleb4, and the setTypeface call each makes
      // first, apply this typeface to every text field they find.
      font = Typeface.createFromAsset(getContext().getAssets(), "Font.ttf");

        Resume resume = getResume();
        PersonalInfo personalInfo = resume.personalInfo;
        // sel_pos picks the template. 0 shows ghal2 and fills it with ghaleb2, 1 uses ghal1 with
        // ghaleb1, 2 uses ghal4 with ghaleb4, and 3 uses ghal3 with ghaleb3. The numbers do not
        // follow the container names. The same mapping is repeated in saveTemplateImages,
        // saveFirstPage and saveSecondPage, so all four places must change together. Any other
        // value matches no case, and nothing is shown or filled here.
        switch (PreviewActivity.sel_pos) {
            case 0:
                ghal2.setVisibility(View.VISIBLE);
                ghaleb2(view);
                break;
            case 1:
                ghal1.setVisibility(View.VISIBLE);
                ghaleb1(view);
                break;
            case 2:
                ghal4.setVisibility(View.VISIBLE);
                ghaleb4(view);
                break;
            case 3:
                ghal3.setVisibility(View.VISIBLE);
                ghaleb3(view);
                break;
        }


        // The dialog cannot be cancelled, so the back key cannot close it. The user must press one
        // of the two buttons, and both lead to the pages being saved and FinalActivity being
        // opened.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("مایل به انتخاب عکس هستید؟")
                .setCancelable(false)
                .setPositiveButton("بله",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                // Picks from the external image store, limited to image types and
                                // wrapped in a chooser. The result comes back to this fragment's
                                // onActivityResult under SELECT_FILE, which sets the photo and
                                // then saves. A cancelled pick also comes back there and saves
                                // without a photo.
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                startActivityForResult(Intent.createChooser(intent, "انتخاب عکس برای رزومه"), SELECT_FILE);

                                // Closes the question at once; the picker activity then runs on
                                // top of this screen until the user chooses or backs out.
                                dialog.cancel();

                            }
                        });
        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Declining a photo skips the picker entirely. The loading dialog appears and the
                // capture runs on the template as onCreateView filled it, using the root view kept
                // in the field.
                dialog.cancel();
                dialogload.show();
                saveTemplateImages(view);
            }
        });

        final AlertDialog alert = builder.create();
        // Shown once the builder is fully set up. onCreateView returns the view straight after, so
        // the dialog sits over the filled preview until the user answers.
        alert.show();
        return view;
    }

    // Fills the selected template, saves it as images after a delay and then opens FinalActivity.
    public void saveTemplateImages(final View view) {
        // Each case first makes its container visible and fills it again, then posts runnables.
        // All their delays count from this call, so their order comes only from the delay values.
        // For example, with sel_pos 1 the second page is captured at 1500 ms, and the first page
        // plus the switch to FinalActivity follow at 3000 ms. A value outside 0 to 3 posts
        // nothing, so the loading dialog stays up and FinalActivity never opens.
        switch (PreviewActivity.sel_pos) {
            case 0:
                ghal2.setVisibility(View.VISIBLE);
                ghaleb2(view);
                // Template for sel_pos 0. At 1000 ms its second page, page122, is written to
                // image2.jpg.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveSecondPage(view);
                    }
                }, 1000);
                // At 2000 ms image2.jpg is written once more from the same page, then image.jpg
                // from the first page. Only after both writes return are the progress view hidden,
                // the dialog dismissed and FinalActivity started.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveSecondPage(view);
                        saveFirstPage(PreviewActivity.sel_pos, view);
                        // Hidden and dismissed only after both captures in this runnable have
                        // returned, so the loading indicators stay up for the whole save.
                        myProg.setVisibility(View.GONE);
                        dialogload.dismiss();
                        // getContext() is read when the runnable fires. onDestroy drops pending
                        // runnables, so this does not fire after the fragment has been destroyed.
                        Intent intent = new Intent(getContext(), FinalActivity.class);
                        startActivity(intent);

                    }
                }, 2000);
                break;

            case 1:
                ghal1.setVisibility(View.VISIBLE);
                ghaleb1(view);
                // Template for sel_pos 1, with longer waits than the others. The second page is
                // captured at 1500 ms, then the first page and navigation at 3000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveSecondPage(view);
                    }
                }, 1500);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Here saveFirstPage gets sel_pos 1 and so calls layoutToImage1, which
                        // captures page11 into image.jpg.
                        saveFirstPage(PreviewActivity.sel_pos, view);
                        myProg.setVisibility(View.GONE);
                        dialogload.dismiss();
                        Intent intent = new Intent(getContext(), FinalActivity.class);
                        startActivity(intent);

                    }
                }, 3000);
                break;
            case 2:
                ghal4.setVisibility(View.VISIBLE);
                ghaleb4(view);
                // Template for sel_pos 2, with the work split into three steps a second apart. The
                // second page is captured at 1000 ms, the first page at 2000 ms, and navigation
                // runs at 3000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveSecondPage(view);
                    }
                }, 1000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        saveFirstPage(PreviewActivity.sel_pos, view);
                    }
                }, 2000);
                // Navigation has its own runnable, a second after the first-page capture. The
                // handler runs runnables in order of their due times, so both earlier captures
                // have already run by the time this one fires.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myProg.setVisibility(View.GONE);
                        dialogload.dismiss();
                        Intent intent = new Intent(getContext(), FinalActivity.class);
                        startActivity(intent);

                    }
                }, 3000);
                break;

            case 3:
                ghal3.setVisibility(View.VISIBLE);
                ghaleb3(view);
                // Template for sel_pos 3. The second page, page1233, is captured at 1000 ms, then
                // the first page and navigation together at 2000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveSecondPage(view);
                    }
                }, 1000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With sel_pos 3, saveFirstPage calls layoutToImage3, which captures the
                        // samiiii RelativeLayout into image.jpg.
                        saveFirstPage(PreviewActivity.sel_pos, view);
                        myProg.setVisibility(View.GONE);
                        dialogload.dismiss();
                        Intent intent = new Intent(getContext(), FinalActivity.class);
                        startActivity(intent);

                    }
                }, 2000);
                break;
        }
    }

    /**
     * Picks the first-page capture for a template number, using the sel_pos numbering: 0 goes to
     * layoutToImage2, 1 to layoutToImage1, 2 to layoutToImage4 and 3 to layoutToImage3. Each of
     * them writes image.jpg in the app folder, so only one first page is kept at a time. Any other
     * number writes nothing.
     */
    public void saveFirstPage(int res, View view) {

        if (res == 1) {

            layoutToImage1(view);
        } else if (res == 0) {
            layoutToImage2(view);

        } else if (res == 3) {

            layoutToImage3(view);
        } else if (res == 2) {
            layoutToImage4(view);

        }

    }

    /**
     * Applies the shared font to a fixed set of text views found by id, and every fill method
     * calls this before styling its own views. Each id must exist in the inflated layout. A
     * missing one makes findViewById return null, and the setTypeface call on it then throws.
     */
    public void setTypeface(View view) {
        TextView y = (TextView) view.findViewById(R.id.t1);
        TextView t = (TextView) view.findViewById(R.id.t2);
        TextView i = (TextView) view.findViewById(R.id.t3);
        TextView o = (TextView) view.findViewById(R.id.t4);
        TextView u = (TextView) view.findViewById(R.id.t5);
        TextView p = (TextView) view.findViewById(R.id.t6);
        TextView tgh21 = (TextView) view.findViewById(R.id.tgh21);
        TextView tgh31 = (TextView) view.findViewById(R.id.tgh31);
        TextView tgh32 = (TextView) view.findViewById(R.id.tgh33);
        TextView th22 = (TextView) view.findViewById(R.id.tgh22);

        TextView y1 = (TextView) view.findViewById(R.id.t11);
        TextView t1 = (TextView) view.findViewById(R.id.t21);
        TextView i1 = (TextView) view.findViewById(R.id.t31);
        TextView o1 = (TextView) view.findViewById(R.id.t41);
        TextView u1 = (TextView) view.findViewById(R.id.t51);

        TextView y2 = (TextView) view.findViewById(R.id.t12);
        TextView t2 = (TextView) view.findViewById(R.id.t22);
        TextView i2 = (TextView) view.findViewById(R.id.t32);
        TextView o2 = (TextView) view.findViewById(R.id.t42);
        TextView u2 = (TextView) view.findViewById(R.id.t52);
        TextView p2 = (TextView) view.findViewById(R.id.t62);

        TextView y3 = (TextView) view.findViewById(R.id.t13);
        TextView t3 = (TextView) view.findViewById(R.id.t23);
        TextView i3 = (TextView) view.findViewById(R.id.t33);
        TextView o3 = (TextView) view.findViewById(R.id.t43);
        TextView u3 = (TextView) view.findViewById(R.id.t53);

        y3.setTypeface(font);
        u3.setTypeface(font);
        i3.setTypeface(font);
        o3.setTypeface(font);
        t3.setTypeface(font);

        y1.setTypeface(font);
        u1.setTypeface(font);
        i1.setTypeface(font);
        o1.setTypeface(font);
        t1.setTypeface(font);

        y.setTypeface(font);
        u.setTypeface(font);
        i.setTypeface(font);
        o.setTypeface(font);
        t.setTypeface(font);
        p.setTypeface(font);

        y2.setTypeface(font);
        u2.setTypeface(font);
        i2.setTypeface(font);
        o2.setTypeface(font);
        t2.setTypeface(font);
        p2.setTypeface(font);

        tgh21.setTypeface(font);
        tgh31.setTypeface(font);
        tgh32.setTypeface(font);
        th22.setTypeface(font);
    }

    /**
     * Fills the template shown for sel_pos 1, in container ghal1. It reads personal info, up to
     * three schools, five experiences, six favorites and six projects from the resume. The
     * language and skill lines come from the SKILL preferences. It hides the experience, favorite,
     * project and skills sections when they have nothing to show.
     */
    public void ghaleb1(View view) {

        setTypeface(view);

        // The tit view is looked up only in this template, and it only gets the font; its text
        // stays as the layout sets it.
        TextView tit = (TextView) view.findViewById(R.id.tit);
        tit.setTypeface(font);
        TextView name = (TextView) view.findViewById(R.id.n1);
        TextView birth = (TextView) view.findViewById(R.id.b1);
        TextView city = (TextView) view.findViewById(R.id.c1);
        TextView married = (TextView) view.findViewById(R.id.m1);

        name.setTypeface(font);
        birth.setTypeface(font);
        city.setTypeface(font);
        married.setTypeface(font);

        TextView uni1 = (TextView) view.findViewById(R.id.un11);
        TextView uni2 = (TextView) view.findViewById(R.id.un12);
        TextView uni3 = (TextView) view.findViewById(R.id.un13);


        uni1.setTypeface(font);
        uni2.setTypeface(font);
        uni3.setTypeface(font);

        TextView c1 = (TextView) view.findViewById(R.id.cours11);
        TextView c2 = (TextView) view.findViewById(R.id.cours12);
        TextView c3 = (TextView) view.findViewById(R.id.cours13);
        TextView c4 = (TextView) view.findViewById(R.id.cours14);
        TextView c5 = (TextView) view.findViewById(R.id.cours15);

        c1.setTypeface(font);
        c2.setTypeface(font);
        c3.setTypeface(font);
        c4.setTypeface(font);
        c5.setTypeface(font);

        TextView phone = (TextView) view.findViewById(R.id.phone1);
        TextView email = (TextView) view.findViewById(R.id.email1);

        phone.setTypeface(font);
        email.setTypeface(font);
        TextView sk1 = (TextView) view.findViewById(R.id.sk11);
        TextView sk2 = (TextView) view.findViewById(R.id.sk12);

        sk1.setTypeface(font);
        sk2.setTypeface(font);

        TextView fav1 = (TextView) view.findViewById(R.id.f11);
        TextView fav2 = (TextView) view.findViewById(R.id.f12);
        TextView fav3 = (TextView) view.findViewById(R.id.f13);
        TextView fav4 = (TextView) view.findViewById(R.id.f14);
        TextView fav5 = (TextView) view.findViewById(R.id.f15);
        TextView fav6 = (TextView) view.findViewById(R.id.f16);

        TextView proj1 = (TextView) view.findViewById(R.id.proj11);
        TextView proj2 = (TextView) view.findViewById(R.id.proj12);
        TextView proj3 = (TextView) view.findViewById(R.id.proj13);
        TextView proj4 = (TextView) view.findViewById(R.id.proj14);
        TextView proj5 = (TextView) view.findViewById(R.id.proj15);
        TextView proj6 = (TextView) view.findViewById(R.id.proj16);

        fav1.setTypeface(font);
        fav2.setTypeface(font);
        fav3.setTypeface(font);
        fav4.setTypeface(font);
        fav5.setTypeface(font);
        fav6.setTypeface(font);
        proj1.setTypeface(font);
        proj2.setTypeface(font);
        proj3.setTypeface(font);
        proj4.setTypeface(font);
        proj5.setTypeface(font);
        proj6.setTypeface(font);

        LinearLayout favorite = (LinearLayout) view.findViewById(R.id.favorite);
        LinearLayout maharat = (LinearLayout) view.findViewById(R.id.maharat);
        LinearLayout savabegh = (LinearLayout) view.findViewById(R.id.savabeghlay);
        LinearLayout proj = (LinearLayout) view.findViewById(R.id.proj);

        Resume resume = getResume();
        PersonalInfo personalInfo = resume.personalInfo;

        // These run before the null checks below. TextView shows a null text as empty, so a
        // missing value does not throw here.
        name.setText(personalInfo.getName());
        birth.setText(personalInfo.getBirthday());
        city.setText(personalInfo.getAddressLine1());
        married.setText(personalInfo.getMarried());
        phone.setText(personalInfo.getPhone());
        email.setText(personalInfo.getEmail());

        // Only name, birthday and marital status are hidden when their value is null. A blank but
        // non-null value keeps its view visible and empty. The city, phone and email views are
        // never hidden.
        if (personalInfo.getName() == null) {
            name.setVisibility(View.GONE);
        }

        if (personalInfo.getBirthday() == null) {
            birth.setVisibility(View.GONE);
        }
        if (
                personalInfo.getMarried() == null) {
            married.setVisibility(View.GONE);
        }
        File imgFile = new File(personalInfo.getPhoto());
        // myImage is replaced by whichever template was filled last, and onActivityResult puts the
        // picked photo into this view. Tapping the photo opens the same picker. That result also
        // goes through onActivityResult, which saves the pages and opens FinalActivity again.
        myImage = (ImageView) view.findViewById(R.id.log11);
        myImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });
        // Schools fill at most three slots, and the tests run from the highest count down so each
        // school lands in one slot. With schools A, B and C: on the first pass A goes to uni1 and
        // n1 becomes 1. On the second pass only the n1 == 1 test matches, so B goes to uni2 and n1
        // becomes 2. The third pass puts C in uni3 and n1 becomes 3. A fourth school matches no
        // test, so it and all later ones are skipped. In ascending order, one pass would put the
        // same school in every slot.
        if (resume.schools.size() != 0) {
            int n1 = 0;

            for (School school : resume.schools) {
                if (n1 == 2) {
                    uni3.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }
                if (n1 == 1) {
                    uni2.setText(school.getSchoolName() + " ( " + school.getLocation() + ")\n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }
                if (n1 == 0) {
                    uni1.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }

            }

        }

        // Same slot scheme as the schools, with five slots c1 to c5 tested from the highest down.
        // Two experiences fill c1 and c2 and leave c3 to c5 as the layout had them. With seven, n2
        // stops at 5 and the last two are skipped. Each slot shows the company, the location in
        // brackets, then the job title and the description on separate lines. An empty list hides
        // the savabegh section instead.
        if (resume.experience.size() != 0) {

            int n2 = 0;
            for (Experience experience : resume.experience) {

                if (n2 == 4) {
                    n2++;
                    c5.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 3) {
                    n2++;
                    c4.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }
                if (n2 == 2) {
                    n2++;
                    c3.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 1) {
                    n2++;
                    c2.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());
                }

                if (n2 == 0) {
                    n2++;

                    c1.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());
                }
            }
        } else {

            savabegh.setVisibility(View.GONE);
        }
        // The count picks how many stored languages are joined under a heading line, one per line.
        // Countlan 2 gives the heading, then lan0, then lan1. A missing key reads as an empty
        // string and leaves a blank line. Zero hides sk1. A count above 6 matches no case, so sk1
        // keeps its layout text and stays visible.
        switch (sharedPreferences.getInt("Countlan", 0)) {

            case 0:
                sk1.setVisibility(View.GONE);
                break;
            case 1:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", ""));
                break;
            case 2:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", ""));
                break;
            case 3:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", ""));
                break;
            case 4:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", ""));
                break;
            case 5:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", ""));
                break;
            case 6:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", "") + "\n" + sharedPreferences.getString("lan5", ""));
                break;

        }
        // The skills section is hidden only when both stored counts are zero. With one language
        // and no skills it stays, and the skill switch below hides only sk2.
        if (sharedPreferences.getInt("Countlan", 0) == 0 && sharedPreferences.getInt("Countskil", 0) == 0) {
            maharat.setVisibility(View.GONE);
        }
        // Works like the language list, using skill0 to skill10 for counts 1 to 11. Countskil 3,
        // for example, lists skill0, skill1 and skill2 under the heading. Zero hides sk2. A count
        // above 11 leaves it untouched and visible.
        switch (sharedPreferences.getInt("Countskil", 0)) {

            case 0:
                sk2.setVisibility(View.GONE);

                break;
            case 1:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", ""));

                break;
            case 2:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", ""));

                break;
            case 3:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", ""));
                break;
            case 4:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", ""));

                break;
            case 5:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", ""));

                break;
            case 6:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", ""));

                break;
            case 7:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", ""));

                break;
            case 8:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", ""));

                break;
            case 9:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", ""));

                break;
            case 10:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", ""));
                break;
            case 11:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", "") + "\n" + sharedPreferences.getString("skill10", ""));

                break;

        }
        // A second, separate test on the resume's own skills and languages strings. When both
        // equal the empty string, the section is hidden even if the stored counts are not zero.
        // Neither test shows the section again, so either one alone is enough to hide it.
        if (resume.skills.equals("") && resume.languages.equals("")) {
            maharat.setVisibility(View.GONE);

        }
        // Favorites use six slots, fav1 to fav6, with the same high-to-low tests. Each entry lands
        // in one slot, and the seventh onward is skipped. Only the favorite text is shown. An
        // empty list hides the favorite section.
        if (resume.favorite.size() != 0) {

            int n6 = 0;
            for (Fav experience : resume.favorite) {

                if (n6 == 5) {
                    n6++;
                    fav6.setText(experience.getFavorite());


                }

                if (n6 == 4) {
                    n6++;
                    fav5.setText(experience.getFavorite());


                }
                if (n6 == 3) {
                    n6++;
                    fav4.setText(experience.getFavorite());

                }
                if (n6 == 2) {
                    n6++;
                    fav3.setText(experience.getFavorite());

                }

                if (n6 == 1) {
                    n6++;
                    fav2.setText(experience.getFavorite());

                }

                if (n6 == 0) {
                    n6++;
                    fav1.setText(experience.getFavorite());

                }

            }
        } else {
            favorite.setVisibility(View.GONE);

        }
        // Projects use six slots, proj1 to proj6, each showing the project name with its detail on
        // the next line. Four projects fill proj1 to proj4 and leave proj5 and proj6 as the layout
        // had them. An empty list hides the proj section.
        if (resume.projects.size() != 0) {
            int n7 = 0;
            for (Project experience : resume.projects) {

                if (n7 == 5) {
                    n7++;
                    proj6.setText(experience.getName() + "\n" + experience.getDetail());


                }

                if (n7 == 4) {
                    n7++;
                    proj5.setText(experience.getName() + "\n" + experience.getDetail());


                }
                if (n7 == 3) {
                    n7++;
                    proj4.setText(experience.getName() + "\n" + experience.getDetail());

                }
                if (n7 == 2) {
                    n7++;
                    proj3.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 1) {
                    n7++;
                    proj2.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 0) {
                    n7++;
                    proj1.setText(experience.getName() + "\n" + experience.getDetail());

                }


            }
        } else {
            proj.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the template shown for sel_pos 0, in container ghal2. It uses the same data, slot
     * limits and hiding rules as ghaleb1, but with this template's own view ids and no title view.
     */
    public void ghaleb2(View view) {
        setTypeface(view);
        LinearLayout savabegh = (LinearLayout) view.findViewById(R.id.savabegh);
        TextView name = (TextView) view.findViewById(R.id.n);
        TextView birth = (TextView) view.findViewById(R.id.b);
        TextView city = (TextView) view.findViewById(R.id.c);
        TextView married = (TextView) view.findViewById(R.id.m);

        name.setTypeface(font);
        birth.setTypeface(font);
        city.setTypeface(font);
        married.setTypeface(font);


        TextView uni1 = (TextView) view.findViewById(R.id.un1);
        TextView uni2 = (TextView) view.findViewById(R.id.un2);
        TextView uni3 = (TextView) view.findViewById(R.id.un3);


        uni1.setTypeface(font);
        uni2.setTypeface(font);
        uni3.setTypeface(font);
        TextView course1 = (TextView) view.findViewById(R.id.cours1);
        TextView course2 = (TextView) view.findViewById(R.id.cours2);
        TextView course3 = (TextView) view.findViewById(R.id.cours3);
        TextView course4 = (TextView) view.findViewById(R.id.cours4);
        TextView course5 = (TextView) view.findViewById(R.id.cours5);


        course1.setTypeface(font);
        course2.setTypeface(font);
        course3.setTypeface(font);
        course4.setTypeface(font);
        course5.setTypeface(font);


        TextView phone = (TextView) view.findViewById(R.id.phone);
        TextView email = (TextView) view.findViewById(R.id.email);

        phone.setTypeface(font);
        email.setTypeface(font);
        Resume resume = getResume();
        PersonalInfo personalInfo = resume.personalInfo;

        File imgFile = new File(personalInfo.getPhoto());
        // The template's photo view becomes myImage, where the next picked photo will go. Its
        // listener opens the picker under SELECT_FILE, just as the start-up dialog does.
        myImage = (ImageView) view.findViewById(R.id.log);
        myImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });
        // Same display rules as the other templates: a null value shows as empty, and only name,
        // birthday and marital status lose their view when null.
        name.setText(personalInfo.getName());
        birth.setText(personalInfo.getBirthday());
        city.setText(personalInfo.getAddressLine1());
        married.setText(personalInfo.getMarried());
        if (personalInfo.getName() == null) {
            name.setVisibility(View.GONE);
        }

        if (personalInfo.getBirthday() == null) {
            birth.setVisibility(View.GONE);
        }
        if (
                personalInfo.getMarried() == null) {
            married.setVisibility(View.GONE);
        }

        phone.setText(personalInfo.getPhone());
        email.setText(personalInfo.getEmail());


        TextView sk1 = (TextView) view.findViewById(R.id.sk112);
        TextView sk2 = (TextView) view.findViewById(R.id.sk122);

        sk1.setTypeface(font);
        sk2.setTypeface(font);

        TextView fav1 = (TextView) view.findViewById(R.id.f112);
        TextView fav2 = (TextView) view.findViewById(R.id.f122);
        TextView fav3 = (TextView) view.findViewById(R.id.f132);
        TextView fav4 = (TextView) view.findViewById(R.id.f142);
        TextView fav5 = (TextView) view.findViewById(R.id.f152);
        TextView fav6 = (TextView) view.findViewById(R.id.f162);

        TextView proj1 = (TextView) view.findViewById(R.id.proj112);
        TextView proj2 = (TextView) view.findViewById(R.id.proj122);
        TextView proj3 = (TextView) view.findViewById(R.id.proj132);
        TextView proj4 = (TextView) view.findViewById(R.id.proj142);
        TextView proj5 = (TextView) view.findViewById(R.id.proj152);
        TextView proj6 = (TextView) view.findViewById(R.id.proj162);

        fav1.setTypeface(font);
        fav2.setTypeface(font);
        fav3.setTypeface(font);
        fav4.setTypeface(font);
        fav5.setTypeface(font);
        fav6.setTypeface(font);
        proj1.setTypeface(font);
        proj2.setTypeface(font);
        proj3.setTypeface(font);
        proj4.setTypeface(font);
        proj5.setTypeface(font);
        proj6.setTypeface(font);


        LinearLayout favorite = (LinearLayout) view.findViewById(R.id.favorite2);
        LinearLayout maharat = (LinearLayout) view.findViewById(R.id.maharat2);
        // Hides the skills section when no language count and no skill count is stored. The test
        // on the resume strings further down can also hide it.
        if (sharedPreferences.getInt("Countlan", 0) == 0 && sharedPreferences.getInt("Countskil", 0) == 0)
            maharat.setVisibility(View.GONE);
        LinearLayout proj = (LinearLayout) view.findViewById(R.id.proj2);

        // Schools fill uni1 to uni3 through the high-to-low slot tests. With one school only uni1
        // changes, and a fourth school is skipped. An empty list hides nothing, because this
        // template has no school section to hide.
        if (resume.schools.size() != 0) {
            int n1 = 0;

            for (School school : resume.schools) {

                if (n1 == 2) {
                    uni3.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }
                if (n1 == 1) {
                    uni2.setText(school.getSchoolName() + " ( " + school.getLocation() + ")\n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }
                if (n1 == 0) {
                    uni1.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }

            }

        }
        // Up to five experiences go to course1 to course5, each showing company, location, job
        // title and description. An empty list hides this template's savabegh layout.
        if (resume.experience.size() != 0) {

            int n2 = 0;
            for (Experience experience : resume.experience) {

                if (n2 == 4) {
                    n2++;
                    course5.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 3) {
                    n2++;
                    course4.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }
                if (n2 == 2) {
                    n2++;
                    course3.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 1) {
                    n2++;
                    course2.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 0) {
                    n2++;

                    course1.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }
            }
        } else {

            savabegh.setVisibility(View.GONE);
        }

        // Language lines for this template, built from lan0 upward exactly as in the other
        // templates. Countlan 1 gives just the heading and lan0.
        switch (sharedPreferences.getInt("Countlan", 0)) {

            case 0:
                sk1.setVisibility(View.GONE);
                break;
            case 1:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", ""));
                break;
            case 2:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", ""));
                break;
            case 3:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", ""));
                break;
            case 4:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", ""));
                break;
            case 5:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", ""));
                break;
            case 6:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", "") + "\n" + sharedPreferences.getString("lan5", ""));
                break;

        }
        // Skill lines from skill0 upward. Countskil 11 is the largest count handled, listing
        // skill0 through skill10; anything larger leaves sk2 unchanged.
        switch (sharedPreferences.getInt("Countskil", 0)) {

            case 0:
                sk2.setVisibility(View.GONE);

                break;
            case 1:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", ""));

                break;
            case 2:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", ""));

                break;
            case 3:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", ""));
                break;
            case 4:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", ""));

                break;
            case 5:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", ""));

                break;
            case 6:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", ""));

                break;
            case 7:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", ""));

                break;
            case 8:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", ""));

                break;
            case 9:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", ""));

                break;
            case 10:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", ""));
                break;
            case 11:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", "") + "\n" + sharedPreferences.getString("skill10", ""));

                break;

        }
        // Also hides the section when the resume's skills and languages strings are both empty,
        // whatever the stored counts say.
        if (resume.skills.equals("") && resume.languages.equals("")) {
            maharat.setVisibility(View.GONE);

        }
        // Up to six favorites, starting with the first entry in fav1. An empty list hides
        // favorite2.
        if (resume.favorite.size() != 0) {

            int n6 = 0;
            for (Fav experience : resume.favorite) {

                if (n6 == 5) {
                    n6++;
                    fav6.setText(experience.getFavorite());


                }

                if (n6 == 4) {
                    n6++;
                    fav5.setText(experience.getFavorite());


                }
                if (n6 == 3) {
                    n6++;
                    fav4.setText(experience.getFavorite());

                }
                if (n6 == 2) {
                    n6++;
                    fav3.setText(experience.getFavorite());

                }

                if (n6 == 1) {
                    n6++;
                    fav2.setText(experience.getFavorite());

                }

                if (n6 == 0) {
                    n6++;
                    fav1.setText(experience.getFavorite());

                }

            }
        } else {
            favorite.setVisibility(View.GONE);

        }

        // Up to six projects, each shown as its name plus detail. An empty list hides this
        // template's proj2 layout.
        if (resume.projects.size() != 0) {
            int n7 = 0;
            for (Project experience : resume.projects) {

                if (n7 == 5) {
                    n7++;
                    proj6.setText(experience.getName() + "\n" + experience.getDetail());


                }

                if (n7 == 4) {
                    n7++;
                    proj5.setText(experience.getName() + "\n" + experience.getDetail());


                }
                if (n7 == 3) {
                    n7++;
                    proj4.setText(experience.getName() + "\n" + experience.getDetail());

                }
                if (n7 == 2) {
                    n7++;
                    proj3.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 1) {
                    n7++;
                    proj2.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 0) {
                    n7++;
                    proj1.setText(experience.getName() + "\n" + experience.getDetail());

                }


            }
        } else {
            proj.setVisibility(View.GONE);

        }
    }


    /**
     * Fills the template shown for sel_pos 3, in container ghal3, using this template's own view
     * ids. It takes personal info, schools, experiences, favorites and projects from the resume,
     * and the language and skill lines from the SKILL preferences. The same slot limits apply:
     * three schools, five experiences, six favorites and six projects.
     */
    public void ghaleb3(View view) {
        setTypeface(view);
        // sav and mah are this template's experience and skills sections; the hiding tests below
        // act on them.
        LinearLayout savabegh = (LinearLayout) view.findViewById(R.id.sav);
        LinearLayout maharat = (LinearLayout) view.findViewById(R.id.mah);
        TextView name = (TextView) view.findViewById(R.id.n3);
        TextView birth = (TextView) view.findViewById(R.id.b3);
        TextView city = (TextView) view.findViewById(R.id.c3);
        TextView married = (TextView) view.findViewById(R.id.m3);

        name.setTypeface(font);
        birth.setTypeface(font);
        city.setTypeface(font);
        married.setTypeface(font);


        TextView uni1 = (TextView) view.findViewById(R.id.un133);
        TextView uni2 = (TextView) view.findViewById(R.id.un233);
        TextView uni3 = (TextView) view.findViewById(R.id.un333);


        uni1.setTypeface(font);
        uni2.setTypeface(font);
        uni3.setTypeface(font);
        TextView course1 = (TextView) view.findViewById(R.id.cours133);
        TextView course2 = (TextView) view.findViewById(R.id.cours23);
        TextView course3 = (TextView) view.findViewById(R.id.cours33);
        TextView course4 = (TextView) view.findViewById(R.id.cours43);
        TextView course5 = (TextView) view.findViewById(R.id.cours53);


        course1.setTypeface(font);
        course2.setTypeface(font);
        course3.setTypeface(font);
        course4.setTypeface(font);
        course5.setTypeface(font);


        TextView phone = (TextView) view.findViewById(R.id.phone3);
        TextView email = (TextView) view.findViewById(R.id.email3);
        phone.setTypeface(font);
        email.setTypeface(font);

        TextView skill1 = (TextView) view.findViewById(R.id.skil13);
        TextView skill2 = (TextView) view.findViewById(R.id.skil23);

        skill1.setTypeface(font);
        skill2.setTypeface(font);


        Resume resume = getResume();


        // Hides the skills section when both resume strings are empty. This test runs before any
        // text is set in the template.
        if (resume.skills.equals("") && resume.languages.equals("")) {
            maharat.setVisibility(View.GONE);

        }
        if (resume.experience.size() != 0) {

            int n2 = 0;
            for (Experience experience : resume.experience) {

                if (n2 == 4) {
                    n2++;
                    course5.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) " + experience.getJobTitle() + " / " + experience.getDescription());

                }

                if (n2 == 3) {
                    n2++;
                    course4.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) " + experience.getJobTitle() + " / " + experience.getDescription());

                }
                if (n2 == 2) {
                    n2++;
                    course3.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) " + experience.getJobTitle() + " / " + experience.getDescription());

                }

                if (n2 == 1) {
                    n2++;
                    course2.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) " + experience.getJobTitle() + " / " + experience.getDescription());

                }

                if (n2 == 0) {
                    n2++;

                    course1.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) " + experience.getJobTitle() + " / " + experience.getDescription());

                }
            }
        } else {

            savabegh.setVisibility(View.GONE);
        }
        PersonalInfo personalInfo = resume.personalInfo;
        if (resume.schools.size() != 0) {
            int n1 = 0;

            for (School school : resume.schools) {

                if (n1 == 2) {
                    uni3.setText(school.getSchoolName() + " / " + school.getLocation() + " / " + school.getDegree());
                    n1++;

                }

                if (n1 == 1) {
                    uni2.setText(school.getSchoolName() + " / " + school.getLocation() + "/" + school.getDegree());
                    n1++;

                }


                if (n1 == 0) {
                    uni1.setText(school.getSchoolName() + " / " + school.getLocation() + " / " + school.getDegree());
                    n1++;

                }


            }

        }
        File imgFile = new File(personalInfo.getPhoto());
        myImage = (ImageView) view.findViewById(R.id.log3);
        myImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });
        name.setText(personalInfo.getName());
        birth.setText(personalInfo.getBirthday());
        city.setText(personalInfo.getAddressLine1());
        married.setText(personalInfo.getMarried());
        if (personalInfo.getName() == null) {
            name.setVisibility(View.GONE);
        }

        if (personalInfo.getBirthday() == null) {
            birth.setVisibility(View.GONE);
        }
        if (
                personalInfo.getMarried() == null) {
            married.setVisibility(View.GONE);
        }
        phone.setText(personalInfo.getPhone());
        email.setText(personalInfo.getEmail());

        // These ids are the same as for skill1 and skill2 above. Both pairs of names refer to the
        // same two views, and the switches below fill them.
        TextView sk1 = (TextView) view.findViewById(R.id.skil13);
        TextView sk2 = (TextView) view.findViewById(R.id.skil23);

        sk1.setTypeface(font);
        sk2.setTypeface(font);

        TextView fav1 = (TextView) view.findViewById(R.id.f1133);
        TextView fav2 = (TextView) view.findViewById(R.id.f1233);
        TextView fav3 = (TextView) view.findViewById(R.id.f1333);
        TextView fav4 = (TextView) view.findViewById(R.id.f1433);
        TextView fav5 = (TextView) view.findViewById(R.id.f1533);
        TextView fav6 = (TextView) view.findViewById(R.id.f1633);

        TextView proj1 = (TextView) view.findViewById(R.id.proj1133);
        TextView proj2 = (TextView) view.findViewById(R.id.proj1233);
        TextView proj3 = (TextView) view.findViewById(R.id.proj1333);
        TextView proj4 = (TextView) view.findViewById(R.id.proj1433);
        TextView proj5 = (TextView) view.findViewById(R.id.proj1533);
        TextView proj6 = (TextView) view.findViewById(R.id.proj1633);

        fav1.setTypeface(font);
        fav2.setTypeface(font);
        fav3.setTypeface(font);
        fav4.setTypeface(font);
        fav5.setTypeface(font);
        fav6.setTypeface(font);
        proj1.setTypeface(font);
        proj2.setTypeface(font);
        proj3.setTypeface(font);
        proj4.setTypeface(font);
        proj5.setTypeface(font);
        proj6.setTypeface(font);


        LinearLayout favorite = (LinearLayout) view.findViewById(R.id.favorite3);

        LinearLayout proj = (LinearLayout) view.findViewById(R.id.proj33);

        name.setText(personalInfo.getName());
        birth.setText(personalInfo.getBirthday());
        city.setText(personalInfo.getAddressLine1());
        married.setText(personalInfo.getMarried());
        phone.setText(personalInfo.getPhone());
        email.setText(personalInfo.getEmail());

        if (personalInfo.getName() == null) {
            name.setVisibility(View.GONE);
        }

        if (personalInfo.getBirthday() == null) {
            birth.setVisibility(View.GONE);
        }
        if (
                personalInfo.getMarried() == null) {
            married.setVisibility(View.GONE);
        }
        // Same count test as the other templates: when no languages and no skills are stored, mah
        // is hidden.
        if (sharedPreferences.getInt("Countlan", 0) == 0 && sharedPreferences.getInt("Countskil", 0) == 0)
            maharat.setVisibility(View.GONE);

        if (resume.schools.size() != 0) {
            int n1 = 0;

            for (School school : resume.schools) {

                if (n1 == 2) {
                    uni3.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }
                if (n1 == 1) {
                    uni2.setText(school.getSchoolName() + " ( " + school.getLocation() + ")\n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }
                if (n1 == 0) {
                    uni1.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }

            }

        }
        if (resume.experience.size() != 0) {

            int n2 = 0;
            for (Experience experience : resume.experience) {

                if (n2 == 4) {
                    n2++;
                    course5.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 3) {
                    n2++;
                    course4.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }
                if (n2 == 2) {
                    n2++;
                    course3.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 1) {
                    n2++;
                    course2.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 0) {
                    n2++;

                    course1.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }
            }
        } else {

            savabegh.setVisibility(View.GONE);
        }

        // Languages go into sk1, the skil13 view, with the same heading and line joining as the
        // other templates.
        switch (sharedPreferences.getInt("Countlan", 0)) {

            case 0:
                sk1.setVisibility(View.GONE);
                break;
            case 1:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", ""));
                break;
            case 2:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", ""));
                break;
            case 3:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", ""));
                break;
            case 4:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", ""));
                break;
            case 5:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", ""));
                break;
            case 6:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", "") + "\n" + sharedPreferences.getString("lan5", ""));
                break;

        }

        // Skills go into sk2, the skil23 view. Counts 1 to 11 list that many stored entries.
        switch (sharedPreferences.getInt("Countskil", 0)) {

            case 0:
                sk2.setVisibility(View.GONE);

                break;
            case 1:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", ""));

                break;
            case 2:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", ""));

                break;
            case 3:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", ""));
                break;
            case 4:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", ""));

                break;
            case 5:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", ""));

                break;
            case 6:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", ""));

                break;
            case 7:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", ""));

                break;
            case 8:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", ""));

                break;
            case 9:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", ""));

                break;
            case 10:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", ""));
                break;
            case 11:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", "") + "\n" + sharedPreferences.getString("skill10", ""));

                break;

        }
        if (resume.skills.equals("") && resume.languages.equals("")) {
            maharat.setVisibility(View.GONE);

        }
        // Favorites fill fav1 to fav6, one entry per slot. An empty list hides favorite3.
        if (resume.favorite.size() != 0) {

            int n6 = 0;
            for (Fav experience : resume.favorite) {

                if (n6 == 5) {
                    n6++;
                    fav6.setText(experience.getFavorite());


                }

                if (n6 == 4) {
                    n6++;
                    fav5.setText(experience.getFavorite());


                }
                if (n6 == 3) {
                    n6++;
                    fav4.setText(experience.getFavorite());

                }
                if (n6 == 2) {
                    n6++;
                    fav3.setText(experience.getFavorite());

                }

                if (n6 == 1) {
                    n6++;
                    fav2.setText(experience.getFavorite());

                }

                if (n6 == 0) {
                    n6++;
                    fav1.setText(experience.getFavorite());

                }

            }
        } else {
            favorite.setVisibility(View.GONE);

        }
        // Projects fill proj1 to proj6, each as name and detail. An empty list hides proj33.
        if (resume.projects.size() != 0) {
            int n7 = 0;
            for (Project experience : resume.projects) {

                if (n7 == 5) {
                    n7++;
                    proj6.setText(experience.getName() + "\n" + experience.getDetail());


                }

                if (n7 == 4) {
                    n7++;
                    proj5.setText(experience.getName() + "\n" + experience.getDetail());


                }
                if (n7 == 3) {
                    n7++;
                    proj4.setText(experience.getName() + "\n" + experience.getDetail());

                }
                if (n7 == 2) {
                    n7++;
                    proj3.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 1) {
                    n7++;
                    proj2.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 0) {
                    n7++;
                    proj1.setText(experience.getName() + "\n" + experience.getDetail());

                }


            }
        } else {
            proj.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the template shown for sel_pos 2, in container ghal4. It follows the first template
     * step for step: personal info, photo view, schools, experiences, then languages, skills,
     * favorites and projects. The slot limits are the same: three, five, six and six.
     */
    public void ghaleb4(View view) {

        setTypeface(view);


        TextView name = (TextView) view.findViewById(R.id.n14);
        TextView birth = (TextView) view.findViewById(R.id.b14);
        TextView city = (TextView) view.findViewById(R.id.c14);
        TextView married = (TextView) view.findViewById(R.id.m14);

        name.setTypeface(font);
        birth.setTypeface(font);
        city.setTypeface(font);
        married.setTypeface(font);


        TextView uni1 = (TextView) view.findViewById(R.id.un114);
        TextView uni2 = (TextView) view.findViewById(R.id.un124);
        TextView uni3 = (TextView) view.findViewById(R.id.un134);

        uni1.setTypeface(font);
        uni2.setTypeface(font);
        uni3.setTypeface(font);


        TextView c1 = (TextView) view.findViewById(R.id.cours114);
        TextView c2 = (TextView) view.findViewById(R.id.cours124);
        TextView c3 = (TextView) view.findViewById(R.id.cours134);
        TextView c4 = (TextView) view.findViewById(R.id.cours144);
        TextView c5 = (TextView) view.findViewById(R.id.cours154);

        c1.setTypeface(font);
        c2.setTypeface(font);
        c3.setTypeface(font);
        c4.setTypeface(font);
        c5.setTypeface(font);

        TextView phone = (TextView) view.findViewById(R.id.phone14);
        TextView email = (TextView) view.findViewById(R.id.email14);

        phone.setTypeface(font);
        email.setTypeface(font);


        TextView sk1 = (TextView) view.findViewById(R.id.sk114);
        TextView sk2 = (TextView) view.findViewById(R.id.sk124);

        sk1.setTypeface(font);
        sk2.setTypeface(font);

        TextView fav1 = (TextView) view.findViewById(R.id.f114);
        TextView fav2 = (TextView) view.findViewById(R.id.f124);
        TextView fav3 = (TextView) view.findViewById(R.id.f134);
        TextView fav4 = (TextView) view.findViewById(R.id.f144);
        TextView fav5 = (TextView) view.findViewById(R.id.f154);
        TextView fav6 = (TextView) view.findViewById(R.id.f164);

        TextView proj1 = (TextView) view.findViewById(R.id.proj114);
        TextView proj2 = (TextView) view.findViewById(R.id.proj124);
        TextView proj3 = (TextView) view.findViewById(R.id.proj134);
        TextView proj4 = (TextView) view.findViewById(R.id.proj144);
        TextView proj5 = (TextView) view.findViewById(R.id.proj154);
        TextView proj6 = (TextView) view.findViewById(R.id.proj164);

        fav1.setTypeface(font);
        fav2.setTypeface(font);
        fav3.setTypeface(font);
        fav4.setTypeface(font);
        fav5.setTypeface(font);
        fav6.setTypeface(font);
        proj1.setTypeface(font);
        proj2.setTypeface(font);
        proj3.setTypeface(font);
        proj4.setTypeface(font);
        proj5.setTypeface(font);
        proj6.setTypeface(font);


        LinearLayout favorite = (LinearLayout) view.findViewById(R.id.favorite4);
        LinearLayout maharat = (LinearLayout) view.findViewById(R.id.maharat4);
        LinearLayout savabegh = (LinearLayout) view.findViewById(R.id.savabeghlay4);

        LinearLayout proj = (LinearLayout) view.findViewById(R.id.proj4);


        Resume resume = getResume();
        PersonalInfo personalInfo = resume.personalInfo;

        // Text is set before the visibility checks. A null value therefore leaves an empty view
        // that is then hidden.
        name.setText(personalInfo.getName());
        birth.setText(personalInfo.getBirthday());
        city.setText(personalInfo.getAddressLine1());
        married.setText(personalInfo.getMarried());
        phone.setText(personalInfo.getPhone());
        email.setText(personalInfo.getEmail());

        if (personalInfo.getName() == null) {
            name.setVisibility(View.GONE);
        }

        if (personalInfo.getBirthday() == null) {
            birth.setVisibility(View.GONE);
        }
        if (
                personalInfo.getMarried() == null) {
            married.setVisibility(View.GONE);
        }

        File imgFile = new File(personalInfo.getPhoto());
        // myImage now points at log114, so a photo picked while this template is shown goes into
        // this view.
        myImage = (ImageView) view.findViewById(R.id.log114);
        myImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });


        // Schools go into uni1 to uni3. With two schools, the first pass fills uni1 and the second
        // fills uni2, while uni3 keeps its layout text.
        if (resume.schools.size() != 0) {
            int n1 = 0;

            for (School school : resume.schools) {
                if (n1 == 2) {
                    uni3.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }

                if (n1 == 1) {
                    uni2.setText(school.getSchoolName() + " ( " + school.getLocation() + ")\n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }

                if (n1 == 0) {
                    uni1.setText(school.getSchoolName() + " ( " + school.getLocation() + " ) \n" + school.getDegree() + "\n" + school.getDescription());
                    n1++;

                }
            }
        }

        // Hides maharat4 when the stored language and skill counts are both zero.
        if (sharedPreferences.getInt("Countlan", 0) == 0 && sharedPreferences.getInt("Countskil", 0) == 0)
            maharat.setVisibility(View.GONE);


        // Up to five experiences in c1 to c5. An empty list hides savabeghlay4.
        if (resume.experience.size() != 0) {

            int n2 = 0;
            for (Experience experience : resume.experience) {

                if (n2 == 4) {
                    n2++;
                    c5.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 3) {
                    n2++;
                    c4.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }
                if (n2 == 2) {
                    n2++;
                    c3.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());

                }

                if (n2 == 1) {
                    n2++;
                    c2.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());
                }

                if (n2 == 0) {
                    n2++;

                    c1.setText(experience.getCompany() + " ( " + experience.getLocation() + " ) \n" + experience.getJobTitle() + "\n" + experience.getDescription());
                }
            }
        } else {

            savabegh.setVisibility(View.GONE);
        }
        // Countlan 6 is the largest count handled, giving the heading plus lan0 to lan5.
        switch (sharedPreferences.getInt("Countlan", 0)) {

            case 0:
                sk1.setVisibility(View.GONE);
                break;
            case 1:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", ""));
                break;
            case 2:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", ""));
                break;
            case 3:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", ""));
                break;
            case 4:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", ""));
                break;
            case 5:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", ""));
                break;
            case 6:
                sk1.setText("زبان ها :" + "\n" + sharedPreferences.getString("lan0", "") + "\n" + sharedPreferences.getString("lan1", "") + "\n" + sharedPreferences.getString("lan2", "") + "\n" + sharedPreferences.getString("lan3", "") + "\n" + sharedPreferences.getString("lan4", "") + "\n" + sharedPreferences.getString("lan5", ""));
                break;

        }

        // Skill lines for counts 1 to 11. Zero hides sk2.
        switch (sharedPreferences.getInt("Countskil", 0)) {

            case 0:
                sk2.setVisibility(View.GONE);

                break;
            case 1:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", ""));

                break;
            case 2:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", ""));

                break;
            case 3:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", ""));
                break;
            case 4:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", ""));

                break;
            case 5:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", ""));

                break;
            case 6:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", ""));

                break;
            case 7:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", ""));

                break;
            case 8:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", ""));

                break;
            case 9:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", ""));

                break;
            case 10:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", ""));
                break;
            case 11:
                sk2.setText("مهارت ها : " + "\n" + sharedPreferences.getString("skill0", "") + "\n" + sharedPreferences.getString("skill1", "") + "\n" + sharedPreferences.getString("skill2", "") + "\n" + sharedPreferences.getString("skill3", "") + "\n" + sharedPreferences.getString("skill4", "") + "\n" + sharedPreferences.getString("skill5", "") + "\n" + sharedPreferences.getString("skill6", "") + "\n" + sharedPreferences.getString("skill7", "") + "\n" + sharedPreferences.getString("skill8", "") + "\n" + sharedPreferences.getString("skill9", "") + "\n" + sharedPreferences.getString("skill10", ""));

                break;

        }
        // The resume-string test that can hide maharat4 on its own.
        if (resume.skills.equals("") && resume.languages.equals("")) {
            maharat.setVisibility(View.GONE);

        }
        // Up to six favorites. An empty list hides favorite4.
        if (resume.favorite.size() != 0) {

            int n6 = 0;
            for (Fav experience : resume.favorite) {

                if (n6 == 5) {
                    n6++;
                    fav6.setText(experience.getFavorite());


                }

                if (n6 == 4) {
                    n6++;
                    fav5.setText(experience.getFavorite());


                }
                if (n6 == 3) {
                    n6++;
                    fav4.setText(experience.getFavorite());

                }
                if (n6 == 2) {
                    n6++;
                    fav3.setText(experience.getFavorite());

                }

                if (n6 == 1) {
                    n6++;
                    fav2.setText(experience.getFavorite());

                }

                if (n6 == 0) {
                    n6++;
                    fav1.setText(experience.getFavorite());

                }

            }
        } else {
            favorite.setVisibility(View.GONE);

        }
        // Up to six projects. An empty list hides proj4.
        if (resume.projects.size() != 0) {
            int n7 = 0;
            for (Project experience : resume.projects) {

                if (n7 == 5) {
                    n7++;
                    proj6.setText(experience.getName() + "\n" + experience.getDetail());


                }

                if (n7 == 4) {
                    n7++;
                    proj5.setText(experience.getName() + "\n" + experience.getDetail());


                }
                if (n7 == 3) {
                    n7++;
                    proj4.setText(experience.getName() + "\n" + experience.getDetail());

                }
                if (n7 == 2) {
                    n7++;
                    proj3.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 1) {
                    n7++;
                    proj2.setText(experience.getName() + "\n" + experience.getDetail());

                }

                if (n7 == 0) {
                    n7++;
                    proj1.setText(experience.getName() + "\n" + experience.getDetail());

                }


            }
        } else {
            proj.setVisibility(View.GONE);

        }


    }

    // Saves the second page of the selected template as image2.jpg.
    public void saveSecondPage(View view) {

        // Second-page view for each template, using the sel_pos numbering: 0 is page122, 1 is
        // page12, 2 is page24 and 3 is page1233. For any other value page2 stays null.
        LinearLayout page2 = null;
        switch (PreviewActivity.sel_pos) {
            case 0:
                page2 = (LinearLayout) view.findViewById(R.id.page122);
                break;
            case 1:
                page2 = (LinearLayout) view.findViewById(R.id.page12);
                break;
            case 2:
                page2 = (LinearLayout) view.findViewById(R.id.page24);
                break;
            case 3:
                page2 = (LinearLayout) view.findViewById(R.id.page1233);
                break;
        }
        File picDir = null;
        // The folder is named after the app_name string and sits directly in the external storage
        // root. When storage is not mounted, picDir stays null. File(null, child) then names the
        // child on its own, relative to the process's working directory.
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            picDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!picDir.exists()) {
                // mkdir makes only this one level under the storage root. If the folder cannot be
                // made, the write below fails with an IOException, which the catch prints.
                picDir.mkdir();
            }
        }


        // These calls run from runnables posted a second or more after the template was made
        // visible and filled. That gives the layout pass time to run. For a view that has not yet
        // been laid out and has zero size, getDrawingCache returns null.
        page2.setDrawingCacheEnabled(true);
        page2.buildDrawingCache();
        Bitmap bitmap = page2.getDrawingCache();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. The whole image is compressed into memory first
        // and then written to the file in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The name is fixed, so each save replaces the previous second page. createNewFile does
        // nothing when the file already exists, and FileOutputStream truncates it before writing.
        File f = new File(picDir, "image2.jpg");

        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (IOException e) {
            // An IOException is only printed. The caller's runnable carries on, so FinalActivity
            // still opens even when the file was not written.
            e.printStackTrace();
        }
    }

    /**
     * Captures page11, the first page of the sel_pos 1 template, into image.jpg in the app folder.
     * It is the counterpart of page12, which saveSecondPage writes to image2.jpg.
     */
    public void layoutToImage1(View view) {

        LinearLayout page1 = (LinearLayout) view.findViewById(R.id.page11);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.page12);
        File picDir = null;
        String state = Environment.getExternalStorageState();

        // Same folder rules as saveSecondPage. If storage is not mounted, image.jpg is resolved on
        // its own, without the folder.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            picDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!picDir.exists()) {
                picDir.mkdir();
            }
        }


        page1.setDrawingCacheEnabled(true);
        page1.buildDrawingCache();
        Bitmap bitmap = page1.getDrawingCache();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(picDir, "image.jpg");

        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Freed after the write. The JPEG data already lives in the byte stream and the file, so
        // the cached bitmap is no longer needed.
        page1.destroyDrawingCache();
    }

    /**
     * Captures page144, the first page of the sel_pos 2 template, into image.jpg. Its folder and
     * write steps match the other capture methods.
     */
    public void layoutToImage4(View view) {

        LinearLayout page1 = (LinearLayout) view.findViewById(R.id.page144);
        File picDir = null;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            picDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!picDir.exists()) {
                picDir.mkdir();
            }
        }


        page1.setDrawingCacheEnabled(true);
        page1.buildDrawingCache();
        Bitmap bitmap = page1.getDrawingCache();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(picDir, "image.jpg");

        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Captures samii, the first page of the sel_pos 0 template, into image.jpg. The second-page
     * counterpart is page122.
     */
    public void layoutToImage2(View view) {

        LinearLayout page1 = (LinearLayout) view.findViewById(R.id.samii);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.page122);
        File picDir = null;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            picDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!picDir.exists()) {
                picDir.mkdir();
            }
        }


        page1.setDrawingCacheEnabled(true);
        page1.buildDrawingCache();
        Bitmap bitmap = page1.getDrawingCache();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(picDir, "image.jpg");

        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        page1.destroyDrawingCache();
    }


    /**
     * Captures samiiii, the first page of the sel_pos 3 template. Unlike the other first pages it
     * is a RelativeLayout, and the cast must match the view type in the layout or it throws
     * ClassCastException.
     */
    public void layoutToImage3(View view) {

        RelativeLayout page1 = (RelativeLayout) view.findViewById(R.id.samiiii);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.page1233);
        File picDir = null;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            picDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!picDir.exists()) {
                picDir.mkdir();
            }
        }

        // Same capture steps as the other pages. The view must have been laid out by the time the
        // delayed runnable calls this method.
        page1.setDrawingCacheEnabled(true);
        page1.buildDrawingCache();
        Bitmap bitmap = page1.getDrawingCache();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(picDir, "image.jpg");

        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        page1.destroyDrawingCache();
    }

    /**
     * The photo view of the template filled most recently. Each fill method reassigns it and
     * attaches the picker listener, and onActivityResult writes the chosen bitmap into it.
     */
    ImageView myImage;
    /**
     * Request code shared by the start-up dialog and every photo view's tap listener, so all picks
     * reach the same branch of onActivityResult.
     */
    protected static final int SELECT_FILE = 222;


    /**
     * Handles picker results. A successful result for SELECT_FILE sets the photo and saves. Any
     * other result code for SELECT_FILE saves without a photo. Results for other request codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SELECT_FILE) {
                // The content URI of the chosen image. FileUtils.getFile turns it into a File,
                // which is opened as a stream below.
                Uri selectedImageUri = data.getData();
                try {
                    File file = FileUtils.getFile(getContext(), selectedImageUri);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // ARGB_8888 keeps full colour and alpha at four bytes per pixel. No sample
                    // size is set, so the bitmap is full size: a 3000 by 4000 photo decodes to
                    // about 48 MB.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = null;
                    try {
                        Log.e("FGHJ", "ff");
                        FileInputStream in = new FileInputStream(file);
                        // decodeStream returns null when it cannot decode the data as an image.
                        // The null is then passed to setImageBitmap.
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                        in.close();
                    } catch (IOException e) {

                        // A failed read is only printed. bitmap stays null, and the flow goes on
                        // to show the dialog and save.
                        e.printStackTrace();
                    }
                    // The photo goes into the template's view before the capture runnables are
                    // posted, so it is in place when the delayed captures run.
                    myImage.setImageBitmap(bitmap);
                    dialogload.show();

                    saveTemplateImages(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == SELECT_FILE) {
            // no photo picked: the resume is saved without one
            dialogload.show();
            saveTemplateImages(view);
        }

    }


}
