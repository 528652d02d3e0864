package com.dalbelia.basemodule;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {
    public VB binding;

    @Override
    public void init() {
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public int getContentView() {
        return 0;
    }

    // Inflates the binding class given as the generic type argument via its static inflate(LayoutInflater)
    @Override
    public View getContentBindingView() {
        // The concrete class must extend BaseViewBindingActivity<X> directly with a concrete X.
        // Otherwise one of the casts throws ClassCastException.
        Type superClass = getClass().getGenericSuperclass();
        Class<?> aClass = (Class<?>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
        try {
            Method method = aClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // The receiver is null because inflate is static. An error thrown by inflate is
            // rethrown; without an inflate method, binding stays null.
            binding = (VB) method.invoke(null, getLayoutInflater());
            return binding.getRoot();
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
            return super.getContentBindingView();
        }
    }
}
