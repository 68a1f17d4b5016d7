/*
 * Drives the start-up path through the shared test base. WelcomeActivity is opened and its timer
 * advanced, and the intent it starts is fed into MainActivity to check the default HOME tab. Two
 * other cases check a gated tab pressed while logged out, and a stored session the local server
 * does not know. Each test reads started activities in order through nextStarted, so intents that
 * come first must be drained before the one of interest.
 */
package com.welvovan.jycl;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.welvovan.jycl.activity.LoginActivity;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.WelcomeActivity;
import com.welvovan.jycl.fragment.WorldFragment;
import com.welvovan.jycl.utils.SharedPrefUtils;

import java.time.Duration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: WelcomeActivity → MainActivity on HOME, the login gate on the other tabs, an expired session. */
public class LaunchTest extends AppTest {

    @Test
    public void welcomeOpensMainOnHomeTab() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // Advances the main looper by two seconds so the welcome screen's delayed hand-off runs;
        // without this, no intent would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = open(MainActivity.class, next);
        assertTrue(((RadioButton) main.findViewById(R.id.radio_word)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HOME") instanceof WorldFragment);
    }

    @Test
    public void gatedTabWhileLoggedOutReturnsHomeAndOpensLogin() {
        MainActivity main = open(MainActivity.class);
        // Discards the intent MainActivity starts on opening, so the next one read is the one the
        // tab press causes.
        nextStarted(main);
        click(main.findViewById(R.id.radio_game));
        assertTrue(((RadioButton) main.findViewById(R.id.radio_word)).isChecked());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("GAME"));
    }

    @Test
    public void unknownSessionEndsInLoginWithSessionCleared() {
        SharedPrefUtils.getInstance().setSessionId("expired-session");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> !SharedPrefUtils.getInstance().isLogin());
        Intent next;
        boolean login = false;
        // Drains every started intent, since LoginActivity need not come first; the loop ends when
        // nextStarted returns null.
        while ((next = nextStarted(main)) != null) {
            login |= LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(login);
        assertFalse(SharedPrefUtils.getInstance().isLogin());
        assertTrue(((RadioButton) main.findViewById(R.id.radio_word)).isChecked());
    }
}
