package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the AppCompat screens that extend it; it adds nothing of its own.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
