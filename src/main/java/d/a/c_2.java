package d.a;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adds to LifecycleOwner a single accessor returning an OnBackPressedDispatcher.
 */
public interface c_2 extends LifecycleOwner {
    OnBackPressedDispatcher c();
}
