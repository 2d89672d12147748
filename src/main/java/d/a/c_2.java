package d.a;

import androidx.activity.OnBackPressedDispatcher;

import d.j.g_2;

/**
 * Adds to g_2 a single accessor returning an OnBackPressedDispatcher.
 */
public interface c_2 extends g_2 {
    OnBackPressedDispatcher c();
}
