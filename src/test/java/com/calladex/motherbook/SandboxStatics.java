package com.calladex.motherbook;

import com.dl.common.utils.DialogUtil;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Resets the statics that outlive a test in the shared sandbox, before the next test's setup runs
 * the main looper: a reply that arrives after a test has ended is handled there, and would
 * dismiss the last test's loading dialog, whose window is already gone. Also ButterKnife's click
 * debouncer, if a test ended right after a click, and the event bus with the screens of earlier
 * tests still registered (never stopped, they would take this test's events, and the audio
 * screens remove sticky ones).
 */
public final class SandboxStatics implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            setStatic(DialogUtil.class, "loading", null);
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            setStatic(EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
