package obsalio.ui.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.inticousa.obsalio.R;

import obsalio.utility.Navigator;

/**
 * The NoneFragment shows a none menu section message to the user
 */

public class NoneFragment extends Fragment {

    /**
     * Argument keys are prefixed with the class name so they stay distinct within the Bundle.
     */
    private static final String PARAM_ABOUT = String.valueOf(NoneFragment.class) + "#About";
    private static final String PARAM_ICON = String.valueOf(NoneFragment.class) + "#Icon";
    @BindView(R.id.about_text_v)
    TextView aboutTextV;
    @BindView(R.id.open_button)
    Button openButtonTextV;
    @BindView(R.id.icon_image_v)
    ImageView iconImageV;

    private int icon;
    private String about;
    private boolean isButtonEnabled;

    /**
     * Create a new instance of the NoneFragment Class
     */
    public static NoneFragment newInstance(String _about, @DrawableRes int _resId) {
        NoneFragment fragment = new NoneFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_ICON, _resId);
        args.putString(PARAM_ABOUT, _about);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creation the view
     *
     * @param _inflater           layout inflater to inflate XML layout
     * @param _container          the parent for the view to create in
     * @param _savedInstanceState state of the app when previously closed
     * @return fragment view to show to the user
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater _inflater, @Nullable final ViewGroup _container, @Nullable final Bundle _savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds it to the
        // container itself.
        View view = _inflater.inflate(R.layout.fragment_none, _container, false);
        // Binding must happen before the listener is set, or openButtonTextV is still null.
        ButterKnife.bind(this, view);
        about = getArguments().getString(PARAM_ABOUT);
        icon = getArguments().getInt(PARAM_ICON);
        aboutTextV.setText(about);
        iconImageV.setImageResource(icon);
        // The button always leads to the login screen.
        openButtonTextV.setOnClickListener((View _view) -> {
            Navigator.goToLoginActivity(getContext());
        });
        return view;
    }
}
