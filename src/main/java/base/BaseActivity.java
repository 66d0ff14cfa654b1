/*
 * Gives the activity one ActivityComponent, created on first request and reused after that.
 * Double-checked locking on a private lock, with a volatile field, keeps two threads from each
 * creating one.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import injection.ActivityComponent;

/**
 * Base of MainActivity: holds the activity component the fragments' Hilt bases are injected
 * from.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile ActivityComponent component;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock covers a thread that waited while another created
        // the component.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponent(this);
                }
            }
        }
        return component;
    }
}
