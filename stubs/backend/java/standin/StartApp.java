package standin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.feedbacksystem.network.utils.WebApiHelper;
import com.privaria.feedbacksystem.ui.loginScreen.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: starts the stand-in backend, points the app at it, launches LoginActivity
 * under Robolectric (the app's host here) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInBackend backend = new StandInBackend();
        WebApiHelper.BASE_URL = backend.start();
        try {
            LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
            System.out.println("Backend stand-in: " + WebApiHelper.BASE_URL);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            backend.shutdown();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
