/*
 * Contract for any object that needs the MainFragment handed to it.
 */
package app.mainscreen;

public interface FragmentResultCallback {
    void injectMainFragment(MainFragment mainFragment);
}
