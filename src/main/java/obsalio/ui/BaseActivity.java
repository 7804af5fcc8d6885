/*
 * Base activity for the app's screens. onCreate sets the layout that a subclass names and binds
 * its annotated views with ButterKnife. Helpers set up the toolbar and show toasts and snackbars.
 */
package obsalio.ui;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.inticousa.obsalio.R;

/**
 * Base activity: sets the layout that resourceLayoutId names and binds its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Called during super.onCreate, before the subclass's own setup runs, so it cannot rely on
     * fields the subclass sets there.
     */
    protected abstract int resourceLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceLayoutId());
        // Binding needs the content view, so it comes after setContentView; subclasses may use
        // bound fields once super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * Makes the layout's toolbar the action bar.
     */
    protected void createToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showSnack(View view, @StringRes int messageRes) {
        Snackbar.make(view, messageRes, Snackbar.LENGTH_SHORT).show();
    }
}
