package com.dl.common.base;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the screen (mView) and the model (mModel) of one MVP screen. The model comes from
 * createModel when the presenter is made.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {
    protected V mView;
    protected M mModel;

    public BasePresenter() {
        mModel = createModel();
    }

    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    /**
     * Requests are not cancelled when the screen closes and their callbacks still call mView, so
     * the screen is swapped for a stand-in of its view interfaces that ignores every call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void detachView() {
        if (mView == null || Proxy.isProxyClass(mView.getClass())) {
            return;
        }
        Set<Class<?>> views = new LinkedHashSet<>();
        for (Class<?> c = mView.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (IView.class.isAssignableFrom(i)) {
                    views.add(i);
                }
            }
        }
        mView = (V) Proxy.newProxyInstance(mView.getClass().getClassLoader(), views.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    // the default value of a primitive type, null otherwise
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                });
    }
}
