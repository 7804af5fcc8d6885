/*
 * Signs the user in with a chosen country code, user name and password, and on success stores the
 * session and opens the main screen. onCreate binds the views, shows the default country and fills
 * in the last user name. The country dialog updates countryCodePosition, and that index picks the
 * matching entry of the code array, so both arrays must list countries in the same order. login
 * hides the button behind a progress bar until the sign-in callback arrives, then either shows the
 * error text or saves the user and leaves.
 */
package obsalio.ui.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.inticousa.obsalio.R;

import es.dmoral.toasty.Toasty;

import obsalio.entity.User;
import obsalio.logic.LogicSMS;
import obsalio.logic.LogicSMSImpl;
import obsalio.logic.LogicSession;
import obsalio.logic.LogicSessionImpl;
import obsalio.utility.Navigator;

public class LoginActivity extends AppCompatActivity {

    @BindArray(R.array.country_array)
    String[] countryArray;
    @BindArray(R.array.country_code_array)
    String[] countryCodeArray;
    @BindView(R.id.body)
    LinearLayout bodyLinearL;
    @BindView(R.id.login_do_floating_action_button)
    FloatingActionButton loginActionB;
    @BindView(R.id.progressBar)
    ProgressBar loginProgressB;
    @BindView(R.id.login_password_edit_text)
    EditText passwordEditT;
    @BindView(R.id.login_country_text_v)
    TextView countryTextV;
    @BindView(R.id.logo_first_text_view)
    AppCompatTextView logo1TextV;
    @BindView(R.id.logo_second_text_view)
    AppCompatTextView logo2TextV;
    @BindView(R.id.login_user_edit_text)
    EditText userEditT;
    /**
     * Index shared by countryArray and countryCodeArray; 0 selects the first country at start, and
     * for example position 2 shows the third name and sends the third code.
     */
    int countryCodePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        loginActionB.setOnClickListener((_view) -> login(_view));

        // Show the default country
        setCountry(countryArray[countryCodePosition]);
        countryTextV.setOnClickListener((_view) -> showCountryDialog(_view));
        // Get the last user used
        LogicSession logicSession = LogicSessionImpl.newInstance(this);
        setUser(logicSession.getLastUser());
    }

    public void showProgressLoader(boolean _isLoading) {
        loginProgressB.setVisibility(_isLoading ? View.VISIBLE : View.GONE);
        // The action button and the progress bar swap visibility, so a second sign-in cannot be
        // started while one is pending.
        loginActionB.setVisibility(!_isLoading ? View.VISIBLE : View.GONE);
    }

    public void showError(String _error) {
        Toasty.error(this, _error, Toast.LENGTH_SHORT).show();
    }

    public String password() {
        // Leading and trailing whitespace is removed, so " abc " is sent as "abc"; the user name
        // is trimmed the same way.
        return passwordEditT.getText().toString().trim();
    }

    public String user() {
        return userEditT.getText().toString().trim();
    }

    public String countryCode() {
        return countryCodeArray[countryCodePosition];
    }

    public void setUser(String _user) {
        userEditT.setText(_user);
    }

    public void showCountryDialog(View _view) {
        AlertDialog.Builder country_dialog = new AlertDialog.Builder(this);
        // Picking a country updates the label and the index, then closes the dialog; Cancel keeps
        // the previous choice.
        country_dialog.setSingleChoiceItems(countryArray, countryCodePosition, (_dialog, _position) -> {
            setCountry(countryArray[_position]);
            countryCodePosition = _position;
            _dialog.dismiss();
        });
        country_dialog.setTitle(R.string.title_contry_choose);
        country_dialog.setNegativeButton(R.string.action_cancel, (_dialog, _id) -> _dialog.dismiss());
        AlertDialog alert = country_dialog.create();
        // Neither back nor an outside touch closes the dialog, so it ends only by picking an item
        // or pressing Cancel.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    public void setCountry(String selectedCountry) {
        countryTextV.setText(selectedCountry.trim());
    }

    final void login(View _view) {
        showProgressLoader(true);
        LogicSMS logicSMS = LogicSMSImpl.newInstance();
        logicSMS.signIn(this, countryCode(), user(), password(), (resultPair) -> {
            showProgressLoader(false);
            // A null second value means sign-in failed, and first then carries the message to
            // show.
            if (resultPair.second == null) {
                showError(resultPair.first);
            } else { // User is logged and we have a valid session
                User user = resultPair.second;
                // Save the session operation
                LogicSession logicSession = LogicSessionImpl.newInstance(this);
                logicSession.saveUser(user);
                // The user's code is the one that was sent; the country may have been changed
                // since.
                logicSession.saveCountry(user.countryCode);
                logicSession.saveLastUser(user.user);
                Navigator.goToMainActivity(this);
                // Pressing back on the main screen therefore does not return to the login form.
                finishAffinity(); // Finish this and the activities below it
            }
        });
    }
}
