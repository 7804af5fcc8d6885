// Stand-in for the Toasty library (es.dmoral.toasty), written for this project.
// It has only the members the project calls.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Minimal replacement for Toasty: styled toasts become plain {@link Toast}s.
 */
public final class Toasty {

    private Toasty() {
    }

    /**
     * Creates an error toast; the caller shows it.
     *
     * @param context  the context to use
     * @param message  the text to show
     * @param duration {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @return a toast that has not been shown yet
     */
    public static Toast error(Context context, CharSequence message, int duration) {
        // A plain toast, without the red background and error icon of Toasty's error toast.
        return Toast.makeText(context, message, duration);
    }
}
