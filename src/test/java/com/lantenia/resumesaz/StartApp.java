/*
 * Boots the app under Robolectric and prints its first screen. It starts the local Pandora server,
 * finds the launcher activity through the package manager and creates it. It then waits for the ad
 * configuration before running the rest of the lifecycle and printing the tree of visible views.
 * The finally block stops the server even when startup throws, which frees the port.
 */
package com.lantenia.resumesaz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovio.PandoraServer;
import com.prirovio.config.ConfigState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric (its host here) at the launcher activity named in the manifest,
 * with the Pandora configuration of stubs/ served on this machine, and prints what its first screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PandoraServer server = PandoraServer.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // Only onCreate runs before the wait. Start, resume and visibility follow once
            // ConfigState.splashLoaded is set.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
            // Up to 100 waits of 100 ms, so at most about 10 seconds. On timeout the loop simply
            // ends and startup goes on unconfigured.
            for (int i = 0; i < 100 && !ConfigState.splashLoaded; i++) {
                Thread.sleep(100);
            }
            Activity activity = controller.start().postCreate(null).resume().visible().get();
            // Runs the main-thread tasks that are due, so posted UI updates show in the printout.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started " + launcher.getName() + "; its screen shows:");
            print(activity.findViewById(android.R.id.content), "  ");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Views that are GONE or INVISIBLE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        // getId() > 0 rules out NO_ID (-1). A top byte of 0x7f marks an app resource id (for
        // example 0x7f0a0012 >>> 24 is 0x7f), whose entry name can be looked up. Framework and
        // generated ids are printed without a name.
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            line += " " + view.getResources().getResourceEntryName(view.getId());
        }
        // TextView covers its subclasses such as Button and EditText. Other views show their
        // content description if they have one.
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view.getContentDescription() != null) {
            line += " (" + view.getContentDescription() + ")";
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
