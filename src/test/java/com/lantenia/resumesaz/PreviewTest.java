/*
 * Robolectric tests of PreviewActivity, the screen that lays a saved resume into one of four
 * templates, saves it as two JPEG pages and opens FinalActivity with them. Setup saves a full
 * resume and the skill and language preferences. Each test then sets the static
 * PreviewActivity.sel_pos before building the activity, which picks the template. It answers the
 * dialog shown at start: negative goes on without a photo, positive opens a photo chooser. It then
 * advances the main looper so the delayed save runs and checks the files and the next activity.
 */
package com.lantenia.resumesaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenia.resumesaz.datamodel.Experience;
import com.lantenia.resumesaz.datamodel.Fav;
import com.lantenia.resumesaz.datamodel.PersonalInfo;
import com.lantenia.resumesaz.datamodel.Project;
import com.lantenia.resumesaz.datamodel.Resume;
import com.lantenia.resumesaz.datamodel.School;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    private Context app;

    @Before
    public void saveResume() {
        // Storage is reported mounted before any activity is built, because the pages are written
        // under the external storage directory (see saved).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        Resume resume = new Resume();
        resume.personalInfo = new PersonalInfo("سارا احمدی", "۱۳۷۰/۰۱/۰۱", "تهران", "مجرد", "09120000000", "sara@example.com");
        resume.schools.add(new School("دانشگاه تهران", "تهران", "کارشناسی", "کامپیوتر"));
        resume.schools.add(new School("دانشگاه شریف", "تهران", "ارشد", "نرم افزار"));
        resume.experience.add(new Experience("شرکت الف", "تهران", "برنامه نویس", "اندروید"));
        resume.experience.add(new Experience("شرکت ب", "کرج", "مدیر پروژه", "وب"));
        resume.favorite.add(new Fav("کتاب"));
        resume.favorite.add(new Fav("کوهنوردی"));
        resume.projects.add(new Project("رزومه ساز", "اپ", "ساخت رزومه"));
        resume.projects.add(new Project("فروشگاه", "وب", "فروش آنلاین"));
        resume.skills = "جاوا";
        resume.languages = "انگلیسی";
        // Written where Resume.load reads it, so every activity built later in a test starts from
        // this resume unless the test saves another.
        resume.save(app);
        // Each count equals the number of numbered keys written under it (lan0..lan1,
        // skill0..skill1). commit() writes synchronously, so the values are there before any
        // activity reads them.
        app.getSharedPreferences("SKILL", Context.MODE_PRIVATE).edit()
                .putString("lan0", "انگلیسی").putString("lan1", "آلمانی").putInt("Countlan", 2)
                .putString("skill0", "جاوا").putString("skill1", "اندروید").putInt("Countskil", 2).commit();
    }

    /**
     * Resolves to external storage directory/app name/name, for example .../<app_name>/image.jpg,
     * the folder that both pages are checked in.
     */
    private File saved(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/" + app.getString(R.string.app_name), name);
    }

    /**
     * Clicks the button on the most recently shown dialog. idle() then runs the tasks the click
     * posted that are already due, but not delayed ones.
     */
    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets the handlers run: both pages are saved and FinalActivity shows them.
    private void checkSavedAndShown(Activity activity) {
        // Moving the clock 3 seconds lets delayed handlers run too. A length of 0 also covers a
        // file that was never written, since File.length() gives 0 when it is missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(saved("image.jpg").length() > 0 && saved("image2.jpg").length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.myprog).getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        // FinalActivity is built from the very intent PreviewActivity started, so the page images
        // it shows come from that intent's contents.
        Activity fin = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
        for (int page : new int[]{R.id.final_page1, R.id.final_page2}) {
            ImageView image = (ImageView) fin.findViewById(page);
            assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 0);
        }
    }

    // The name's place in the saved first page holds drawn text, not only the page's background.
    private void assertNameIsDrawn(Activity activity, int page, int name) {
        // The window positions of the page and of the name give the name's offset inside the saved
        // bitmap, assuming image.jpg maps pixel for pixel onto the page view. Example: page at
        // (0,100) and name at (20,130) put the name's first pixel at (20,30).
        int[] at = new int[2], nameAt = new int[2];
        activity.findViewById(page).getLocationInWindow(at);
        TextView text = (TextView) activity.findViewById(name);
        text.getLocationInWindow(nameAt);
        Bitmap saved = BitmapFactory.decodeFile(saved("image.jpg").getPath());
        // HSV brightness runs from 0 to 1, so these starting values are replaced by the first
        // pixel read.
        float least = 1, most = 0;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                float[] hsv = new float[3];
                Color.colorToHSV(saved.getPixel(nameAt[0] - at[0] + x, nameAt[1] - at[1] + y), hsv);
                least = Math.min(least, hsv[2]);
                most = Math.max(most, hsv[2]);
            }
        }
        // A spread over 0.4 needs both dark and light pixels inside the name's box, as text over a
        // background gives. A flat background leaves the spread near 0.
        assertTrue(most - least > 0.4f);
    }

    @Test
    public void eachTemplateIsFilledSavedAndShown() {
        // The three arrays run parallel and are indexed by sel_pos: the template container that
        // must be visible, its name view, and its page view.
        int[] templates = {R.id.gh2, R.id.gha1, R.id.gh4, R.id.gh3};
        int[] names = {R.id.n, R.id.n1, R.id.n14, R.id.n3};
        int[] pages = {R.id.samii, R.id.page11, R.id.page144, R.id.samiiii};
        for (int pos = 0; pos < 4; pos++) {
            // Deleting first stops a file left by the previous template from passing the length
            // check.
            saved("image.jpg").delete();
            saved("image2.jpg").delete();
            PreviewActivity.sel_pos = pos;
            Activity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(templates[pos]).getVisibility());
            assertEquals("سارا احمدی", ((TextView) activity.findViewById(names[pos])).getText().toString());
            answer(AlertDialog.BUTTON_NEGATIVE);
            checkSavedAndShown(activity);
            assertNameIsDrawn(activity, pages[pos], names[pos]);
        }
    }

    @Test
    public void emptySectionsAreHidden() {
        // An empty resume replaces the one saved in setup, so every section has nothing to show.
        new Resume().save(app);
        PreviewActivity.sel_pos = 1;
        Activity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        for (int section : new int[]{R.id.n1, R.id.savabeghlay, R.id.maharat, R.id.favorite, R.id.proj}) {
            assertEquals(View.GONE, activity.findViewById(section).getVisibility());
        }
    }

    @Test
    public void aPickedPhotoGoesIntoTheTemplate() throws Exception {
        // A 40×30 PNG built with desktop ImageIO gives the picked photo a known width.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        PreviewActivity.sel_pos = 1;
        Activity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser; the pick request it wraps sits in EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView log = (ImageView) activity.findViewById(R.id.log11);
        // A width of 40 shows that the photo file's bitmap was set on the template's image at its
        // own size.
        assertEquals(40, ((BitmapDrawable) log.getDrawable()).getBitmap().getWidth());
        checkSavedAndShown(activity);

        // a photo whose provider gives no file: the resume is saved without it
        saved("image.jpg").delete();
        saved("image2.jpg").delete();
        activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        answer(AlertDialog.BUTTON_POSITIVE);
        chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        checkSavedAndShown(activity);
    }

    @Test
    public void leavingBeforeTheSaveStopsIt() {
        PreviewActivity.sel_pos = 0;
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class).setup();
        answer(AlertDialog.BUTTON_NEGATIVE);
        // The activity is torn down before the 3-second advance, so the delayed save would have to
        // run after destroy.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No started activity means the pending save and the FinalActivity launch were both
        // dropped.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
