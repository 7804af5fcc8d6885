/*
 * Holds a user's profile, company and credentials and can cross Android components as a
 * Parcelable. Each KEY_ constant is a SharedPreferences key in LogicSessionImpl, and all but
 * KEY_PASSWORD and KEY_COUNTRY_CODE also name members of the sign-in reply. Fields are public and
 * set directly after the no-argument constructor.
 */
package obsalio.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    public static final String KEY_ID = "user_id";
    public static final String KEY_USER = "user";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_EMPLOYMENT = "employment";
    public static final String KEY_NAME = "name";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_COMPANY_ID = "company_id";

    public static final String KEY_COUNTRY_CODE = "country_code";

    /**
     * A positive id marks a stored session; -1 is the session store's empty value.
     */
    public int id;
    public String user;
    public String employment;
    public String name;
    public String description;
    public int companyId;
    public String password;
    public String countryCode;

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.user);
        dest.writeString(this.employment);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.companyId);
        dest.writeString(this.password);
        dest.writeString(this.countryCode);
    }

    protected User(Parcel in) {
        this.id = in.readInt();
        this.user = in.readString();
        this.employment = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.companyId = in.readInt();
        this.password = in.readString();
        this.countryCode = in.readString();
    }

    /**
     * Required by Parcelable so a User, or an array of them, can be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
