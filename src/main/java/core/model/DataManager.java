/*
 * Gives the old status screen one shared instance, created on first use, for loading statistics
 * and for logout. Each call builds its own LogicSMSImpl and LogicSessionImpl objects, so the
 * instance itself holds no state.
 */
package core.model;

import android.content.Context;
import android.support.v4.util.Pair;

import obsalio.entity.StatisticWrap;
import obsalio.logic.LogicSMSImpl;
import obsalio.logic.LogicSessionImpl;
import obsalio.utility.Callback;

/**
 * The old status screen's data: the signed-in user's status statistics, and logout.
 */
public class DataManager {
    /**
     * This type code goes with every statistics request this class makes.
     */
    private static final int TYPE_STATUS = 1;

    private static DataManager instance;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void getStatistics(Context context, int month, Callback<Pair<String, StatisticWrap>> callback) {
        // The user is read from the saved session at the time of each call.
        LogicSMSImpl.newInstance().getStatistics(context, TYPE_STATUS, LogicSessionImpl.newInstance(context).getUser(), month, callback);
    }

    public void logout(Context context) {
        LogicSessionImpl.newInstance(context).deleteUser();
    }
}
