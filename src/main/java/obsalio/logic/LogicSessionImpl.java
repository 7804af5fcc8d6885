/*
 * Keeps the session in one private SharedPreferences file: the user's fields under the User key
 * constants, plus a separate last-user entry. A session exists while the stored id is positive.
 * deleteUser overwrites every user field with the same defaults getUser falls back to, so cleared
 * and never-written stores read back alike. Writes use commit, which persists before returning.
 */
package obsalio.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import obsalio.entity.User;

public class LogicSessionImpl implements LogicSession {
    private static final String PREFERENCE_NAME = "com.inticousa.obsalio_sessionPreference";
    private static final String ITEM_LAST_USER = "com.inticousa.obsalio_preferenceLastUser";

    private Context context;

    public static LogicSessionImpl newInstance(Context context) {
        return new LogicSessionImpl(context);
    }

    private LogicSessionImpl(Context context) {
        this.context = context;
    }

    /**
     * The platform returns one SharedPreferences instance per name, so every method shares this
     * store.
     */
    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * All eight fields go through one editor and land in a single commit.
     */
    @Override
    @SuppressLint("ApplySharedPref")
    public void saveUser(User user) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(User.KEY_ID, user.id);
        editor.putString(User.KEY_USER, user.user);
        editor.putString(User.KEY_EMPLOYMENT, user.employment);
        editor.putString(User.KEY_NAME, user.name);
        editor.putString(User.KEY_DESCRIPTION, user.description);
        editor.putInt(User.KEY_COMPANY_ID, user.companyId);
        editor.putString(User.KEY_PASSWORD, user.password);
        editor.putString(User.KEY_COUNTRY_CODE, user.countryCode);
        editor.commit();
    }

    @Override
    public void saveCountry(String country) {

    }

    /**
     * Stored under its own key, which deleteUser leaves alone, so the name outlives a cleared
     * session.
     */
    @Override
    @SuppressLint("ApplySharedPref")
    public void saveLastUser(String user) {
        SharedPreferences preferences = getSharedPreferences();
        preferences.edit().putString(ITEM_LAST_USER, user).commit();
    }

    @Override
    public String getLastUser() {
        return getSharedPreferences().getString(ITEM_LAST_USER, "");
    }

    @Override
    public boolean isSessionAvailable() {
        // -1 is both the default and what deleteUser writes, so an empty or cleared store reports
        // false; an id of 0 also counts as no session.
        return getSharedPreferences().getInt(User.KEY_ID, -1) > 0;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void deleteUser() {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(User.KEY_ID, -1);
        editor.putString(User.KEY_USER, "");
        editor.putString(User.KEY_EMPLOYMENT, "");
        editor.putString(User.KEY_NAME, "");
        editor.putString(User.KEY_DESCRIPTION, "");
        editor.putInt(User.KEY_COMPANY_ID, -1);
        editor.putString(User.KEY_PASSWORD, "");
        editor.putString(User.KEY_COUNTRY_CODE, "");
        editor.commit();
    }

    /**
     * Never returns null: without a session the User has id and companyId -1 and empty strings,
     * matching what deleteUser writes.
     */
    @Override
    public User getUser() {
        SharedPreferences preferences = getSharedPreferences();
        User user = new User();
        user.id = preferences.getInt(User.KEY_ID, -1);
        user.user = preferences.getString(User.KEY_USER, "");
        user.employment = preferences.getString(User.KEY_EMPLOYMENT, "");
        user.name = preferences.getString(User.KEY_NAME, "");
        user.description = preferences.getString(User.KEY_DESCRIPTION, "");
        user.companyId = preferences.getInt(User.KEY_COMPANY_ID, -1);
        user.password = preferences.getString(User.KEY_PASSWORD, "");
        user.countryCode = preferences.getString(User.KEY_COUNTRY_CODE, "");
        return user;
    }
}
