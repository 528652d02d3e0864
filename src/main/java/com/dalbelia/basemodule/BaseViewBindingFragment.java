/*
 * Fragment base that builds its view by reflection on its own generic type argument instead of a
 * layout id, then runs initView before initData. getContentView returns 0, so BaseFragment takes
 * the getContentBindingView path, and binding is set before init runs.
 */
package com.dalbelia.basemodule;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {
    public VB binding;

    @Override
    public void init(@NonNull View view) {
        initView(view);
        initData();
    }

    public abstract void initView(@NonNull View view);

    public abstract void initData();

    @Override
    public int getContentView() {
        return 0;
    }

    // Inflates the binding class given as the generic type argument via its static inflate(LayoutInflater)
    @Override
    public View getContentBindingView() {
        // The direct superclass must be this class with a concrete binding type, e.g. extends
        // BaseViewBindingFragment<SomeBinding>. A deeper subclass, or a type variable as the
        // argument, makes these casts throw ClassCastException.
        Type superClass = getClass().getGenericSuperclass();
        Class<?> aClass = (Class<?>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
        try {
            Method method = aClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // binding is assigned before its root is returned, so initView can already use it.
            binding = (VB) method.invoke(null, getLayoutInflater());
            return binding.getRoot();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            // Without a binding the fragment cannot build its view, so the failure is rethrown.
            throw new IllegalStateException("Cannot inflate binding " + aClass.getName(), e);
        }
    }
}
