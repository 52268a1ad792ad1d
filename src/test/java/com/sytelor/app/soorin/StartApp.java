package com.sytelor.app.soorin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LicenseServer;
import standin.ShopServer;

/**
 * The app's start, run in its host, Robolectric, as a device would (mvn test -Dtest=StartApp):
 * starts the stand-in servers, points the stored demo target at the shop stand-in, launches
 * SplashActivity and creates each activity and service the app starts until it is idle, printing
 * each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // The licence server runs alongside the shop for the whole walk and is stopped only once
        // the app is idle.
        LicenseServer licence = LicenseServer.start();
        ShopServer shop = ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("prefs", 0).edit().putString("demo_target", shop.url()).commit();
        Intent next = new Intent(app, SplashActivity.class);
        Intent service = null;
        // Each turn creates what the last polling found. The walk ends after a polling round finds
        // neither an activity nor a service start.
        while (next != null || service != null) {
            if (next != null) {
                Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                StandInTest.settle();
                System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
                print(activity.getWindow().getDecorView(), "  ");
            } else {
                // Flags 0 and start id 1 are passed, as for a first start of the service.
                Service s = Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1).get();
                System.out.println("== service " + s.getClass().getSimpleName() + " started");
            }
            next = null;
            service = null;
            // At most 20 settle rounds, about 8 seconds, pass before the app counts as idle.
            for (int i = 0; i < 20 && next == null && service == null; i++) {
                StandInTest.settle();
                next = shadowOf(app).getNextStartedActivity();
                service = shadowOf(app).getNextStartedService();
            }
        }
        System.out.println("== idle");
        shop.stop();
        licence.stop();
    }

    /** Prints each visible view that has an id (id name, class, text) and a line for each list row. */
    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f, the app package's resources, are printed. Framework and
        // generated ids are skipped, so getResourceEntryName gets a name it can look up.
        if (v.getId() > 0 && v.getId() >>> 24 == 0x7f) {
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getResources().getResourceEntryName(v.getId()) + " " + v.getClass().getSimpleName() + text);
        }
        // Rows of a list print as one joined line each, instead of being walked like other view
        // groups.
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  row " + i + ": " + String.join(" | ", StandInTest.texts(list.getChildAt(i))));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
