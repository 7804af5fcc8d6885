/*
 * Persists the signed-in user and a last user name, and reports whether a session is stored.
 */
package obsalio.logic;

import obsalio.entity.User;

public interface LogicSession {
    void saveUser(User user);

    void saveCountry(String country);

    void saveLastUser(String user);

    String getLastUser();

    boolean isSessionAvailable();

    void deleteUser();

    User getUser();
}
