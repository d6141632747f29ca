/*
 * Drives the remote screen under Robolectric through its first-run warning dialog, the "Is Remote
 * Working ?" question and the dialogs that follow a No answer, checking what a key press does
 * after each answer. The infrared manager is swapped for a Mockito mock by reflection so that
 * transmitted codes can be captured. Time is advanced on the paused main looper to run delayed
 * work, such as hiding the LED or ending the search. Static flags on RemoteActivity, Utils25 and
 * OneSignalApplication carry state between screens, so each test starts by resetting them.
 */
package com.ralbenor.remotecontrolforden.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.ConsumerIrManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.preference.PowerPreference;
import com.ralbenor.remotecontrolforden.ADHelper;
import com.ralbenor.remotecontrolforden.R;
import com.ralbenor.remotecontrolforden.Utils25;
import com.ralbenor.remotecontrolforden.onesignal.OneSignalApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The remote screen: its warning, its keys and the answers to "Is Remote Working ?". */
@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {

    /**
     * The message the question dialog must show; question() fails on any other latest AlertDialog.
     */
    private static final String QUESTION = "Is Remote Working ?";

    /**
     * These RemoteActivity statics keep their values across screen instances and tests, so they
     * are set back to their first-run values before each test.
     */
    @Before
    public void resetStaticState() {
        RemoteActivity.isFirsttime = true;
        RemoteActivity.isWork = false;
        RemoteActivity.isNotWork = false;
        RemoteActivity.notWork1st = true;
        RemoteActivity.notWork1st2nd = true;
        Utils25.flag = 0;
        OneSignalApplication.needToShow = false;
    }

    private static RemoteActivity remote() {
        return Robolectric.buildActivity(RemoteActivity.class).setup().get();
    }

    /** A remote screen whose first-run warning was acknowledged earlier. */
    private static RemoteActivity remoteAfterWarning() {
        // The preference stub writes to the app's SharedPreferences, so the new screen reads this
        // value and skips the warning dialog.
        PowerPreference.getDefaultFile().setString(ADHelper.PREF_WARNING, "DONE");
        return remote();
    }

    /** Gives the screen a mocked infrared manager that has an emitter. */
    private static ConsumerIrManager emitterIn(RemoteActivity remote) {
        ConsumerIrManager ir = mock(ConsumerIrManager.class);
        when(ir.hasIrEmitter()).thenReturn(true);
        // Replaces the private irManager field after onCreate, so the screen uses the mock from
        // the next press on.
        ReflectionHelpers.setField(remote, "irManager", ir);
        return ir;
    }

    private static void idle(long millis) {
        // idleFor advances the paused main looper's clock and runs everything due by then; this is
        // how delayed hides and dismissals are reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static AlertDialog question() {
        // Fails unless the newest AlertDialog is showing with the question text, so callers know
        // that a press reached the question.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(question.isShowing());
        assertEquals(QUESTION, shadowOf(question).getMessage().toString());
        return question;
    }

    private static void answer(int button) {
        question().getButton(button).performClick();
        // idle(0) runs what the button posted without moving the clock forward.
        idle(0);
    }

    @Test
    public void warningShowsUntilGotItStoresDone() {
        remote();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());

        warning.findViewById(R.id.btnGotIt).performClick();

        assertFalse(warning.isShowing());
        assertEquals("DONE", PowerPreference.getDefaultFile().getString(ADHelper.PREF_WARNING, "NA"));
        // A second screen opened after Got it shows no warning, so the latest dialog is still the
        // dismissed one.
        remote();
        assertSame(warning, ShadowDialog.getLatestDialog());
    }

    @Test
    public void yesMakesLaterPressesLightVibrateAndTransmitTheKeysCode() {
        RemoteActivity remote = remoteAfterWarning();
        ConsumerIrManager ir = emitterIn(remote);
        View power = remote.findViewById(R.id.stb_power);

        power.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The press that raised the question sends nothing; only presses after Yes reach the
        // emitter.
        verifyNoInteractions(ir);
        power.performClick();

        assertEquals(View.VISIBLE, remote.findViewById(R.id.ivLED).getVisibility());
        assertTrue(shadowOf(remote.vibrator).isVibrating());
        // Carrier word 006E is 37683 Hz; each later word is a count of 26 us carrier periods.
        ArgumentCaptor<int[]> pattern = ArgumentCaptor.forClass(int[].class);
        verify(ir).transmit(eq(37683), pattern.capture());
        int[] sent = pattern.getValue();
        assertEquals(72, sent.length);
        // 0x154 is 340 periods, so the first pulse lasts 340 * 26 = 8840 us; the second, 0xA9 =
        // 169, lasts 4394 us.
        assertEquals(0x154 * 26, sent[0]);
        assertEquals(0xA9 * 26, sent[1]);
        assertEquals(0x16 * 26, sent[2]);
        assertEquals(0x40 * 26, sent[3]);
        assertEquals(0xE3F * 26, sent[71]);
        // One millisecond of looper time is enough for the LED to turn invisible again.
        idle(1);
        assertEquals(View.INVISIBLE, remote.findViewById(R.id.ivLED).getVisibility());
    }

    @Test
    public void withoutAnEmitterAPressOnlyVibrates() {
        RemoteActivity remote = remoteAfterWarning();
        // An unstubbed Mockito mock answers false from hasIrEmitter, so this manager reports no
        // emitter.
        ConsumerIrManager ir = mock(ConsumerIrManager.class);
        ReflectionHelpers.setField(remote, "irManager", ir);
        View ok = remote.findViewById(R.id.stb_ok);
        ok.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);

        ok.performClick();

        verify(ir, never()).transmit(anyInt(), any(int[].class));
        assertTrue(shadowOf(remote.vibrator).isVibrating());

        // With no infrared service at all the press still only vibrates.
        ReflectionHelpers.setField(remote, "irManager", null);
        // Clearing the shadow makes the next assert depend on this press alone.
        shadowOf(remote.vibrator).reset();
        ok.performClick();
        assertTrue(shadowOf(remote.vibrator).isVibrating());
    }

    @Test
    public void noLeadsToWarningThenSearchThenNotSupported() {
        RemoteActivity remote = remoteAfterWarning();
        View key = remote.findViewById(R.id.stb_menu);

        key.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The first No brings back the warning dialog with its Got it control.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.btnGotIt).performClick();

        key.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        // The second No shows a search dialog instead, one without Got it.
        assertNull(search.findViewById(R.id.btnGotIt));

        // Within four seconds the search dialog is dismissed and replaced by a separate
        // not-supported dialog, which Got it closes.
        idle(4000);
        assertFalse(search.isShowing());
        Dialog notSupported = ShadowDialog.getLatestDialog();
        assertNotSame(search, notSupported);
        assertTrue(notSupported.isShowing());
        notSupported.findViewById(R.id.btnGotIt).performClick();
        assertFalse(notSupported.isShowing());
    }

    @Test
    public void yesWhenAskedAgainAfterNoMakesLaterPressesTransmit() {
        RemoteActivity remote = remoteAfterWarning();
        ConsumerIrManager ir = emitterIn(remote);
        View key = remote.findViewById(R.id.stb_one);
        key.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGotIt).performClick();

        // Answering Yes when asked again after a No still lets the following press transmit.
        key.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        key.performClick();

        verify(ir).transmit(eq(37683), any(int[].class));
    }

    @Test
    public void leavingWhileSearchingShowsNoLaterDialog() {
        ActivityController<RemoteActivity> controller = Robolectric.buildActivity(RemoteActivity.class).setup();
        View key = controller.get().findViewById(R.id.stb_two);
        // These statics are set after setup but before the press, so the No below goes straight to
        // the search dialog.
        RemoteActivity.isFirsttime = false;
        RemoteActivity.isNotWork = true;
        RemoteActivity.notWork1st = false;
        key.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Dialog search = ShadowDialog.getLatestDialog();

        // Destroying the screen before the 4000 ms search delay ends must keep the not-supported
        // dialog from appearing.
        controller.pause().stop().destroy();
        idle(4000);

        assertSame(search, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pressAnimatesTheKeyAndItsClickStillFires() {
        RemoteActivity remote = remoteAfterWarning();
        View key = remote.findViewById(R.id.stb_play);

        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 300 ms of looper time covers the 100 ms press animation.
        idle(300);
        assertEquals(0.9f, key.getScaleX(), 0.01f);

        key.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(300);
        assertEquals(1f, key.getScaleX(), 0.01f);
        // The touch listener returns false, so the view's own handling posts the click on release;
        // idling ran it, and the question is now showing.
        question();
    }

    @Test
    public void bannerFollowsTheAdNetworkFlag() {
        RemoteActivity admob = remoteAfterWarning();
        ViewGroup container = admob.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(OneSignalApplication.needToShow);

        // Cleared so that the assert below shows the Appnext screen did not set it again.
        OneSignalApplication.needToShow = false;
        Utils25.flag = 1;
        RemoteActivity appnext = remote();
        assertEquals(View.GONE, appnext.findViewById(R.id.ad_view_container).getVisibility());
        assertNotNull(appnext.findViewById(R.id.banner1));
        assertFalse(OneSignalApplication.needToShow);
    }
}
