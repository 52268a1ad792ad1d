/*
 * Checks that the home page starts ServerService and that a failed licence check closes the app.
 * startFromHome captures the service intent MainActivity starts and creates the service from it.
 * Each test then waits for FinishAllApp and checks that the service stopped itself, once against
 * the refusing local licence server and once with none running.
 */
package com.sytelor.app.soorin.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.activity.FinishAllApp;
import com.sytelor.app.soorin.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.LicenseServer;

/** Issue 8, job 4: the home page starts ServerService, which asks the licence server. */
public class LicenceTest extends StandInTest {

    /** Opens the home page and creates the service it starts. */
    private ServerService startFromHome() {
        loadSettings();
        launch(MainActivity.class);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ServerService.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started services and does not run them, so the service is built
        // and created here from the captured intent.
        return Robolectric.buildService(ServerService.class, intent).create().get();
    }

    @Test
    public void refusalClosesTheApp() throws Exception {
        LicenseServer licence = LicenseServer.start();
        try {
            ServerService service = startFromHome();
            Intent finish = awaitStarted(FinishAllApp.class);
            // Android needs this flag to start an activity from a service's context, which has no
            // task of its own.
            assertTrue((finish.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(launch(FinishAllApp.class, finish).isFinishing());
            assertTrue(shadowOf(service).isStoppedBySelf());
        } finally {
            licence.stop();
        }
    }

    @Test
    public void networkErrorAsksTwiceThenClosesTheApp() {
        ServerService service = startFromHome();
        awaitStarted(FinishAllApp.class);
        assertEquals(2, service.requestCount);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
