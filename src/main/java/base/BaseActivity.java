package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity whose backDispatcher gives the default back, through the back dispatcher.
 */
public class BaseActivity extends AppCompatActivity {
    public final BackDispatcher backDispatcher = new BackDispatcher();

    public class BackDispatcher {
        public void dispatch() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
