package com.welvovan.jycl;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (README): the host's part only. Starts the server replacement, points the app at it, launches
 * WelcomeActivity, lets its 2-second countdown run and prints what MainActivity then shows.
 * Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartExample extends AppTest {

    @Test
    public void start() {
        System.out.println("server replacement at " + server.url());
        WelcomeActivity welcome = open(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted(welcome);
        System.out.println("WelcomeActivity opened " + next.getComponent().getShortClassName());
        MainActivity main = open(MainActivity.class, next);
        settle();
        RadioGroup group = main.findViewById(R.id.main_group);
        System.out.println("checked tab: " + ((RadioButton) main.findViewById(group.getCheckedRadioButtonId())).getText());
        System.out.println("home tab shows:");
        for (String t : texts(main.getSupportFragmentManager().findFragmentByTag("HOME").getView())) {
            System.out.println("  " + t);
        }
    }
}
