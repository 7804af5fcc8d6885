/*
 * Launcher activity that chooses its content from the saved session. With a session it shows the
 * chart fragment and a logout item; without one it shows a sign-in message and hides the item. The
 * thereSession flag links the choice to the menu: every change invalidates the menu, and
 * onCreateOptionsMenu reads the flag when the menu is rebuilt. Logout deletes the user and shows
 * the sign-in message in this same activity.
 */
package obsalio.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.inticousa.obsalio.R;

import obsalio.logic.LogicSession;
import obsalio.logic.LogicSessionImpl;
import obsalio.ui.BaseActivity;
import obsalio.ui.fragment.ChartFragment;
import obsalio.ui.fragment.NoneFragment;
import obsalio.utility.MenuColorizer;

/**
 * The launcher: the charts with a session, otherwise a message that leads to sign-in.
 */
public class MainActivity extends BaseActivity {

    private LogicSession logicSession;

    /**
     * Stays false until a content choice sets it, so the logout item stays hidden until then.
     */
    private boolean thereSession;

    @Override
    protected int resourceLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createToolbar();
        logicSession = LogicSessionImpl.newInstance(this);
        if (logicSession.isSessionAvailable()) {
            openCharts();
        } else {
            showNeedToSignIn();
        }
    }

    public void openCharts() {
        showFragment(ChartFragment.newInstance());
        showLogoutButton(true);
    }

    public void showNeedToSignIn() {
        showFragment(NoneFragment.newInstance(getString(R.string.message_sign_in), R.drawable.ic_sign_in));
        showLogoutButton(false);
    }

    public void showLogoutButton(boolean thereSession) {
        this.thereSession = thereSession;
        // Invalidating makes the menu rebuild, which applies the new flag.
        invalidateOptionsMenu();
    }

    public void onLogout() {
        // The session is deleted before the message is shown, so later session checks already see
        // it gone.
        logicSession.deleteUser();
        showNeedToSignIn();
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment is in main_container, so switching between the charts
        // and the message never stacks them.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuColorizer.showIcons(menu);
        // The menu is inflated anew on each rebuild, so visibility must be set every time here.
        menu.findItem(R.id.action_logout).setVisible(thereSession);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            onLogout();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
