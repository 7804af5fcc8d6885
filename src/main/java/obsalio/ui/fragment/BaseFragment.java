package obsalio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.inticousa.core.R;

import obsalio.ui.BaseActivity;

/**
 * Base fragment from where all inherit
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Default duration
     */
    protected static final long DEFAULT_DURATION = 2000;

    /**
     * Fragment childViews
     */
    protected View childView;

    /**
     * Main handler
     */
    protected Handler handler;

    /**
     * This vector contains the color for icons
     */
    protected static final int[] ICONS = {
            R.color.colorPrimary, com.inticousa.obsalio.R.color.colorAccent
    };

    /**
     * Find layout by id
     * @return The layout id used in fragment
     */
    protected abstract int getLayoutId();

    /**
     * Create the custom components
     */
    protected abstract void onCreateComponent();

    /**
     * The handler is tied to the main looper, so posted work always runs on the UI thread,
     * whichever thread builds the fragment.
     */
    public BaseFragment() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate layout from layout id
        childView = inflater.inflate(getLayoutId(), container, false);
        // Bind your fragment to connect your to your widgets
        bindFragment(childView, this);
        return childView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Return the given toolbar by application
     */
    protected ActionBar toolbar() {
        // This assumes the hosting activity is a BaseActivity; any other host throws
        // ClassCastException.
        return ((BaseActivity)getActivity()).getSupportActionBar();
    }

    /**
     * Bindg your fragment
     * @param view The inflater view
     * @param fragment Tha fragment to link
     */
    private void bindFragment(View view, Fragment fragment) {
        ButterKnife.bind(fragment, view);
    }

    /**
     * Hide the keyboard
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // This needs onCreateView to have run, because childView provides the window token.
        imm.hideSoftInputFromWindow(childView.getWindowToken(), 0);
    }

    /**
     * Replace the given fragment into container id
     * @param container Layout id container
     * @param fragment New fragment
     */
    protected void replaceFragment(@IdRes int container, Fragment fragment) {

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(container, fragment);
        // commit runs asynchronously and throws if it is called after the host has saved its
        // state.
        transaction.commit();
    }

}
